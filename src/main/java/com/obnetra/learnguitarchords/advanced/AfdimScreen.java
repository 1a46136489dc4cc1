/*
 * Shows a fixed diagram on a 480x800 camera: a background, a fretboard, previous, next and back
 * buttons, two label sprites, and circle, square and rhombus markers. Each render first updates
 * the timer and input, then draws while a batch exists. Touching the bottom strips opens
 * Af6Screen, AfaugScreen or AfScreen, and the Back key opens AfScreen once half a second has
 * passed. The timer also steps the batch's tint alpha from 0 to 1. The batch is made in the
 * constructor and is freed by hide or dispose, and show rebuilds it if it is missing.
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

public class AfdimScreen implements Screen, ApplicationListener {

	/**
	 * Elapsed seconds, which both the Back-key guard and the alpha steps in draw depend on.
	 */
	float time;

	Game game;
	OrthographicCamera guiCam;

	SpriteBatch batcher;
	
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector3 touchPoint;
	
	LearnAdvancedGuitarChords.DialogListener callback;
	
	public AfdimScreen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		time = 0.0f;
		this.game = game;
		// The camera is centred on (240, 400), so world coordinates run from (0,0) at the
		// bottom-left to (480,800), matching the strips and sprite positions.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		batcher.setColor(1, 1, 1, 0);
		// Within y 100 to 220, the x ranges 0–149, 150–319 and 320–459 leave a one-unit gap
		// between strips, so a single touch can match at most one of them.
		previousBounds = new Rectangle(0, 100 , 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);
		touchPoint = new Vector3();
		this.callback = callback;
		Gdx.input.setCatchBackKey(true);

	}

	public void update(float deltaTime) {
		handleInput(deltaTime);
		
		if(Gdx.input.justTouched()) {
			// unproject maps the pixel touch position, whose y points down, onto the camera's y-up
			// world before the strip checks.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			
			if(OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {	
				game.setScreen(new AfScreen(game, callback));
			}
		
			if(OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {	
				game.setScreen(new Af6Screen(game, callback));
			}
	
			if(OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {	
				game.setScreen(new AfaugScreen(game, callback));
			}
		}
	}
	
	private void handleInput(float delta) {
		time += delta;
		// A 0.5 guard on time keeps a held Back key from firing on arrival.
		if (time > .5) {
			if (Gdx.input.isKeyPressed(Keys.BACK)) {
				game.setScreen(new AfScreen(game, callback));
			}
		}
	}
	
	public void draw(float delta) {
		
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		guiCam.update();

		batcher.setProjectionMatrix(guiCam.combined);

		// With blending off, the full-screen background is written as an opaque base; the batch is
		// then ended and restarted with blending on for the overlays.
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
		
		batcher.draw(Assets.aF, 320, 720, 64, 64);
		batcher.draw(Assets.dim, 373, 713, 64, 64);
		
		batcher.draw(Assets.circle, 173, 730, 64, 64);
		batcher.draw(Assets.circle, 249, 730, 64, 64);
		
		batcher.draw(Assets.square, 133, 648, 64, 64);
		batcher.draw(Assets.square, 173, 606, 64, 64);
		batcher.draw(Assets.square, 213, 648, 64, 64);
		batcher.draw(Assets.square, 249, 606, 64, 64);
		
		batcher.draw(Assets.rhombus, 133, 515, 64, 64);
		batcher.draw(Assets.rhombus, 173, 470, 64, 64);
		batcher.draw(Assets.rhombus, 213, 515, 64, 64);
		batcher.draw(Assets.rhombus, 249, 470, 64, 64);
		
		// Each branch covers an open tenth-of-a-second window: time 0.72 falls in (0.7, 0.8) and
		// sets alpha 0.6. From 1.1 s on, alpha stays at 1, and exact boundary values leave the
		// previous tint unchanged. Because the tint is set after this frame's sprites, it applies
		// to sprites drawn later.
		if (time > 0 && time < .2) {
			batcher.setColor(1, 1, 1, 0);
		}
		if (time > .2 && time < .3) {
			batcher.setColor(1, 1, 1, .1f);
		}
		if (time > .3 && time < .4) {
			batcher.setColor(1, 1, 1, .2f);
		}
		if (time > .4 && time < .5) {
			batcher.setColor(1, 1, 1, .3f);
		}
		if (time > .5 && time < .6) {
			batcher.setColor(1, 1, 1, .4f);
		}
		if (time > .6 && time < .7) {
			batcher.setColor(1, 1, 1, .5f);
		}
		if (time > .7 && time < .8) {
			batcher.setColor(1, 1, 1, .6f);
		}
		if (time > .8 && time < .9) {
			batcher.setColor(1, 1, 1, .7f);
		}
		if (time > .9 && time < 1) {
			batcher.setColor(1, 1, 1, .8f);
		}
		if (time > 1 && time < 1.1) {
			batcher.setColor(1, 1, 1, .9f);
		}
		if (time > 1.1) {
			batcher.setColor(1, 1, 1, 1);
		}
		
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
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
}
	
	@Override
	public void render(float delta) {
		update(delta);
		// A screen switch in update triggers hide, which frees the batch; returning here avoids
		// drawing with a disposed batch.
		if (batcher == null) {
			return;
		}
		draw(delta);		
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void hide() {
		// Freeing the batch as soon as the screen stops showing ties its lifetime to visibility,
		// and the null lets show and render detect this.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
		
	}

	@Override
	public void show() {
		// A batch already exists from the constructor on first show, so one is built here only if
		// hide has cleared it.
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
