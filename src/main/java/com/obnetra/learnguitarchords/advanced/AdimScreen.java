/*
 * Shows one chord diagram on the same fixed 480 by 800 layout and moves to neighboring chord
 * screens on taps or the back key. Each render call runs update, which adds the frame delta to
 * time and handles input, then draw, and then disposes the batch if update has switched screens.
 * Because hide releases nothing, the screen still draws one last frame with its own batch after a
 * switch. time drives both the half-second back-key delay and the fade-in alpha.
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

public class AdimScreen implements Screen, ApplicationListener {   
	/**
	 * Seconds summed from render deltas since construction; it is not reset when show runs.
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
	
	public AdimScreen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;
		guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(240, 400, 0);
        batcher = new SpriteBatch();
        // The fade starts fully transparent.
        batcher.setColor(1, 1, 1, 0);
        // Side-by-side tap zones with y from 100 to 220: x 0 to 149 for previous, 150 to 319 for
        // next, 320 to 459 for back.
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
			// Converts screen pixels, with y pointing down, into camera units, with y pointing up.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			// Back returns to AScreen, previous goes to A6Screen and next to AaugScreen, each
			// built with the same game and callback.
			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new AScreen(game, callback));
			}
			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new A6Screen(game, callback));
			}
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new AaugScreen(game, callback));
			}
		}
	}
	
	private void handleInput(float delta) {
		time += delta;
		// The back key is ignored until half a second has passed, so a press still held from the
		// previous screen does not leave this one at once.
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
		  // Opaque background pass; blending is turned on again for everything drawn after it.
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
		      batcher.draw(Assets.dim, 367, 710, 64, 64);
		      
		      // Markers are placed at fixed camera coordinates, four per row, with one row each
		      // for circles, squares and rhombuses.
		      batcher.draw(Assets.circle, 133, 730, 64, 64);	
		      batcher.draw(Assets.circle, 173, 690, 64, 64);	
		      batcher.draw(Assets.circle, 213, 730, 64, 64);	
		      batcher.draw(Assets.circle, 249, 690, 64, 64);
		      
		      batcher.draw(Assets.square, 133, 606, 64, 64);	
		      batcher.draw(Assets.square, 173, 563, 64, 64);	
		      batcher.draw(Assets.square, 213, 606, 64, 64);	
		      batcher.draw(Assets.square, 249, 563, 64, 64);
		      
		      batcher.draw(Assets.rhombus, 133, 470, 64, 64);	
		      batcher.draw(Assets.rhombus, 173, 420, 64, 64);	
		      batcher.draw(Assets.rhombus, 213, 470, 64, 64);	
		      batcher.draw(Assets.rhombus, 249, 420, 64, 64);	
		  
		  // The color is set after the sprites, so it applies from the next frame. Alpha steps 0,
		  // 0.1, up to 1 once time passes 1.1. A time exactly on a step, such as 0.5, keeps the
		  // previous value.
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

	@Override
	public void dispose() {
		batcher.dispose();
		batcher = null;
	}

	@Override
	public void show() {
		// A fresh screen already has a batch from its constructor, so this only replaces one that
		// dispose released; the new batch starts opaque white.
		if (batcher == null)
			batcher = new SpriteBatch();
	}

	@Override
	public void hide() { }

	@Override
	public void render(float delta) {
	      update(delta);
	      draw(delta);
	      // After update calls setScreen, getScreen no longer returns this, so the batch is
	      // released once the final draw is done.
	      if (game.getScreen() != this) {
	            dispose();
	      }
	}
}
