/*
 * Displays the chord chart drawn with Assets.a and Assets.ninth, with taps leading to Aaug7Screen,
 * A13Screen or AScreen. render runs update before draw. Because game.setScreen triggers hide,
 * which disposes and nulls the batch, draw only runs while the batch remains. The time field
 * accumulates frame deltas and serves two purposes: it holds off the back key for half a second
 * and steps the fade-in alpha.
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

public class A9Screen implements Screen, ApplicationListener {
	/**
	 * Elapsed seconds on this screen, read by handleInput and draw.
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

	public A9Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;
		this.guiCam = new OrthographicCamera(480, 800);
		// The camera spans 480 by 800 world units. Placing it at the centre maps the visible area
		// to x 0 to 480 and y 0 to 800.
		this.guiCam.position.set(240, 400, 0);
		this.batcher = new SpriteBatch();
		// Starting at alpha 0 hides the sprites until the fade in draw begins.
		this.batcher.setColor(1, 1, 1, 0);
		// previousBounds, nextBounds and backBounds share y 100 to 220 and split x into 0 to 149,
		// 150 to 319 and 320 to 459.
		this.previousBounds = new Rectangle(0, 100, 149, 120);
		this.nextBounds     = new Rectangle(150, 100, 169, 120);
		this.backBounds     = new Rectangle(320, 100, 139, 120);
		this.touchPoint = new Vector3();
		this.callback   = callback;
		// Lets the app receive the Android back key rather than being closed by it.
		Gdx.input.setCatchBackKey(true);
	}
	
	public void update(float deltaTime) {
		handleInput(deltaTime);
		if (Gdx.input.justTouched()) {
			// Converts the touch from y-down pixels to world units. On a 480 by 800 display, pixel
			// (400, 690) becomes (400, 110), which hits backBounds.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new AScreen(game, callback));
			}
			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new Aaug7Screen(game, callback));
			} 
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new A13Screen(game, callback));
			} 
		}
	}

	private void handleInput(float delta) {
		time += delta;
		// A back press during the first 0.5 seconds is ignored, which stops a press carried over
		// from the previous screen.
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
		// The opaque full-screen background needs no blending. Blending is re-enabled for the
		// overlaid sprites.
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
		batcher.draw(Assets.ninth, 367, 710, 64, 64);

		//Circles
		batcher.draw(Assets.circle, 133, 690, 64, 64);
		batcher.draw(Assets.circle, 173, 606, 64, 64);
		batcher.draw(Assets.circle, 213, 690, 64, 64);
		batcher.draw(Assets.circle, 249, 648, 64, 64);
		
		//Squares
		batcher.draw(Assets.square, 94, 470, 64, 64);
		batcher.draw(Assets.square, 133, 470, 64, 64);
		batcher.draw(Assets.square, 173, 515, 64, 64);
		batcher.draw(Assets.square, 213, 420, 64, 64);
		batcher.draw(Assets.square, 249, 470, 64, 64);

		//Rhombus
		batcher.draw(Assets.rhombus, 56, 220, 64, 64);
		batcher.draw(Assets.rhombus, 94, 220, 64, 64);
		batcher.draw(Assets.rhombus, 133, 270, 64, 64);
		batcher.draw(Assets.rhombus, 173, 220, 64, 64);
		batcher.draw(Assets.rhombus, 213, 220, 64, 64);
		batcher.draw(Assets.rhombus, 249, 220, 64, 64);
	
		// These calls follow all draws of the frame, so the new alpha shows from the next frame.
		// For example, time 0.75 sets 0.6. Exact boundaries such as 1.0 match no branch and leave
		// the color unchanged.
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
		// After a screen switch in update, hide has disposed the batch, so this check avoids
		// drawing with it.
		if (batcher != null)
			draw(delta);
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		if (batcher == null)
			batcher = new SpriteBatch();
	}

	@Override
	public void hide() {
		// Releases the batch because another screen has taken over.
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
