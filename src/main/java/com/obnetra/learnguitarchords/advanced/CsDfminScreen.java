/*
 * Draws a chord diagram on a fixed 480x800 camera view and leads to neighbouring chord screens or
 * back to CsDfScreen. render runs update, which accumulates time, polls BACK after half a second
 * and maps a fresh touch onto the back, previous and next rectangles. It then runs draw, which
 * paints the background, buttons, label and markers and steps the batch alpha up with time.
 * Previous opens CsDfmajScreen and next opens CsDf7Screen, each built with the same game and
 * callback. Hiding frees the batch through dispose, and show rebuilds it.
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
 * Of the ApplicationListener methods, create and render() are empty. dispose is shared with Screen
 * and frees the batch.
 */
public class CsDfminScreen implements Screen, ApplicationListener {
	Game game;

	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector3 touchPoint;
	LearnAdvancedGuitarChords.DialogListener callback;

	/**
	 * Seconds since construction; it is never reset, so alpha stays at 1 once time passes 1.1.
	 */
	float time = 0f;

	public CsDfminScreen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;

		guiCam = new OrthographicCamera(480, 800);
		// Centring the camera at (240, 400) puts the origin at the bottom left, so all coordinates
		// below run 0 to 480 across and 0 to 800 up.
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		// The batch starts fully transparent so the fade in draw can bring the sprites in.
		batcher.setColor(1, 1, 1, 0);
		// Rectangles are (x, y, width, height): previous covers x 0 to 149, next 150 to 319 and
		// back 320 to 459, all on y 100 to 220.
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
			// unproject flips the downward pixel y and scales it to camera units. On an
			// 800-pixel-tall display, a touch at pixel y 700 maps near y 100, the bottom edge of
			// the buttons.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				// Game.setScreen hides this screen at once, which frees the batch, so render skips
				// draw for the rest of this frame.
				game.setScreen(new CsDfScreen(game, callback));
			}

			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new CsDfmajScreen(game, callback));
			}
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new CsDf7Screen(game, callback));
			}

		}

	}

	private void handleInput(float delta) {
		time = time + delta;
		// BACK is read as a held state, so the 0.5 delay stops a press carried over from the
		// previous screen from leaving this one at once.
		if (time > 0.5) {
			if (Gdx.input.isKeyPressed(Keys.BACK)) {
				game.setScreen(new CsDfScreen(game, callback));
			}
		}
	}

	public void draw(float delta) {
		GL20 gl = Gdx.gl;

		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		guiCam.update();

		batcher.setProjectionMatrix(guiCam.combined);
		// The background is drawn alone with blending off, so it fully replaces the cleared red.
		// Blending returns for the sprites layered on top.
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
		// The label is drawn from Assets.cS, min, slash, dF and min, running from x 300 to about
		// 487 near y 705 to 720.
		batcher.draw(Assets.cS, 300, 720, 50, 50);
		batcher.draw(Assets.min, 343, 711, 50, 50);
		batcher.draw(Assets.slash, 360, 705, 64, 64);
		batcher.draw(Assets.dF, 395, 717, 50, 50);
		batcher.draw(Assets.min, 437, 711, 50, 50);
		// Three circles, six squares and six rhombuses, at x positions 57 to 248 over the
		// fretboard drawn from x 0 to 350.
		batcher.draw(Assets.circle, 133, 688, 64, 64);
		batcher.draw(Assets.circle, 174, 730, 64, 64);
		batcher.draw(Assets.circle, 213, 688, 64, 64);
		batcher.draw(Assets.square, 58, 606, 64, 64);
		batcher.draw(Assets.square, 94, 606, 64, 64);
		batcher.draw(Assets.square, 132, 515, 64, 64);
		batcher.draw(Assets.square, 172, 515, 64, 64);
		batcher.draw(Assets.square, 213, 565, 64, 64);
		batcher.draw(Assets.square, 248, 606, 64, 64);
		batcher.draw(Assets.rhombus, 57, 370, 64, 64);
		batcher.draw(Assets.rhombus, 94, 270, 64, 64);
		batcher.draw(Assets.rhombus, 133, 270, 64, 64);
		batcher.draw(Assets.rhombus, 174, 370, 64, 64);
		batcher.draw(Assets.rhombus, 213, 370, 64, 64);
		batcher.draw(Assets.rhombus, 248, 370, 64, 64);

		// Alpha rises by 0.1 for each 0.1 of time and reaches 1 after 1.1. The color persists into
		// the next frame's draws.
		if (time > 0.0 && time < 0.2)
			batcher.setColor(1, 1, 1, 0.0f);
		if (time > 0.2 && time < 0.3)
			batcher.setColor(1, 1, 1, 0.1f);
		if (time > 0.3 && time < 0.4)
			batcher.setColor(1, 1, 1, 0.2f);
		if (time > 0.4 && time < 0.5)
			batcher.setColor(1, 1, 1, 0.3f);
		if (time > 0.5 && time < 0.6)
			batcher.setColor(1, 1, 1, 0.4f);
		if (time > 0.6 && time < 0.7)
			batcher.setColor(1, 1, 1, 0.5f);
		if (time > 0.7 && time < 0.8)
			batcher.setColor(1, 1, 1, 0.6f);
		if (time > 0.8 && time < 0.9)
			batcher.setColor(1, 1, 1, 0.7f);
		if (time > 0.9 && time < 1.0)
			batcher.setColor(1, 1, 1, 0.8f);
		if (time > 1.0 && time < 1.1)
			batcher.setColor(1, 1, 1, 0.9f);
		if (time > 1.1)
			batcher.setColor(1, 1, 1, 1f);

		batcher.end();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// The null check lets this run more than once. The batch is released a single time and set
		// to null, so render skips draw and show can rebuild it.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void render(float delta) {
		update(delta);
		if (batcher != null)
			draw(delta);

	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
		// Game.setScreen calls hide on the screen being replaced, so every navigation frees this
		// screen's batch.
		dispose();
	}

	@Override
	public void show() {
		// A batch made here starts with the SpriteBatch default color, opaque white, not the alpha
		// 0 set in the constructor.
		if (batcher == null)
			batcher = new SpriteBatch();
	}

	@Override
	public void create() {
	}

	@Override
	public void render() {
	}

}
