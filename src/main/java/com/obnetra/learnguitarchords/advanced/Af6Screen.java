/*
 * Draws a chord fingering diagram on a fixed 480 by 800 world and switches screens when a bottom
 * button is touched or the back key is held. render(float) runs update, which accumulates time,
 * polls the back key and hit-tests a new touch, then draws only if the Game still holds this
 * screen. hide goes through dispose, which frees and nulls the SpriteBatch; show builds a new one
 * when it is missing. The accumulated time also sets the fade-in alpha for the sprites drawn over
 * the background.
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

/**
 * One chord screen: it draws the fingering diagram and moves to Af7Screen, AfdimScreen or AfScreen
 * on touch. Only render(float), show() and hide() do work.
 */
public class Af6Screen implements Screen, ApplicationListener {
	/**
	 * Seconds since the first update, summed from frame deltas; handleInput and the fade in draw
	 * both read it.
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
	
	public Af6Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;
		// The camera fixes a 480 by 800 world with its origin at the lower left, so bounds and
		// draw positions work on any window size.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		// The three button areas span x 0 to 149, 150 to 319 and 320 to 459 at y 100 to 220; they
		// don't overlap, so one touch matches at most one.
		previousBounds = new Rectangle(0, 100, 149, 120);
        nextBounds = new Rectangle(150, 100, 169, 120);
        backBounds = new Rectangle(320, 100, 139, 120);
		touchPoint = new Vector3();
        this.callback = callback;
		// Routes the back key to the app, where handleInput polls it.
		Gdx.input.setCatchBackKey(true);
	}

	public void update(float deltaTime) {
		handleInput(deltaTime);

        if (Gdx.input.justTouched()) {
            // A touch at pixel (60, 650) on a 480 by 800 window unprojects to world (60, 150),
            // inside previousBounds, which leads to Af7Screen.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
                    0));

            if (OverlapTester.pointInRectangle(backBounds,  touchPoint.x, touchPoint.y))
            {
                // The current frame continues after setScreen, but render skips draw once this
                // screen is replaced.
                game.setScreen(new AfScreen(game, callback));
            }

            if (OverlapTester.pointInRectangle(previousBounds,  touchPoint.x, touchPoint.y))
            {
                game.setScreen(new Af7Screen(game, callback));
            }

            if (OverlapTester.pointInRectangle(nextBounds,  touchPoint.x, touchPoint.y))
            {
                game.setScreen(new AfdimScreen(game, callback));
            }
        }
	}

	private void handleInput(float delta) {
        // At 60 frames per second of about 0.0167 s each, time passes 0.5 around the 30th frame,
        // and only then is the back key honoured.
        time = time + delta;

        // The key state is polled, so a back key held over from the previous screen would trigger
        // again immediately. The 0.5 threshold is crossed after 0.5 s of frames.
        if (time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK)) {
			game.setScreen(new AfScreen(game, callback));
		}
	}

	public void draw(float delta) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		guiCam.update();
		// The projection is set before each frame's two passes so sprite coordinates are read in
		// world units.
		batcher.setProjectionMatrix(guiCam.combined);
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
		batcher.end();

		batcher.enableBlending();
		batcher.begin();

        // Fade in
        if (time > 0 && time < .2) {
            batcher.setColor(1,1,1,0.0f);
        }
        if (time > .2 && time < .3) {
            batcher.setColor(1,1,1,0.1f);
        }
        if (time > .3 && time < .4) {
            batcher.setColor(1,1,1,0.2f);
        }
        if (time > .4 && time < .5) {
            batcher.setColor(1,1,1,0.3f);
        }
        if (time > .5 && time < .6) {
            batcher.setColor(1,1,1,0.4f);
        }
        if (time > .6 && time < .7) {
            batcher.setColor(1,1,1,0.5f);
        }
        if (time > .7 && time < .8) {
            batcher.setColor(1,1,1,0.6f);
        }
        if (time > .8 && time < .9) {
            batcher.setColor(1,1,1,0.7f);
        }
        if (time > .9 && time < 1) {
            batcher.setColor(1,1,1,0.8f);
        }
        if (time > 1 && time < 1.1) {
            batcher.setColor(1,1,1,0.9f);
        }
        if (time > 1.1) {
            batcher.setColor(1,1,1,1.0f);
        }

		batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);
		batcher.draw(Assets.previous, 5, 92, 128, 128);
		batcher.draw(Assets.next, 170, 92, 128, 128);
		batcher.draw(Assets.back, 345, 92, 128, 128);

		// Title sprites sit at the upper right, beside the 350-wide fretboard.
		batcher.draw(Assets.aF, 320, 720, 64, 64);

		batcher.draw(Assets.sixth, 365, 712, 64, 64);

		// Markers are all 64 by 64 here; their x values fall on a few recurring columns (94, 133,
		// 173, 213, 249) and the y value sets each marker's height on the board.
		batcher.draw(Assets.circle, 133, 730, 64, 64);
		batcher.draw(Assets.circle, 173, 730, 64, 64);
		batcher.draw(Assets.circle, 213, 730, 64, 64);
		batcher.draw(Assets.circle, 249, 730, 64, 64);

		batcher.draw(Assets.square, 56, 606, 64, 64);
		batcher.draw(Assets.square, 94, 515, 64, 64);
		batcher.draw(Assets.square, 173, 563, 64, 64);
		batcher.draw(Assets.square, 213, 515, 64, 64);
		batcher.draw(Assets.square, 249, 606, 64, 64);

		batcher.draw(Assets.rhombus, 94, 420, 64, 64);
		batcher.draw(Assets.rhombus, 133, 320, 64, 64);
		batcher.draw(Assets.rhombus, 173, 420, 64, 64);
		batcher.draw(Assets.rhombus, 213, 370, 64, 64);
		batcher.draw(Assets.rhombus, 249, 420, 64, 64);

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
		// The null check lets hide and a later dispose both run without freeing the batch twice.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void render(float delta) {
		update(delta);
		// getScreen returns whatever setScreen last stored, so after update switches screens this
		// one stops drawing and never touches the batch that hide released.
		if (game.getScreen() == this) {
			draw(delta);
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
		dispose();
	}

	@Override
	public void show() {
		// Only a screen shown again after hide lacks a batch; the constructor supplies the first.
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
