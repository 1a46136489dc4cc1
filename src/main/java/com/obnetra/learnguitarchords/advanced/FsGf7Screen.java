/*
 * Draws one fixed chord diagram on a 480 by 800 camera and switches to other screens on taps or
 * the BACK key. Each frame render calls update, which adds the frame delta to time, checks BACK
 * once more than half a second has passed and tests taps against three bounds, then calls draw
 * only if this is still the current screen. draw paints the background, the fretboard, three
 * buttons, the title sprites and the shape markers, and ends by picking a tint alpha from time.
 * Previous opens FsGfminScreen, next opens FsGf6Screen, and back or BACK opens FsGfScreen.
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

public class FsGf7Screen implements Screen, ApplicationListener {
	/**
	 * Seconds on this screen, built up from frame deltas and read by both handleInput and draw.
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

	public FsGf7Screen (Game game,LearnAdvancedGuitarChords.DialogListener inCallback) {
		this.game = game;

		// Virtual 480 by 800 space with (0, 0) at the bottom-left once centred at (240, 400).
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		// Zero alpha here; draw lifts it in steps of 0.1 as time passes.
		batcher.setColor(1, 1, 1, 0);

		// Side-by-side tap strips at y 100 to 220: previous 0 to 149, next 150 to 319, back 320 to
		// 459.
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);

		touchPoint = new Vector3();
		callback = inCallback;
		// Makes BACK reach this app instead of the Android system.
		Gdx.input.setCatchBackKey(true);
	}

	public void update (float deltaTime) {
		handleInput(deltaTime);

		if (Gdx.input.justTouched()) {
			// The touch is unprojected from window pixels into camera space before the bounds
			// tests.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new FsGfScreen(game, callback));
			}
			
			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y))
				game.setScreen(new FsGfminScreen(game, callback));

			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y))
				game.setScreen(new FsGf6Screen(game, callback));
		}
	}

	private void handleInput(float delta) {
		time = time + delta;
		// BACK is read as held, not as pressed once, so this delay ignores a press still down on
		// arrival.
		if(time > .5) {
			if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
				game.setScreen(new FsGfScreen(game, callback));
			}
		}
	}

	public void draw (float delta) {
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
		batcher.draw(Assets.fS, 305, 720, 50, 50);
		batcher.draw(Assets.seventh, 343, 711, 50, 50);
		batcher.draw(Assets.slash, 360, 705, 64, 64);
		batcher.draw(Assets.gF, 400, 717, 50, 50);
		batcher.draw(Assets.seventh, 437, 711, 50, 50);

		batcher.draw(Assets.circle, 54,690, 64, 64);
		// This circle and the square below are drawn at 40 by 40 instead of 64, with x nudged to
		// keep them near the 94 to 133 columns.
		batcher.draw(Assets.circle, 106,630, 40, 40);
		batcher.draw(Assets.circle, 133,690, 64, 64);
		batcher.draw(Assets.circle, 94+81*1,648, 64, 64);
		batcher.draw(Assets.circle, 213,690, 64, 64);
		batcher.draw(Assets.circle, 248,690, 64, 64);
		
		batcher.draw(Assets.square, 105, 610, 40, 40);
		batcher.draw(Assets.square, 133, 606, 64, 64);
		batcher.draw(Assets.square, 175, 515, 64, 64);
		batcher.draw(Assets.square, 213, 563, 64, 64);
		batcher.draw(Assets.square, 248, 515, 64, 64);

		// The offsets resolve to the usual columns: 96 − 42 = 54, 134 − 40 = 94, 94 + 39 = 133 and
		// 248 − 35 = 213.
		batcher.draw(Assets.rhombus, 96-42, 370, 64, 64);
		batcher.draw(Assets.rhombus, 134-40, 370, 64, 64);		
		batcher.draw(Assets.rhombus, 134-40+39, 270, 64, 64);
		batcher.draw(Assets.rhombus, 173, 370, 64, 64);
		batcher.draw(Assets.rhombus, 248-35, 270, 64, 64);
		batcher.draw(Assets.rhombus, 248, 370, 64, 64);
		
		// The colour chosen after all draws tints the next frame's sprites; at time 0.85 alpha is
		// 0.7. The strict comparisons mean a time of exactly 1 matches no branch and keeps the
		// last tint.
		if(time > 0 && time < 0.2) batcher.setColor(1,1,1,0);
		if(time > 0.2 && time < 0.3) batcher.setColor(1,1,1,0.1f);
		if(time > 0.3 && time < 0.4) batcher.setColor(1,1,1,0.2f);
		if(time > 0.4 && time < 0.5) batcher.setColor(1,1,1,0.3f);
		if(time > 0.5 && time < 0.6) batcher.setColor(1,1,1,0.4f);
		if(time > 0.6 && time < 0.7) batcher.setColor(1,1,1,0.5f);
		if(time > 0.7 && time < 0.8) batcher.setColor(1,1,1,0.6f);
		if(time > 0.8 && time < 0.9) batcher.setColor(1,1,1,0.7f);
		if(time > 0.9 && time < 1) batcher.setColor(1,1,1,0.8f);
		if(time > 1 && time < 1.1) batcher.setColor(1,1,1,0.9f);
		if(time > 1.1) batcher.setColor(1,1,1,1f);
		
		batcher.end();}

	@Override
	public void pause () {
	}

	@Override
	public void resume () {
	}

	@Override
	public void dispose () {
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void render(float delta) {
		this.update(delta);
		// After update switches screens, hide has already disposed the batch, so this check stops
		// draw from using it.
		if (game.getScreen() == this) this.draw(delta);
	}

	@Override
	public void render() {
		}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
		// Hiding routes to dispose, which frees the batch and sets it to null so show knows to
		// build a new one.
		dispose();
	}

	@Override
	public void show() {
		if (batcher == null) batcher = new SpriteBatch();
	}

	@Override
	public void create() {
	}
}
