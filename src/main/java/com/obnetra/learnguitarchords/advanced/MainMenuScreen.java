/*
 * Main menu: draws a full-screen menu image with a fade-in and maps taps to actions. Twelve 156 by
 * 72 rectangles sit in two columns (x 81 and 244) and six rows (y 612 down to 222 in steps of 78);
 * each hides ads and switches the game to its own screen. The bottom strip at y 100 to 220 holds
 * share, remove ads, rate and exit, and a wide area at the top asks for more apps. On each frame,
 * render calls update, then draw while the batch exists. Exiting takes two stages across frames,
 * driven by the exit flag and timeSinceExitTap.
 */
package com.obnetra.learnguitarchords.advanced;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import java.util.Random;

public class MainMenuScreen implements Screen, ApplicationListener {

	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle shareBounds;
	Rectangle removeAdsBounds;
	Rectangle rateBounds;
	Rectangle exitBounds;
	Rectangle cBounds;
	Rectangle csdfBounds;
	Rectangle dBounds;
	Rectangle efBounds;
	Rectangle eBounds;
	Rectangle fBounds;
	Rectangle fsgfBounds;
	Rectangle gBounds;
	Rectangle afBounds;
	Rectangle aBounds;
	Rectangle bfBounds;
	Rectangle bBounds;
	Rectangle moreAppsBounds;
	Vector3 touchPoint;
	float time = 0;
	/**
	 * Seconds since the last exit tap; this only matters while exit is true, since the tap resets
	 * it to 0.
	 */
	float timeSinceExitTap = 0;
	LearnAdvancedGuitarChords.DialogListener callback;
	Random rand;
	/**
	 * Set by the first exit tap and never cleared, so the offer wall shows once and the quit check
	 * stays armed.
	 */
	boolean exit = false;

