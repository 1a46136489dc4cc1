/*
 * Shows a chord diagram labelled with Assets.e and Assets.maj7 and sends taps on the bottom
 * buttons to other chord screens: back and the hardware back key to EScreen, previous to
 * EaugScreen, next to Emin7Screen. render calls update, which advances the time counter and
 * handles input, and then draw, which reads that counter to fade the overlays in. The batch is
 * released only after this frame has been drawn, once the Game reports a different current screen.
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

public class Emaj7Screen implements Screen, ApplicationListener {
	
	/**
	 * Running total of render deltas in seconds; it gates the back key and picks the tint alpha in
	 * draw.
	 */
	float time = 0;
	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector3 touchPoint;
	LearnAdvancedGuitarChords.DialogListener callback;

	
	public Emaj7Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {		
		this.game = game;			
		// Camera units stay 480 by 800 whatever the display size, so every rectangle and sprite
		// position below uses this grid.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(240, 400, 0);
		batcher = new SpriteBatch();
		// Starts the overlays invisible; draw raises the alpha step by step.
		batcher.setColor(1, 1, 1, 0);
		// Adjacent zones along y 100 to 220: previous covers x 0 to 149, next 150 to 319, back 320
		// to 459.
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);
		touchPoint = new Vector3();	
		this.callback = callback;
		Gdx.input.setCatchBackKey(true);

	}

	

	public void update(float deltaTime) {
		handleInput(deltaTime);		
		
        if (Gdx.input.justTouched()) {
        	// Pixel y runs downward while camera y runs upward; unproject converts, so on a 480 by
        	// 800 display a tap at (400, 700) lands at (400, 100), the bottom edge of backBounds.
        	guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            
            // Independent ifs: every matching zone replaces the screen with a new object, the last
            // match taking effect.
            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)){
            	game.setScreen(new EScreen(game, callback));
            } 
            
            if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)){
            	game.setScreen(new EaugScreen(game, callback));
            }
            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)){
            	game.setScreen(new Emin7Screen(game, callback));
            }
        }
        
  	
		
	}
	
	private void handleInput(float delta) {
		time += delta;
	    // A held key keeps isKeyPressed true on every frame, so the first half second is ignored
	    // to keep a press carried over from the previous screen from acting here.
	    if (time > .5 && Gdx.input.isKeyPressed(Keys.BACK)) {
	    	game.setScreen(new EScreen(game, callback));
	    } 
		
	}
	public void draw(float delta) {
		GL20 gl = Gdx.gl;
		
		
		
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		guiCam.update();

		batcher.setProjectionMatrix(guiCam.combined);
		// Opaque background copy with blending off; the second begin below re-enables blending for
		// the transparent overlays.
		batcher.disableBlending();
		batcher.begin();	
		batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
		batcher.end();

		batcher.enableBlending();
		
		batcher.begin();
		batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);
		batcher.draw(Assets.previous,5, 92, 128, 128);
		batcher.draw(Assets.next, 170, 92, 128, 128);
		batcher.draw(Assets.back,345, 92, 128, 128);
		batcher.draw(Assets.e,320, 720, 64, 64);
		// The maj7 label is 128 wide, twice the other glyphs, so it starts at 365 to stay inside
		// the 480 width.
		batcher.draw(Assets.maj7,365, 713, 128, 64);
		batcher.draw(Assets.circle,133, 690, 64, 64);
		batcher.draw(Assets.circle,174, 606, 64, 64);
		batcher.draw(Assets.circle,213, 606, 64, 64);
		batcher.draw(Assets.circle,249, 606, 64, 64);
		batcher.draw(Assets.square,94, 470, 64, 64);
		// Some markers are drawn at 40 by 40 rather than 64 by 64; positions and sizes are camera
		// units over the fretboard image.
		batcher.draw(Assets.square,145, 392, 40, 40);
		batcher.draw(Assets.square,173, 420, 64, 64);
		batcher.draw(Assets.square,225, 392, 40, 40);
		batcher.draw(Assets.rhombus, 145, 368, 40, 40);
		batcher.draw(Assets.rhombus, 173, 371, 64, 64);
		batcher.draw(Assets.rhombus, 225, 368, 40, 40);
		batcher.draw(Assets.rhombus, 249, 271, 64, 64);
		
		// Ramp the batch tint alpha up over time
		if(time > 0 && time < .2) batcher.setColor(1, 1, 1, 0);
		// The colour set here affects only later draws, so each step reaches the screen one frame
		// late; at 0.75 s the next frame gets alpha 0.6. Times exactly on a step boundary match
		// nothing and leave the alpha unchanged.
		if (time > .2 && time < .3) batcher.setColor(1, 1, 1, 0.1f);
		if (time > .3 && time < .4) batcher.setColor(1, 1, 1, 0.2f);
		if (time > .4 && time < .5) batcher.setColor(1, 1, 1, 0.3f);
		if (time > .5 && time < .6) batcher.setColor(1, 1, 1, 0.4f);
		if (time > .6 && time < .7) batcher.setColor(1, 1, 1, 0.5f);
		if (time > .7 && time < .8) batcher.setColor(1, 1, 1, 0.6f);
		if (time > .8 && time < .9) batcher.setColor(1, 1, 1, 0.7f);
		if (time > .9 && time < 1) batcher.setColor(1, 1, 1, 0.8f);
		if (time > 1 && time < 1.1) batcher.setColor(1, 1, 1, 0.9f);
		if (time > 1.1) batcher.setColor(1, 1, 1, 1);
		batcher.end();

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		// A new batch after dispose uses the default white tint rather than the constructor's zero
		// alpha.
		if (batcher == null)
			batcher = new SpriteBatch();
	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}


	@Override
	public void dispose() {
		// Requires a live batch; render calls this only after draw is done with it, and show
		// recreates the batch if the screen is shown again.
		batcher.dispose();
		batcher = null;
	}


	/**
	 * Unused ApplicationListener hooks; the Game calls render(float) instead.
	 */
	@Override
	public void render() {
		
	}


	@Override
	public void create() {
		
	}



	@Override
	public void render(float delta) {
		update(delta);
		draw(delta);			
		// The switching frame is still drawn with this batch before it is released.
		if (game.getScreen() != this) dispose();
	}

}
