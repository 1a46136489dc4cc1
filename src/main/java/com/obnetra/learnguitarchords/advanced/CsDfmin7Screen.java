/*
 * Shows one chord diagram on a fixed camera view and switches screens on touches and the BACK key.
 * Each frame, render calls update, which adds the frame delta to time, polls BACK and tests a
 * fresh touch against three button rectangles. It then calls draw, which paints the background,
 * buttons, chord label and finger markers. Every navigation builds a new screen with the same game
 * and callback and hands it to game.setScreen. time also drives a fade in which draw raises the
 * batch alpha in 0.1 steps.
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
 * Chord screen laid out in fixed 480x800 camera units. The ApplicationListener methods are left
 * empty, and only render(float), show() and hide() do any work.
 */
public class CsDfmin7Screen implements Screen, ApplicationListener {
	/**
	 * Every navigation calls this object's setScreen with a newly built screen.
	 */
	Game game;

	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector3 touchPoint;
	/**
	 * Passed unchanged to each screen this one opens.
	 */
	LearnAdvancedGuitarChords.DialogListener callback;

	/**
	 * Seconds since construction, summed in handleInput; it gates the BACK key and picks the fade
	 * alpha.
	 */
	float time = 0f;

	public CsDfmin7Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;

		guiCam = new OrthographicCamera(480, 800);
		// 480 / 2 and 800 / 2 are int divisions giving 240 and 400. The view then spans 0 to 480
		// across and 0 to 800 up, the units every rectangle and draw call below uses.
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		// Alpha 0 keeps sprites invisible until draw starts raising it.
		batcher.setColor(1, 1, 1, 0);
		// Rectangles are (x, y, width, height): previous covers x 0 to 149, next 150 to 319 and
		// back 320 to 459, all on y 100 to 220, under the button images drawn at y 92.
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);
		touchPoint = new Vector3();
		this.callback = callback;
		// The screen takes the BACK key itself, and handleInput polls it.
		Gdx.input.setCatchBackKey(true);
	}

	public void update(float deltaTime) {
		handleInput(deltaTime);
		if (Gdx.input.justTouched()) {
			// Converts pixel coordinates, whose y grows downward, into camera units. On a 480x800
			// display a touch at pixel (200, 650) lands near (200, 150), inside nextBounds.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new CsDfScreen(game, callback));
			}

			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new CsDfmaj7Screen(game, callback));
			}
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new CsDfmin6Screen(game, callback));
			}

		}

	}

	private void handleInput(float delta) {
		time = time + delta;
		// BACK is polled while held. Waiting until time passes 0.5 keeps a press still held from
		// the previous screen from leaving at once.
		if (time > 0.5) {
			if (Gdx.input.isKeyPressed(Keys.BACK)) {
				game.setScreen(new CsDfScreen(game, callback));
			}
		}
	}

	/**
	 * Repaints the whole frame; render calls it only while batcher is non-null.
	 */
	public void draw(float delta) {
		GL20 gl = Gdx.gl;

		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		guiCam.update();

		batcher.setProjectionMatrix(guiCam.combined);
		// The background goes in its own begin/end with blending off, so it overwrites the cleared
		// pixels. Blending is turned back on for the sprites layered over it.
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
		// The label is drawn from Assets.cS, min7, slash, dF and min7 again, left to right from x
		// 300 near the top of the view.
		batcher.draw(Assets.cS, 300, 720, 50, 50);
		batcher.draw(Assets.min7, 343, 720, 75, 37);
		batcher.draw(Assets.slash, 362, 715, 64, 64);
		batcher.draw(Assets.dF, 395, 720, 50, 50);
		batcher.draw(Assets.min7, 437, 720, 75, 37);
		// Markers use three shapes: circles near y 690 to 730, squares near y 515 to 606 and
		// rhombuses near y 270 to 370, at x positions from 57 to 248.
		batcher.draw(Assets.circle, 94, 690, 64, 64);
		batcher.draw(Assets.circle, 133, 690, 64, 64);
		batcher.draw(Assets.circle, 174, 730, 64, 64);
		batcher.draw(Assets.circle, 213, 690, 64, 64);
		batcher.draw(Assets.square, 57, 606, 64, 64);
		batcher.draw(Assets.square, 94, 606, 64, 64);
		batcher.draw(Assets.square, 133, 515, 64, 64);
		batcher.draw(Assets.square, 173, 606, 64, 64);
		batcher.draw(Assets.square, 213, 563, 64, 64);
		batcher.draw(Assets.square, 248, 606, 64, 64);
		batcher.draw(Assets.rhombus, 57, 370, 64, 64);
		batcher.draw(Assets.rhombus, 94, 270, 64, 64);
		batcher.draw(Assets.rhombus, 133, 370, 64, 64);
		batcher.draw(Assets.rhombus, 173, 370, 64, 64);
		batcher.draw(Assets.rhombus, 213, 370, 64, 64);
		batcher.draw(Assets.rhombus, 248, 370, 64, 64);

		// The color is set after this frame's sprites are drawn, so each alpha step shows on the
		// next frame. At time 0.45 alpha becomes 0.3. A time exactly on a step edge, such as 0.2,
		// matches no branch and keeps the previous alpha.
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
		// Input runs first; after a screen switch hide has released the batch, so draw is skipped.
		update(delta);
		if (batcher != null)
			draw(delta);

	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
		// Game.setScreen calls hide on the outgoing screen, so every navigation frees this batch.
		// Setting it to null makes render skip draw and lets show build a new one.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void show() {
		// A batch made here starts with SpriteBatch's default opaque white, not the alpha 0 set in
		// the constructor, until the fade in draw sets a color.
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