	public MainMenuScreen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		batcher.setColor(1, 1, 1, 0);
		shareBounds = new Rectangle(0, 100, 119, 120);
		removeAdsBounds = new Rectangle(120, 100, 119, 120);
		rateBounds = new Rectangle(240, 100, 119, 120);
		// The four bottom buttons are about 120 wide: share covers x 0 to 119, remove ads 120 to
		// 239, rate 240 to 359 and exit 360 to 480.
		exitBounds = new Rectangle(360, 100, 120, 120);
		cBounds = new Rectangle(81, 612, 156, 72);
		csdfBounds = new Rectangle(244, 612, 156, 72);
		dBounds = new Rectangle(81, 534, 156, 72);
		efBounds = new Rectangle(244, 534, 156, 72);
		eBounds = new Rectangle(81, 456, 156, 72);
		fBounds = new Rectangle(244, 456, 156, 72);
		fsgfBounds = new Rectangle(81, 378, 156, 72);
		gBounds = new Rectangle(244, 378, 156, 72);
		afBounds = new Rectangle(81, 300, 156, 72);
		aBounds = new Rectangle(244, 300, 156, 72);
		bfBounds = new Rectangle(81, 222, 156, 72);
		bBounds = new Rectangle(244, 222, 156, 72);
		// Spans x 41 to 441 and y 692 to 797, just above the top chord row, which ends at y 684.
		moreAppsBounds = new Rectangle(41, 692, 400, 105);
		touchPoint = new Vector3();
		this.callback = callback;
		Gdx.input.setCatchBackKey(true);
		rand = new Random();
		exit = false;
	}

	public void update(float deltaTime) {
		if(callback!=null) {
			// This runs on every frame while a callback exists, so ads are requested again for as
			// long as the menu is active.
			callback.showAds(true);
		}
		// After an exit tap, the app quits once timeSinceExitTap exceeds 1.5 s. The check runs
		// before handleInput adds this frame's delta.
		if(exit){
			// Example at 60 frames per second: delta is about 0.0167 s, so timeSinceExitTap passes
			// 1.5 after about 90 frames and the app exits on the frame after that.
			if(timeSinceExitTap > 1.5){ 
				Gdx.app.exit(); 
			}
		}
		handleInput(deltaTime);
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			// The checks are separate ifs, not else-if, so every rectangle that contains the point
			// is tested in turn.
			if(OverlapTester.pointInRectangle(moreAppsBounds, touchPoint.x, touchPoint.y) && callback != null) {
				callback.showMoreApps();
			}
			if(OverlapTester.pointInRectangle(cBounds, touchPoint.x, touchPoint.y)) {
				if(callback!=null) {
					callback.showAds(false);
				}
				// setScreen hides this screen, which disposes the batch, so render skips draw for
				// the rest of this frame.
				game.setScreen(new CScreen(game, callback));
			}
			if(OverlapTester.pointInRectangle(csdfBounds, touchPoint.x, touchPoint.y)) {
				if(callback!=null) {
					callback.showAds(false);
				}
				game.setScreen(new CsDfScreen(game, callback));
			}
			if(OverlapTester.pointInRectangle(dBounds, touchPoint.x, touchPoint.y)) {
				if(callback!=null) {
					callback.showAds(false);
				}
				game.setScreen(new DScreen(game, callback));
			}
			if(OverlapTester.pointInRectangle(efBounds, touchPoint.x, touchPoint.y)) {
				if(callback!=null) {
					callback.showAds(false);
				}
				game.setScreen(new EfScreen(game, callback));
			}
			if(OverlapTester.pointInRectangle(eBounds, touchPoint.x, touchPoint.y)) {
				if(callback!=null) {
					callback.showAds(false);
				}
				game.setScreen(new EScreen(game, callback));
			}
			if(OverlapTester.pointInRectangle(fBounds, touchPoint.x, touchPoint.y)) {
				if(callback!=null) {
					callback.showAds(false);
				}
				game.setScreen(new FScreen(game, callback));
			}
			if(OverlapTester.pointInRectangle(fsgfBounds, touchPoint.x, touchPoint.y)) {
				if(callback!=null) {
					callback.showAds(false);
				}
				game.setScreen(new FsGfScreen(game, callback));
			}
			if(OverlapTester.pointInRectangle(gBounds, touchPoint.x, touchPoint.y)) {
				if(callback!=null) {
					callback.showAds(false);
				}
				game.setScreen(new GScreen(game, callback));
			}
			if(OverlapTester.pointInRectangle(afBounds, touchPoint.x, touchPoint.y)) {
				if(callback!=null) {
					callback.showAds(false);
				}
				game.setScreen(new AfScreen(game, callback));
			}
			if(OverlapTester.pointInRectangle(aBounds, touchPoint.x, touchPoint.y)) {
				if(callback!=null) {
					callback.showAds(false);
				}
				game.setScreen(new AScreen(game, callback));
			}
			if(OverlapTester.pointInRectangle(bfBounds, touchPoint.x, touchPoint.y)) {
				if(callback!=null) {
					callback.showAds(false);
				}
				game.setScreen(new BfScreen(game, callback));
			}
			if(OverlapTester.pointInRectangle(bBounds, touchPoint.x, touchPoint.y)) {
				if(callback!=null) {
					callback.showAds(false);
				}
				game.setScreen(new BScreen(game, callback));
			}
			if(OverlapTester.pointInRectangle(shareBounds, touchPoint.x, touchPoint.y) && callback != null) {
				callback.share();
			}
			if(OverlapTester.pointInRectangle(removeAdsBounds, touchPoint.x, touchPoint.y) && callback != null) {
				callback.removeAds();
			}
			if(OverlapTester.pointInRectangle(rateBounds, touchPoint.x, touchPoint.y) && callback != null) {
				callback.rate();
			}
			// A second tap during the wait shows no offer wall, but it resets the timer to 0 and
			// so postpones the quit by another 1.5 s.
			if(OverlapTester.pointInRectangle(exitBounds, touchPoint.x, touchPoint.y)) {
				if(!exit){
					if(callback!=null) {
						callback.showOfferWall();
					}
				}
				timeSinceExitTap = 0;
				exit = true;
			}
		}
	}
	
	private void handleInput(float delta) {
		// time and timeSinceExitTap both grow here, once per frame, in real seconds.
		time += delta;
		timeSinceExitTap += delta;
	}

	public void draw(float delta) {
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
		batcher.draw(Assets.menuRegion, 0, 0, 480, 800);
		// FADE ANIMATION
		if (time > 0 && time < 0.2) {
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
		if (time > 1.1) {
			batcher.setColor(1, 1, 1, 1);
		}
		// END FADE ANIMATION
		batcher.end();
	}

	@Override
	public void create() {
		
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void render() {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		
	}

	@Override
	public void render(float delta) {
		update(delta);
		// hide may have disposed the batch during update, so draw runs only while the batch
		// exists.
		if (batcher != null)
			draw(delta);
	}

	@Override
	public void show() {
		if (batcher == null)
			batcher = new SpriteBatch();
	}

	@Override
	public void hide() {
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}
}
