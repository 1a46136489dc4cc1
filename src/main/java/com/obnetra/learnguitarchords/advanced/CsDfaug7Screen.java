/*
 * Shows one chord chart on a fixed 480 by 800 view and moves to neighbouring chord screens. Each
 * frame, render calls update, which adds the frame delta to time, reads BACK and taps, and may
 * switch the Game to another screen. draw runs only if this screen is still current. It clears the
 * frame, paints the background opaque, then draws the fretboard, three buttons, chord name glyphs
 * and twelve finger markers, and sets a batch tint whose alpha grows with time. hide frees the
 * batch through dispose and show rebuilds it.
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

public class CsDfaug7Screen implements Screen, ApplicationListener {
	/**
	 * Seconds since this screen first rendered, summed in handleInput; both the BACK delay and the
	 * alpha steps in draw read it.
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

	public CsDfaug7Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;

		// With a 480 by 800 viewport centered at (240, 400), world x runs 0 to 480 and y 0 to 800
		// from the bottom-left, whatever the real display size.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		// The tint starts fully transparent; draw raises its alpha as time grows.
		batcher.setColor(1, 1, 1, 0);
		// The three touch areas share y 100 to 220 and no x value: previous covers x 0 to 149,
		// next 150 to 319, back 320 to 459, roughly under the button images drawn at x 5, 170 and
		// 345.
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);
		touchPoint = new Vector3();
		this.callback = callback;
		// Catching BACK stops the platform from acting on it, so handleInput can turn it into a
		// switch to CsDfScreen.
		Gdx.input.setCatchBackKey(true);
	}

	public void update(float deltaTime) {
		handleInput(deltaTime);
		if (Gdx.input.justTouched()) {
			// unproject turns the y-down pixel position into the camera's y-up world units, so it
			// can be compared with the bounds.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			// These are separate ifs, but since the bounds never overlap, one tap matches at most
			// one of them.
			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new CsDfScreen(game, callback));
			}

			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new CsDfmin6Screen(game, callback));
			}

			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new CsDf9Screen(game, callback));
			}
		}

	}

	private void handleInput(float delta) {
		// A BACK held on arrival is ignored until time passes 0.5.
		time += delta;
		if (time > 0.5) {
			if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
				game.setScreen(new CsDfScreen(game, callback));
			}
		}
	}

	public void draw(float delta) {
		GL20 gl = Gdx.gl;

		// The red clear never shows once the full-size opaque background covers it.
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		guiCam.update();

		batcher.setProjectionMatrix(guiCam.combined);
		// Blending is off for the background because it fills the whole view; it is turned back on
		// for the overlays drawn on top.
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
		batcher.end();

		batcher.enableBlending();
		batcher.begin();
		// draw board
		batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);
		//draw buttons
		batcher.draw(Assets.previous, 5, 92, 128, 128);
		batcher.draw(Assets.next, 170, 92, 128, 128);
		batcher.draw(Assets.back, 345, 92, 128, 128);
		//draw chord name
		batcher.draw(Assets.cS, 300, 720, 50, 50);//C#
		batcher.draw(Assets.seventhPlus, 333, 708, 64, 64);//7+
		batcher.draw(Assets.slash, 362, 715, 64, 64);// /
		batcher.draw(Assets.dF, 395, 720, 50, 50);//Db
		batcher.draw(Assets.seventhPlus, 425, 709, 64, 64);// 7+
		//draw fretting fingers position
		batcher.draw(Assets.circle, 94, 690, 64, 64);
		batcher.draw(Assets.circle, 133, 648, 64, 64);
		batcher.draw(Assets.circle, 174, 690, 64, 64);
		batcher.draw(Assets.circle, 214, 690, 64, 64);
		batcher.draw(Assets.square, 132, 470, 64, 64);
		batcher.draw(Assets.square, 173, 519, 64, 64);
		batcher.draw(Assets.square, 213, 519, 64, 64);
		batcher.draw(Assets.square, 248, 470, 64, 64);
		batcher.draw(Assets.rhombus, 133, 370, 64, 64);
		batcher.draw(Assets.rhombus, 173, 320, 64, 64);
		batcher.draw(Assets.rhombus, 213, 320, 64, 64);
		batcher.draw(Assets.rhombus, 248, 370, 64, 64);
		
		
		// Alpha climbs by 0.1 per tenth of a second from time 0.2 and reaches 1 after 1.1. For
		// example, time 0.65 falls in the 0.6 to 0.7 band and sets 0.5. A time exactly on a
		// boundary, such as 0.3, matches no band and keeps the previous tint.
		if (time > 0 && time < 0.2)
			batcher.setColor(1f, 1f, 1f, 0f);
		if (time > 0.2 && time < 0.3)
			batcher.setColor(1f, 1f, 1f, 0.1f);
		if (time > 0.3 && time < 0.4)
			batcher.setColor(1f, 1f, 1f, 0.2f);
		if (time > 0.4 && time < 0.5)
			batcher.setColor(1f, 1f, 1f, 0.3f);
		if (time > 0.5 && time < 0.6)
			batcher.setColor(1f, 1f, 1f, 0.4f);
		if (time > 0.6 && time < 0.7)
			batcher.setColor(1f, 1f, 1f, 0.5f);
		if (time > 0.7 && time < 0.8)
			batcher.setColor(1f, 1f, 1f, 0.6f);
		if (time > 0.8 && time < 0.9)
			batcher.setColor(1f, 1f, 1f, 0.7f);
		if (time > 0.9 && time < 1)
			batcher.setColor(1f, 1f, 1f, 0.8f);
		if (time > 1 && time < 1.1)
			batcher.setColor(1f, 1f, 1f, 0.9f);
		if (time > 1.1)
			batcher.setColor(1f, 1f, 1f, 1f);
		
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
		// The null check makes repeated calls harmless after the batch is freed.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void render() {
		
	}

	@Override
	public void create() {
		
	}

	@Override
	public void render(float delta) {
		update(delta);
		// Game.setScreen calls hide on this screen, which disposes and nulls the batch, so drawing
		// must stop once update has switched screens.
		if (game.getScreen() != this) return;
		draw(delta);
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
		// Rebuilds the batch that hide freed, so this same instance can draw again if shown later.
		if (batcher == null) batcher = new SpriteBatch();
	}

}
