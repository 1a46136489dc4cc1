/*
 * Renders one chord chart on a 480 by 800 camera and navigates between neighbouring chord screens.
 * Render runs update first: it advances the time counter, handles the back key, and maps a touch
 * to the back, previous or next area, each of which calls setScreen with a new screen that shares
 * this game and callback. Draw then clears the screen, draws the background opaque and the overlay
 * sprites blended, and adjusts the batch alpha by elapsed time for a fade-in. After a screen
 * switch, render releases this screen's batch, and show makes a new one if the screen is shown
 * again.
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

public class Bmin7Screen implements Screen, ApplicationListener {

	Game game;

	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector3 touchPoint;
	/**
	 * Elapsed seconds, counted from zero at construction; read by handleInput and by the fade
	 * steps in draw.
	 */
	float time;
	LearnAdvancedGuitarChords.DialogListener callback = null;

	public Bmin7Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		time = 0;

		this.game = game;

		// Fixed 480 by 800 world units; resize does nothing, so the same coordinates hold at any
		// window size.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		// A zero alpha means the first frame draws its overlay sprites fully transparent.
		batcher.setColor(1, 1, 1, 0);
		// Each area is 120 high, from y 100 to 220; on x they cover 0 to 149, 150 to 319 and 320
		// to 459, and a touch beyond x 459 hits none of them.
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
			// touchPoint is reused for every touch; unproject overwrites it in place with camera
			// coordinates, so it can be compared with the bounds.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));
			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new BScreen(game, callback));
			}
			// These are separate if statements rather than else-if; they stay exclusive only
			// because the x ranges above do not meet.
			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new Bmaj7Screen(game, callback));
			}
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new Bmin6Screen(game, callback));
			}
		}

	}

	private void handleInput(float delta) {

		time += delta;

		// Polling a held key means a back press carried over from the previous screen would act at
		// once; the half-second wait skips the first frames.
		if (time > 0.5) {
			if (Gdx.input.isKeyPressed(Keys.BACK)) {
				game.setScreen(new BScreen(game, callback));
			}
		}

	}

	public void draw(float delta) {
		GL20 gl = Gdx.gl;

		
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		guiCam.update();

		batcher.setProjectionMatrix(guiCam.combined);
		// Blending is off for the full-screen background, so it replaces the red clear colour and
		// ignores the batch alpha.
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
		batcher.draw(Assets.b, 320, 720, 64, 64);
		batcher.draw(Assets.min7, 365, 712, 128, 64);
		// The marker sprites sit on x columns 56, 94, 133, 173, 213 and 249, and the y row varies
		// for each marker.
		batcher.draw(Assets.circle, 56, 690, 64, 64);
		batcher.draw(Assets.circle, 94, 690, 64, 64);
		batcher.draw(Assets.circle, 133, 606, 64, 64);
		batcher.draw(Assets.circle, 173, 690, 64, 64);
		batcher.draw(Assets.circle, 213, 648, 64, 64);
		batcher.draw(Assets.circle, 249, 690, 64, 64);
		batcher.draw(Assets.square, 56, 470, 64, 64);
		batcher.draw(Assets.square, 94, 370, 64, 64);
		batcher.draw(Assets.square, 133, 470, 64, 64);
		batcher.draw(Assets.square, 173, 470, 64, 64);
		batcher.draw(Assets.square, 213, 470, 64, 64);
		batcher.draw(Assets.square, 249, 470, 64, 64);
		batcher.draw(Assets.rhombus, 94, 220, 64, 64);
		batcher.draw(Assets.rhombus, 173, 270, 64, 64);
		batcher.draw(Assets.rhombus, 213, 220, 64, 64);
		batcher.draw(Assets.rhombus, 249, 320, 64, 64);
		
		// Fade in: the batch color set here is used by the following frames' draws
		if (time > 0.0f && time < 0.2) {
			batcher.setColor(1f, 1f, 1f, 0.0f);
		} 
		// Both ends are strict, so times equal to a step edge, such as exactly 0.3, leave the
		// colour unchanged for that frame.
		if (time > 0.2 && time < 0.3){
			batcher.setColor(1f, 1f, 1f, 0.1f);
		} 
		if (time > 0.3 && time < 0.4) {
			batcher.setColor(1f, 1f, 1f, 0.2f);
		} 
		if (time > 0.4 && time < 0.5) {
			batcher.setColor(1f, 1f, 1f, 0.3f);
		} 
		if (time > 0.5 && time < 0.6) {
			batcher.setColor(1f, 1f, 1f, 0.4f);
		} 
		if (time > 0.6 && time < 0.7) {
			batcher.setColor(1f, 1f, 1f, 0.5f);
		} 
		if (time > 0.7 && time < 0.8) {
			batcher.setColor(1f, 1f, 1f, 0.6f);
		} 
		if (time > 0.8 && time < 0.9) {
			batcher.setColor(1f, 1f, 1f, 0.7f);
		} 
		if (time > 0.9 && time < 1.0f) {
			batcher.setColor(1f, 1f, 1f, 0.8f);
		} 
		if (time > 1.0f && time < 1.1) {
			batcher.setColor(1f, 1f, 1f, 0.9f);
		} 
		// Example: a 60 fps frame at time 0.95 sets alpha 0.8, which the following frame uses;
		// after 1.1 s, alpha stays at 1.
		if (time > 1.1) {
			batcher.setColor(1f, 1f, 1f, 1f);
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
		// The null check makes a second call do nothing instead of disposing an already released
		// batch.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void create() {

	}

	@Override
	public void render(float delta) {
		// Update can replace the current screen, but draw still needs the batch, so the dispose
		// check comes last.
		update(delta);
		draw(delta);
		// When update has not switched screens, Game still returns this screen and the batch is
		// kept for the next frame.
		if (game.getScreen() != this) {
			dispose();
		}
	}

	@Override
	public void render() {

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void hide() {

	}

	@Override
	public void show() {
		// The field is null only after dispose; a new batch starts fully opaque rather than at the
		// constructor's zero alpha.
		if (batcher == null) {
			batcher = new SpriteBatch();
		}
	}

}
