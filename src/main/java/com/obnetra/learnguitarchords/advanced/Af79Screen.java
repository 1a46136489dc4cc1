/*
 * Draws a chord fingering diagram on a fixed 480 by 800 world and switches screens when a bottom
 * button is touched or the back key is held. render(float) runs update, which accumulates time,
 * polls the back key and hit-tests a new touch, then draws while the SpriteBatch is not null. hide
 * frees and nulls that batch and show rebuilds it, so whether draw runs depends on the order of
 * hide and show. The accumulated time sets the tint alpha before the two drawing passes.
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
 * One chord screen: it draws the fingering diagram; on touch it goes back to Af13Screen, forward
 * to Af139Screen, or to AfScreen. render(float) does the work; hide() and show() release and
 * recreate the batch.
 */
public class Af79Screen implements Screen, ApplicationListener {
	/**
	 * Accumulated seconds from frame deltas; it gates the back key and selects the fade-in alpha.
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
	
	public Af79Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;
		// A 480 by 800 viewport centred at (240, 400) puts the world origin at the lower left,
		// matching the coordinates used below.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		// Button areas: x 0 to 149, 150 to 319 and 320 to 459, each at y 100 to 220, placed over
		// the icons drawn at y 92.
		previousBounds = new Rectangle(0, 100, 149, 120);
        nextBounds = new Rectangle(150, 100, 169, 120);
        backBounds = new Rectangle(320, 100, 139, 120);
		touchPoint = new Vector3();
        this.callback = callback;
		// Lets the back key be polled by handleInput rather than closing the application.
		Gdx.input.setCatchBackKey(true);
	}

	public void update(float deltaTime) {
		handleInput(deltaTime);

        if (Gdx.input.justTouched()) {
            // unproject flips the y axis: on a 480 by 800 window, pixel (200, 700) becomes world
            // (200, 100), the bottom edge of nextBounds.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
                    0));

            if (OverlapTester.pointInRectangle(backBounds,  touchPoint.x, touchPoint.y))
            {
                // setScreen does not end this frame; render skips draw once hide has released the
                // batch.
                game.setScreen(new AfScreen(game, callback));
            }

            if (OverlapTester.pointInRectangle(previousBounds,  touchPoint.x, touchPoint.y))
            {
                game.setScreen(new Af13Screen(game, callback));
            }

            if (OverlapTester.pointInRectangle(nextBounds,  touchPoint.x, touchPoint.y))
            {
                game.setScreen(new Af139Screen(game, callback));
            }
        }
	}

	private void handleInput(float delta) {
        // Time grows before the check, so the back key counts only after half a second of frames
        // has built up.
        time = time + delta;

        // Because the key is polled, a back press still held from the previous screen would fire
        // at once.
        if (time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK)) {
			game.setScreen(new AfScreen(game, callback));
		}
	}

	public void draw(float delta) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Fade in
        if (time > 0 && time < .2) {
            // The batch keeps this colour across begin and end, so setting it before the passes
            // still tints them. Time 1.05 gives 0.9; a time exactly on a bound such as 0.3 matches
            // no band and keeps the earlier colour.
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

		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		// The tint set above also applies in this pass, but its RGB is white and blending is off,
		// so the background is unaffected and only the blended sprites below fade.
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
		batcher.end();

		batcher.enableBlending();
		batcher.begin();

		// Every sprite in this pass, button icons included, gets the fade alpha.
		batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);
		batcher.draw(Assets.previous, 5, 92, 128, 128);
		batcher.draw(Assets.next, 170, 92, 128, 128);
		batcher.draw(Assets.back, 345, 92, 128, 128);

		batcher.draw(Assets.aF, 320, 720, 64, 64);

		batcher.draw(Assets.seventhNinth, 370, 713, 64, 64);

		// The y value of each circle, square and rhombus sets its place along the board, with 64
		// by 64 markers over a few recurring x columns.
		batcher.draw(Assets.circle, 133, 730, 64, 64);
		batcher.draw(Assets.circle, 173, 690, 64, 64);
		batcher.draw(Assets.circle, 213, 730, 64, 64);
		batcher.draw(Assets.circle, 249, 690, 64, 64);

		batcher.draw(Assets.square, 94, 515, 64, 64);
		batcher.draw(Assets.square, 133, 515, 64, 64);
		batcher.draw(Assets.square, 173, 563, 64, 64);
		batcher.draw(Assets.square, 213, 470, 64, 64);
		batcher.draw(Assets.square, 249, 563, 64, 64);

		batcher.draw(Assets.rhombus, 54, 270, 64, 64);
		batcher.draw(Assets.rhombus, 94, 270, 64, 64);
		batcher.draw(Assets.rhombus, 133, 320, 64, 64);
		batcher.draw(Assets.rhombus, 173, 270, 64, 64);
		batcher.draw(Assets.rhombus, 213, 320, 64, 64);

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
	}

	@Override
	public void render(float delta) {
		update(delta);
		// Checking the batch rather than the screen is enough because hide has nulled it by the
		// time a switch made in update returns here.
		if (batcher != null) draw(delta);
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
		// The guard lets hide run more than once without freeing the batch twice.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void show() {
		// The constructor's batch makes this a no-op on first show; it matters after a hide.
		if (batcher == null) batcher = new SpriteBatch();
	}

	@Override
	public void create() {
	}

	@Override
	public void render() {
	}
}
