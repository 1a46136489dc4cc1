/*
 * Shows a fretboard image with circle, square and rhombus markers on a 480 by 800 portrait canvas,
 * and navigates to neighbouring screens. Each frame, render(float) runs update, which adds elapsed
 * time, polls the back key and hit-tests a new touch against three button rectangles. render then
 * draws only if the sprite batch still exists. hide frees the batch when the game switches away,
 * and show recreates it if the screen returns. draw paints the background, fretboard, buttons,
 * titles and markers, and then sets a time-based tint for the fade.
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

public class Bf7Screen implements Screen, ApplicationListener {
	/**
	 * Seconds since construction; it gates the back key and picks the fade alpha.
	 */
	float time = 0;

	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	/**
	 * The buttons share the band y 100 to 220: previous x 0 to 149, next 150 to 319, back 320 to
	 * 459.
	 */
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector3 touchPoint;
	LearnAdvancedGuitarChords.DialogListener callback;
	

	public Bf7Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;
		
		// Fixes the world at 480 by 800 units with its origin at the bottom-left, so the
		// hard-coded positions are device independent.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		
		batcher = new SpriteBatch();
		// Transparent start tint; draw raises it as time passes.
		batcher.setColor(1, 1, 1, 0);
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);
		
		touchPoint = new Vector3();
		this.callback = callback;
		
		// Keeps the Android back key from reaching the system so it can be polled below.
		Gdx.input.setCatchBackKey(true);
	}
	public void update(float deltaTime) {
		handleInput(deltaTime);

		// justTouched is true only on the frame a touch begins, so holding a finger does not
		// repeat navigation.
		if (Gdx.input.justTouched()) {		
			// Converts pixels (y down) to camera units (y up); a touch at pixel (60, 640) on a 480
			// by 800 window maps to (60, 160), inside previousBounds.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		
			// Each matching rectangle replaces this screen with a new one built from the same game
			// and callback.
			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new BfScreen(game, callback));
			}
			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new BfminScreen(game, callback));
			}
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new Bf6Screen(game, callback));
			}
		}
	}

	private void handleInput(float delta) {
		time += delta;	
		
		// The half-second wait stops a back press carried over from the previous screen from
		// firing at once.
		if (time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK))  {
			game.setScreen(new BfScreen(game, callback));
		}
	}

	public void draw(float delta) {
		GL20 gl = Gdx.gl;

		// Red clear colour, fully covered by the background image drawn next.
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);

		// Background first with blending off for an opaque copy; overlays follow with blending on.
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
		batcher.draw(Assets.bF, 320, 720, 64, 64);
		batcher.draw(Assets.seventh, 365, 709, 64, 64);
		batcher.draw(Assets.circle, 56, 730, 64, 64);
		batcher.draw(Assets.circle, 94, 730, 64, 64);
		batcher.draw(Assets.circle, 133, 648, 64, 64);
		batcher.draw(Assets.circle, 173, 730, 64, 64);
		batcher.draw(Assets.circle, 213, 648, 64, 64);
		batcher.draw(Assets.circle, 249, 730, 64, 64);
		batcher.draw(Assets.square, 56, 515, 64, 64);
		// Some markers are drawn at 40 by 40 instead of 64 by 64, offset to stay centred near
		// their neighbours.
		batcher.draw(Assets.square, 105, 445, 40, 40);
		batcher.draw(Assets.square, 133, 515, 64, 64);
		batcher.draw(Assets.square, 173, 470, 64, 64);
		batcher.draw(Assets.square, 213, 515, 64, 64);
		batcher.draw(Assets.square, 249, 515, 64, 64);
		batcher.draw(Assets.rhombus, 105, 420, 40, 40);
		batcher.draw(Assets.rhombus, 133, 420, 64, 64);
		batcher.draw(Assets.rhombus, 173, 320, 64, 64);
		batcher.draw(Assets.rhombus, 213, 370, 64, 64);
		batcher.draw(Assets.rhombus, 249, 320, 64, 64);

		// Fading effect: alpha steps up with the elapsed time
		if (time > 0 && time < 0.2) {
			// A tint only affects draws made after it, so this chain tints the next frame. Alpha
			// goes 0 below 0.2 s, then 0.1 higher per tenth of a second, reaching 1 past 1.1 s;
			// for example, 0.75 gives 0.6. Exact boundaries match no branch and keep the old tint.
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
		// Ends the fading effect
		if (time > 1.1) {
			batcher.setColor(1, 1, 1, 1);
		}
		batcher.end();
	}

	@Override
	public void dispose() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void render() {
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void resume() {	
	}

	@Override
	public void create() {
	}

	@Override
	public void hide() {
		// The batch is freed here rather than in dispose; setting it to null signals both show and
		// render.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void show() {
		// The new batch starts with the default opaque white tint.
		if (batcher == null)
			batcher = new SpriteBatch();
	}

	@Override
	public void render(float delta) {
		update(delta);
		// After update switches screens, Game.setScreen has already called hide, so the null batch
		// means this screen skips drawing.
		if (batcher != null)
			draw(delta);
	}
}
