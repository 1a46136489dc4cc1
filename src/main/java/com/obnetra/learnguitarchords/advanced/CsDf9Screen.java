/*
 * Shows one chord diagram from the CsDf set: a fretboard with circle, square and rhombus markers
 * under a title, fading in over about a second. Each frame, render calls update and then draw.
 * update calls handleInput, which adds the frame time that both the back-key delay and the fade
 * read, then maps a touch into camera space to pick the next screen. Previous and next open
 * CsDfScreen's grid cells ten and twelve, and back returns to that grid. hide frees the batch and
 * show rebuilds it.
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

public class CsDf9Screen implements Screen, ApplicationListener {
	
	/**
	 * Seconds since construction, summed in handleInput and never reset, so a hide and show does
	 * not restart the fade or the back-key delay.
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
	
	public CsDf9Screen (Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;
		// A 480 by 800 view centred at (240, 400) puts the world origin at the bottom-left corner,
		// so every draw position and touch area uses 0..480 by 0..800 with y up, whatever the
		// device resolution.
		guiCam = new OrthographicCamera(480,800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		// Alpha 0 hides the first frame's sprites; draw raises it in steps.
		batcher.setColor(1, 1, 1, 0);
		// Navigation touch areas span x 0-149, 150-319 and 320-459, each from y 100 to 220, wider
		// than the 128-pixel icons drawn at y 92.
		previousBounds = new Rectangle(0,100,149,120);
		nextBounds = new Rectangle(150,100,169,120);
		backBounds = new Rectangle(320,100,139,120);
		touchPoint = new Vector3();
		this.callback = callback;
		Gdx.input.setCatchBackKey(true);
	}

	public void update (float deltaTime) {
		handleInput(deltaTime);
		if (Gdx.input.justTouched()) {
			// unproject flips screen y, which points down, into camera y, which points up: on a
			// 480 by 800 display a tap at screen (240, 700) becomes about (240, 100).
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			
			// setScreen makes Game hide this screen, which disposes the batch, so render skips
			// draw for the rest of this frame.
			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new CsDfScreen(game, callback));
			}
			
			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new CsDfaug7Screen(game, callback));
			}
			
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new CsDf13Screen(game, callback));
			}
		}
	}
	
	private void handleInput (float delta) {
		// isKeyPressed reports a held key, so without the delay a BACK still held from the
		// previous screen would act at once. The key and the back button both lead to
		// CsDfScreen.
		time+=delta;
		if (time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK)) game.setScreen(new CsDfScreen(game, callback));
	}
	
	
	public void draw (float delta) {
		GL20 gl = Gdx.gl;
		
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		
		// With blending off, the background is copied opaque, so the faded tint alpha does not
		// thin it and the red clear colour never shows.
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
		batcher.end();
		
		batcher.enableBlending();
		batcher.begin();
		
		// Fretboard
		batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);
		
		batcher.draw(Assets.previous, 5, 92, 128, 128);
		batcher.draw(Assets.next, 170, 92, 128, 128);
		batcher.draw(Assets.back, 345, 92, 128, 128);
		
		batcher.draw(Assets.cS, 300, 720, 50, 50);
		batcher.draw(Assets.ninth, 333, 708, 64, 64);
		batcher.draw(Assets.slash, 352, 715, 64, 64);
		batcher.draw(Assets.dF, 395, 718, 50, 50);
		batcher.draw(Assets.ninth, 425, 709, 64, 64);
		
		// E, A, D, G, B, E
		batcher.draw(Assets.circle, 57, 606, 64, 64);
		batcher.draw(Assets.circle, 94, 606, 64, 64);
		batcher.draw(Assets.circle, 133, 650, 64, 64);
		batcher.draw(Assets.circle, 174, 606, 64, 64);
		batcher.draw(Assets.circle, 214, 606, 64, 64);
		batcher.draw(Assets.circle, 250, 606, 64, 64);

		batcher.draw(Assets.square, 132, 515, 64, 64);
		batcher.draw(Assets.square, 173, 420, 64, 64);
		batcher.draw(Assets.square, 213, 515, 64, 64);
		batcher.draw(Assets.square, 248, 470, 64, 64);
		
		batcher.draw(Assets.rhombus, 94, 270, 64, 64);
		batcher.draw(Assets.rhombus, 133, 270, 64, 64);
		batcher.draw(Assets.rhombus, 173, 320, 64, 64);
		batcher.draw(Assets.rhombus, 213, 222, 64, 64);
		batcher.draw(Assets.rhombus, 248, 267, 64, 64);
		
		// The tint stays on the batch after end, so the alpha set here applies to the next frame's
		// sprites. At exact boundaries such as 0.2 no range matches and the previous tint stays.
		// Full opacity comes after 1.1.
		if (time > 0.0 && time < 0.2) {
			batcher.setColor(1, 1, 1, 0.0f);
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
		if (time > 0.9 && time < 1.0) {
			batcher.setColor(1, 1, 1, 0.8f);
		}
		if (time > 1.0 && time < 1.1) {
			batcher.setColor(1, 1, 1, 0.9f);
		}
		if (time > 1.1) {
			batcher.setColor(1, 1, 1, 1f);
		}
		
		batcher.end();
	}

	@Override
	public void render(float delta) {
		// Input and the time step are applied before drawing; if update switched screens, hide has
		// already nulled batcher.
		update(delta);
		if (batcher != null) draw(delta);
	}
	
	@Override 
	public void dispose() { 
	}
	
	@Override 
	public void create() {
	}
	
	@Override 
	public void pause() { 
	}
	
	@Override 
	public void render() {
	}
	
	@Override 
	public void resize(int arg0, int arg1) { 
	}
	
	@Override 
	public void resume() { 
	}

	@Override
	public void hide() {
		// The null check keeps a second hide from disposing the same batch twice.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void show() {
		// A rebuilt batch has the default opaque white tint, not the constructor's zero alpha, so
		// the fade does not replay.
		if (batcher == null) batcher = new SpriteBatch();
	}
}
