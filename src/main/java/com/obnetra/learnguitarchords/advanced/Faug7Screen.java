/*
 * Shows one chord diagram, a fretboard image with F and 7+ labels and twelve markers at fixed
 * positions, and lets the user step to the neighbouring chord screens or return to FScreen. render
 * calls update, which advances the time counter and handles BACK and taps, then draws only while
 * this object is still the Game's current screen. The batch is freed in dispose, which hide calls,
 * and recreated in show.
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

public class Faug7Screen implements Screen, ApplicationListener {
	
	float time=0;
	Game game;
	
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	
	/**
	 * Same navigation areas as FScreen, in 480 by 800 camera space: previous x 0 to 149, next 150
	 * to 319, back 320 to 459, all y 100 to 220.
	 */
	Rectangle previousBounds, nextBounds, backBounds;
	Vector3 touchPoint;
	
	LearnAdvancedGuitarChords.DialogListener callback;

	public Faug7Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		batcher.setColor(1, 1, 1, 0);
		previousBounds = new Rectangle (0,100,149,120);
		nextBounds = new Rectangle (150,100,169,120);
		backBounds = new Rectangle (320,100,139,120);
		touchPoint = new Vector3();
		this.callback = callback;
		// Lets handleInput see BACK instead of the platform acting on it.
		Gdx.input.setCatchBackKey(true);
	}
	
	public void update (float deltaTime){
		handleInput(deltaTime);
		if (Gdx.input.justTouched()) {			
			// Screen coordinates are unprojected into camera space before the tests; a tap mapping
			// to (400, 150) is inside backBounds and goes back to FScreen.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)){
				game.setScreen(new FScreen (game, callback));
			}
			// Previous and next step through the F chord screens: Fmin6Screen before this one,
			// F9Screen after.
			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)){
				game.setScreen(new Fmin6Screen (game, callback));
			}
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)){
				game.setScreen(new F9Screen (game, callback));
			}
		}
	}
	
	private void handleInput(float delta) {
		time+=delta;
		// Here BACK returns to FScreen, not the main menu, after the same 0.5 gate.
		if (time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK)){
			game.setScreen(new FScreen (game, callback));
		}
	}
		
	/**
	 * Same two-pass drawing as FScreen: the background with blending off, then the fretboard,
	 * buttons, labels and markers with blending on.
	 */
	public void draw(float delta) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
		batcher.end();
		
		batcher.enableBlending();
		batcher.begin();
		batcher.draw (Assets.fretboardRegion, 0, 60, 350, 800);
		batcher.draw (Assets.previous,5, 92, 128, 128);
		batcher.draw (Assets.next, 170, 92, 128, 128);
		batcher.draw (Assets.back, 345, 92, 128, 128);
		batcher.draw (Assets.f, 320, 720, 64, 64);
		batcher.draw(Assets.seventhPlus, 360, 710, 64, 64);
		// Markers come in three shapes, four of each, sharing the x positions 133, 173, 213 and
		// 249 and differing only in height.
		batcher.draw(Assets.circle, 133, 730, 64, 64);
		batcher.draw(Assets.circle, 173, 690, 64, 64);
		batcher.draw(Assets.circle, 213, 690, 64, 64);
		batcher.draw (Assets.circle, 249, 730, 64, 64);
		batcher.draw (Assets.square, 133, 470, 64, 64);
		batcher.draw(Assets.square, 173, 420, 64, 64);
		batcher.draw(Assets.square, 213, 515, 64, 64);
		batcher.draw(Assets.square, 249, 370, 64, 64);
		batcher.draw(Assets.rhombus, 133, 270, 64, 64);
		batcher.draw(Assets.rhombus, 173, 320, 64, 64);
		batcher.draw(Assets.rhombus, 213, 320, 64, 64);
		batcher.draw(Assets.rhombus, 249, 270, 64, 64);
		// raise the batch tint's alpha step by step as time passes
		if (time > 0 && time < 0.2){
			batcher.setColor(1, 1, 1, 0 );
		}
		if (time > 0.2 && time < 0.3){
			batcher.setColor(1, 1, 1, 0.1f );
		}
		if (time > 0.3 && time < 0.4){
			batcher.setColor(1, 1, 1, 0.2f );
		}
		if (time > 0.4 && time < 0.5){
			batcher.setColor(1, 1, 1, 0.3f );
		}
		if (time > 0.5 && time < 0.6){
			batcher.setColor(1, 1, 1, 0.4f );
		}
		if (time > 0.6 && time < 0.7){
			batcher.setColor(1, 1, 1, 0.5f );
		}
		if (time > 0.7 && time < 0.8){
			batcher.setColor(1, 1, 1, 0.6f );
		}
		if (time > 0.8 && time < 0.9){
			batcher.setColor(1, 1, 1, 0.7f );
		}
		if (time > 0.9 && time < 1){
			batcher.setColor(1, 1, 1, 0.8f );
		}
		if (time > 1 && time < 1.1){
			batcher.setColor(1, 1, 1, 0.9f );
		}
		if (time > 1.1){
			batcher.setColor(1, 1, 1, 1f );
		}
		batcher.end();
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	/**
	 * Shared by hide and the framework; the null check makes a second call do nothing.
	 */
	@Override
	public void dispose() {
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void render() {
		
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void create() {
		
	}

	@Override
	public void render(float delta) {
		// draw is skipped when update has switched screens.
		update(delta);
		// setScreen makes the new screen current and hides this one, which nulls batcher, so this
		// check keeps draw from running afterwards.
		if (game.getScreen() == this) {
			draw(delta);
		}
	}

	@Override
	public void hide() {
		dispose();
	}

	/**
	 * Recreates the batch after hide; the new one has the default opaque tint until draw sets
	 * another.
	 */
	@Override
	public void show() {
		if (batcher == null) {
			batcher = new SpriteBatch();
		}
	}

}
