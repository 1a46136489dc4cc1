/*
 * Shows one chord chart screen. Each frame, render calls update, which advances the timer and
 * handles taps and the back key, and then draw, which paints the background, fretboard, navigation
 * buttons and shape markers in a 480 by 800 camera space. A tap in one of three rectangles, or the
 * back key after half a second, swaps in a new GScreen, G7Screen or GdimScreen through
 * Game.setScreen and passes on the same game and callback. Both hide and dispose release the
 * sprite batch through one helper. render draws only while the batch exists, and show rebuilds the
 * batch when the screen is shown again.
 */
package com.obnetra.learnguitarchords.advanced;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class G6Screen implements Screen, ApplicationListener {

	/**
	 * Seconds since the first update, summed from frame deltas in handleInput; the same value
	 * gates the back key and drives the fade.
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

	public G6Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;
		// Fixing the view at 480 by 800, centred on (240, 400), puts world coordinates in 0–480 by
		// 0–800, which is the space all the rectangles and draw calls below use.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(240, 400, 0);
		batcher = new SpriteBatch();
		batcher.setColor(1, 1, 1, 0);
		// Across x the buttons cover 0–149, 150–319 and 320–459, all within y 100–220, so no tap
		// can fall in two of them.
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);
		touchPoint = new Vector3();
		this.callback = callback;
		// The back key is caught so that handleInput, not the platform, decides what it does.
		Gdx.input.setCatchBackKey(true);
	}

	public void update(float deltaTime) {
		handleInput(deltaTime);
		if (Gdx.input.justTouched()) {
			// The y-down touch position is mapped into camera space; on an 800-pixel-high window,
			// a tap at screen y 650 becomes world y 150, which is inside the button band.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new GScreen(game, callback));
			}

			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new G7Screen(game, callback));
			}

			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new GdimScreen(game, callback));
			}
		}
	}

	@SuppressWarnings("deprecation")
	private void handleInput(float delta) {
		time += delta;
		// The back key is ignored for the first 0.5 s.
		if (time > 0.5 && Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			game.setScreen(new GScreen(game, callback));
		}
	}

	public void draw(float delta) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		// The opaque background is drawn in its own pass with blending disabled, then blending is
		// re-enabled so the overlay sprites can fade.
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

		batcher.draw(Assets.g, 320, 720, 64, 64);
		batcher.draw(Assets.sixth, 365, 712, 64, 64);
		batcher.draw(Assets.circle, 133, 690, 64, 64);
		batcher.draw(Assets.circle, 173, 606, 64, 64);
		batcher.draw(Assets.circle, 213, 648, 64, 64);
		batcher.draw(Assets.circle, 249, 648, 64, 64);
		batcher.draw(Assets.square, 133, 563, 64, 64);
		batcher.draw(Assets.square, 173, 470, 64, 64);
		batcher.draw(Assets.square, 213, 563, 64, 64);
		batcher.draw(Assets.square, 248, 470, 64, 64);
		batcher.draw(Assets.rhombus, 94, 320, 64, 64);
		batcher.draw(Assets.rhombus, 133, 220, 64, 64);
		batcher.draw(Assets.rhombus, 173, 220, 64, 64);
		batcher.draw(Assets.rhombus, 213, 220, 64, 64);
		batcher.draw(Assets.rhombus, 249, 220, 64, 64);

		// Because the tint is set after this frame's sprites, it only applies to the next frame's
		// draws. Alpha goes from 0 up to 1 in steps of 0.1 between 0.2 s and 1.1 s, and an exact
		// boundary value such as 0.5 keeps the previous colour.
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
			batcher.setColor(1, 1, 1, 1);
		}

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
		// Shares the null-checked helper with hide, so calling dispose after hide does nothing
		// more.
		releaseBatcher();
	}

	@Override
	public void render(float delta) {

		// If update switched screens, hide has already released the batch, so nothing more is drawn.
		update(delta);
		if (batcher != null) {
			draw(delta);
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
		releaseBatcher();
	}

	@Override
	public void show() {
		// Restores a batch after hide or dispose has released it, so a later render can draw
		// again.
		if (batcher == null) {
			batcher = new SpriteBatch();
		}
	}

	/**
	 * The null check makes repeated calls harmless and leaves batcher null as the signal that
	 * render uses to skip drawing.
	 */
	private void releaseBatcher() {
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void create() {
	}

	@Override
	public void render() {
	}

}
