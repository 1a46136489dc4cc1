/*
 * Shows one chord diagram on a fixed 480 by 800 layout and moves to other chord screens on taps or
 * the back key. Each render(float) call runs update, which adds the frame delta to time and
 * handles input, and then draw. draw paints the background, the fretboard, three buttons, the
 * chord labels and rows of finger markers. The time counter delays the back key and also sets a
 * fade-in alpha on the batch. Leaving the screen goes through Game.setScreen, which hides this
 * screen; hide releases the batch and show builds a new one.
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

public class AaugScreen implements Screen, ApplicationListener {   
	/**
	 * Seconds since construction, summed from render deltas and never reset; both the back-key
	 * delay and the fade in draw read it.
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
	
	public AaugScreen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;
		// World units are this fixed 480 by 800 layout centered at (240, 400), so every draw
		// position and bounds value below is in these units whatever the device resolution.
		guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(240, 400, 0);
        batcher = new SpriteBatch();
        // The fade starts fully transparent; draw raises the alpha as time passes.
        batcher.setColor(1, 1, 1, 0);
        // Three tap zones sit side by side with y from 100 to 220: previous covers x 0 to 149,
        // next covers 150 to 319 and back covers 320 to 459.
        previousBounds = new Rectangle( 0,100,149,120 );
        nextBounds = new Rectangle( 150,100,169,120 );
        backBounds = new Rectangle( 320,100,139,120 );
        touchPoint = new Vector3();
        this.callback = callback;
        Gdx.input.setCatchBackKey(true);
	}
	
	public void update( float deltaTime ) {
		handleInput(deltaTime);
		if (Gdx.input.justTouched()) {
			// Converts the touch from screen pixels, with y pointing down, into camera units, with
			// y pointing up, so it can be tested against the bounds.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			// Each hit builds a new screen that shares the same game and callback. handleInput
			// runs first, so a tap in the same frame replaces a back-key switch.
			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new AScreen(game, callback));
			}
			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new AdimScreen(game, callback));
			}
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new Amaj7Screen(game, callback));
			}
		}
	}
	
	private void handleInput(float delta) {
		time += delta;
		// A back key still held from the previous screen is ignored until half a second has
		// passed.
		if (time > 0.5) {
			if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
				game.setScreen(new AScreen(game, callback));
			}
		}
	}

	public void draw( float delta ) {
		  GL20 gl = Gdx.gl;
		  gl.glClearColor(1,0,0,1);
		  gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		  guiCam.update();
		  
		  batcher.setProjectionMatrix(guiCam.combined);
		  // The background is drawn opaque with blending off, and blending is turned on again for
		  // the overlays.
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
		      
		      batcher.draw(Assets.a, 320, 720, 64, 64);
		      batcher.draw(Assets.aug, 367, 710, 64, 64);
		      
		      // Markers are placed at fixed camera coordinates, four per row, in rows of circles,
		      // squares and rhombuses.
		      batcher.draw(Assets.circle, 133, 648, 64, 64);	
		      batcher.draw(Assets.circle, 173, 690, 64, 64);	
		      batcher.draw(Assets.circle, 213, 690, 64, 64);	
		      batcher.draw(Assets.circle, 249, 730, 64, 64);
		      
		      batcher.draw(Assets.square, 133, 470, 64, 64);	
		      batcher.draw(Assets.square, 173, 515, 64, 64);	
		      batcher.draw(Assets.square, 213, 515, 64, 64);	
		      batcher.draw(Assets.square, 249, 563, 64, 64);
		      
		      batcher.draw(Assets.rhombus, 133, 270, 64, 64);	
		      batcher.draw(Assets.rhombus, 173, 320, 64, 64);	
		      batcher.draw(Assets.rhombus, 213, 320, 64, 64);	
		      batcher.draw(Assets.rhombus, 249, 370, 64, 64);	
		  
		  // setColor runs after this frame's sprites, so the alpha chosen now tints the next
		  // frame. Alpha rises 0.1 for each 0.1 of time and reaches 1 after 1.1; for example, time
		  // 0.45 gives 0.3. A time exactly on a step, such as 0.3, matches no range and keeps the
		  // last color.
		  if (time > 0.0 && time < 0.2) {
	          batcher.setColor(1,1,1,0);
		  }
		  if (time > 0.2 && time < 0.3) {
	          batcher.setColor(1,1,1,0.1f);
		  }
		  if (time > 0.3 && time < 0.4) {
	          batcher.setColor(1,1,1,0.2f);
		  }
		  if (time > 0.4 && time < 0.5) {
	          batcher.setColor(1,1,1,0.3f);
		  }
		  if (time > 0.5 && time < 0.6) {
	          batcher.setColor(1,1,1,0.4f);
		  }
		  if (time > 0.6 && time < 0.7) {
	          batcher.setColor(1,1,1,0.5f);
		  }
		  if (time > 0.7 && time < 0.8) {
	          batcher.setColor(1,1,1,0.6f);
		  }
		  if (time > 0.8 && time < 0.9) {
	          batcher.setColor(1,1,1,0.7f);
		  }
		  if (time > 0.9 && time < 1.0) {
	          batcher.setColor(1,1,1,0.8f);
		  }
		  if (time > 1.0 && time < 1.1) {
	          batcher.setColor(1,1,1,0.9f);
		  }
		  if (time > 1.1) {
	          batcher.setColor(1,1,1,1);
		  }
		  
		  batcher.end();
	}

	@Override
	public void render() { }

	@Override
	public void create() { }

	@Override
	public void resize(int width, int height) { }

	@Override
	public void pause() { }

	@Override
	public void resume() { }

	/**
	 * Does nothing, because hide releases the batch.
	 */
	@Override
	public void dispose() { }

	@Override
	public void show() {
		// Rebuilds the batch that hide released. A new batch starts opaque white, not at alpha 0.
		if (batcher == null) {
			batcher = new SpriteBatch();
		}
	}

	@Override
	public void hide() {
		// Game.setScreen calls hide on the screen it leaves, so the batch is disposed as soon as a
		// switch happens.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	/**
	 * update runs before draw. A tap that switches screens hides this screen, so it skips drawing
	 * for the rest of that call.
	 */
	@Override
	public void render(float delta) {
	      update(delta);
	      if (batcher != null) {
	    	  draw(delta);
	      }
	}
}
