/*
 * Shows one chord page on a fixed 480 by 800 world: a red-cleared background, a fretboard, the
 * chord name, marker shapes that fade in over about a second, and three buttons along the bottom.
 * The framework calls render each frame. render runs update first, which advances the shared time
 * counter and acts on touches or the back key, then runs draw unless update has already switched
 * screens. Every button or back press builds a fresh screen and passes on the same game and
 * callback. The sprite batch is created in the constructor, freed in hide and rebuilt in show.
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
 * Both interfaces are implemented, but only the Screen callbacks do work here; create and the
 * no-argument render are empty.
 */
public class FmajScreen implements Screen, ApplicationListener {
    /**
     * At 60 fps it reaches 0.5 after 30 frames.
     */
    float                                  time = 0;
    Game                                   game;
    OrthographicCamera                     guiCam;
    SpriteBatch                            batcher;
    /**
     * Touch areas in world units, side by side in the band y 100 to 220: previous covers x 0 to
     * 149, next 150 to 319 and back 320 to 459, roughly under the 128-pixel button images drawn at
     * x 5, 170 and 345.
     */
    Rectangle                              previousBounds;
    Rectangle                              nextBounds;
    Rectangle                              backBounds;
    Vector3                                touchPoint;
    /**
     * Held only so it can be handed to each screen this page opens.
     */
    LearnAdvancedGuitarChords.DialogListener   callback;

    public FmajScreen (Game game, LearnAdvancedGuitarChords.DialogListener callback) {
        this.game = game;

        // A 480 by 800 view centred at (240, 400) makes world coordinates run from (0, 0) at
        // bottom left to (480, 800), the space every draw and bounds value uses on any device.
        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(480 / 2, 800 / 2, 0);
        batcher = new SpriteBatch();
        // Starting at alpha 0 keeps the blended sprites invisible on the first frame, until draw
        // raises the alpha.
        batcher.setColor(1, 1, 1, 0);
        previousBounds = new Rectangle(0, 100, 149, 120);
        nextBounds = new Rectangle(150, 100, 169, 120);
        backBounds = new Rectangle(320, 100, 139, 120);
        touchPoint = new Vector3();
        this.callback = callback;

        // Makes libGDX deliver the Android back key to the app instead of leaving it to the
        // system, so handleInput can react to it.
        Gdx.input.setCatchBackKey(true);
    }

    public void update (float deltaTime) {
        handleInput(deltaTime);

        if (Gdx.input.justTouched()) {
            // Converts the touch from screen pixels, where y grows downward, into the world
            // coordinates the bounds use.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
                // setScreen hides this screen, which disposes and nulls batcher, so nothing after
                // this frame's update may use it.
                game.setScreen(new FScreen(game, callback));
            }

            if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new E139Screen(game, callback));
            }

            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new FminScreen(game, callback));
            }
        }
    }

    private void handleInput (float delta) {
        // The same counter drives the fade in draw, so both the back-key delay and the fade are
        // timed from the first rendered frame.
        time = time + delta;
        // The 0.5 wait ignores a back press still held from the page before.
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

        // With blending off, the background is written opaque, so the fading alpha set on the
        // batch cannot thin it.
        batcher.disableBlending();
        batcher.begin();
        batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
        batcher.end();

        // From here on, sprites are blended with the batch colour's alpha, which is what fades the
        // fretboard, buttons and markers in.
        batcher.enableBlending();
        batcher.begin();
        batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);
        batcher.draw(Assets.previous, 5, 92, 128, 128);
        batcher.draw(Assets.next, 170, 92, 128, 128);
        batcher.draw(Assets.back, 345, 92, 128, 128);

        batcher.draw(Assets.f, 320, 720, 64, 64);
        batcher.draw(Assets.maj, 365, 712, 64, 64);

        // Each marker is 64 by 64, placed on a fixed set of x columns (55, 94, 133, 173, 213 and
        // 249) at heights chosen for this chord.
        batcher.draw(Assets.circle, 55, 730, 64, 64);
        batcher.draw(Assets.circle, 94, 648, 64, 64);
        batcher.draw(Assets.circle, 133, 648, 64, 64);
        batcher.draw(Assets.circle, 173, 690, 64, 64);
        batcher.draw(Assets.circle, 213, 730, 64, 64);
        batcher.draw(Assets.circle, 249, 730, 64, 64);

        batcher.draw(Assets.square, 94, 420, 64, 64);
        batcher.draw(Assets.square, 133, 470, 64, 64);
        batcher.draw(Assets.square, 173, 563, 64, 64);
        batcher.draw(Assets.square, 213, 515, 64, 64);
        batcher.draw(Assets.square, 249, 563, 64, 64);

        batcher.draw(Assets.rhombus, 133, 320, 64, 64);
        batcher.draw(Assets.rhombus, 173, 320, 64, 64);
        batcher.draw(Assets.rhombus, 213, 320, 64, 64);
        batcher.draw(Assets.rhombus, 249, 420, 64, 64);

        // The colour set here tints only later draw calls, so it applies on the next frame. From
        // 0.2 s the alpha rises by 0.1 every 0.1 s, so time 0.45 gives 0.3 and time 0.95 gives
        // 0.8, and above 1.1 s it stays at 1.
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
        // update can call setScreen, and the hide that follows nulls batcher. Returning once this
        // is no longer the current screen stops draw from using the freed batch.
        update(delta);
        if (game.getScreen() != this) return;
        draw(delta);
    }

    @Override
    public void resize (int width, int height) {
    }

    @Override
    public void hide () {
        // Releases the batch's GPU resources when another screen takes over. Nulling it lets show
        // know it must build a new one.
        if (batcher != null) {
            batcher.dispose();
            batcher = null;
        }
    }

    @Override
    public void show () {
        // A rebuilt batch starts with libGDX's default opaque white colour, not the alpha 0 set in
        // the constructor, until draw sets a colour again.
        if (batcher == null) batcher = new SpriteBatch();
    }

    @Override
    public void create () {
    }

    @Override
    public void render () {
    }
}
