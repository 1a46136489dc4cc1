/*
 * Renders one chord page in fixed 480 by 800 world units: a background cleared to red, a fretboard
 * image, the chord name, and circles, squares and rhombuses that fade in over time, with previous,
 * next and back buttons near the bottom. render drives each frame by calling update and then, only
 * while this is still the game's current screen, draw. update adds the frame delta to time, then
 * acts on the back key or a touch inside one of three bounds. Navigation always constructs a new
 * screen with the same game and callback. The sprite batch lives from the constructor until hide,
 * and show makes a new one if needed.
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
 * Only the Screen side of the two interfaces does any work; create and render without arguments
 * are empty.
 */
public class Fmin7Screen implements Screen, ApplicationListener {
    /**
     * Gets the frame delta from handleInput. At 60 fps it reaches 0.5 after 30 frames.
     */
    float                                  time = 0;
    Game                                   game;
    OrthographicCamera                     guiCam;
    SpriteBatch                            batcher;
    /**
     * World-space touch zones along y 100 to 220: previous covers x 0 to 149, next 150 to 319 and
     * back 320 to 459, beneath the button images at x 5, 170 and 345.
     */
    Rectangle                              previousBounds;
    Rectangle                              nextBounds;
    Rectangle                              backBounds;
    Vector3                                touchPoint;
    /**
     * Not used here except to pass it to each screen this page opens.
     */
    LearnAdvancedGuitarChords.DialogListener   callback;

    public Fmin7Screen (Game game, LearnAdvancedGuitarChords.DialogListener callback) {
        this.game = game;

        // With a 480 by 800 view centred at (240, 400), world coordinates span (0, 0) at bottom
        // left to (480, 800) at top right on any display.
        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(480 / 2, 800 / 2, 0);
        batcher = new SpriteBatch();
        // Alpha 0 means the blended sprites start invisible; draw raises the alpha as time passes.
        batcher.setColor(1, 1, 1, 0);
        previousBounds = new Rectangle(0, 100, 149, 120);
        nextBounds = new Rectangle(150, 100, 169, 120);
        backBounds = new Rectangle(320, 100, 139, 120);
        touchPoint = new Vector3();
        this.callback = callback;

        // Asks libGDX to hand the Android back key to the app rather than the system, so
        // handleInput can detect it.
        Gdx.input.setCatchBackKey(true);
    }

