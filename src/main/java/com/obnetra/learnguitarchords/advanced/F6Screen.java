/*
 * Shows one fixed chord diagram, with circle, square and rhombus markers, on a 480 by 800 virtual
 * screen. render(delta) first runs update, which adds the frame time to time, honours BACK after
 * half a second and maps a tap onto previous, next or back. Each hit hands the Game a new screen
 * with the same game and callback. draw runs only while this is still the current screen. The
 * batch is released in hide and rebuilt in show.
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

public class F6Screen implements Screen, ApplicationListener {
	/**
	 * Seconds since this instance started rendering; a fresh instance on each visit restarts the
	 * BACK delay and the fade.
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

	public F6Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;

		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		// Starting at alpha 0 hides the blended sprites in the first frame.
		batcher.setColor(1, 1, 1, 0);
		previousBounds = new Rectangle(0, 100, 149, 120);
		// Example: a tap at world (160, 210) is in nextBounds, which covers x 150 to 319 and y 100
		// to 220; one at y 230 hits no button.
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);
		touchPoint = new Vector3();
		this.callback = callback;
		// Catching BACK stops the system from acting on it, so isKeyPressed in handleInput sees
		// it.
		Gdx.input.setCatchBackKey(true);
	}

	public void update(float deltaTime) {

		handleInput(deltaTime);

		if (Gdx.input.justTouched()) {
			// unproject converts the y-down pixel position into the camera's y-up units that the
			// rectangles use.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new FScreen(game, callback));
			}

			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new F7Screen(game, callback));
			}
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new FdimScreen(game, callback));
			}
		}
	}

	/**
	 * Runs before the touch checks, so when BACK and a tap both trigger in one frame the later
	 * setScreen, from the tap, decides the current screen.
	 */
	private void handleInput(float delta) {
		time += delta;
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
		// Blending is off for the background pass, so the fade alpha affects only the sprites
		// drawn in the second pass.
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
		batcher.draw(Assets.sixth, 355, 712, 64, 64);

		
		batcher.draw(Assets.circle, 55, 730, 64, 64);
		batcher.draw(Assets.circle, 94, 648, 64, 64);
		batcher.draw(Assets.circle, 173, 690, 64, 64);
		batcher.draw(Assets.circle, 213, 648, 64, 64);
		batcher.draw(Assets.circle, 249, 730, 64, 64);
		
		batcher.draw(Assets.square, 94, 563, 64, 64);
		batcher.draw(Assets.square, 133, 470, 64, 64);
		batcher.draw(Assets.square, 173, 563, 64, 64);
		batcher.draw(Assets.square, 213, 515, 64, 64);
		batcher.draw(Assets.square, 249, 563, 64, 64);
		
		batcher.draw(Assets.rhombus, 94, 420, 64, 64);
		batcher.draw(Assets.rhombus, 133, 320, 64, 64);
		batcher.draw(Assets.rhombus, 173, 320, 64, 64);
		batcher.draw(Assets.rhombus, 213, 320, 64, 64);
		batcher.draw(Assets.rhombus, 249, 320, 64, 64);


		
		
		
		// Alpha applies from the next frame on, because nothing else is drawn after setColor here.
		// Steps of 0.1 reach full opacity once time passes 1.1. An exact boundary value keeps the
		// earlier alpha.
		if (time > 0 && time < .2) {
			batcher.setColor(1, 1, 1, 0);
		}if (time > .2 && time < .3) {
			batcher.setColor(1, 1, 1, .1f);
		}if (time > .3 && time < .4) {
			batcher.setColor(1, 1, 1, .2f);
		}if (time > .4 && time < .5) {
			// Example: at time 0.55 the next branch gives alpha 0.4.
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
		// Game.setScreen calls hide, which disposes batcher, so drawing after a switch is skipped.
		if (game.getScreen() == this) {
			draw(delta);
		}
	}

	@Override
	public void show() {
		if (batcher == null) {
			batcher = new SpriteBatch();
		}
	}

	@Override
	public void hide() {
		// Leaving the screen frees the batch at once; show creates a new one if this screen
		// returns.
		dispose();
	}

	@Override
	public void dispose() {
		// The null check makes a second call, from hide and then dispose, do nothing.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}
}
