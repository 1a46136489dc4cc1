/*
 * Displays the C minor seventh chord diagram and moves between chord screens on touch or the back
 * key. The single time field ties the pieces together: handleInput advances it and uses it to hold
 * off the back key, and draw reads it to choose the sprite alpha for a roughly one-second fade-in.
 * render always calls update before draw, then disposes the batch if update replaced the game's
 * screen.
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

public class Cmin7Screen implements Screen, ApplicationListener {
    /**
     * Elapsed seconds on this screen; updated only in handleInput, so it stays at zero until the
     * first render.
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

    public Cmin7Screen (Game game, LearnAdvancedGuitarChords.DialogListener callback) {
        this.game = game;
        // A 480 by 800 camera centred at (240, 400) covers world x 0 to 480 and y 0 to 800 with y
        // up.
        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(480 / 2, 800 / 2, 0);
        batcher = new SpriteBatch();
        batcher.setColor(1, 1, 1, 0);
        // Button areas: previous covers x 0 to 149, next 150 to 319 and back 320 to 459, all
        // between y 100 and 220.
        previousBounds = new Rectangle(0, 100, 149, 120);
        nextBounds = new Rectangle(150, 100, 169, 120);
        backBounds = new Rectangle(320, 100, 139, 120);
        touchPoint = new Vector3();
        this.callback = callback;
        Gdx.input.setCatchBackKey(true);
    }

    public void update (float deltaTime) {
        handleInput(deltaTime);

        if (Gdx.input.justTouched()) {
            // Touch input is in y-down pixels; unprojecting maps it into the camera's world so the
            // bounds tests use the same space as the drawing.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new CScreen(game, callback));
            }
            if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
                // Previous opens Cmaj7Screen and next opens Cmin6Screen; back, by tap or key, goes
                // to CScreen.
                game.setScreen(new Cmaj7Screen(game, callback));
            }
            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Cmin6Screen(game, callback));
            }
        }
    }
    
    // The back key is ignored during the first half second on this screen
    private void handleInput (float delta) {
        time += delta;
        if (time > .5) {
            if (Gdx.input.isKeyPressed(Keys.BACK)) {
                game.setScreen(new CScreen(game, callback));
            }
        }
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
     	batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);
     	batcher.draw(Assets.previous, 5, 92, 128, 128);
     	batcher.draw(Assets.next, 170, 92, 128, 128);
     	batcher.draw(Assets.back, 345, 92, 128, 128);
     	batcher.draw(Assets.c, 320, 720, 64, 64);
     	batcher.draw(Assets.min7, 368, 713, 128, 64);
     	batcher.draw(Assets.circle, 58, 648, 64, 64);
     	batcher.draw(Assets.circle, 94, 648, 64, 64);
     	// Markers drawn at 40 by 40 rather than 64 are paired with a second small marker just
     	// above or below.
     	batcher.draw(Assets.circle, 145, 586, 40, 40);
     	batcher.draw(Assets.circle, 174, 648, 64, 64);
     	batcher.draw(Assets.circle, 225, 629, 40, 40);
     	batcher.draw(Assets.circle, 249, 648, 64, 64);
     	batcher.draw(Assets.square, 145, 567, 40, 40);
     	batcher.draw(Assets.square, 173, 563, 64, 64);
     	batcher.draw(Assets.square, 225, 610, 40, 40);
     	batcher.draw(Assets.square, 248, 518, 64, 64);
     	batcher.draw(Assets.rhombus, 57, 420, 64, 64);
     	batcher.draw(Assets.rhombus, 94, 317, 64, 64);
     	batcher.draw(Assets.rhombus, 133, 420, 64, 64);
     	batcher.draw(Assets.rhombus, 173, 420, 64, 64);
     	batcher.draw(Assets.rhombus, 213, 420, 64, 64);
     	batcher.draw(Assets.rhombus, 248, 420, 64, 64);
     	// From 0.2 s to 1.1 s the alpha rises by 0.1 each tenth of a second, so time 0.95 gives
     	// 0.8 and anything past 1.1 gives 1. Values falling exactly on a step, such as 1.0, match
     	// no branch and keep the prior tint, and because setColor only affects later draws the
     	// result shows on the next frame.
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
		// Checking for null means a second dispose call after the batch is released does nothing.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void render(float delta) {
        update(delta);
        draw(delta);
        // The new screen is already current when update switches, so this check fires in the same
        // frame as the tap or key press.
        if (game.getScreen() != this) {
            dispose();
        }
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
	}

	@Override
	public void show() {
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
