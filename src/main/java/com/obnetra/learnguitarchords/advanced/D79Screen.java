/*
 * Renders the D 7/9 chord chart and links it to the charts before and after it and to DScreen.
 * Each frame render(float) calls update, which adds to time, checks Back once more than half a
 * second has passed, and maps a new touch from window pixels into the 480 by 800 world before
 * testing three button zones. A match calls Game.setScreen, which makes libGDX call hide; hide
 * frees the batch and sets it to null, and render then skips draw. draw paints the background,
 * fretboard, buttons, labels and markers, then sets the batch alpha from time so the overlays fade
 * in.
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

public class D79Screen implements Screen, ApplicationListener {
	/**
	 * Seconds since this screen was built; draw maps it to a fade alpha and handleInput uses it to
	 * delay the Back key.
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

	public D79Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;
		guiCam = new OrthographicCamera(480, 800);
		// Centering at half width and height makes the visible world run 0 to 480 across and 0 to
		// 800 up.
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		// Alpha 0 makes the blended sprites invisible until the fade steps in draw lift it.
		batcher.setColor(1, 1, 1, 0);
		// Touch zones in world units, all from y 100 to 220: previous is x 0 to 149, next is 150
		// to 319 and back is 320 to 459.
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);
		touchPoint = new Vector3();
		this.callback = callback;
		// Catching Back stops the platform from acting on it, so the key can lead to DScreen.
		Gdx.input.setCatchBackKey(true);
	}

	public void update(float deltaTime) {
		handleInput(deltaTime);
		if (Gdx.input.justTouched()) {
			// unproject turns window pixels, with y growing downward, into world units in place,
			// ready for the zone tests.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(),
					Gdx.input.getY(), 0));
			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new com.obnetra.learnguitarchords.advanced.DScreen(
						game, callback));
			}
			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x,
					touchPoint.y)) {
				// previous leads to D13Screen and next to D139Screen, and a new instance is built
				// each time, so its clock restarts.
				game.setScreen(new com.obnetra.learnguitarchords.advanced.D13Screen(
						game, callback));
			}
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new com.obnetra.learnguitarchords.advanced.D139Screen(
						game, callback));
			}
		}
	}

	private void handleInput(float delta) {
		time += delta;
		// Because time starts at 0 on every new screen, this guard stops a still-held Back key
		// from jumping again until time passes 0.5.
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

	}

	@Override
	public void render(float delta) {
		update(delta);
		// update may already have swapped the screen, and hide then set batcher to null, so draw
		// runs only while a batch exists.
		if (batcher != null)
			draw(delta);
	}

	public void draw(float delta) {
		GL20 gl = Gdx.gl;

		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		// The background goes down opaque with blending off; blending is enabled next so the batch
		// alpha fades the overlay sprites.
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
		batcher.draw(Assets.seventhNinth, 358, 713, 64, 64);

		// Marker positions are fixed world coordinates over the fretboard image, used nowhere
		// else.
		batcher.draw(Assets.circle, 60, 563, 64, 64);
		batcher.draw(Assets.circle, 94, 563, 64, 64);
		batcher.draw(Assets.circle, 133, 606, 64, 64);
		batcher.draw(Assets.circle, 174, 563, 64, 64);
		batcher.draw(Assets.circle, 214, 606, 64, 64);

		batcher.draw(Assets.square, 133, 470, 64, 64);
		batcher.draw(Assets.square, 173, 420, 64, 64);
		batcher.draw(Assets.square, 213, 470, 64, 64);
		batcher.draw(Assets.square, 248, 420, 64, 64);

		batcher.draw(Assets.rhombus, 133, 320, 64, 64);
		batcher.draw(Assets.rhombus, 173, 270, 64, 64);
		batcher.draw(Assets.rhombus, 213, 320, 64, 64);
		batcher.draw(Assets.rhombus, 248, 270, 64, 64);
		
		// Each 0.1 s step after 0.2 s adds 0.1 alpha, so time 0.95 gives 0.8 and time 1.2 gives 1.
		// Because it is set after the draws, the value applies on the next frame. A time that
		// lands exactly on a bound, such as 1.0, keeps the earlier alpha.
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
		// A batch is built only if hide released one, so returning to this instance can draw
		// again.
		if (batcher == null) {
			batcher = new SpriteBatch();
		}
	}

	@Override
	public void hide() {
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