    public void update (float deltaTime) {
        handleInput(deltaTime);

        if (Gdx.input.justTouched()) {
            // Turns the touch's pixel position, with y downward, into world coordinates so it can
            // be compared with the bounds.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
                // setScreen calls hide on this screen, which disposes and nulls batcher; render's
                // current-screen check then keeps draw from running.
                game.setScreen(new FScreen(game, callback));
            }

            if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Fmaj7Screen(game, callback));
            }

            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Fmin6Screen(game, callback));
            }
        }
    }

    private void handleInput (float delta) {
        // draw reads this same counter for the fade alpha, so the fade and the back-key delay are
        // timed from the same frames.
        time = time + delta;
        // The 0.5 guard ignores a back press carried over from the page before.
        if (time > .5 && Gdx.input.isKeyPressed(Keys.BACK)) {
            game.setScreen(new FScreen(game, callback));
        }
    }

    public void draw (float delta) {

        GL20 gl = Gdx.gl;
        gl.glClearColor(1, 0, 0, 1);

        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);

        // The background goes down opaque with blending off, so the fade alpha never thins it.
        batcher.disableBlending();
        batcher.begin();
        batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
        batcher.end();

        // Blending is on for the rest, so the batch alpha fades the fretboard, buttons and markers
        // in.
        batcher.enableBlending();
        batcher.begin();
        batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);
        batcher.draw(Assets.previous, 5, 92, 128, 128);
        batcher.draw(Assets.next, 170, 92, 128, 128);
        batcher.draw(Assets.back, 345, 92, 128, 128);

        batcher.draw(Assets.f, 320, 720, 64, 64);
        // The suffix label is 128 wide, twice the note letter's 64.
        batcher.draw(Assets.min7, 365, 709, 128, 64);

        // Each marker is 64 by 64, placed on x columns 54, 94, 133, 173, 213 and 249 at
        // chord-specific heights; this chord uses all six columns for circles and rhombuses.
        batcher.draw(Assets.circle, 54, 730, 64, 64);
        batcher.draw(Assets.circle, 94, 648, 64, 64);
        batcher.draw(Assets.circle, 133, 730, 64, 64);
        batcher.draw(Assets.circle, 173, 730, 64, 64);
        batcher.draw(Assets.circle, 213, 730, 64, 64);
        batcher.draw(Assets.circle, 249, 730, 64, 64);

        batcher.draw(Assets.square, 94, 515, 64, 64);
        batcher.draw(Assets.square, 173, 563, 64, 64);
        batcher.draw(Assets.square, 213, 515, 64, 64);
        batcher.draw(Assets.square, 249, 606, 64, 64);

        batcher.draw(Assets.rhombus, 54, 420, 64, 64);
        batcher.draw(Assets.rhombus, 94, 420, 64, 64);
        batcher.draw(Assets.rhombus, 133, 320, 64, 64);
        batcher.draw(Assets.rhombus, 173, 420, 64, 64);
        batcher.draw(Assets.rhombus, 213, 370, 64, 64);
        batcher.draw(Assets.rhombus, 249, 420, 64, 64);

        // These colours apply to draw calls made after them, so they show one frame later. Alpha
        // is 0 before 0.2 s, then gains 0.1 every 0.1 s; for example, time 0.35 gives 0.2 and 1.05
        // gives 0.9. Beyond 1.1 s it stays at 1.
        if(time > 0 && time < .2)
        {
            batcher.setColor(1, 1, 1, 0);
        }
        if(time > .2 && time < .3)
        {
            batcher.setColor(1, 1, 1, .1f);
        }
        if(time > .3 && time < .4)
        {
            batcher.setColor(1, 1, 1, .2f);
        }
        if(time > .4 && time < .5)
        {
            batcher.setColor(1, 1, 1, .3f);
        }
        if(time > .5 && time < .6)
        {
            batcher.setColor(1, 1, 1, .4f);
        }
        if(time > .6 && time < .7)
        {
            batcher.setColor(1, 1, 1, .5f);
        }
        if(time > .7 && time < .8)
        {
            batcher.setColor(1, 1, 1, .6f);
        }
        if(time > .8 && time < .9)
        {
            batcher.setColor(1, 1, 1, .7f);
        }
        if(time > .9 && time < 1)
        {
            batcher.setColor(1, 1, 1, .8f);
        }
        if(time > 1 && time < 1.1)
        {
            batcher.setColor(1, 1, 1, .9f);
        }
        if(time > 1.1)
        {
            batcher.setColor(1, 1, 1, 1);
        }
        // end flushes the queued sprites of the blended pass; begin and end must always pair.
        batcher.end();
    }

    @Override
    public void pause () {
    }

    @Override
    public void resume () {
    }

    @Override
    public void dispose () {
    }

    @Override
    public void render (float delta) {
        update(delta);
        // update may already have replaced this screen, and hide then nulls batcher, so drawing
        // happens only while this screen is still current.
        if (game.getScreen() == this) {
            draw(delta);
        }
    }

    @Override
    public void resize (int width, int height) {
    }

    @Override
    public void hide () {
        // Frees the batch once this page is hidden; the null tells show to build a new one.
        if (batcher != null) {
            batcher.dispose();
            batcher = null;
        }
    }

    @Override
    public void show () {
        // A recreated batch uses libGDX's default opaque white colour rather than the
        // constructor's alpha 0, until draw sets a new colour.
        if (batcher == null) {
            batcher = new SpriteBatch();
        }
    }

    @Override
    public void create () {
    }

    @Override
    public void render () {
    }
}
