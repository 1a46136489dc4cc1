/*
 * Shows one fixed chord diagram on a 480 by 800 virtual screen and leaves it on a tap or the BACK
 * key. Each frame render(delta) runs update, which adds the frame time to time, checks BACK and
 * tests a tap against three button rectangles. Each hit gives the Game a freshly built screen with
 * the same game and callback. Only while this object is still the current screen does draw paint
 * the background, fretboard, buttons, labels and markers.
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

public class F139Screen implements Screen, ApplicationListener {
	/**
	 * Seconds since this instance first rendered; every visit builds a new screen, so the BACK
	 * delay and the fade start again from 0.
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

	public F139Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;

		// Centring the camera at (240, 400) makes world coordinates run 0 to 480 across and 0 to
		// 800 up from the bottom-left corner.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		batcher.setColor(1, 1, 1, 0);
		// Rectangles are x, y, width, height: previous spans x 0 to 149, next 150 to 319 and back
		// 320 to 459, all over y 100 to 220.
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);
		touchPoint = new Vector3();
		this.callback = callback;
		// Catching BACK keeps the system from acting on it, so handleInput can read it with
		// isKeyPressed.
		Gdx.input.setCatchBackKey(true);
	}

	public void update(float deltaTime) {

		handleInput(deltaTime);

		if (Gdx.input.justTouched()) {
			// unproject turns the pixel position, whose y grows downward, into camera units with y
			// up; a tap landing at world (200, 150) matches only nextBounds.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new FScreen(game, callback));
			}

			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new F79Screen(game, callback));
			}
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new FsGfmajScreen(game, callback));
			}
		}
	}

	private void handleInput(float delta) {
		time += delta;
		// The 0.5 threshold is long enough for a BACK still held from the earlier screen not to
		// bounce straight out.
		if (time > .5 && Gdx.input.isKeyPressed(Keys.BACK)) {
			game.setScreen(new FScreen(game, callback));
		}

	}

	public void draw(float delta) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		// The background gets its own pass with blending off, so the batch alpha does not fade it;
		// everything in the second pass is blended with that alpha.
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
		batcher.draw(Assets.f, 320, 720, 64, 64);
		batcher.draw(Assets.thirteenthNinth, 365, 709 , 64, 64);

		
		batcher.draw(Assets.circle, 54, 690, 64, 64);
		batcher.draw(Assets.circle, 133, 730, 64, 64);
		batcher.draw(Assets.circle, 173, 690, 64, 64);
		batcher.draw(Assets.circle, 213, 648, 64, 64);
		
		batcher.draw(Assets.square, 94, 420, 64, 64);
		batcher.draw(Assets.square, 133, 470, 64, 64);
		batcher.draw(Assets.square, 173, 420, 64, 64);
		batcher.draw(Assets.square, 213, 470, 64, 64);
		batcher.draw(Assets.square, 249, 320, 64, 64);

		// The batch keeps this colour into the next frame, so the overlays fade in one frame late.
		// A time exactly on a step edge keeps the previous alpha.
		if (time > 0 && time < .2) {
			batcher.setColor(1, 1, 1, 0);
		}if (time > .2 && time < .3) {
			batcher.setColor(1, 1, 1, .1f);
		}if (time > .3 && time < .4) {
			batcher.setColor(1, 1, 1, .2f);
		}if (time > .4 && time < .5) {
			// Example: at time 0.45 this branch sets alpha 0.3, which the overlays show in the
			// next frame.
			batcher.setColor(1, 1, 1, .3f);
		}if (time > .5 && time < .6) {
			batcher.setColor(1, 1, 1, .4f);
		}if (time > .6 && time < .7) {
			batcher.setColor(1, 1, 1, .5f);
		}if (time > .7 && time < .8) {
			batcher.setColor(1, 1, 1, .6f);
		}if (time > .8 && time < .9) {
			batcher.setColor(1, 1, 1, .7f);
		}if (time > .9 && time < 1) {
			batcher.setColor(1, 1, 1, .8f);
		}if (time > 1 && time < 1.1) {
			batcher.setColor(1, 1, 1, .9f);
		}if (time > 1.1) {
			batcher.setColor(1, 1, 1, 1);
		}

		batcher.end();
	}

	@Override
	public void create() {

	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void render() {
	}

	@Override
	public void render(float delta) {
		update(delta);
		// Game.setScreen has already called hide here, which disposed and nulled batcher, so
		// returning avoids drawing with a null batch.
		if (game.getScreen() != this) {
			return;
		}
		draw(delta);
	}

	@Override
	public void show() {
		if (batcher == null) {
			batcher = new SpriteBatch();
		}
	}

	@Override
	public void hide() {
		if (batcher != null) {
			// The batch is freed here rather than in the empty dispose, so leaving the screen is
			// what releases it.
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void dispose() {
	}
}
