/*
 * Shows one chord chart on a fixed 480x800 virtual screen and lets the user step to the
 * neighbouring chord screens. Each frame, render runs update, which advances the time counter,
 * polls the back key and sends taps on the three bottom buttons to FdimScreen, Fmaj7Screen or
 * FScreen. It then runs draw, which paints the chart and fades its sprites in using that same
 * counter. Once the game's screen has changed, render releases the batch.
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

public class FaugScreen implements Screen, ApplicationListener{

	/**
	 * Seconds since this screen was created, summed from frame deltas in handleInput; it drives
	 * both the back-key delay and the fade-in alpha in draw.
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

	public FaugScreen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;
		// A 480x800 view centred at (240, 400) puts the origin at the bottom-left, so every draw
		// and hit-test coordinate below uses this fixed space on any device resolution.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		// Alpha 0 hides the blended sprites on the first frame; draw raises it step by step.
		batcher.setColor(1, 1, 1, 0);

		// Three side-by-side tap regions along the bottom, spanning x 0 to 459 and y 100 to 220,
		// over the button images drawn from y 92.
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);

		touchPoint = new Vector3();

		this.callback = callback;
		// Catching the back key stops the platform's default back handling, so handleInput can
		// route it to FScreen instead.
		Gdx.input.setCatchBackKey(true);
	}

	public void update(float deltaTime) {

		handleInput(deltaTime);

		if (Gdx.input.justTouched()) {
			// Converts the touch from window pixels (y pointing down) into camera coordinates so
			// it can be compared with the bounds rectangles.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));

			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new FScreen(game, callback));
			}

			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new FdimScreen(game, callback));
			}

			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new Fmaj7Screen(game, callback));
			}
		}
	}

	private void handleInput(float delta) {
		// Back is ignored for the first 0.5 s.
		time += delta;
		if (time > 0.5) {
			if (Gdx.input.isKeyPressed(Keys.BACK)) {
				game.setScreen(new FScreen(game, callback));
			}
		}
	}

	public void draw(float delta) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);

		// With blending off, the full-screen background is drawn opaque whatever the batch alpha
		// is, so only the second pass fades.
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
		batcher.draw(Assets.aug, 365, 707, 64, 64);

		batcher.draw(Assets.circle, 133, 648, 64, 64);
		batcher.draw(Assets.circle, 173, 690, 64, 64);
		batcher.draw(Assets.circle, 213, 690, 64, 64);
		batcher.draw(Assets.circle, 249, 730, 64, 64);

		batcher.draw(Assets.square, 133, 470, 64, 64);
		batcher.draw(Assets.square, 173, 515, 64, 64);
		batcher.draw(Assets.square, 213, 515, 64, 64);
		batcher.draw(Assets.square, 249, 563, 64, 64);

		batcher.draw(Assets.rhombus, 133, 270, 64, 64);
		batcher.draw(Assets.rhombus, 173, 320, 64, 64);
		batcher.draw(Assets.rhombus, 213, 320, 64, 64);
		batcher.draw(Assets.rhombus, 249, 370, 64, 64);

		// The batch keeps this color, and it only affects sprites drawn after it, so it tints the
		// next frame. For example, at 60 fps time passes 0.2 after about 12 frames and the
		// following frame draws at alpha 0.1, reaching full alpha after 1.1 s. At an exact
		// boundary such as 0.3, no branch matches and the previous alpha stays.
		if ((time > 0) && (time < .2)) {
			batcher.setColor(1, 1, 1, 0f);
		}
		if ((time > .2) && (time < .3)) {
			batcher.setColor(1, 1, 1, .1f);
		}
		if ((time > .3) && (time < .4)) {
			batcher.setColor(1, 1, 1, .2f);
		}
		if ((time > .4) && (time < .5)) {
			batcher.setColor(1, 1, 1, .3f);
		}
		if ((time > .5) && (time < .6)) {
			batcher.setColor(1, 1, 1, .4f);
		}
		if ((time > .6) && (time < .7)) {
			batcher.setColor(1, 1, 1, .5f);
		}
		if ((time > .7) && (time < .8)) {
			batcher.setColor(1, 1, 1, .6f);
		}
		if ((time > .8) && (time < .9)) {
			batcher.setColor(1, 1, 1, .7f);
		}
		if ((time > .9) && (time < 1)) {
			batcher.setColor(1, 1, 1, .8f);
		}
		if ((time > 1) && (time < 1.1)) {
			batcher.setColor(1, 1, 1, .9f);
		}
		if ((time > 1.1)) {
			batcher.setColor(1, 1, 1, 1f);
		}
		batcher.end();
	}

	public void pause() {
	}

	@Override
	public void show() {
		// Recreates the batch if dispose has released it, so the screen can be drawn again.
		if (batcher == null) {
			batcher = new SpriteBatch();
		}
	}

	@Override
	public void hide() {
	}

	public void resume() {
	}

	public void dispose() {
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void render(float delta) {
		update(delta);
		draw(delta);
		// A tap or back press in update has already installed another screen, so this was the last
		// frame and the batch is freed.
		if (game.getScreen() != this) {
			dispose();
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void create() {
	}

	@Override
	public void render() {
	}
}
