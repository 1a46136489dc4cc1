/*
 * Shows a fretboard image with circle, square and rhombus markers on a 480 by 800 portrait canvas,
 * and moves between neighbouring screens. Each frame, render(float) calls update, which adds
 * elapsed time, polls the back key and turns a new touch into a screen change. render then calls
 * draw only if the batch is still allocated. draw sets the time-based fade tint before drawing the
 * overlays, so the fade shows on the same frame. hide frees the batch and show recreates it.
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

public class Bf9Screen implements Screen, ApplicationListener {
	/**
	 * Seconds since construction, summed in handleInput; it drives the back-key delay and the fade
	 * alpha.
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
	

	public Bf9Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;
		
		// 480 by 800 world units centred at (240, 400), so the origin is the bottom-left corner
		// and all fixed coordinates fit.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		
		// Unlike the tint, the batch keeps its default opaque white colour until draw first sets
		// one.
		batcher = new SpriteBatch();
		// Touch bands run from y 100 to 220: previous x 0 to 149, next 150 to 319, back 320 to
		// 459.
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);
		
		touchPoint = new Vector3();
		this.callback = callback;
		
		// Routes the Android back key to the app so handleInput can react to it.
		Gdx.input.setCatchBackKey(true);
	}
	public void update(float deltaTime) {
		handleInput(deltaTime);

		// Reacts only on the first frame of a touch, so one tap causes one screen change.
		if (Gdx.input.justTouched()) {		
			// Window pixels have y pointing down; unproject flips that into camera units, so a tap
			// at pixel (400, 680) on a 480 by 800 window becomes (400, 120), inside backBounds.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		
			// Each hit builds a new screen with the same game and callback; all three tests are
			// checked.
			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new BfScreen(game, callback));
			}
			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new Bfaug7Screen(game, callback));
			}
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new Bf13Screen(game, callback));
			}
		}
	}

	private void handleInput(float delta) {
		time += delta;	
		
		// Back presses count only after half a second, so one held over from the last screen is
		// ignored.
		if (time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK))  {
			game.setScreen(new BfScreen(game, callback));
		}
	}

	public void draw(float delta) {
		GL20 gl = Gdx.gl;

		// Opaque red clear colour, painted over by the full-size background.
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);

		// The background goes down with blending off as an opaque copy; blending returns for the
		// overlays.
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
		batcher.end();
		
		batcher.enableBlending();
		batcher.begin();

		// Fading effect: alpha steps up with the elapsed time
		if (time > 0 && time < 0.2) {
			// The tint is set before the overlays, so they fade in on this frame. Alpha is 0 below
			// 0.2 s and rises 0.1 per tenth of a second; for example, 0.55 gives 0.4. Exact
			// boundaries such as 0.5 match no branch and keep the last tint.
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
			// From 1.1 seconds on, the overlays draw fully opaque.
			batcher.setColor(1, 1, 1, 1);
		}
		batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);
		batcher.draw(Assets.previous, 5, 92, 128, 128);
		batcher.draw(Assets.next, 170, 92, 128, 128);
		batcher.draw(Assets.back, 345, 92, 128, 128);
		batcher.draw(Assets.bF, 320, 720, 64, 64);
		batcher.draw(Assets.ninth, 370, 710, 64, 64);
		batcher.draw(Assets.circle, 133, 648, 64, 64);
		// A few markers are 40 by 40 instead of 64 by 64, shifted to sit within the 64-unit grid.
		batcher.draw(Assets.circle, 185, 586, 40, 40);
		batcher.draw(Assets.circle, 213, 648, 64, 64);
		batcher.draw(Assets.circle, 249, 606, 64, 64);
		batcher.draw(Assets.square, 56, 515, 64, 64);
		batcher.draw(Assets.square, 94, 563, 64, 64);
		batcher.draw(Assets.square, 133, 515, 64, 64);
		batcher.draw(Assets.square, 185, 566, 40, 40);
		batcher.draw(Assets.square, 213, 515, 64, 64);
		batcher.draw(Assets.rhombus, 94, 420, 64, 64);
		batcher.draw(Assets.rhombus, 133, 420, 64, 64);
		batcher.draw(Assets.rhombus, 173, 470, 64, 64);
		batcher.draw(Assets.rhombus, 213, 370, 64, 64);
		batcher.draw(Assets.rhombus, 249, 420, 64, 64);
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
		// Frees the batch on leaving; the null tells show to rebuild it and render to skip
		// drawing.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void show() {
		// Only rebuilds when hide has freed the batch, so showing the screen twice does not leak
		// one.
		if (batcher == null) {
			batcher = new SpriteBatch();
		}
	}

	@Override
	public void render(float delta) {
		update(delta);
		// Game.setScreen calls hide during update's screen change, so a null batch here means this
		// screen is no longer shown.
		if (batcher != null) {
			draw(delta);
		}
	}
}
