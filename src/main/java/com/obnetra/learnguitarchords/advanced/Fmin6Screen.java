/*
 * Draws a single chord page in a 480 by 800 world. A red clear and a background come first, then
 * the fretboard, the chord label and the marker shapes, which fade in as time grows, and three
 * buttons in the lower band. Each frame, render calls update, which adds the frame delta to time
 * and reacts to touches or the back key, and then calls draw if the batch still exists. Touches
 * and the back key replace this page with a newly built screen that gets the same game and
 * callback. The batch is owned by this screen: it is created in the constructor, disposed in hide
 * and recreated in show.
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
 * Of the two interfaces, only the Screen methods carry logic; create and the parameterless render
 * do nothing.
 */
public class Fmin6Screen implements Screen, ApplicationListener {
    /**
     * At 60 fps, 30 frames give 0.5.
     */
    float                                  time = 0;
    Game                                   game;
    OrthographicCamera                     guiCam;
    SpriteBatch                            batcher;
    /**
     * Hit areas in world units along y 100 to 220: previous spans x 0 to 149, next 150 to 319 and
     * back 320 to 459.
     */
    Rectangle                              previousBounds;
    Rectangle                              nextBounds;
    Rectangle                              backBounds;
    Vector3                                touchPoint;
    /**
     * Used only to pass on to the screens opened from here.
     */
    LearnAdvancedGuitarChords.DialogListener   callback;

    public Fmin6Screen (Game game, LearnAdvancedGuitarChords.DialogListener callback) {
        this.game = game;

        // Centring a 480 by 800 camera on (240, 400) puts world (0, 0) at the bottom left, so
        // layout numbers stay fixed whatever the real screen size.
        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(480 / 2, 800 / 2, 0);
        batcher = new SpriteBatch();
        // An alpha of 0 hides the blended sprites on the first frame; draw raises it as time
        // passes.
        batcher.setColor(1, 1, 1, 0);
        previousBounds = new Rectangle(0, 100, 149, 120);
        nextBounds = new Rectangle(150, 100, 169, 120);
        backBounds = new Rectangle(320, 100, 139, 120);
        touchPoint = new Vector3();
        this.callback = callback;

        // Keeps the Android back key from going to the system, so handleInput can read it.
        Gdx.input.setCatchBackKey(true);
    }

    public void update (float deltaTime) {
        handleInput(deltaTime);

        if (Gdx.input.justTouched()) {
            // Maps the touch from pixel coordinates, with y pointing down, into world coordinates
            // with y pointing up, matching the bounds.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
                // Switching screens runs hide on this one, so batcher is null for the rest of this
                // frame; render checks for that.
                game.setScreen(new FScreen(game, callback));
            }

            if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Fmin7Screen(game, callback));
            }

            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Faug7Screen(game, callback));
            }
        }
    }

    private void handleInput (float delta) {
        // time is shared with draw, where it also sets the fade alpha.
        time = time + delta;
        // Waiting until 0.5 ignores a back key still held from the last page.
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

        // The background is drawn with blending disabled so it stays fully opaque whatever alpha
        // the batch holds.
        batcher.disableBlending();
        batcher.begin();
        batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
        batcher.end();

        // Everything drawn in this second pass uses the batch alpha and so fades in.
        batcher.enableBlending();
        batcher.begin();
        batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);
        batcher.draw(Assets.previous, 5, 92, 128, 128);
        batcher.draw(Assets.next, 170, 92, 128, 128);
        batcher.draw(Assets.back, 345, 92, 128, 128);

        batcher.draw(Assets.f, 320, 720, 64, 64);
        // The label is drawn 128 wide, double the 64 used for the note letter beside it.
        batcher.draw(Assets.min6, 365, 709, 128, 64);

        // Markers are 64 by 64 on shared x columns (94, 133, 173, 213 and 249), with y positions
        // set per chord.
        batcher.draw(Assets.circle, 173, 730, 64, 64);
        batcher.draw(Assets.circle, 213, 730, 64, 64);
        batcher.draw(Assets.circle, 249, 730, 64, 64);

        batcher.draw(Assets.square, 94, 563, 64, 64);
        batcher.draw(Assets.square, 133, 515, 64, 64);
        batcher.draw(Assets.square, 173, 563, 64, 64);
        batcher.draw(Assets.square, 213, 515, 64, 64);

        batcher.draw(Assets.rhombus, 133, 320, 64, 64);
        batcher.draw(Assets.rhombus, 173, 320, 64, 64);
        batcher.draw(Assets.rhombus, 213, 370, 64, 64);
        batcher.draw(Assets.rhombus, 249, 320, 64, 64);

        // The colour chosen here affects only later draws, so it shows on the next frame. Alpha is
        // 0 below 0.2 s and then climbs 0.1 per 0.1 s, so 0.65 s gives 0.5, and above 1.1 s it is
        // fully opaque.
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
        update(delta);
        // If update switched screens, hide has already disposed and nulled batcher, so this test
        // skips draw for that frame.
        if (batcher != null)
            draw(delta);
    }

    @Override
    public void resize (int width, int height) {
    }

    @Override
    public void hide () {
        // Frees the batch when this page is replaced. Setting the field to null is what render and
        // show test.
        if (batcher != null) {
            batcher.dispose();
            batcher = null;
        }
    }

    @Override
    public void show () {
        // A new batch has libGDX's default opaque white colour rather than the constructor's alpha
        // 0, until draw changes it.
        if (batcher == null)
            batcher = new SpriteBatch();
    }

    @Override
    public void create () {
    }

    @Override
    public void render () {
    }
}
