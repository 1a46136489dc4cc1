/*
 * Draws the fingering chart for the C aug7 chord: a fretboard, the chord name and twelve fixed
 * markers in three shapes. It fades in with the same time-driven alpha steps as CScreen. Previous
 * and next step to Cmin6Screen and C9Screen. The back button and the Android back key both return
 * to CScreen, and the key only counts after half a second. hide calls dispose, which frees and
 * nulls the batch. show recreates it, and render skips drawing while it is null.
 */
package com.obnetra.learnguitarchords.advanced;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class Caug7Screen implements Screen, ApplicationListener {
	
	/**
	 * Seconds accumulated from render deltas. It gates the back key and picks the fade alpha.
	 */
	float time = 0f;
	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector3 touchPoint;
	LearnAdvancedGuitarChords.DialogListener callback; 
	
	public Caug7Screen(Game game, LearnAdvancedGuitarChords.DialogListener callbackListener) {				
		this.game = game;				
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(240, 400, 0);			
		batcher = new SpriteBatch(); //Start new batcher				
		// Starting at alpha 0 hides the first blended frame.
		batcher.setColor(1, 1, 1, 0);
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);	
		backBounds = new Rectangle(320, 100, 139, 120);		
		touchPoint = new Vector3();
		this.callback = callbackListener;	
		Gdx.input.setCatchBackKey(true);
	}	
	
	public void update (float deltaTime) {
		handleInput(deltaTime);
		if (Gdx.input.justTouched()) {
			// Converts the touch to the 480x800 camera space used by the bounds. For example, a
			// tap at screen (400,650) on a 480x800 display becomes world (400,150), which is
			// inside backBounds.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			
			//Go back to C Chord Screen
			if (OverlapTester.pointInRectangle (backBounds, touchPoint.x, touchPoint.y)) 
				game.setScreen(new CScreen(game, callback));
			
			//Go to Previous Screen
			if (OverlapTester.pointInRectangle (previousBounds, touchPoint.x, touchPoint.y)) 
				game.setScreen(new Cmin6Screen(game, callback));
			
			//Go to Next Screen
			if (OverlapTester.pointInRectangle (nextBounds, touchPoint.x, touchPoint.y)) 
				game.setScreen(new C9Screen(game, callback));		
		}				
	}

	private void handleInput(float delta) {
		//Go Back To C Chord Screen if back key pressed on Android
		time += delta;
		// Half a second of delay stops a back press that is still held from an earlier screen from
		// firing here at once.
		if(time > .5)		
			if(Gdx.input.isKeyPressed(Keys.BACK))
				game.setScreen(new CScreen(game, callback));
	}
	
	public void draw (float delta) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        
        guiCam.update();
        batcher.setProjectionMatrix (guiCam.combined);
        batcher.disableBlending();
        batcher.begin();
            batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
        batcher.end();
        
        batcher.enableBlending();
        batcher.begin();
        // The fretboard spans x 0 to 350. The chord name is drawn to its right, at x 320 and
        // beyond.
        batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);
        batcher.draw(Assets.previous, 5, 92, 128, 128);
        batcher.draw(Assets.next, 170, 92, 128, 128);
        batcher.draw(Assets.back, 345, 92, 128, 128);
        
        //Chord Name
        batcher.draw(Assets.c, 320, 720, 64, 64);
        batcher.draw(Assets.seventhPlus, 358, 713, 64, 64);
        
      	// Twelve markers in three groups of four, one shape per group, at hand-placed coordinates.
      	batcher.draw(Assets.circle, 94, 730, 64, 64);
      	batcher.draw(Assets.circle, 133, 690, 64, 64);
      	batcher.draw(Assets.circle, 174, 730, 64, 64);
      	batcher.draw(Assets.circle, 214, 730, 64, 64);
      	batcher.draw(Assets.square, 132, 519, 64, 64);
      	batcher.draw(Assets.square, 173, 563, 64, 64);
      	batcher.draw(Assets.square, 213, 563, 64, 64);
      	batcher.draw(Assets.square, 248, 519, 64, 64);
      	batcher.draw(Assets.rhombus, 133, 420, 64, 64);
      	batcher.draw(Assets.rhombus, 173, 370, 64, 64);
      	batcher.draw(Assets.rhombus, 213, 370, 64, 64);
      	batcher.draw(Assets.rhombus, 248, 420, 64, 64);
      	
        //Animation Fade
      	if(time > 0 && time < .2)
			batcher.setColor(1f, 1f, 1f, 0f);
		if(time > .2 && time < .3)
			batcher.setColor(1f, 1f, 1f, .1f);
		if(time > .3 && time < .4)
			batcher.setColor(1f, 1f, 1f, .2f);
		if(time > .4 && time < .5)
			batcher.setColor(1f, 1f, 1f, .3f);
		if(time > .5 && time < .6)
			batcher.setColor(1f, 1f, 1f, .4f);
		if(time > .6 && time < .7)
			batcher.setColor(1f, 1f, 1f, .5f);
		if(time > .7 && time < .8)
			batcher.setColor(1f, 1f, 1f, .6f);
		if(time > .8 && time < .9)
			batcher.setColor(1f, 1f, 1f, .7f);
		if(time > .9 && time < 1)
			batcher.setColor(1f, 1f, 1f, .8f);
		if(time > 1 && time < 1.1)
			batcher.setColor(1f, 1f, 1f, .9f);
		if(time > 1.1)
			batcher.setColor(1f, 1f, 1f, 1f);
		
        batcher.end();
	}
	
	@Override
	public void pause() {
	}
	
	@Override
	public void resume() {
	}	
	
	@Override
	public void dispose() {
		// The null check lets hide and dispose both run without disposing twice.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}
	
	@Override
	public void render(float delta) {
		update(delta);
		if (batcher != null)
			draw(delta);	
	}
	
	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
		// Frees the batch as soon as another screen replaces this one.
		dispose();
	}

	@Override
	public void show() {
		// A new batch has an opaque white color, so it does not repeat the alpha 0 start.
		if (batcher == null)
			batcher = new SpriteBatch();
	}

	@Override
	public void render() {
		
	}

	@Override
	public void create() {
		
	}
}
