/*
 * Renders one chord page as a background, fretboard and shape markers fading in, with three tap
 * areas and BACK leading to other pages. Each frame render(delta) calls update, which adds the
 * delta to time, checks BACK and tests taps against the bounds, and then draw. Leaving the page
 * calls game.setScreen, whose hide disposes and nulls the batch, so render and show both check for
 * null. The time field links the input delay and the fade.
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

public class E139Screen implements Screen, ApplicationListener {
	/**
	 * Elapsed seconds on this page, starting at 0 in the constructor and only growing.
	 */
	float time;

	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector3 touchPoint;
	LearnAdvancedGuitarChords.DialogListener callback;

	public E139Screen (Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		time = 0f;
		this.game = game;
		// A 480x800 orthographic view centred at (240, 400) maps world (0, 0) to the bottom-left,
		// so all coordinates below are in these units.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		// Zero alpha hides the overlays on the first frame.
		batcher.setColor(1, 1, 1, 0);
		// Each Rectangle is x, y, width, height: previous covers x 0 to 149, next 150 to 319 and
		// back 320 to 459, all for y 100 to 220.
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);
		touchPoint = new Vector3();
		this.callback = callback;
		// Lets the app receive BACK instead of the system handling it.
		Gdx.input.setCatchBackKey(true);
	}

	public void update (float deltaTime) {
		handleInput(deltaTime);

		if (Gdx.input.justTouched()) {
			// Converts the touch from screen pixels, y down, into camera units, y up, before
			// testing the rectangles.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new EScreen(game, callback));
			}
			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new E79Screen(game, callback));
			}
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
				// The next tap leads to FmajScreen, and previous leads to E79Screen.
				game.setScreen(new FmajScreen(game, callback));
			}
		}
	}

	private void handleInput (float delta) {
		time += delta;
		// The delay counts from this page's start, so a BACK still held after arriving here does
		// not jump on at once.
		if (time > 0.5 && (Gdx.input.isKeyPressed(Keys.BACK))) {
			game.setScreen(new EScreen(game, callback));
		}
	}

	public void draw (float delta) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		// Blending is off for the full-screen background, which is opaque anyway, and on for the
		// sprites drawn over it.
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
		batcher.draw(Assets.e, 320, 720, 64, 64);
		// The suffix sprite sits at x 365 beside the letter at 320.
		batcher.draw(Assets.thirteenthNinth, 365, 712, 64, 64);
		batcher.draw(Assets.circle, 54, 730, 64, 64);
		batcher.draw(Assets.circle, 173, 730, 64, 64);
		batcher.draw(Assets.circle, 213, 690, 64, 64);
		batcher.draw(Assets.square, 94, 470, 64, 64);
		batcher.draw(Assets.square, 133, 515, 64, 64);
		batcher.draw(Assets.square, 173, 470, 64, 64);
		batcher.draw(Assets.square, 213, 515, 64, 64);
		// Two markers on this page are drawn at 40x40 rather than the usual 64x64.
		batcher.draw(Assets.square, 261, 391, 40, 40);
		batcher.draw(Assets.rhombus, 133, 220, 64, 64);
		batcher.draw(Assets.rhombus, 173, 320, 64, 64);
		batcher.draw(Assets.rhombus, 213, 370, 64, 64);
		batcher.draw(Assets.rhombus, 261, 370, 40, 40);
		// The alpha chosen here takes effect for sprites drawn after the call, so it tints the
		// next frame. For example time 0.75 falls in the 0.7 to 0.8 branch and gives 0.6. Full
		// opacity starts after 1.1 s, and a time exactly on a step edge keeps the last alpha.
		if (time > 0 && time < 0.2) {
			batcher.setColor(1, 1, 1, 0);
		}
		if (time > 0.2 && time < 0.3) {
			batcher.setColor(1, 1, 1, 0.1f);
		}
		if (time > 0.3 && time < 0.4) {
			batcher.setColor(1, 1, 1, 0.2f);
		}
		if (time > 0.4 && time < 0.5) {
			batcher.setColor(1, 1, 1, 0.3f);
		}
		if (time > 0.5 && time < 0.6) {
			batcher.setColor(1, 1, 1, 0.4f);
		}
		if (time > 0.6 && time < 0.7) {
			batcher.setColor(1, 1, 1, 0.5f);
		}
		if (time > 0.7 && time < 0.8) {
			batcher.setColor(1, 1, 1, 0.6f);
		}
		if (time > 0.8 && time < 0.9) {
			batcher.setColor(1, 1, 1, 0.7f);
		}
		if (time > 0.9 && time < 1) {
			batcher.setColor(1, 1, 1, 0.8f);
		}
		if (time > 1 && time < 1.1) {
			batcher.setColor(1, 1, 1, 0.9f);
		}
		if (time > 1.1) {
			batcher.setColor(1, 1, 1, 1f);
		}
		batcher.end();

	}

	@Override
	public void render (float delta) {
		update(delta);
		// Navigation in update may already have hidden this screen and nulled the batch.
		if (batcher != null)
			draw(delta);
	}

	@Override
	public void render () {
	}

	@Override
	public void resize (int width, int height) {
	}

	@Override
	public void pause () {
	}

	@Override
	public void resume () {
	}

	@Override
	public void dispose () {
		// Setting batcher to null lets render, show and later dispose calls tell it is gone.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void create () {
	}

	@Override
	public void show () {
		// Remakes the batch after a hide, so this screen can be shown again.
		if (batcher == null)
			batcher = new SpriteBatch();
	}

	@Override
	public void hide () {
		// Disposing on hide frees the batch each time the page is replaced.
		dispose();
	}
}
