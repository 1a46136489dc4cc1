/*
 * Shows a chord fingering that fades in and reacts to taps on three buttons. render first calls
 * update, where handleInput adds the frame delta to time and checks BACK; update then tests a
 * just-made touch, unprojected into camera units, against the button rectangles. draw runs only
 * while batcher exists. Each navigation passes a new screen to game.setScreen, whose hide call on
 * this screen frees the batch. show rebuilds the batch if the screen is displayed again.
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
 * Fixed 480x800 layout. Back and the BACK key return to DScreen, previous opens D79Screen and next
 * opens EfmajScreen.
 */
public class D139Screen implements Screen, ApplicationListener {
	Game game;

	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector3 touchPoint;
	LearnAdvancedGuitarChords.DialogListener callback;

	/**
	 * Seconds since construction; both the BACK delay and the fade alpha read it.
	 */
	float time = 0f;

	public D139Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;

		guiCam = new OrthographicCamera(480, 800);
		// The int divisions give (240, 400), so the view spans 0 to 480 across and 0 to 800 up.
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		// Alpha 0 hides the sprites until draw raises it.
		batcher.setColor(1, 1, 1, 0);
		// Rectangles are (x, y, width, height): previous spans x 0 to 149, next 150 to 319 and
		// back 320 to 459, all on y 100 to 220.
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
			// Pixel y grows downward, so unproject flips and scales it. On a 480x800 display a tap
			// at pixel (400, 650) lands near (400, 150), inside backBounds.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new DScreen(game, callback));
			}

			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new D79Screen(game, callback));
			}
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new EfmajScreen(game, callback));
			}

		}

	}

	private void handleInput(float delta) {
		time = time + delta;
		// Until time passes 0.5 a held BACK is ignored.
		if (time > 0.5) {
			if (Gdx.input.isKeyPressed(Keys.BACK)) {
				game.setScreen(new DScreen(game, callback));
			}
		}
	}

	public void draw(float delta) {
		GL20 gl = Gdx.gl;

		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		guiCam.update();

		batcher.setProjectionMatrix(guiCam.combined);
		// Blending is off only for the full-screen background, so it replaces the red clear. It is
		// re-enabled before the overlaid sprites.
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
		// The label is Assets.d followed by Assets.thirteenthNinth, both 64x64, starting at x 320
		// near the top.
		batcher.draw(Assets.d, 320, 720, 64, 64);
		batcher.draw(Assets.thirteenthNinth, 370, 711, 64, 64);
		batcher.draw(Assets.circle, 94, 563, 64, 64);
		batcher.draw(Assets.circle, 133, 606, 64, 64);
		batcher.draw(Assets.circle, 174, 563, 64, 64);
		batcher.draw(Assets.circle, 214, 606, 64, 64);
		// Drawn at 40x40 instead of 64x64, like the rhombus below at the same x 145; together they
		// span y 319 to 381.
		batcher.draw(Assets.square, 145, 341, 40, 40);
		batcher.draw(Assets.square, 173, 420, 64, 64);
		batcher.draw(Assets.square, 213, 470, 64, 64);
		batcher.draw(Assets.square, 248, 470, 64, 64);
		batcher.draw(Assets.rhombus, 57, 270, 64, 64);
		batcher.draw(Assets.rhombus, 145, 319, 40, 40);
		batcher.draw(Assets.rhombus, 173, 270, 64, 64);
		batcher.draw(Assets.rhombus, 213, 220, 64, 64);

		// Alpha follows time in 0.1 steps: at 0.75 it is 0.6, and past 1.1 it is 1. Because
		// setColor comes after the sprite draws, each change shows from the next frame.
		if (time > 0.0 && time < 0.2)
			batcher.setColor(1, 1, 1, 0.0f);
		if (time > 0.2 && time < 0.3)
			batcher.setColor(1, 1, 1, 0.1f);
		if (time > 0.3 && time < 0.4)
			batcher.setColor(1, 1, 1, 0.2f);
		if (time > 0.4 && time < 0.5)
			batcher.setColor(1, 1, 1, 0.3f);
		if (time > 0.5 && time < 0.6)
			batcher.setColor(1, 1, 1, 0.4f);
		if (time > 0.6 && time < 0.7)
			batcher.setColor(1, 1, 1, 0.5f);
		if (time > 0.7 && time < 0.8)
			batcher.setColor(1, 1, 1, 0.6f);
		if (time > 0.8 && time < 0.9)
			batcher.setColor(1, 1, 1, 0.7f);
		if (time > 0.9 && time < 1.0)
			batcher.setColor(1, 1, 1, 0.8f);
		if (time > 1.0 && time < 1.1)
			batcher.setColor(1, 1, 1, 0.9f);
		if (time > 1.1)
			batcher.setColor(1, 1, 1, 1f);

		batcher.end();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	/**
	 * Left empty; hide releases the batch instead.
	 */
	@Override
	public void dispose() {
	}

	@Override
	public void render(float delta) {
		update(delta);
		if (batcher != null)
			draw(delta);

	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
		// Called by Game.setScreen on the outgoing screen, so the batch is freed on each
		// navigation. The null makes render skip draw and lets show rebuild it.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void show() {
		// A batch made here has SpriteBatch's default opaque white rather than the constructor's
		// alpha 0, until the fade sets a color.
		if (batcher == null)
			batcher = new SpriteBatch();
	}

	@Override
	public void create() {
	}

	@Override
	public void render() {
	}

}
