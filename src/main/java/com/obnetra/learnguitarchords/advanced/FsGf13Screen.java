/*
 * Shows one chord diagram on a fretboard, with touch strips for the previous, next and parent
 * screens and the back key leading to the parent. Game drives render(delta), which runs update,
 * then draws, then frees the batch through dispose once another screen has become current. hide
 * does nothing, so the batch outlives Game.setScreen until that last draw has finished.
 * handleInput advances time, which gates the back key and chooses the fade alpha that draw sets on
 * the batch. dispose checks for null, so a second call does nothing.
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

/**
 * Screen used through Game's render(delta); its ApplicationListener methods other than
 * dispose do nothing.
 */
public class FsGf13Screen implements Screen, ApplicationListener {

	Game game;
	LearnAdvancedGuitarChords.DialogListener callback;

	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector3 touchPoint;

	/**
	 * Seconds since construction, summed from the deltas passed to render; read by handleInput and
	 * draw.
	 */
	float time = 0;

	public FsGf13Screen(Game game, final LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;

		guiCam = new OrthographicCamera(480, 800);
		// A 480 by 800 camera centred at (240, 400) maps world coordinates to 0 to 480 across and
		// 0 to 800 up, the space of all draws and bounds.
		guiCam.position.set(480 / 2, 800/2, 0);

		batcher = new SpriteBatch();
		// Alpha 0 keeps the sprites invisible until draw's fade raises it.
		batcher.setColor(1, 1, 1, 0);
		// The strips share y 100 to 220 and split x into 0 to 149 for previous, 150 to 319 for
		// next and 320 to 459 for back.
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);

		touchPoint = new Vector3();
		this.callback = callback;
		Gdx.input.setCatchBackKey(true);
	}

	public void update(float deltaTime) {
		handleInput(deltaTime);
		if(Gdx.input.justTouched()) {
			// unproject maps the window position, whose y grows downward, into world coordinates
			// with y up, matching the bounds.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			// Each test runs even after a match, so overlapping hits call setScreen again and the
			// last call sets the current screen.
			if(OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new FsGfScreen(game, callback));;
			}
			if(OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new FsGf9Screen(game, callback));;
			}
			if(OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new FsGf79Screen(game, callback));;
			}
		}
	}
	private void handleInput(float delta) {
		// Back is ignored for the first 0.5 s.
		time += delta;
		// isKeyPressed reports a held key, so after 0.5 s every frame with the key down builds and
		// sets a new parent screen.
		if (time > 0.5 && Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			game.setScreen(new FsGfScreen(game, callback));
		}
	}

	/**
	 * delta goes unused; the fade uses time, already advanced by update in this render call.
	 */
	public void draw(float delta) {
		GL20 gl = Gdx.gl;

		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		guiCam.update();

		batcher.setProjectionMatrix(guiCam.combined);
		// Blending is off so the background is drawn opaque regardless of the tint's alpha; only
		// the second batch fades.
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
		batcher.draw(Assets.fS, 300, 720, 50, 50);
		batcher.draw(Assets.thirteenth, 335, 707, 64, 64);
		batcher.draw(Assets.slash, 360, 705, 64, 64);
		batcher.draw(Assets.gF, 395, 717, 50, 50);
		batcher.draw(Assets.thirteenth, 425, 705, 64, 64);

		batcher.draw(Assets.circle, 54, 690, 64, 64);
		batcher.draw(Assets.circle, 133, 690, 64, 64);
		batcher.draw(Assets.circle, 175, 648, 64, 64);
		batcher.draw(Assets.circle, 213, 606, 64, 64);

		batcher.draw(Assets.square, 94, 470, 64, 64);
		// This square and the rhombus at x 145 are drawn at 40 by 40, smaller than the other 64 by
		// 64 markers.
		batcher.draw(Assets.square, 145, 445, 40, 40);
		batcher.draw(Assets.square, 175, 420, 64, 64);
		batcher.draw(Assets.square, 213, 470, 64, 64);

		batcher.draw(Assets.rhombus, 94, 370, 64, 64);
		batcher.draw(Assets.rhombus, 145, 420, 40, 40);
		batcher.draw(Assets.rhombus, 173, 370, 64, 64);
		batcher.draw(Assets.rhombus, 213, 370, 64, 64);
		batcher.draw(Assets.rhombus, 249, 270, 64, 64);

		// The alpha chosen here is kept by the batch and used by the next frame's sprites. For
		// example, time 0.45 falls in the 0.4 to 0.5 branch and gives 0.3, and above 1.1 the tint
		// is fully opaque.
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

	public void dispose() {
		// The null guard makes repeated calls harmless, since the first call clears batcher.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void render(float delta) {

		update(delta);
		draw(delta);
		// Reached after the last draw, once update has made another screen current, so freeing the
		// batch cannot affect this frame.
		if (game.getScreen() != this) {
			dispose();
		}
	}
	@Override
	public void resize(int width, int height) {

	}
	@Override
	public void hide() {

	}
	@Override
	public void show() {
		// The constructor's batch is kept; a replacement is made only after dispose, and it starts
		// with the default opaque white tint instead of alpha 0.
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
