/*
 * Shows a fixed picture of marker images over a background on a 480x800 virtual screen and
 * switches to other screens on touch or the back key. Each frame, render calls update, which
 * advances the elapsed time and tests touches against three button bands along the bottom, and
 * then draw. The batch alpha rises step by step with elapsed time, so the markers fade in. The
 * SpriteBatch is built in the constructor, freed in hide and rebuilt in show, and draw is skipped
 * while it is null.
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

public class B6Screen implements Screen, ApplicationListener {
	/**
	 * Seconds summed from render deltas. It gates the back key and drives the fade-in alpha, and
	 * nothing here resets it.
	 */
	float time = 0f;
	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	/**
	 * Touch bands in world units, all spanning y 100 to 220: previous covers x 0 to 149, next x
	 * 150 to 319, back x 320 to 459.
	 */
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector3 touchPoint;
	LearnAdvancedGuitarChords.DialogListener callback;
	
	public B6Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;

		guiCam = new OrthographicCamera(480, 800);
		// Centring the 480x800 view on (240, 400) puts world (0, 0) at the bottom-left corner,
		// which matches the draw and bounds coordinates.
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		// Starting at alpha 0 keeps the first frames transparent until the fade-in in draw raises
		// it.
		batcher.setColor(1, 1, 1, 0);
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);
		touchPoint = new Vector3();
		this.callback = callback;
		// Keeps the platform from acting on the back key itself, so handleInput can read it.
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
	}

	@Override
	public void render(float deltaTime) {
		update(deltaTime);
		// If update switched screens, Game.setScreen has already called hide, which nulls the
		// batch, so drawing is skipped for that frame.
		if (batcher != null)
			draw(deltaTime);
	}

	public void update(float deltaTime) {
		handleInput(deltaTime);
		if (Gdx.input.justTouched()) {
			// Turns window pixels, with y pointing down, into world units with y pointing up; for
			// example, a touch that maps to (200, 150) falls in the next band.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));			

			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new BScreen(game, callback));
			}
			
			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new B7Screen(game, callback));
			}
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new BdimScreen(game, callback));
			}		
		}
	}

	private void handleInput(float delta) {
		time += delta;
		// isKeyPressed reports a held key, so a back press still held from the previous screen is
		// ignored for the first half second.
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
		// The background is drawn opaque with blending off; blending is turned back on for the
		// images layered over it.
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
		batcher.draw(Assets.sixth, 355, 710, 64, 64);
		batcher.draw(Assets.circle, 94, 690, 64, 64);
		batcher.draw(Assets.circle, 133, 606, 64, 64);
		batcher.draw(Assets.circle, 173, 606, 64, 64);
		batcher.draw(Assets.circle, 213, 606, 64, 64);
		batcher.draw(Assets.circle, 249, 606, 64, 64);
		batcher.draw(Assets.square, 56, 470, 64, 64);
		batcher.draw(Assets.square, 94, 370, 64, 64);
		batcher.draw(Assets.square, 173, 420, 64, 64);
		batcher.draw(Assets.square, 225, 392, 40, 40);
		batcher.draw(Assets.square, 249, 470, 64, 64);
		batcher.draw(Assets.rhombus, 133, 370, 64, 64);
		batcher.draw(Assets.rhombus, 173, 270, 64, 64);
		batcher.draw(Assets.rhombus, 225, 372, 40, 40);
		batcher.draw(Assets.rhombus, 249, 270, 64, 64);

		// Fade-in: batch alpha rises with elapsed time
		if (time > 0 && time < 0.2)  batcher.setColor(1, 1, 1, 0); 
		// A value exactly on a step edge, such as 0.2, matches no branch and keeps the previous
		// colour. The colour is set after this frame's draws, so it tints the next frame.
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

	@Override
	public void hide() {
		// Freeing the batch here and setting it to null is what render and show check for.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}
}
