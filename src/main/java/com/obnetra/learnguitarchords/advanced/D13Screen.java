/*
 * Shows one chord chart and lets the user move through a chain of chart screens. Each frame,
 * render(float) calls update, which adds to the screen clock, checks the Back key and maps a new
 * touch into a 480 by 800 world to choose previous, next or back; it then draws the fretboard, the
 * buttons, the labels and the markers. A touch swaps in a new screen through Game.setScreen, and
 * libGDX then calls hide here, which disposes the batch and sets it to null, so render skips
 * drawing for the rest of that frame. The time field drives both the Back-key delay and the fade
 * of the batch alpha.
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

public class D13Screen implements Screen, ApplicationListener {
	/**
	 * Seconds since this screen was built; handleInput adds each frame's delta and draw reads it
	 * to choose the fade step.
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

	public D13Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;
		guiCam = new OrthographicCamera(480, 800);
		// Centering the camera at half its size makes world x run 0 to 480 and y 0 to 800, the
		// units used by the bounds and every draw call.
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		// Alpha 0 hides the blended overlays on the first frames, and draw raises it as time
		// grows.
		batcher.setColor(1, 1, 1, 0);
		// Bounds are x, y, width, height in world units: previous covers x 0 to 149, next 150 to
		// 319 and back 320 to 459, all over y 100 to 220, around the 128-unit button images drawn
		// at y 92.
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);
		touchPoint = new Vector3();
		this.callback = callback;
		// Catching Back keeps the platform from acting on it, so handleInput can use it to return
		// to DScreen.
		Gdx.input.setCatchBackKey(true);
	}

	public void update(float deltaTime) {
		handleInput(deltaTime);
		if (Gdx.input.justTouched()) {
			// unproject turns the y-down pixel position into world units in place, so a tap near
			// the bottom of the window gives a y near 0.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(),
					Gdx.input.getY(), 0));
			// The zones cover separate x ranges, so at most one of the three setScreen calls
			// matches a given touch.
			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new com.obnetra.learnguitarchords.advanced.DScreen(
						game, callback));
			}
			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new com.obnetra.learnguitarchords.advanced.D9Screen(
						game, callback));
			}
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new com.obnetra.learnguitarchords.advanced.D79Screen(
						game, callback));
			}
		}
	}

	private void handleInput(float delta) {
		time += delta;
		// Each new screen starts time at 0, so a Back key still held from the last screen waits
		// for time to pass 0.5.
		if (time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK)) {
			game.setScreen(new com.obnetra.learnguitarchords.advanced.DScreen(game,
					callback));
		}
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		// The null check keeps a second call, from hide and then again from a later dispose, from
		// freeing the batch twice.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void render(float delta) {
		// update may swap the screen, and hide then sets batcher to null, so this check stops draw
		// from using a freed batch on that frame.
		update(delta);
		if (batcher != null)
			draw(delta);
	}

	public void draw(float delta) {
		GL20 gl = Gdx.gl;

		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		// With blending off the background is drawn opaque whatever the batch alpha is; blending
		// is turned back on so the batch alpha fades the overlays.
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

		batcher.draw(Assets.d, 320, 720, 64, 64);
		batcher.draw(Assets.thirteenth, 358, 713, 64, 64);

		// Markers sit at fixed world positions over the fretboard image, and nothing else reads
		// these numbers.
		batcher.draw(Assets.circle, 94, 648, 64, 64);
		batcher.draw(Assets.circle, 133, 606, 64, 64);
		batcher.draw(Assets.circle, 174, 606, 64, 64);
		batcher.draw(Assets.circle, 214, 648, 64, 64);

		batcher.draw(Assets.square, 145, 340, 40, 40);
		batcher.draw(Assets.square, 173, 370, 64, 64);
		batcher.draw(Assets.square, 213, 470, 64, 64);
		batcher.draw(Assets.square, 248, 470, 64, 64);

		batcher.draw(Assets.rhombus, 145, 317, 40, 40);
		batcher.draw(Assets.rhombus, 173, 270, 64, 64);
		batcher.draw(Assets.rhombus, 213, 220, 64, 64);
		batcher.draw(Assets.rhombus, 248, 320, 64, 64);
		
		// Alpha climbs 0.1 for every 0.1 s after 0.2 s, so time 0.45 gives 0.3 and any time past
		// 1.1 gives 1. The color is set after all of this frame's draws, so it takes effect on the
		// next frame. A time exactly on a bound, such as 0.5, matches no branch and keeps the last
		// alpha.
		if ((time > 0) && (time < 0.2)) {
			batcher.setColor(1, 1, 1, 0);
		}
		if ((time > 0.2) && (time < 0.3)) {
			batcher.setColor(1, 1, 1, 0.1f);
		}
		if ((time > 0.3) && (time < 0.4)) {
			batcher.setColor(1, 1, 1, 0.2f);
		}
		if ((time > 0.4) && (time < 0.5)) {
			batcher.setColor(1, 1, 1, 0.3f);
		}
		if ((time > 0.5) && (time < 0.6)) {
			batcher.setColor(1, 1, 1, 0.4f);
		}
		if ((time > 0.6) && (time < 0.7)) {
			batcher.setColor(1, 1, 1, 0.5f);
		}
		if ((time > 0.7) && (time < 0.8)) {
			batcher.setColor(1, 1, 1, 0.6f);
		}
		if ((time > 0.8) && (time < 0.9)) {
			batcher.setColor(1, 1, 1, 0.7f);
		}
		if ((time > 0.9) && (time < 1)) {
			batcher.setColor(1, 1, 1, 0.8f);
		}
		if ((time > 1) && (time < 1.1)) {
			batcher.setColor(1, 1, 1, 0.9f);
		}
		if (time > 1.1) {
			batcher.setColor(1, 1, 1, 1);
		}
		batcher.end();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		// The batch is rebuilt only when hide has released it, so this same instance can draw
		// again after it is shown.
		if (batcher == null) {
			batcher = new SpriteBatch();
		}
	}

	@Override
	public void hide() {
		dispose();
	}

	@Override
	public void create() {

	}

	@Override
	public void render() {

	}
}
