/*
 * Shows one chord diagram on the fixed 480 by 800 layout and moves to AfScreen, Af79Screen or
 * AmajScreen on taps or the back key. Each render call runs update and then either draws or
 * releases the batch. time, summed from frame deltas, delays the back key for half a second and
 * drives a fade-in. The fade color is chosen inside the second batch pass before the overlay
 * sprites, so each frame uses its own alpha.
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

public class Af139Screen implements Screen, ApplicationListener {   
	/**
	 * Seconds since construction; draw reads it for the fade and handleInput reads it for the
	 * back-key delay.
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
	
	public Af139Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;
		guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(240, 400, 0);
        // No starting alpha is set, so the batch keeps its default opaque white until the first
        // draw sets alpha 0 while time is below 0.2.
        batcher = new SpriteBatch();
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
			// Converts screen pixels, with y pointing down, into camera units, with y pointing up,
			// before the bounds tests.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			// Back goes to AfScreen, previous to Af79Screen and next to AmajScreen, each sharing
			// this game and callback.
			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new AfScreen(game, callback));
			}
			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new Af79Screen(game, callback));
			}
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new AmajScreen(game, callback));
			}
		}
	}
	
	private void handleInput(float delta) {
		time += delta;
		// The back key is ignored for the first half second, so a press still held from the
		// previous screen does not leave at once.
		if (time > 0.5) {
			if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
				game.setScreen(new AfScreen(game, callback));
			}
		}
	}

	public void draw( float delta ) {
		  GL20 gl = Gdx.gl;
		  gl.glClearColor(1,0,0,1);
		  gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		  guiCam.update();
		  
		  batcher.setProjectionMatrix(guiCam.combined);
		  // The background is drawn opaque with blending off, before any fade color is chosen.
		  batcher.disableBlending();
		  batcher.begin();
		  	  batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
		  	  
		  batcher.end();
		  

		  batcher.enableBlending();
		  batcher.begin();
		  // Alpha rises 0.1 per 0.1 of time to 1 after 1.1. Exact boundaries such as 0.3 keep the
		  // previous color. The color is set before this frame's sprites below are drawn.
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
		      // These sprites use the alpha chosen just above; for example, time 0.45 draws them
		      // at alpha 0.3.
		      batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);
		      batcher.draw(Assets.previous, 5, 92, 128, 128);
		      batcher.draw(Assets.next, 170, 92, 128, 128);
		      batcher.draw(Assets.back, 345, 92, 128, 128);
		      
		      batcher.draw(Assets.aF, 320, 720, 64, 64);
		      batcher.draw(Assets.thirteenthNinth, 375, 713, 64, 64);
		      
		      // Two of these markers are drawn at 40 by 40 instead of 64 by 64.
		      batcher.draw(Assets.circle, 145, 630, 40, 40);	
		      batcher.draw(Assets.circle, 173, 690, 64, 64);	
		      batcher.draw(Assets.circle, 213, 730, 64, 64);	
		      batcher.draw(Assets.circle, 249, 730, 64, 64);
		      
		      batcher.draw(Assets.square, 54, 563, 64, 64);	
		      batcher.draw(Assets.square, 145, 608, 40, 40);	
		      batcher.draw(Assets.square, 173, 563, 64, 64);	
		      batcher.draw(Assets.square, 213, 515, 64, 64);
		  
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
		// render calls this after a switch. Nulling the field lets show build a new batch if this
		// screen is shown again. It expects batcher to be non-null.
		batcher.dispose();
		batcher = null;
	}

	@Override
	public void show() {
		// A fresh screen already has a batch from its constructor; this only rebuilds one that
		// dispose released.
		if (batcher == null)
			batcher = new SpriteBatch();
	}

	@Override
	public void hide() { }

	@Override
	public void render(float delta) {
	      // A screen switch made in update releases this screen's batch instead of drawing again.
	      update(delta);
	      if (game.getScreen() == this) {
	    	  draw(delta);
	      } else {
	    	  dispose();
	      }
	}
}
