/*
 * Shows the G chord menu, a 480 by 800 grid of fourteen chord labels with previous, next and back
 * buttons, and turns a tap or the BACK key into a switch to another screen. On each frame, render
 * calls update, which adds to time, checks BACK and hit-tests a tap against fixed rectangles. Then
 * draw paints the background and labels with a fade-in alpha taken from the same time. The
 * SpriteBatch lives from the constructor or show until hide disposes it, so draw runs only while
 * it exists.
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

public class GScreen implements Screen, ApplicationListener {
    Game game;
    /**
     * Seconds since this screen was built, summed from render deltas. It gates the BACK key in
     * handleInput and picks the fade alpha in draw.
     */
    float time = 0;

    /**
     * Fixed 480 by 800 world whatever the window size, so every rectangle and draw position below
     * is in these units.
     */
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    Rectangle previousBounds;
    Rectangle nextBounds;
    Rectangle backBounds;
    /**
     * Hit areas for the chord cells, in two columns (x 0 to 235 and 236 to 480) and seven rows
     * from y 710 down to 220. One to fourteen run left to right, top to bottom, in the same order
     * as the label pairs in draw and the screens in update.
     */
    Rectangle one;
    Rectangle two;
    Rectangle three;
    Rectangle four;
    Rectangle five;
    Rectangle six;
    Rectangle seven;
    Rectangle eight;
    Rectangle nine;
    Rectangle ten;
    Rectangle eleven;
    Rectangle twelve;
    Rectangle thirteen;
    Rectangle fourteen;
    /**
     * Allocated once and overwritten on every tap, so a touch creates no new vector.
     */
    Vector3 touchPoint;
    LearnAdvancedGuitarChords.DialogListener callback;

    @Override
    public void create() {

    }

    public GScreen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
        this.game = game;

        guiCam = new OrthographicCamera(480, 800);
        // Centering at (240, 400) makes the view run from 0 to 480 in x and 0 to 800 in y, with
        // the origin at the bottom left.
        guiCam.position.set(480 / 2, 800 / 2, 0);
        batcher = new SpriteBatch();
        // Alpha 0 here makes the first frame draw the blended buttons and labels fully
        // transparent, and draw raises it as time grows.
        batcher.setColor(1, 1, 1, 0);
        previousBounds = new Rectangle(0, 100, 149, 120);
        nextBounds = new Rectangle(150, 100, 169 , 120);
        backBounds = new Rectangle(320, 100, 139, 120);
        one = new Rectangle(0, 710, 235, 90);
        two = new Rectangle(236, 710, 244, 90);
        three = new Rectangle(0, 625, 235, 84);
        four = new Rectangle(236, 625, 244, 84);
        five = new Rectangle(0, 545, 235, 79);
        six = new Rectangle(236, 545, 244, 79);
        seven = new Rectangle(0, 465, 235, 79);
        eight = new Rectangle(236, 465, 244, 79);
        nine = new Rectangle(0, 385, 235, 79);
        ten = new Rectangle(236, 385, 244, 79);
        eleven = new Rectangle(0, 305, 235, 79);
        twelve = new Rectangle(236, 305, 244, 79);
        thirteen = new Rectangle(0, 220, 235, 84);
        fourteen = new Rectangle(236, 220, 244, 84);
        touchPoint = new Vector3();
        this.callback = callback;
        // Stops the system from acting on the Android BACK key, so handleInput can read it
        // instead.
        Gdx.input.setCatchBackKey(true);
    }

    public void update(float deltaTime) {
        handleInput(deltaTime);

        if (Gdx.input.justTouched()) {
            // unproject turns window pixels (origin top left, y down) into camera units with y up.
            // On a 480 by 800 window, a tap at (100, 50) becomes (100, 750), which lies in
            // rectangle one.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            // These are separate ifs, so every rectangle is tested against the same point. Each
            // hit replaces the screen and passes the callback on unchanged.
            if (OverlapTester.pointInRectangle(one, touchPoint.x, touchPoint.y)) {
                game.setScreen(new GmajScreen(game, callback));
            }
            if (OverlapTester.pointInRectangle(two, touchPoint.x, touchPoint.y)) {
                game.setScreen(new GminScreen(game, callback));
            }
            if (OverlapTester.pointInRectangle(three, touchPoint.x, touchPoint.y)) {
                game.setScreen(new G7Screen(game, callback));
            }
            if (OverlapTester.pointInRectangle(four, touchPoint.x, touchPoint.y)) {
                game.setScreen(new G6Screen(game, callback));
            }
            if (OverlapTester.pointInRectangle(five, touchPoint.x, touchPoint.y)) {
                game.setScreen(new GdimScreen(game, callback));
            }
            if (OverlapTester.pointInRectangle(six, touchPoint.x, touchPoint.y)) {
                game.setScreen(new GaugScreen(game, callback));
            }
            if (OverlapTester.pointInRectangle(seven, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Gmaj7Screen(game, callback));
            }
            if (OverlapTester.pointInRectangle(eight, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Gmin7Screen(game, callback));
            }
            if (OverlapTester.pointInRectangle(nine, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Gmin6Screen(game, callback));
            }
            if (OverlapTester.pointInRectangle(ten, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Gaug7Screen(game, callback));
            }
            if (OverlapTester.pointInRectangle(eleven, touchPoint.x, touchPoint.y)) {
                game.setScreen(new G9Screen(game, callback));
            }
            if (OverlapTester.pointInRectangle(twelve, touchPoint.x, touchPoint.y)) {
                game.setScreen(new G13Screen(game, callback));
            }
            if (OverlapTester.pointInRectangle(thirteen, touchPoint.x, touchPoint.y)) {
                game.setScreen(new G79Screen(game, callback));
            }
            if (OverlapTester.pointInRectangle(fourteen, touchPoint.x, touchPoint.y)) {
                game.setScreen(new G139Screen(game, callback));
            }
            // Previous and next step to the neighbouring chord menus. Back goes to MainMenuScreen,
            // the same target as the BACK key.
            if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new FsGfScreen(game, callback));
            }
            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new AfScreen(game, callback));
            }
            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new MainMenuScreen(game, callback));
            }

        }
    }

    /**
     * A new screen starts with time 0, so a BACK key still held from the previous screen cannot
     * leave this one before time passes 0.5.
     */
    private void handleInput(float delta) {
        // Added before any touch test, so draw in the same frame sees the new value.
        time += delta;
        if ((time > 0.5) && Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            game.setScreen(new MainMenuScreen(game, callback));
        }

    }

    public void draw(float delta) {
        GL20 gl = Gdx.gl;
        gl.glClearColor(1,0,0,1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        guiCam.update();

        batcher.setProjectionMatrix(guiCam.combined);
        // The background covers the whole 480 by 800 area and is drawn with blending off, so the
        // batch alpha does not mix it with the red clear colour.
        batcher.disableBlending();
        batcher.begin();
        batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
        batcher.end();

        batcher.enableBlending();
        batcher.begin();
        // Labels come in pairs, Assets.g followed by a suffix, one pair per cell. The first row
        // sits at 795 - 78 = 717, inside rectangles one and two (y 710 to 800).
        batcher.draw(Assets.buttons, 480 / 2 - 190, 800 / 2 - 310, 212 * 2, 350 * 2);
        batcher.draw(Assets.previous, 480 / 2 - 235, 92, 128, 128);
        batcher.draw(Assets.next, 480 / 2 - 70, 92, 128, 128);
        batcher.draw(Assets.back, 480 / 2 + 105, 92, 128, 128);
        batcher.draw(Assets.g, 480 / 2 - 140, 795 - 78, 64, 64);
        batcher.draw(Assets.maj, 480 / 2 - 95, 795 - 87, 64, 64);
        batcher.draw(Assets.g, 480 / 2 + 25, 795 - 78, 64, 64);
        batcher.draw(Assets.min, 480 / 2 + 70, 795 - 87, 64, 64);
        batcher.draw(Assets.g, 480 / 2 - 140, 795 - 160, 64 , 64);
        batcher.draw(Assets.seventh, 480 / 2 - 110, 795 - 168, 64, 64);
        batcher.draw(Assets.g, 480 / 2 + 30, 795 - 160, 64, 64);
        batcher.draw(Assets.sixth, 480 / 2 + 60, 795 - 167, 64, 64);
        batcher.draw(Assets.g, 480 / 2 - 140, 795 - 240, 64, 64);
        batcher.draw(Assets.dim, 480 / 2 - 92, 795 - 245, 64, 64);
        batcher.draw(Assets.g, 480 / 2 + 30, 795 - 240, 64, 64);
        batcher.draw(Assets.aug, 480 / 2 + 80, 795 - 250, 64, 64);
        batcher.draw(Assets.g, 480 / 2 - 140, 795 - 320, 64, 64);
        batcher.draw(Assets.maj7, 480 / 2 - 93 , 795 - 325, 128, 64);
        batcher.draw(Assets.g, 480 / 2 + 30 , 795 - 320, 64, 64);
        batcher.draw(Assets.min7, 480 / 2 + 75, 795 - 325, 128, 64);
        batcher.draw(Assets.g, 480 / 2 - 140, 795 - 400, 64, 64);
        batcher.draw(Assets.min6, 480 / 2 - 95, 795 - 405, 128, 64);
        batcher.draw(Assets.g, 480 / 2 + 30, 795 - 400, 64, 64);
        batcher.draw(Assets.seventhPlus, 480 / 2 + 70, 795 - 405, 64, 64);
        batcher.draw(Assets.g, 480 / 2 - 140, 795 - 480, 64, 64);
        batcher.draw(Assets.ninth, 480 / 2 - 105, 795 - 486, 64, 64);
        batcher.draw(Assets.g, 480 / 2 + 30, 795 - 480, 64, 64);
        batcher.draw(Assets.thirteenth, 480 / 2 + 70, 795 - 488, 64, 64);
        batcher.draw(Assets.g, 480 / 2 - 140, 795 - 563, 64, 64);
        batcher.draw(Assets.seventhNinth, 480 / 2 - 95, 795 - 570, 64, 64);
        batcher.draw(Assets.g, 480 / 2 + 30, 795 - 563, 64, 64);
        batcher.draw(Assets.thirteenthNinth, 480 / 2 + 82, 795 - 568, 64, 64);
        // The alpha picked here is set after this frame's draws, so it tints the next frame. At
        // time 0.45 it becomes 0.3 for the following frame, it rises by 0.1 every 0.1 s from 0.2
        // s, and it is 1 after 1.1 s. A time exactly on a boundary such as 0.3 matches no range
        // and keeps the previous colour.
        if (time > 0 && time < 0.2) {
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
        if (time > 0.9 && time < 1f) {
            batcher.setColor(1,1,1,0.8f);
        }
        if (time > 1f && time < 1.1){
            batcher.setColor(1,1,1,0.9f);
        }
        if (time > 1.1) {
            batcher.setColor(1,1,1,1);
        }
        batcher.end();
    }

    @Override
    public void render() {

    }

    @Override
    public void render(float delta) {
        // Input is handled before drawing. After a screen switch in update, hide has released the
        // batch and draw is skipped.
        update(delta);
        if (batcher != null)
            draw(delta);
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {
        // A batch created here starts with SpriteBatch's default opaque white rather than the
        // alpha 0 set in the constructor, and draw then sets the alpha from time as usual.
        if (batcher == null)
            batcher = new SpriteBatch();
    }

    @Override
    public void hide() {
        // Setting the field to null is what render and show test to know the batch is gone.
        if (batcher != null) {
            batcher.dispose();
            batcher = null;
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * The batch is released in hide, not here.
     */
    @Override
    public void dispose() {
    }
}
