/*
 * Renders a chord diagram labelled with Assets.e and Assets.maj, with circle, square and rhombus
 * markers on a fretboard, and moves to other chord screens on a tap or the back key: back goes to
 * EScreen, previous to Ef139Screen, next to EminScreen. Every render call runs update, which
 * advances the shared time value and handles input, then draw, which fades the overlays in
 * according to that value. After drawing, the screen frees its batch once the Game has moved to
 * another screen.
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

public class EmajScreen implements Screen, ApplicationListener {
	
	/**
	 * Seconds accumulated from render deltas; read by handleInput to ignore an early back key and
	 * by draw to choose the tint alpha.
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

	
	public EmajScreen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {		
		this.game = game;			
		// Everything is laid out in a 480 by 800 camera grid centred at (240, 400), independent of
		// the real display size.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(240, 400, 0);
		batcher = new SpriteBatch();
		// Zero alpha hides the overlays drawn in the first frame; the ramp in draw makes them
		// visible.
		batcher.setColor(1, 1, 1, 0);
		// Bottom strip zones in camera units: previous x 0 to 149, next x 150 to 319, back x 320
		// to 459, all y 100 to 220.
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
        	// unproject flips the downward pixel y into the upward camera y; a tap at pixel (60,
        	// 720) on a 480 by 800 display becomes (60, 80), below every zone, so nothing happens.
        	guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            
            // Each if runs on its own, so every hit creates and sets a new screen and the last one
            // set is kept.
            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)){
            	game.setScreen(new EScreen(game, callback));
            } 
            
            if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)){
            	game.setScreen(new Ef139Screen(game, callback));
            }
            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)){
            	game.setScreen(new EminScreen(game, callback));
            }
        }
        
  	
		
	}
	
	private void handleInput(float delta) {
		time += delta;
	    // Before 0.5 s a still-held back key is ignored, since isKeyPressed reports held keys on
	    // every frame and would otherwise switch right away.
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
		// Background drawn opaque without blending; blending is restored before the overlays so
		// their transparency shows.
		batcher.disableBlending();
		batcher.begin();	
		batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
		batcher.end();

		batcher.enableBlending();
		
		batcher.begin();
		// Fretboard and button sprites share one begin/end pass with the chord markers; the
		// buttons line up with the touch zones above.
		batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);

		batcher.draw(Assets.previous,5, 92, 128, 128);
		batcher.draw(Assets.next, 170, 92, 128, 128);
		batcher.draw(Assets.back,345, 92, 128, 128);
		batcher.draw(Assets.e,320, 720, 64, 64);
		// Chord name glyphs sit in the top right, beside the 350-wide fretboard.
		batcher.draw(Assets.maj,368, 711, 64, 64);
		// Marker positions in camera units over the fretboard image determine the chord shape
		// shown.
		batcher.draw(Assets.circle,94, 690, 64, 64);
		batcher.draw(Assets.circle,133, 690, 64, 64);
		batcher.draw(Assets.circle,173, 730, 64, 64);
		batcher.draw(Assets.square,94, 470, 64, 64);
		batcher.draw(Assets.square,133, 515, 64, 64);
		batcher.draw(Assets.square,175, 606, 64, 64);
		batcher.draw(Assets.square,213, 563, 64, 64);
		batcher.draw(Assets.square,248, 606, 64, 64);
		batcher.draw(Assets.rhombus, 133, 370, 64, 64);
		batcher.draw(Assets.rhombus, 173, 370, 64, 64);
		batcher.draw(Assets.rhombus, 213, 370, 64, 64);
		batcher.draw(Assets.rhombus, 248, 470, 64, 64);

		// Ramp the batch tint alpha up over time
		if(time > 0 && time < .2) batcher.setColor(1, 1, 1, 0);
		// Because setColor only affects draws made after it, the alpha chosen here appears on the
		// next frame; at 0.35 s that frame uses 0.2. A time exactly on a step edge matches no
		// range and the previous alpha remains.
		if (time > .2 && time < .3) batcher.setColor(1, 1, 1, 0.1f);
		if (time > .3 && time < .4) batcher.setColor(1, 1, 1, 0.2f);
		if (time > .4 && time < .5) batcher.setColor(1, 1, 1, 0.3f);
		if (time > .5 && time < .6) batcher.setColor(1, 1, 1, 0.4f);
		if (time > .6 && time < .7) batcher.setColor(1, 1, 1, 0.5f);
		if (time > .7 && time < .8) batcher.setColor(1, 1, 1, 0.6f);
		if (time > .8 && time < .9) batcher.setColor(1, 1, 1, 0.7f);
		if (time > .9 && time < 1) batcher.setColor(1, 1, 1, 0.8f);
		if (time > 1 && time < 1.1) batcher.setColor(1, 1, 1, 0.9f);
		// From 1.1 s onward the tint stays fully opaque.
		if (time > 1.1) batcher.setColor(1, 1, 1, 1);
		batcher.end();

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		// dispose leaves the batch null, so a new one is made here; it keeps the default white
		// tint rather than zero alpha.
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
		// Must be called only with a live batch; render calls it once per screen switch, after
		// draw.
		batcher.dispose();
		batcher = null;
	}


	/**
	 * Empty ApplicationListener methods; Game drives this screen through render(float).
	 */
	@Override
	public void render() {
		
	}


	@Override
	public void create() {
		
	}



	@Override
	public void render(float delta) {
		// update runs before draw so a tap or key press is acted on in the same frame, though that
		// frame is still drawn here.
		update(delta);
		draw(delta);
		// Once a tap or the back key has switched away, this screen is not rendered again.
		if (game.getScreen() != this) dispose();
	}

}
