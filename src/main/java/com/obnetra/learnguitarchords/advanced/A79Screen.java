/*
 * Shows a fixed chord chart built from Assets.a and Assets.seventhNinth, and lets the user step to
 * neighbouring chart screens or return to AScreen. Each frame, render runs update first, which
 * adds to the time field and handles the back key and taps, and then runs draw only while the
 * SpriteBatch still exists. Every navigation goes through game.setScreen, which makes libGDX call
 * hide here, and hide disposes and nulls the batch. The shared time field both delays the back key
 * and drives the fade-in alpha.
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

public class A79Screen implements Screen, ApplicationListener {
	/**
	 * Seconds since construction, summed from frame deltas.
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

	public A79Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;
		// A 480 by 800 viewport centred at (240, 400) puts world (0, 0) at the bottom left and
		// (480, 800) at the top right. Every bounds rectangle and draw call uses these units.
		this.guiCam = new OrthographicCamera(480, 800);
		this.guiCam.position.set(240, 400, 0);
		this.batcher = new SpriteBatch();
		// Alpha starts at 0, so the blended sprites in the first frames are invisible until draw
		// raises it.
		this.batcher.setColor(1, 1, 1, 0);
		// The three tap areas sit side by side in the band from y 100 to 220: previous covers x 0
		// to 149, next 150 to 319, and back 320 to 459.
		this.previousBounds = new Rectangle(0, 100, 149, 120);
		this.nextBounds     = new Rectangle(150, 100, 169, 120);
		this.backBounds     = new Rectangle(320, 100, 139, 120);
		this.touchPoint = new Vector3();
		this.callback   = callback;
		// Delivers the Android back key to the app instead of closing it, so handleInput can react
		// to it.
		Gdx.input.setCatchBackKey(true);
	}
	
	public void update(float deltaTime) {
		handleInput(deltaTime);
		if (Gdx.input.justTouched()) {
			// Converts pixel coordinates, whose y grows downward, into world units. On a 480 by
			// 800 display, a tap at pixel (60, 700) becomes (60, 100), which is inside
			// previousBounds.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new AScreen(game, callback));
			}
			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new A13Screen(game, callback));
			} 
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new A139Screen(game, callback));
			} 
		}
	}

	private void handleInput(float delta) {
		time += delta;
		// Back is ignored for the first half second, so a press still held from the previous
		// screen does not navigate at once.
		if (time > .5 && Gdx.input.isKeyPressed(Keys.BACK)) {
			game.setScreen(new AScreen(game, callback));
		}
	}
	
	public void draw(float delta) {
		GL20 gl = Gdx.gl;
		
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		
		batcher.setProjectionMatrix(guiCam.combined);
		// The background is drawn opaque in its own batch. Blending is turned back on for the
		// sprites layered over it.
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
		
		//Notes
		batcher.draw(Assets.a, 320, 720, 64, 64);
		batcher.draw(Assets.seventhNinth, 367, 710, 64, 64);

		//Circles
		batcher.draw(Assets.circle, 133, 690, 64, 64);
		batcher.draw(Assets.circle, 173, 648, 64, 64);
		batcher.draw(Assets.circle, 213, 690, 64, 64);
		batcher.draw(Assets.circle, 249, 648, 64, 64);
		
		//Squares
		batcher.draw(Assets.square, 94, 470, 64, 64);
		batcher.draw(Assets.square, 133, 470, 64, 64);
		batcher.draw(Assets.square, 173, 515, 64, 64);
		batcher.draw(Assets.square, 213, 420, 64, 64);
		batcher.draw(Assets.square, 249, 515, 64, 64);

		//Rhombus
		batcher.draw(Assets.rhombus, 56, 220, 64, 64); //56 220
		batcher.draw(Assets.rhombus, 94, 220, 64, 64); //94 220
		batcher.draw(Assets.rhombus, 133, 270, 64, 64); //133 270
		batcher.draw(Assets.rhombus, 173, 220, 64, 64); //173 220
		batcher.draw(Assets.rhombus, 213, 270, 64, 64); //213 270
	
		// These run after this frame's sprites are drawn, so the chosen alpha applies from the
		// next frame on. It rises by 0.1 every 0.1 seconds and reaches 1 after 1.1 seconds. At an
		// exact boundary such as 0.2, no branch matches and the color stays as it was.
		if(time > 0 && time < .2){batcher.setColor(1,1,1,0);}
		if(time > .2 && time < .3){batcher.setColor(1,1,1,.1f);}
		if(time > .3 && time < .4){batcher.setColor(1,1,1,.2f);}
		if(time > .4 && time < .5){batcher.setColor(1,1,1,.3f);}
		if(time > .5 && time < .6){batcher.setColor(1,1,1,.4f);}
		if(time > .6 && time < .7){batcher.setColor(1,1,1,.5f);}
		if(time > .7 && time < .8){batcher.setColor(1,1,1,.6f);}
		if(time > .8 && time < .9){batcher.setColor(1,1,1,.7f);}
		if(time > .9 && time < 1){batcher.setColor(1,1,1,.8f);}
		if(time > 1 && time < 1.1){batcher.setColor(1,1,1,.9f);}
		if(time > 1.1){batcher.setColor(1,1,1,1);}
	
		batcher.end();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void render(float delta) {
		update(delta);
		// A tap handled in update may have switched screens and disposed the batch through hide,
		// so drawing is skipped while batcher is null.
		if (batcher != null) {
			draw(delta);
		}
	}
	
	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		if (batcher == null) {
			batcher = new SpriteBatch();
		}
	}

	@Override
	public void hide() {
		dispose();
	}

	@Override
	public void dispose() {
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}
	
	@Override
	public void create() {
	}

	@Override
	public void render() {
	}
}
