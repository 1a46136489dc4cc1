/*
 * Shows one chord chart on a 480 by 800 virtual screen: a background, a fretboard, three buttons,
 * a chord label and marker shapes that fade in over about a second. The game calls render(float)
 * each frame, which runs update and then draw. Update adds to the timer, handles the back key and
 * taps, and may replace this screen with a newly built one. Every screen it opens gets the same
 * game and callback and starts its own timer from zero, so the fade and the back-key delay begin
 * again. The batch is released through hide and rebuilt in show.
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

public class EfaugScreen implements Screen, ApplicationListener {

	/**
	 * Seconds since construction, summed in handleInput before each draw; it gates the back key
	 * and picks the fade alpha.
	 */
	float time = 0;

	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector3 touchPoint;
	/**
	 * Handed unchanged to every screen this one opens; nothing here calls it.
	 */
	LearnAdvancedGuitarChords.DialogListener callback;

	public EfaugScreen(Game game, LearnAdvancedGuitarChords.DialogListener dialogListener) {
		this.game = game;

		// Centring the 480 by 800 camera on (240, 400) makes world x run from 0 to 480 and y from
		// 0 to 800 upward, whatever the device resolution.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(240, 400, 0);
		batcher = new SpriteBatch();
		batcher.setColor(1, 1, 1, 0);
		// The three tap areas share the band y 100 to 220 and split x into 0 to 149, 150 to 319
		// and 320 to 459, so they do not overlap.
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);

		touchPoint = new Vector3();
		this.callback = dialogListener;
		// With the back key caught, the platform does not act on it itself, and handleInput can
		// send it to EfScreen instead.
		Gdx.input.setCatchBackKey(true);
	}

	public void update(float deltaTime) {
		handleInput(deltaTime);
		if (Gdx.input.justTouched()) {

			// Touch coordinates arrive in pixels with y growing downward; unproject turns them
			// into camera units with y growing upward, which is what the rectangles use.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {

				game.setScreen(new EfScreen(game, callback));
			}
			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {

				game.setScreen(new EfdimScreen(game, callback));
			}
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {

				game.setScreen(new Efmaj7Screen(game, callback));
			}
		}
	}
	
	private void handleInput(float delta) {
		time += delta;
		// Ignores back until time passes 0.5.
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

		// The full-screen background is drawn without blending, so it fully covers the red clear
		// colour; blending is turned back on for the overlays drawn on top of it.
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
		batcher.draw(Assets.aug, 375, 709, 64, 64);
		batcher.draw(Assets.circle, 133, 563, 64, 64);
		batcher.draw(Assets.circle, 175, 606, 64, 64);
		batcher.draw(Assets.circle, 213, 606, 64, 64);
		batcher.draw(Assets.circle, 248, 648, 64, 64);
		batcher.draw(Assets.square, 133, 370, 64, 64);
		batcher.draw(Assets.square, 175, 420, 64, 64);
		batcher.draw(Assets.square, 213, 420, 64, 64);
		batcher.draw(Assets.square, 248, 470, 64, 64);
		batcher.draw(Assets.rhombus, 173, 220, 64, 64);
		batcher.draw(Assets.rhombus, 213, 220, 64, 64);
		batcher.draw(Assets.rhombus, 248, 270, 64, 64);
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
		// Setting the batch to null after releasing it makes a second call do nothing and tells
		// show to build a new one.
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
	public void render(float delta) {
		// update runs before draw; once update has changed the screen, this screen no longer
		// draws, as its batch is released in hide.
		update(delta);
		if (game.getScreen() == this) {
			draw(delta);
		}

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void hide() {
		dispose();
	}

	@Override
	public void show() {
		if (batcher == null) {
			batcher = new SpriteBatch();
		}
	}

}
