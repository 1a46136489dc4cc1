/*
 * Shows a fixed picture of marker images on a 480x800 virtual screen and switches to other screens
 * on touch or the back key. Each frame, render calls update, which advances the elapsed time and
 * checks three bottom button bands, then draw, which paints the layers with an alpha that rises
 * over time. Unlike a screen that frees its batch in hide, this one keeps the batch through hide
 * and frees it from render once the game reports another screen as current; show rebuilds it if it
 * is null.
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

public class B79Screen implements Screen, ApplicationListener {
	/**
	 * Elapsed seconds from render deltas. It controls the fade-in steps and the half-second delay
	 * before the back key counts.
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
	
	public B79Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;

		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		batcher.setColor(1, 1, 1, 0);
		// Bands share y 100 to 220: previous x 0 to 149, next x 150 to 319, back x 320 to 459, in
		// world units.
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);
		touchPoint = new Vector3();
		this.callback = callback;
		// Lets the back key reach handleInput instead of being handled by the platform.
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void create() {
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void render() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// This leaves batcher null, which show checks before building a new one.
		batcher.dispose();
		batcher = null;
	}

	@Override
	public void render(float deltaTime) {
		update(deltaTime);
		// draw runs even when update has just switched screens, which needs the batch, because
		// hide here does not free it.
		draw(deltaTime);
		// Once a touch or the back key has installed another screen, this frame is the last one
		// for this instance, so its batch is released here.
		if (game.getScreen() != this) {
			dispose();
		}
	}

	public void update(float deltaTime) {
		handleInput(deltaTime);
		if (Gdx.input.justTouched()) {
			// Maps the touch from window pixels, with y down, into camera units with y up, so it
			// can be compared with the bounds rectangles.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));			

			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new BScreen(game, callback));
			}
			
			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new B13Screen(game, callback));
			}
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new B139Screen(game, callback));
			}		
		}
	}

	private void handleInput(float delta) {
		time += delta;
		// isKeyPressed is true while the key is held, so for the first half second a back press
		// carried over from the previous screen does nothing.
		if (time > 0.5) {
			if (Gdx.input.isKeyPressed(Keys.BACK)) {
				game.setScreen(new BScreen(game, callback));
			}
		}
	}

	public void draw(float deltaTime) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		guiCam.update();

		batcher.setProjectionMatrix(guiCam.combined);
		// The background is drawn opaque, then blending is enabled for the translucent markers.
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
		batcher.end();

		batcher.enableBlending();
		batcher.begin();
		

		
		batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);
		
		batcher.draw(Assets.previous, 5, 92, 128, 128);
		batcher.draw(Assets.next, 170, 92, 128, 128);
		batcher.draw(Assets.back, 345, 92, 128, 128);
		
		
		batcher.draw(Assets.b, 320, 720, 64, 64);
		batcher.draw(Assets.seventhNinth, 360, 710, 64, 64);
		
		batcher.draw(Assets.circle, 56, 690, 64, 64);
		batcher.draw(Assets.circle, 94, 690, 64, 64);
		batcher.draw(Assets.circle, 133, 730, 64, 64);
		batcher.draw(Assets.circle, 173, 690, 64, 64);
		batcher.draw(Assets.circle, 213, 730, 64, 64);
		
		batcher.draw(Assets.square, 133, 606, 64, 64);
		batcher.draw(Assets.square, 173, 563, 64, 64);
		batcher.draw(Assets.square, 213, 606, 64, 64);
		batcher.draw(Assets.square, 249, 563, 64, 64);
		
		batcher.draw(Assets.rhombus, 94, 370, 64, 64);
		batcher.draw(Assets.rhombus, 133, 370, 64, 64);
		batcher.draw(Assets.rhombus, 173, 420, 64, 64);
		batcher.draw(Assets.rhombus, 213, 320, 64, 64);
		batcher.draw(Assets.rhombus, 249, 420, 64, 64);
		

		// Fade-in: batch alpha rises with elapsed time
		if (time > 0 && time < 0.2)  batcher.setColor(1, 1, 1, 0); 
		// Each branch covers a tenth of a second; times exactly on an edge keep the colour already
		// set. The new colour applies to the next frame's draws, since this frame's sprites were
		// drawn earlier.
		if (time > 0.2 && time < 0.3) batcher.setColor(1, 1, 1, 0.1f); 
		if (time > 0.3 && time < 0.4) batcher.setColor(1, 1, 1, 0.2f);
		if (time > 0.4 && time < 0.5) batcher.setColor(1, 1, 1, 0.3f); 
		if (time > 0.5 && time < 0.6) batcher.setColor(1, 1, 1, 0.4f); 
		if (time > 0.6 && time < 0.7) batcher.setColor(1, 1, 1, 0.5f);
		if (time > 0.7 && time < 0.8) batcher.setColor(1, 1, 1, 0.6f);
		if (time > 0.8 && time < 0.9)batcher.setColor(1, 1, 1, 0.7f);
		if (time > 0.9 && time < 1.0) batcher.setColor(1, 1, 1, 0.8f);
		if (time > 1.0 && time < 1.1) batcher.setColor(1, 1, 1, 0.9f);
		if (time > 1.1) batcher.setColor(1, 1, 1, 1);
		
	
	
	

		batcher.end();
	}

	@Override
	public void show() {
		if (batcher == null)
			batcher = new SpriteBatch();
	}

	/**
	 * Does nothing here; render releases the batch once this screen is no longer current.
	 */
	@Override
	public void hide() {
	}
}
