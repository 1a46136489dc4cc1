/*
 * Displays another chord chart with the same layout and navigation scheme as its sibling screens.
 * The previous and next buttons lead to F6Screen and FaugScreen, and the back button or the back
 * key leads to FScreen. Per frame, render calls update and then draw, and both read the time field
 * that update advances. After a screen switch, render frees this screen's SpriteBatch.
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

public class FdimScreen implements Screen, ApplicationListener{

	/**
	 * Elapsed seconds since construction; for example, after 30 frames of 0.016 s it is 0.48, so
	 * back is still ignored and the sprites draw at alpha 0.3.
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

	public FdimScreen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;
		guiCam = new OrthographicCamera(480, 800);
		// Centring the camera on half its size maps world (0, 0) to the lower-left corner of the
		// screen.
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		batcher.setColor(1, 1, 1, 0);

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
			// unproject flips the window y axis and scales to the 480x800 world; touchPoint is
			// reused each frame rather than reallocated.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));

			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new FScreen(game, callback));
			}

			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new F6Screen(game, callback));
			}

			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new FaugScreen(game, callback));
			}
		}
	}

	private void handleInput(float delta) {
		// Back responds only after 0.5 s.
		time += delta;
		// Because isKeyPressed polls the held state, a back key held from the previous screen only
		// takes effect once this screen is 0.5 s old.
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

		// The background pass ignores alpha, so the red clear color never shows through while the
		// chart fades in.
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
		batcher.draw(Assets.dim, 355, 712, 64, 64);

		// Markers in three bands (circle, square and rhombus sprites) at fixed positions over the
		// fretboard region.
		batcher.draw(Assets.circle, 173, 730, 64, 64);
		batcher.draw(Assets.circle, 249, 730, 64, 64);

		batcher.draw(Assets.square, 133, 648, 64, 64);
		batcher.draw(Assets.square, 173, 606, 64, 64);
		batcher.draw(Assets.square, 213, 648, 64, 64);
		batcher.draw(Assets.square, 249, 606, 64, 64);

		batcher.draw(Assets.rhombus, 133, 515, 64, 64);
		batcher.draw(Assets.rhombus, 173, 470, 64, 64);
		batcher.draw(Assets.rhombus, 213, 515, 64, 64);
		batcher.draw(Assets.rhombus, 249, 470, 64, 64);

		// The alpha chosen here applies to the next frame's blended draws, because the batch keeps
		// its color across begin and end. It climbs by 0.1 every 0.1 s from 0.2 s and holds at 1
		// after 1.1 s.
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
		// Only runs when dispose has nulled the batch; the constructor's batch is otherwise kept.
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
		// update may have replaced this screen via setScreen; the final frame is still drawn
		// before the batch is disposed.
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
