/*
 * Shows a chord diagram as fretboard markers that fade in step by step, with previous, next and
 * back buttons and a back key that leave the screen. Each render(float) advances the time field
 * through update and handleInput, reacts to touches or the key, and then draws only if the batch
 * has not been disposed. The same time value gates the back key after half a second and picks the
 * overlay alpha in draw. The batch is owned by the screen: hide() releases it and show() creates a
 * replacement.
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
 * Chord screen in a 480x800 world. Previous opens Gaug7Screen, next opens G13Screen, and back
 * (button or key) opens GScreen. Of all the lifecycle methods, only render(float), show()
 * and hide() have a body.
 */
public class G9Screen implements Screen, ApplicationListener{
    Game game;
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    Rectangle previousBounds;
    Rectangle nextBounds;
    Rectangle backBounds;
    Vector3 touchPoint;
	LearnAdvancedGuitarChords.DialogListener callback;
    /**
     * Accumulated frame time in seconds. It is only ever increased, so the fade runs once per
     * instance.
     */
    float time = 0f;
    
    public G9Screen (Game game, LearnAdvancedGuitarChords.DialogListener callback) {
        this.game = game;

        // The fixed 480x800 viewport keeps the hard-coded bounds and sprite positions valid for
        // every window size. Centring the camera puts the origin at the lower left.
        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(480 / 2, 800 / 2, 0);
        batcher = new SpriteBatch();
        // Zero alpha hides the overlay sprites on the first draw. Later frames take the alpha
        // chosen at the end of the previous draw.
        batcher.setColor(1, 1, 1, 0);
        // The buttons sit side by side in the strip y 100 to 220 and split x into 0 to 149, 150 to
        // 319 and 320 to 459.
        previousBounds = new Rectangle(0f, 100f, 149f, 120f);
	nextBounds = new Rectangle(150f, 100f, 169f, 120f);
	backBounds = new Rectangle(320f, 100f, 139f, 120f);
        touchPoint = new Vector3();
        this.callback = callback;
        Gdx.input.setCatchBackKey(true);
   }
    
    public void update(float deltaTime) {
	handleInput(deltaTime);
        if (Gdx.input.justTouched()) {
            // Window coordinates are mapped into world units with y flipped. In an 800-pixel-high
            // window, a tap at y 700 becomes world y 100, the bottom edge of the button strip.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new GScreen(game, callback));
   	    }
	    if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Gaug7Screen(game, callback));
   	    }
            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new G13Screen(game, callback));
   	    }
        }
    }
    
    private void handleInput(float delta) {
	// With delta = 0.02 the 0.5 threshold is crossed on the 26th frame.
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
        // Blending is disabled only for the full-screen background, then enabled again so the
        // alpha on the overlay sprites takes effect.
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
	batcher.draw(Assets.ninth, 365, 712, 64, 64);
	batcher.draw(Assets.circle, 54, 648, 64, 64);
	batcher.draw(Assets.circle, 94, 690, 64, 64);
	batcher.draw(Assets.circle, 133, 648, 64, 64);
	batcher.draw(Assets.circle, 173, 690, 64, 64);
	batcher.draw(Assets.circle, 213, 648, 64, 64);
	batcher.draw(Assets.square, 94, 563, 64, 64);
	batcher.draw(Assets.square, 133, 563, 64, 64);
	batcher.draw(Assets.square, 173, 606, 64, 64);
	batcher.draw(Assets.square, 213, 515, 64, 64);
	batcher.draw(Assets.square, 249, 563, 64, 64);
	batcher.draw(Assets.rhombus, 56, 320, 64, 64);
	batcher.draw(Assets.rhombus, 94, 320, 64, 64);
	batcher.draw(Assets.rhombus, 133, 370, 64, 64);
	batcher.draw(Assets.rhombus, 173, 320, 64, 64);
	batcher.draw(Assets.rhombus, 213, 320, 64, 64);
	batcher.draw(Assets.rhombus, 249, 320, 64, 64);
	// These steps map time onto alpha in tenths: up to 0.2 s stays 0, then each further 0.1 s adds
	// 0.1, reaching 1 after 1.1 s. For example, time 0.75 sets 0.6, which the next frame's sprites
	// use. Since the tests are strict, a value exactly on an edge keeps the previous alpha.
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
	// A screen change inside update runs hide on this screen, which sets batcher to null, and the
	// check stops draw from using it.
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
        // After disposing, batcher is set to null, both so show knows to rebuild it and so render
        // skips drawing.
        if (batcher != null) {
            batcher.dispose();
            batcher = null;
        }
    }

    @Override
    public void show () {
        // The batch is rebuilt only when hide has released it, so calling show twice keeps the
        // existing batch.
        if (batcher == null)
            batcher = new SpriteBatch();
    }
}
