/*
 * Each frame, render(float) calls update and then draw. update checks the back key and touches and
 * may replace this screen on the game. draw paints the diagram with the SpriteBatch. The time
 * field is added to in handleInput and drives both the half-second back-key guard and the fade-in
 * tint in draw. Game.setScreen calls hide() on this screen, which disposes and nulls the batch, so
 * render must skip drawing after a switch.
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
 * Draws one fixed fretboard diagram. The previous, next and back buttons each replace this screen
 * on the game. Only render(float), show() and hide() do any work.
 */
public class A139Screen implements Screen,  ApplicationListener {

	float time = 0;
	Game game;

	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector3 touchPoint;
	LearnAdvancedGuitarChords.DialogListener callback;

	public A139Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;
		// A 480 by 800 viewport centred at (240, 400) makes world coordinates run from (0, 0) at
		// bottom left to (480, 800), the space used by the bounds and every draw call.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		// Zero alpha means the blended sprites of the first frame are invisible, and draw raises
		// the alpha step by step.
		batcher.setColor(1, 1, 1, 0);
		// The three hit areas share the strip y 100 to 220 and sit side by side at x 0 to 149, 150
		// to 319 and 320 to 459, so they do not overlap.
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);
		touchPoint = new Vector3();

		this.callback = callback;
		Gdx.input.setCatchBackKey(true);
	}

	public void update(float deltaTime) {

		// The back key is checked before touches, so if both happen in one frame the touch's
		// setScreen runs last and decides the screen.
		handleInput(deltaTime);

		if (Gdx.input.justTouched()) {
			// This maps screen pixels, with y down, into camera space, with y up; on a 480 by 800
			// display a touch at (200, 650) becomes (200, 150), inside nextBounds.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));

			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x,
					touchPoint.y)) {

				game.setScreen(new AScreen(game, callback));

			}
			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x,
					touchPoint.y)) {

				game.setScreen(new A79Screen(game, callback));
			}

			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x,
					touchPoint.y)) {

				game.setScreen(new BfmajScreen(game, callback));

			}

		}
	}

	private void handleInput(float delta) {

		// At 60 fps the 0.5 back-key delay ends after about 30 frames.
		time = time += delta;

		if (time > 0.5) {
			if (Gdx.input.isKeyPressed(Keys.BACK)) {

				game.setScreen(new AScreen(game, callback));

			}
		}
	}

	public void draw(float delta) {

		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		guiCam.update();

		batcher.setProjectionMatrix(guiCam.combined);
		// Blending is off for the full-screen background, so the zero-alpha tint of the first
		// frames does not hide it while the later sprites fade in.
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

		batcher.draw(Assets.a, 320, 720, 64, 64);
		batcher.draw(Assets.thirteenthNinth, 370, 710, 64, 64);

		batcher.draw(Assets.circle, 145, 585, 40, 40);
		batcher.draw(Assets.circle, 173, 648, 64, 64);
		batcher.draw(Assets.circle, 213, 690, 64, 64);
		batcher.draw(Assets.circle, 249, 690, 64, 64);

		batcher.draw(Assets.square, 56, 515, 64, 64);
		batcher.draw(Assets.square, 145, 565, 40, 40);
		batcher.draw(Assets.square, 173, 515, 64, 64);
		batcher.draw(Assets.square, 213, 470, 64, 64);

		// At time 0.45 the alpha becomes 0.3. A time exactly on a step edge, such as 0.2, matches
		// no branch and keeps the previous tint.
		if ((time > 0 && time < 0.2))
			batcher.setColor(1, 1, 1, 0f);
		if ((time > .2 && time < 0.3))
			batcher.setColor(1, 1, 1, 0.1f);
		if ((time > .3 && time < 0.4))
			batcher.setColor(1, 1, 1, 0.2f);
		if ((time > .4 && time < 0.5))
			batcher.setColor(1, 1, 1, 0.3f);
		if ((time > .5 && time < 0.6))
			batcher.setColor(1, 1, 1, 0.4f);
		if ((time > .6 && time < 0.7))
			batcher.setColor(1, 1, 1, 0.5f);
		if ((time > .7 && time < 0.8))
			batcher.setColor(1, 1, 1, 0.6f);
		if ((time > .8 && time < 0.9))
			batcher.setColor(1, 1, 1, 0.7f);
		if ((time > .9 && time < 1))
			batcher.setColor(1, 1, 1, 0.8f);
		if ((time > 1 && time < 1.1))
			batcher.setColor(1, 1, 1, 0.9f);

		if (time > 1.1)
			batcher.setColor(1, 1, 1, 1);
		batcher.end();

	}

	@Override
	public void create() {

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void render() {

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
	public void hide() {
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void show() {
		if (batcher == null)
			batcher = new SpriteBatch();
	}

	@Override
	public void render(float delta) {
		update(delta);
		// If update switched screens, hide() has already nulled the batch, so drawing is skipped
		// for this frame.
		if (batcher != null)
			draw(delta);
	}

}
