/*
 * Shows a chord chart in the shared layout, with previous leading to EfaugScreen, next to
 * Efmin7Screen, and back, by tap or key, to EfScreen. The game's per-frame render(float) runs
 * update first, which adds the delta to the timer and may swap screens, and then draw if the batch
 * still exists. Draw paints an opaque background and then the blended overlay, and sets a fade
 * alpha from the timer. Hide releases the batch and sets it to null; show recreates it, and
 * dispose does nothing.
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

public class Efmaj7Screen implements Screen, ApplicationListener {

	/**
	 * Summed in handleInput from frame deltas; draw reads it after this frame's delta is added,
	 * and each new instance starts again at 0.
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

	public Efmaj7Screen(Game game, LearnAdvancedGuitarChords.DialogListener dialogListener) {
		this.game = game;

		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(240, 400, 0);
		batcher = new SpriteBatch();
		batcher.setColor(1, 1, 1, 0);
		// The three rectangles share y 100 to 220 and take x 0 to 149, 150 to 319 and 320 to 459,
		// matching the three buttons drawn at y 92.
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);

		touchPoint = new Vector3();
		this.callback = dialogListener;
		Gdx.input.setCatchBackKey(true);
	}

	public void update(float deltaTime) {
		handleInput(deltaTime);
		if (Gdx.input.justTouched()) {

			// Touches are read only on the frame the finger goes down; unproject maps the pixel
			// position, with y growing downward, to camera units with y growing upward.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {

				game.setScreen(new EfScreen(game, callback));
			}
			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {

				game.setScreen(new EfaugScreen(game, callback));
			}
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {

				game.setScreen(new Efmin7Screen(game, callback));
			}
		}
	}
	
	private void handleInput(float delta) {
		time += delta;
		// For the first 0.5 seconds a held back key has no effect, so a press still held when this
		// screen appears does not send it straight to EfScreen.
		if (time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK)) {

			game.setScreen(new EfScreen(game, callback));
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
		batcher.draw(Assets.eF, 320, 720, 64, 64);
		// This label is drawn 128 by 64, twice as wide as the 64 by 64 regions used elsewhere in
		// this layout.
		batcher.draw(Assets.maj7, 373, 714, 128, 64);
		batcher.draw(Assets.circle, 133, 730, 64, 64);
		batcher.draw(Assets.circle, 173, 648, 64, 64);
		batcher.draw(Assets.circle, 213, 648, 64, 64);
		batcher.draw(Assets.circle, 248, 648, 64, 64);
		batcher.draw(Assets.square, 94, 515, 64, 64);
		// Some squares and rhombuses are drawn at 40 by 40 instead of 64 by 64.
		batcher.draw(Assets.square, 145, 446, 40, 40);
		batcher.draw(Assets.square, 174, 470, 64, 64);
		batcher.draw(Assets.square, 225, 446, 40, 40);
		batcher.draw(Assets.rhombus, 145, 423, 40, 40);
		batcher.draw(Assets.rhombus, 173, 420, 64, 64);
		batcher.draw(Assets.rhombus, 225, 423, 40, 40);
		batcher.draw(Assets.rhombus, 248, 320, 64, 64);
		// fade in: raise the batch alpha step by step as time passes
		if (time > 0.0 && time < 0.2) {
			batcher.setColor(1, 1, 1, 0.0f);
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
		if (time > 0.9 && time < 1.0) {
			batcher.setColor(1, 1, 1, 0.8f);
		}
		if (time > 1.0 && time < 1.1) {
			batcher.setColor(1, 1, 1, 0.9f);
		}
		if (time > 1.1) {
			batcher.setColor(1.0f, 1.0f, 1.0f, 1.0f);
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

	}

	@Override
	public void create() {

	}

	@Override
	public void render() {

	}

	@Override
	public void render(float delta) {
		update(delta);
		// After update switches screens, the game has already called hide, which set batcher to
		// null, so drawing is skipped.
		if (batcher != null) {
			draw(delta);
		}

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void hide() {
		// With the null check, a second hide that follows no show does nothing.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void show() {
		if (batcher == null) {
			batcher = new SpriteBatch();
		}
	}

}
