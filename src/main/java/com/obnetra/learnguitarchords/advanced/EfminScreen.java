/*
 * Draws one chord diagram, the Assets.eF and Assets.min labels over a fretboard with circle,
 * square and rhombus markers, on a fixed 480 by 800 camera, and turns taps on three bottom buttons
 * into screen changes. Each render call runs update first, which adds to the shared time counter
 * and reads touch and back-key input, then draw, which uses that same counter to raise the tint
 * alpha. If update has already switched the Game to another screen, render releases the batch and
 * skips drawing.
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

/**
 * Chord diagram screen. Previous opens EfmajScreen, next Ef7Screen, and the back button and
 * the hardware back key EfScreen.
 */
public class EfminScreen implements Screen, ApplicationListener {
	
	/**
	 * Seconds since construction, summed from render deltas; it both delays the back key and
	 * drives the fade-in.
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

	
	public EfminScreen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {		
		this.game = game;			
		// A fixed 480 by 800 camera centred on its middle lets every coordinate below be given in
		// these units whatever the display size, which is why resize does nothing.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(240, 400, 0);
		batcher = new SpriteBatch();
		// Zero alpha means the first frame's overlays come out fully transparent until draw raises
		// the tint.
		batcher.setColor(1, 1, 1, 0);
		// Touch zones in camera units along the bottom: x 0 to 149, 150 to 319 and 320 to 459,
		// each spanning y 100 to 220.
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);
		touchPoint = new Vector3();	
		this.callback = callback;
		// Catching the back key keeps the platform from acting on it, so handleInput can read it
		// instead.
		Gdx.input.setCatchBackKey(true);

	}

	

	public void update(float deltaTime) {
		handleInput(deltaTime);		
		
        if (Gdx.input.justTouched()) {
        	// unproject maps the pixel position, whose y grows downward, into camera units; on a
        	// 480 by 800 display a tap at (200, 650) becomes (200, 150), inside nextBounds.
        	guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            
            // The three tests are separate ifs, so each hit calls setScreen with a fresh screen
            // object, and if more than one matched the last call wins.
            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)){
            	game.setScreen(new EfScreen(game, callback));
            } 
            
            if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)){
            	game.setScreen(new EfmajScreen(game, callback));
            }
            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)){
            	game.setScreen(new Ef7Screen(game, callback));
            }
        }
        
  	
		
	}
	
	private void handleInput(float delta) {
		time += delta;
	    // isKeyPressed stays true while the key is held, so the 0.5 s wait stops a press still
	    // held when this screen opened from switching screens again at once.
	    if (time > .5 && Gdx.input.isKeyPressed(Keys.BACK)) {
	    	game.setScreen(new EfScreen(game, callback));
	    } 
		
	}
	public void draw(float delta) {
		GL20 gl = Gdx.gl;
		
		
		
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		guiCam.update();

		batcher.setProjectionMatrix(guiCam.combined);
		// The background is copied opaque with blending off; blending goes back on for the
		// overlays, which rely on their alpha.
		batcher.disableBlending();
		batcher.begin();	
		batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
		batcher.end();

		batcher.enableBlending();
		
		batcher.begin();
		batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);
		// These button sprites sit over the touch zones from the constructor, so moving one means
		// moving its Rectangle as well.
		batcher.draw(Assets.previous,5, 92, 128, 128);
		batcher.draw(Assets.next, 170, 92, 128, 128);
		batcher.draw(Assets.back,345, 92, 128, 128);
		batcher.draw(Assets.eF,320, 720, 64, 64);
		batcher.draw(Assets.min,375, 713, 64, 64);
		// Marker positions are camera units on top of the fretboard image and together make up the
		// chord shape shown.
		batcher.draw(Assets.circle,133, 606, 64, 64);
		batcher.draw(Assets.circle,174, 648, 64, 64);
		batcher.draw(Assets.circle,213, 606, 64, 64);
		batcher.draw(Assets.circle,248, 690, 64, 64);
		batcher.draw(Assets.square,58, 515, 64, 64);
		batcher.draw(Assets.square,94, 515, 64, 64);
		batcher.draw(Assets.square,145, 443, 40, 40);
		batcher.draw(Assets.square,172, 420, 64, 64);
		batcher.draw(Assets.square,213, 470, 64, 64);
		batcher.draw(Assets.square,248, 515, 64, 64);
		batcher.draw(Assets.rhombus, 145, 420, 40, 40);
		batcher.draw(Assets.rhombus, 172, 270, 64, 64);
		batcher.draw(Assets.rhombus, 213, 270, 64, 64);
		batcher.draw(Assets.rhombus, 248, 270, 64, 64);

		// Ramp the batch tint alpha up over time
		if(time > 0 && time < .2) batcher.setColor(1, 1, 1, 0);
		// setColor only tints sprites drawn after it, so the alpha picked here shows on the next
		// frame: at time 0.45 the next frame uses 0.3. A value exactly on a boundary, such as 0.2,
		// matches no range and keeps the previous alpha.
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
		// dispose nulls the batch, so showing the screen again needs a new one; that batch starts
		// with the default white tint, not the zero alpha set in the constructor.
		if (batcher == null) batcher = new SpriteBatch();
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
		// The null check lets dispose be called again without touching a batch already released.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}


	/**
	 * The ApplicationListener callbacks stay empty; Game drives this class through render(float)
	 * only.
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
		// Checked straight after update, so a frame that switched screens releases the batch
		// before draw could use it.
		if (game.getScreen() != this) {
			dispose();
			return;
		}
		draw(delta);			
	}

}
