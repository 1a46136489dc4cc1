/*
 * Shows one fixed chord diagram on a 480 by 800 virtual screen, with previous, next and back
 * buttons and a BACK key that lead to other screens. render(delta) calls update, which adds the
 * frame time to time, checks BACK and tests a tap against three button rectangles. Each hit hands
 * the Game a new screen built with the same game and callback. draw still runs on the frame that
 * switched, and only then does render release the batch.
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

public class F13Screen implements Screen, ApplicationListener {
	/**
	 * Seconds accumulated by handleInput; each new instance starts from 0.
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

	public F13Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;

		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		batcher.setColor(1, 1, 1, 0);
		// Example: a point at world (400, 150) lies only in backBounds, which covers x 320 to 459
		// and y 100 to 220.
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
			// Touch pixels have y growing downward; unproject maps them into the camera's y-up 480
			// by 800 space that the rectangles use.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new FScreen(game, callback));
			}

			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new F9Screen(game, callback));
			}
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new F79Screen(game, callback));
			}
		}
	}

	private void handleInput(float delta) {
		// Example at 60 fps: BACK is honoured only from about the 31st frame.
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
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
		batcher.end();

		// Blending is on only for this second pass, so the fade alpha reaches the fretboard,
		// buttons and markers but not the background.
		batcher.enableBlending();
		batcher.begin();
		batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);
		batcher.draw(Assets.previous, 5, 92, 128, 128);
		batcher.draw(Assets.next, 170, 92, 128, 128);
		batcher.draw(Assets.back, 345, 92, 128, 128);
		batcher.draw(Assets.f, 320, 720, 64, 64);
		batcher.draw(Assets.thirteenth, 360, 709 , 64, 64);

		
		batcher.draw(Assets.circle, 54, 730, 64, 64);
		batcher.draw(Assets.circle, 133, 730, 64, 64);
		batcher.draw(Assets.circle, 173, 690, 64, 64);
		batcher.draw(Assets.circle, 213, 648, 64, 64);
		
		batcher.draw(Assets.square, 94, 420, 64, 64);
		batcher.draw(Assets.square, 133, 470, 64, 64);
		batcher.draw(Assets.square, 173, 420, 64, 64);
		batcher.draw(Assets.square, 213, 420, 64, 64);
		batcher.draw(Assets.square, 249, 320, 64, 64);

		// setColor comes after all sprites this frame, so the new alpha tints the next frame's
		// overlays. That yields a fade-in over about 1.1 s of real time.
		if (time > 0 && time < .2) {
			batcher.setColor(1, 1, 1, 0);
		}if (time > .2 && time < .3) {
			batcher.setColor(1, 1, 1, .1f);
		}if (time > .3 && time < .4) {
			// Example: at time 0.35 this branch picks alpha 0.2.
			batcher.setColor(1, 1, 1, .2f);
		}if (time > .4 && time < .5) {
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
		// draw runs even after update switched screens; that works because hide is empty, so
		// batcher still exists for this last frame.
		draw(delta);
		if (game.getScreen() != this) {
			// Reached once per switch, after the final draw; show builds a new batch if this
			// screen is shown again.
			dispose();
		}
	}

	@Override
	public void show() {
		if (batcher == null)
			batcher = new SpriteBatch();
	}

	/**
	 * Does nothing, so the batch stays usable until render sees the switch and disposes it.
	 */
	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
		// Nulling the field is what lets show know a new batch is needed.
		batcher.dispose();
		batcher = null;
	}
}
