/*
 * Shows one chord diagram on a fretboard and moves to the previous, next or parent screen on a
 * touch or on the back key. Game calls render(delta), which runs update, always draws, and then
 * frees the batch through dispose once update has made another screen current. hide is empty here,
 * so the batch survives Game.setScreen, and the last draw in the switching frame still has a
 * batch. time is advanced in handleInput and read by draw, where it gates the back key and sets
 * the fade tint.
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
 * Chord screen driven through render(delta) by Game. The ApplicationListener overrides other
 * than dispose are empty.
 */
public class FsGf139Screen implements Screen, ApplicationListener {

	Game game;
	LearnAdvancedGuitarChords.DialogListener callback;

	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector3 touchPoint;

	/**
	 * Seconds summed from render deltas since construction; it drives both the back-key delay and
	 * the fade alpha.
	 */
	float time = 0;

	public FsGf139Screen(Game game, final LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;

		guiCam = new OrthographicCamera(480, 800);
		// Centring a 480 by 800 camera on (240, 400) puts world x at 0 to 480 and y at 0 to 800,
		// the units used by the draws and the bounds.
		guiCam.position.set(480 / 2, 800/2, 0);

		batcher = new SpriteBatch();
		// Alpha 0 hides the sprites at first; draw raises it as time grows.
		batcher.setColor(1, 1, 1, 0);
		// The strips span y 100 to 220; previous covers x 0 to 149, next 150 to 319 and back 320
		// to 459.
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
			// Window coordinates count y downward; unproject converts them to the camera's y-up
			// world space to match the bounds.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			// All three tests run in turn, so when more than one matches, the last setScreen call
			// decides the current screen.
			if(OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new FsGfScreen(game, callback));;
			}
			if(OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new FsGf79Screen(game, callback));;
			}
			if(OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new GmajScreen(game, callback));;
			}
		}
	}
	private void handleInput(float delta) {
		// A back press before 0.5 does nothing.
		time += delta;
		// The key is polled as held, so after 0.5 s each frame it stays down triggers another
		// switch.
		if (time > 0.5 && Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			game.setScreen(new FsGfScreen(game, callback));
		}
	}

	/**
	 * delta is unused; time was already advanced by update in the same render call.
	 */
	public void draw(float delta) {
		GL20 gl = Gdx.gl;

		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		guiCam.update();

		batcher.setProjectionMatrix(guiCam.combined);
		// With blending off the background is written opaque whatever the tint alpha; only the
		// sprites after it fade.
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
		batcher.draw(Assets.thirteenthNinth, 345, 717, 40, 40);
		batcher.draw(Assets.slash, 360, 705, 64, 64);
		batcher.draw(Assets.gF, 395, 717, 50, 50);
		batcher.draw(Assets.thirteenthNinth, 442, 715, 40, 40);

		batcher.draw(Assets.circle, 54, 648, 64, 64);
		batcher.draw(Assets.circle, 133, 690, 64, 64);
		batcher.draw(Assets.circle, 175, 648, 64, 64);
		batcher.draw(Assets.circle, 213, 606, 64, 64);

		batcher.draw(Assets.square, 94, 370, 64, 64);
		batcher.draw(Assets.square, 133, 420, 64, 64);
		batcher.draw(Assets.square, 175, 370, 64, 64);
		batcher.draw(Assets.square, 213, 420, 64, 64);
		batcher.draw(Assets.square, 249, 270, 64, 64);

		// The new tint reaches only the next frame's sprites. For example, time 0.75 matches only
		// the 0.7 to 0.8 branch and sets alpha 0.6, and under 0.2 the alpha stays 0 from the
		// constructor.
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
	 * Expects batcher to be non-null; render calls this right after the frame in which update made
	 * another screen current.
	 */
	public void dispose() {
		batcher.dispose();
		batcher = null;
	}

	@Override
	public void render(float delta) {

		update(delta);
		draw(delta);
		// The screen has already drawn its last frame after the switch, so the batch can be freed
		// here.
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
		// The constructor's batch is kept; a new one is made only if dispose has nulled it, and it
		// starts with the default opaque white tint.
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
