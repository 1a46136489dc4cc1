/*
 * Renders one chord diagram in a 480 by 800 world, with touch zones for previous (Faug7Screen),
 * next (F13Screen) and back (FScreen). Every frame render(float) runs update before draw. update
 * adds the frame time to time, which draw reads to fade the sprites in, and it may replace this
 * screen through game.setScreen. Drawing happens only while the Game still holds this screen,
 * because leaving it runs hide, which disposes and nulls the batch.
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

public class F9Screen implements Screen, ApplicationListener {

	/**
	 * Elapsed seconds since construction; both the Back key guard and the fade read it.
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

	public F9Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;

		guiCam = new OrthographicCamera(480, 800);
		// With the camera centred on (240, 400), the visible area runs from 0 to 480 across and
		// from 0 to 800 up.
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		batcher.setColor(1, 1, 1, 0);

		previousBounds = new Rectangle(0, 100, 149, 120);
		// next covers x 150 to 319 and y 100 to 220, lying between previous, which starts at x 0,
		// and back, which starts at x 320.
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);
		touchPoint = new Vector3();

		this.callback = callback;
		Gdx.input.setCatchBackKey(true);
	}

	public void update(float deltaTime) {
		handleInput(deltaTime);
		
		if (Gdx.input.justTouched()) {
			// Converts the touch from screen pixels, y down, into camera units, y up; on a 480 by
			// 800 display pixel (200, 650) becomes (200, 150), inside next.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(),
					Gdx.input.getY(), 0));

			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new FScreen(game, callback));
			}

			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new Faug7Screen(game, callback));
			}

			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new F13Screen(game, callback));
			}
		}
	}

	private void handleInput(float delta) {
		time += delta;
		
		// A held Back key would otherwise fire on the first frame; waiting until time exceeds 0.5
		// s avoids acting on a press carried over from the previous screen.
		if (time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK)) {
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

		batcher.enableBlending();
		batcher.begin();

		batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);

		batcher.draw(Assets.previous, 5, 92, 128, 128);
		batcher.draw(Assets.next, 170, 92, 128, 128);
		batcher.draw(Assets.back, 345, 92, 128, 128);

		batcher.draw(Assets.f, 320, 720, 64, 64);
		
		batcher.draw(Assets.ninth, 360, 710, 64, 64);

		// Strings
		batcher.draw(Assets.circle, 94, 648, 64, 64);
		batcher.draw(Assets.circle, 133, 648, 64, 64);
		batcher.draw(Assets.circle, 173, 690, 64, 64);
		batcher.draw(Assets.circle, 213, 606, 64, 64);
		batcher.draw(Assets.circle, 249, 648, 64, 64);
		
		// Frets
		batcher.draw(Assets.square, 54, 420, 64, 64);
		batcher.draw(Assets.square, 94, 420, 64, 64);
		batcher.draw(Assets.square, 133, 470, 64, 64);
		batcher.draw(Assets.square, 173, 420, 64, 64);
		batcher.draw(Assets.square, 213, 420, 64, 64);
		batcher.draw(Assets.square, 249, 420, 64, 64);

		// Rhomboids
		batcher.draw(Assets.rhombus, 133, 320, 64, 64);
		batcher.draw(Assets.rhombus, 173, 220, 64, 64);
		batcher.draw(Assets.rhombus, 213, 320, 64, 64);
		batcher.draw(Assets.rhombus, 249, 270, 64, 64);

		// Picks an alpha from time in 0.1 steps, from 0 before 0.2 s up to 1 after 1.1 s; time
		// 0.95 gives 0.8. The colour is set after this frame's draws, so it shows from the next
		// frame.
		if (time > 0 && time < 0.2) {
			batcher.setColor(1, 1, 1, 0f);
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
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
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

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void render(float delta) {
		update(delta);
		// After setScreen the Game returns the new screen, so this check stops draw from using the
		// batch that hide just disposed.
		if (game.getScreen() == this) {
			draw(delta);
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
	public void show() {
		// hide may have released the batch, so a screen shown again gets a new one.
		if (batcher == null) {
			batcher = new SpriteBatch();
		}
	}

}
