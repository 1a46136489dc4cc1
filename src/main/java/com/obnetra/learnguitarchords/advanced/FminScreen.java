/*
 * Shows one chord diagram on a fretboard and lets the user go to the previous or next chord
 * screen, or back to a parent screen, by touch or by the back key. Game calls render(delta), which
 * runs update for input and the time counter, then draw only while this screen is still current.
 * The fields time and batcher are shared state. handleInput advances time, and draw reads it to
 * fade the sprite tint in. hide frees the batch and show rebuilds it. Each switch builds a new
 * screen object with the same game and callback, and this screen's time is not passed on.
 */
package com.obnetra.learnguitarchords.advanced;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class FminScreen implements Screen, ApplicationListener {

	Game game;
	/**
	 * Only handed on, unchanged, to each screen this one opens.
	 */
	LearnAdvancedGuitarChords.DialogListener callback;

	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector3 touchPoint;

	/**
	 * Seconds since construction, summed from render deltas in handleInput; it gates the back key
	 * and picks the fade alpha.
	 */
	float time = 0;

	public FminScreen(Game game, final LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;

		// A 480 by 800 viewport centred on (240, 400) makes world units run 0 to 480 across and 0
		// to 800 up, the space used by every draw call and bounds rectangle.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480 / 2, 800/2, 0);

		batcher = new SpriteBatch();
		// Starting at alpha 0 keeps the sprites of the early frames invisible until draw raises
		// the tint.
		batcher.setColor(1, 1, 1, 0);
		// Touch strips lie side by side along y 100 to 220: previous covers x 0 to 149, next 150
		// to 319 and back 320 to 459.
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);

		touchPoint = new Vector3();
		this.callback = callback;
		// Catching the back key delivers it to handleInput instead of letting the platform leave
		// the app.
		Gdx.input.setCatchBackKey(true);

	}

	/**
	 * The back key is checked first, then a new touch is tested against all three strips. Every
	 * test runs, so one frame can call setScreen more than once, and the last call decides the
	 * current screen.
	 */
	public void update(float deltaTime) {
		handleInput(deltaTime);
		if(Gdx.input.justTouched()) {
			// unproject turns the window position, whose y counts down from the top, into world
			// coordinates with y up, so it can be compared with the bounds.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			if(OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new FScreen(game, callback));
			}
			if(OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new FmajScreen(game, callback));
			}
			if(OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new F7Screen(game, callback));
			}
		}
	}
	private void handleInput(float delta) {
		// Back presses are ignored until 0.5 s of real time has passed.
		time += delta;
		// isKeyPressed stays true while the key is held, so after 0.5 s this fires on every frame
		// the key is down, building a new screen each time.
		if (time > 0.5 && Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			game.setScreen(new FScreen(game, callback));
		}
	}

	/**
	 * delta is unused; the fade reads time, which update has already advanced this frame.
	 */
	public void draw(float delta) {
		GL20 gl = Gdx.gl;

		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		guiCam.update();

		batcher.setProjectionMatrix(guiCam.combined);
		// With blending off the background overwrites the cleared buffer, so the tint's alpha does
		// not fade it; only the second batch fades in.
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
		batcher.draw(Assets.min, 365, 712, 64, 64);

		batcher.draw(Assets.circle, 55, 730, 64, 64);
		batcher.draw(Assets.circle, 94, 648, 64, 64);
		batcher.draw(Assets.circle, 133, 648, 64, 64);
		batcher.draw(Assets.circle, 173, 730, 64, 64);
		batcher.draw(Assets.circle, 213, 730, 64, 64);
		batcher.draw(Assets.circle, 249, 730, 64, 64);

		batcher.draw(Assets.square, 133, 515, 64, 64);
		batcher.draw(Assets.square, 173, 563, 64, 64);
		batcher.draw(Assets.square, 213, 515, 64, 64);
		batcher.draw(Assets.square, 249, 606, 64, 64);

		batcher.draw(Assets.rhombus, 54 , 420, 64, 64);
		batcher.draw(Assets.rhombus, 94, 420, 64, 64);
		batcher.draw(Assets.rhombus, 133, 320, 64, 64);
		batcher.draw(Assets.rhombus, 173, 320, 64, 64);
		batcher.draw(Assets.rhombus, 213, 370, 64, 64);
		batcher.draw(Assets.rhombus, 249, 420, 64, 64);

		// The tint is set after this frame's sprites are drawn. The batch keeps it, so it applies
		// to the next frame. At exact steps such as 0.2 no branch matches and the old tint stays.
		// 0.45 gives alpha 0.3, and full opacity comes after 1.1 s.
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
		batcher.end();

	}

	public void pause() {

	}
	public void resume() {

	}

	/**
	 * Empty; the batch is released in hide instead.
	 */
	public void dispose() {

	}

	@Override
	public void render(float delta) {

		// If update switches screens, this screen no longer draws in that frame.
		update(delta);
		// The check is needed because a switch runs hide on this screen, which leaves batcher
		// null, so draw would fail.
		if (game.getScreen() == this) {
			draw(delta);
		}
	}
	@Override
	public void resize(int width, int height) {

	}
	/**
	 * Game.setScreen calls hide on the outgoing screen, so the batch is freed as soon as a switch
	 * happens; the null check makes a repeated call harmless.
	 */
	@Override
	public void hide() {
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}
	@Override
	public void show() {
		// On the first show the batch from the constructor still exists and is kept. A batch made
		// here only after hide starts with the default opaque white tint rather than alpha 0.
		if (batcher == null) {
			batcher = new SpriteBatch();
		}
	}
	@Override
	public void create() {

	}
	@Override
	public void render() {

	}

}
