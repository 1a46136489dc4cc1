/*
 * Draws a fretboard with marker sprites and three buttons, fades the markers in over about a
 * second, and switches to another screen on a button tap or the back key. render(float) calls
 * update first, which adds the frame delta to time and checks input. It then calls draw only if
 * the batch still exists. The shared time field drives both the back-key delay in handleInput and
 * the alpha steps in draw. hide() disposes the batch and show() builds a new one, so draw depends
 * on that pairing.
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
 * Chord screen drawn in a fixed 480x800 world. Previous opens GminScreen, next opens G6Screen, and
 * back (button or key) opens GScreen. Only render(float), show() and hide() do work; the other
 * lifecycle methods are empty.
 */
public class G7Screen implements Screen, ApplicationListener{
    Game game;
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    Rectangle previousBounds;
    Rectangle nextBounds;
    Rectangle backBounds;
    Vector3 touchPoint;
	LearnAdvancedGuitarChords.DialogListener callback;
    /**
     * Seconds since construction, summed from render deltas. Nothing resets it, so after hide and
     * show it continues from where it stopped.
     */
    float time = 0f;
    
    public G7Screen (Game game, LearnAdvancedGuitarChords.DialogListener callback) {
        this.game = game;

        // The world is always 480x800 units whatever the window size. Centring the camera at (240,
        // 400) puts world (0, 0) at the bottom-left corner.
        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(480 / 2, 800 / 2, 0);
        batcher = new SpriteBatch();
        // Starting at alpha 0 keeps the first frame's overlay sprites invisible, because the alpha
        // chosen in draw only reaches the next frame.
        batcher.setColor(1, 1, 1, 0);
        // All three buttons share the band y 100 to 220. Their x ranges are 0 to 149, 150 to 319
        // and 320 to 459, which roughly cover the 128-unit button sprites drawn at y 92.
        previousBounds = new Rectangle(0f, 100f, 149f, 120f);
	nextBounds = new Rectangle(150f, 100f, 169f, 120f);
	backBounds = new Rectangle(320f, 100f, 139f, 120f);
        touchPoint = new Vector3();
        this.callback = callback;
        // Catching the back key keeps the system from acting on it, so handleInput can read it as
        // a key press.
        Gdx.input.setCatchBackKey(true);
   }
    
    public void update(float deltaTime) {
	handleInput(deltaTime);
        if (Gdx.input.justTouched()) {
            // unproject turns window pixels (y down) into world units (y up). In a 480x800 window,
            // a touch at (60, 650) becomes (60, 150), which lands in previousBounds.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new GScreen(game, callback));
   	    }
	    if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new GminScreen(game, callback));
   	    }
            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new G6Screen(game, callback));
   	    }
        }
    }
    
    private void handleInput(float delta) {
	// At 60 fps (delta ≈ 0.0167) time passes 0.5 after about 30 frames.
	time = time + delta;
	if (time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK)) {
	    game.setScreen(new GScreen(game, callback));
	}
    }
    
    public void draw(float delta)
    {
        GL20 gl = Gdx.gl;
        gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);
        // With blending off, the background replaces the red clear colour outright, and the batch
        // alpha has no visible effect on it.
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
	batcher.draw(Assets.g, 320, 720, 64, 64);
	batcher.draw(Assets.seventh, 365, 712, 64, 64);
	batcher.draw(Assets.circle, 55, 648, 64, 64);
	batcher.draw(Assets.circle, 94, 690, 64, 64);
	batcher.draw(Assets.circle, 249, 730, 64, 64);
	batcher.draw(Assets.square, 70, 340, 40, 40);
	batcher.draw(Assets.square, 133, 370, 64, 64);
	batcher.draw(Assets.square, 185, 340, 40, 40);
	batcher.draw(Assets.square, 213, 420, 64, 64);
	batcher.draw(Assets.rhombus, 70, 320, 40, 40);
	batcher.draw(Assets.rhombus, 94, 320, 64, 64);
	batcher.draw(Assets.rhombus, 133, 220, 64, 64);
	batcher.draw(Assets.rhombus, 185, 320, 40, 40);
	batcher.draw(Assets.rhombus, 213, 220, 64, 64);
	batcher.draw(Assets.rhombus, 249, 320, 64, 64);
	// SpriteBatch records the colour with each draw call, so the alpha set here only affects the
	// next frame's sprites. For example, time 0.45 gives 0.3 and time 1.2 gives 1. A time exactly
	// on a step edge, such as 0.2, matches no branch, so the last alpha stays.
	if (time > 0 && time < 0.2) {
	    batcher.setColor(1f, 1f, 1f, 0f);
	}
	if (time > 0.2 && time < 0.3) {
	    batcher.setColor(1f, 1f, 1f, 0.1f);
	}
	if (time > 0.3 && time < 0.4) {
	    batcher.setColor(1f, 1f, 1f, 0.2f);
	}
	if (time > 0.4 && time < 0.5) {
	    batcher.setColor(1f, 1f, 1f, 0.3f);
	}
	if (time > 0.5 && time < 0.6) {
	    batcher.setColor(1f, 1f, 1f, 0.4f);
	}
	if (time > 0.6 && time < 0.7) {
	    batcher.setColor(1f, 1f, 1f, 0.5f);
	}
	if (time > 0.7 && time < 0.8) {
	    batcher.setColor(1f, 1f, 1f, 0.6f);
	}
	if (time > 0.8 && time < 0.9) {
	    batcher.setColor(1f, 1f, 1f, 0.7f);
	}
	if (time > 0.9 && time < 1f) {
	    batcher.setColor(1f, 1f, 1f, 0.8f);
	}
	if (time > 1f && time < 1.1) {
	    batcher.setColor(1f, 1f, 1f, 0.9f);
	}
	if (time > 1.1) {
	    batcher.setColor(1f, 1f, 1f, 1f);
	}	
	batcher.end();
    }
    
    @Override
    public void create () {

    }

    @Override
    public void dispose () {

    }

    @Override
    public void pause () {

    }

    @Override
    public void render () {

    }

    @Override
    public void render (float delta) {
	// update may call game.setScreen, which hides this screen and nulls batcher, so draw is
	// skipped in that case.
	update(delta);
	if (batcher != null)
		draw(delta);
    }

    @Override
    public void resize (int width, int height) {

    }

    @Override
    public void resume () {

    }

    @Override
    public void hide () {
        // The null check lets hide run more than once without disposing the same batch twice.
        if (batcher != null) {
            batcher.dispose();
            batcher = null;
        }
    }

    @Override
    public void show () {
        // A batch rebuilt here needs no setup of its own, because draw sets the projection matrix
        // every frame.
        if (batcher == null)
            batcher = new SpriteBatch();
    }
}
