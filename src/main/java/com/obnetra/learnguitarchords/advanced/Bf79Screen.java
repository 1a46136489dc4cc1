/*
 * Shows a fretboard image with circle and square markers on a 480 by 800 portrait canvas, and lets
 * the user step to neighbouring screens. Each frame, render(float) first runs update. update adds
 * the elapsed time, checks the back key and maps a fresh touch into camera units to choose the
 * previous, next or back screen. render then draws only while the game still shows this screen.
 * draw paints the background, fretboard, buttons, title images and markers, then sets a batch tint
 * from the elapsed time. hide frees the sprite batch and show rebuilds it.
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

public class Bf79Screen implements Screen, ApplicationListener {
	/**
	 * Seconds since this screen object was created, summed in handleInput; both the back-key delay
	 * and the fade tint read it.
	 */
	float time = 0;

	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	/**
	 * The touch rectangles sit side by side in one band from y 100 to 220: previous covers x 0 to
	 * 149, next 150 to 319, back 320 to 459.
	 */
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector3 touchPoint;
	LearnAdvancedGuitarChords.DialogListener callback;
	

	public Bf79Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;
		
		// A 480 by 800 view centred at (240, 400) makes world units run 0 to 480 across and 0 to
		// 800 up, so every fixed coordinate below fits whatever the window's pixel size.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		
		batcher = new SpriteBatch();
		// The batch starts fully transparent; draw raises the alpha as time grows.
		batcher.setColor(1, 1, 1, 0);
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);
		
		touchPoint = new Vector3();
		this.callback = callback;
		
		// Makes libGDX hand the Android back key to the app instead of the system, so handleInput
		// can poll it.
		Gdx.input.setCatchBackKey(true);
	}
	public void update(float deltaTime) {
		handleInput(deltaTime);

		// Only the first frame of a touch counts, so a held finger changes screen once.
		if (Gdx.input.justTouched()) {		
			// unproject turns window pixels (y down) into camera units (y up); on a 480 by 800
			// pixel window a touch at pixel (200, 650) becomes (200, 150), inside nextBounds.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		
			// All three tests run even after one matches, and each builds a new screen that shares
			// this game and callback.
			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new BfScreen(game, callback));
			}
			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new Bf13Screen(game, callback));
			}
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new Bf139Screen(game, callback));
			}
		}
	}

	private void handleInput(float delta) {
		time += delta;	
		
		// Back presses are ignored until half a second has built up, so a press still held from
		// the previous screen does not jump away again at once.
		if (time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK))  {
			game.setScreen(new BfScreen(game, callback));
		}
	}

	public void draw(float delta) {
		GL20 gl = Gdx.gl;

		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);

		// The background is copied opaque with blending off; blending is back on for the overlays
		// so their transparent parts show it.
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
		batcher.draw(Assets.seventhNinth, 370, 708, 64, 64);
		batcher.draw(Assets.circle, 133, 648, 64, 64);
		batcher.draw(Assets.circle, 173, 606, 64, 64);
		batcher.draw(Assets.circle, 213, 648, 64, 64);
		batcher.draw(Assets.circle, 249, 606, 64, 64);
		batcher.draw(Assets.square, 94, 420, 64, 64);
		batcher.draw(Assets.square, 133, 420, 64, 64);
		batcher.draw(Assets.square, 173, 470, 64, 64);
		batcher.draw(Assets.square, 213, 370, 64, 64);
		batcher.draw(Assets.square, 249, 470, 64, 64);

		// Fading effect: alpha steps up with the elapsed time
		if (time > 0 && time < 0.2) {
			// A draw only uses the tint that was set before it, so this chain colours the next
			// frame's drawing. Alpha starts at 0 below 0.2 s and rises 0.1 per tenth of a second,
			// so a time of 0.45 gives 0.3. At an exact step such as 0.2, no branch matches and the
			// earlier tint stays.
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
			// Past 1.1 seconds the tint stays fully opaque.
			batcher.setColor(1, 1, 1, 1);
		}
		batcher.end();
	}

	@Override
	public void dispose() {
		// The null check makes repeat calls harmless, and the null tells show to build a new
		// batch.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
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
		dispose();
	}

	@Override
	public void show() {
		// A rebuilt batch has the default opaque white tint, not the transparent one set in the
		// constructor.
		if (batcher == null) {
			batcher = new SpriteBatch();
		}
	}

	@Override
	public void render(float delta) {
		update(delta);
		// libGDX's Game.setScreen calls hide on the old screen, which frees this batch, so drawing
		// is skipped once update has moved to another screen.
		if (game.getScreen() == this) {
			draw(delta);
		}
	}
}
