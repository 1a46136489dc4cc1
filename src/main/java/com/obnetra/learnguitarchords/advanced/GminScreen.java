/*
 * Displays a fixed diagram on a 480 by 800 camera: a background, a fretboard image, three
 * navigation buttons, two label sprites and rows of circle, square and rhombus markers at
 * hard-coded positions. On each frame, render calls update, which polls input, and then draw. A
 * tap in the bottom strip (y 100 to 220) switches the game to one of three other screens, chosen
 * by its x range. The back key returns to GScreen once 0.5 s have passed. The accumulated time
 * field drives both that delay and a stepwise fade of the batch colour.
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

public class GminScreen implements Screen, ApplicationListener {

	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector3 touchPoint;
	float time = 0;
	LearnAdvancedGuitarChords.DialogListener callback;

	public GminScreen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;
		// The viewport is 480 by 800 world units centred at (240, 400), so world coordinates run 0
		// to 480 across and 0 to 800 up, matching the drawing positions and the touch rectangles.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		// Alpha 0 keeps blended sprites invisible until the fade steps in draw raise it.
		batcher.setColor(1, 1, 1, 0);
		// Rectangles are x, y, width, height: previous covers x 0 to 149, next 150 to 319 and back
		// 320 to 459, all at y 100 to 220.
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
			// unproject turns the screen pixel (origin at top left, y down) into camera
			// coordinates, so a tap at screen y 650 on an 800 px high display maps to world y 150,
			// inside the button strip.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if(OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new GScreen(game, callback));
			}
			if(OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new GmajScreen(game, callback));
			}
			if(OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new G7Screen(game, callback));
			}
		}
	}
	
	private void handleInput(float delta) {
		time += delta;
		// isKeyPressed reports a held key, so the 0.5 s guard stops a back press still held when
		// this screen appears from leaving it at once.
		if (time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK)) {
			game.setScreen(new GScreen(game, callback)); 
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
		batcher.draw(Assets.g, 320, 720, 64, 64);
		batcher.draw(Assets.min, 365, 712, 64, 64);
		batcher.draw(Assets.circle, 55, 648, 64, 64);
		batcher.draw(Assets.circle, 94, 563, 64, 64);
		batcher.draw(Assets.circle, 133, 563, 64, 64);
		batcher.draw(Assets.circle, 173, 648, 64, 64);
		batcher.draw(Assets.circle, 213, 648, 64, 64);
		batcher.draw(Assets.circle, 249, 648, 64, 64);
		batcher.draw(Assets.square, 133, 420, 64, 64);
		batcher.draw(Assets.square, 173, 470, 64, 64);
		batcher.draw(Assets.square, 213, 420, 64, 64);
		batcher.draw(Assets.square, 249, 515, 64, 64);
		batcher.draw(Assets.rhombus, 54, 320, 64, 64);
		batcher.draw(Assets.rhombus, 94, 320, 64, 64);
		batcher.draw(Assets.rhombus, 133, 220, 64, 64);
		batcher.draw(Assets.rhombus, 173, 220, 64, 64);
		batcher.draw(Assets.rhombus, 213, 270, 64, 64);
		batcher.draw(Assets.rhombus, 249, 320, 64, 64);
		// FADE ANIMATION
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
		// END FADE ANIMATION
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
	public void render(float delta) {
		// update runs first. If a tap sets a new screen, hide has released the batch and draw is
		// skipped.
		update(delta);
		if (batcher != null)
			draw(delta);
	}

	@Override
	public void show() {
		// This is needed only after hide has disposed the batch, because the constructor already
		// makes one.
		if (batcher == null)
			batcher = new SpriteBatch();
	}

	@Override
	public void hide() {
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}
}
