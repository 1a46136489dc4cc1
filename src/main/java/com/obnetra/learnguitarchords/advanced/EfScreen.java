/*
 * Shows the E-flat chord index and turns taps into screen changes. Each frame, render(float) runs
 * update, which advances the timer, checks the back key and tests a tap against seventeen
 * rectangles. It then runs draw, which paints the static button grid and picks the tint alpha for
 * the next frame. Every destination is a new screen built with the same Game and callback, so a
 * screen object is never reused on navigation. This screen owns its sprite batch: render releases
 * it once the Game has moved to another screen, and show rebuilds it if it is gone.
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
 * Index screen for the E-flat chords: a 2x7 grid of chord buttons plus previous/next/back. It is
 * driven through render(float) by the owning Game; the no-argument ApplicationListener callbacks
 * other than dispose stay empty.
 */
public class EfScreen implements Screen, ApplicationListener {
    /**
     * Seconds since this screen was built. At 60 fps (delta about 0.0167) it passes 0.5 after
     * about 30 frames.
     */
    float time = 0;
    /**
     * Its setScreen is the only way this screen navigates; it is passed unchanged to every screen
     * opened from here.
     */
    Game game;
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    /**
     * Bottom-row hit boxes in world units, all at y 100..220: previous spans x 0..149, next
     * 150..319 and back 320..459, roughly under the 128-unit icons drawn at y 92.
     */
    Rectangle previousBounds;
    Rectangle nextBounds;
    Rectangle backBounds;
    /**
     * Chord buttons in reading order, top row first: odd numbers form the left column (x 0..235)
     * and even numbers the right column (x 236..480).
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
     * Reused for every tap, so no vector is allocated per frame; after unproject it holds world
     * coordinates.
     */
    Vector3 touchPoint;
    /**
     * Used here only to be handed on to the next screen.
     */
    LearnAdvancedGuitarChords.DialogListener callback;

    public EfScreen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
        this.game = game;

        // A 480x800 viewport centred at (240, 400) makes world x run 0..480 and world y run 0..800
        // upward, whatever the device resolution; all rectangles and draw calls use this space.
        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(480 / 2, 800 / 2, 0);
        batcher = new SpriteBatch();
        // With a zero-alpha tint, blended sprites start invisible, and draw fades them in.
        batcher.setColor(1, 1, 1, 0);
        previousBounds = new Rectangle(0, 100, 149, 120);
        nextBounds = new Rectangle(150, 100, 169, 120);
        backBounds = new Rectangle(320, 100, 139, 120);
        // Row heights shrink from 90 to 84 to 79 going down, with a one-unit gap between rows. The
        // last row (y 220..304) starts at y 220, the top edge of the bottom buttons.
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
        // Stops the Android back key from leaving the app, so handleInput can read it as
        // navigation.
        Gdx.input.setCatchBackKey(true);
    }

    public void update(float deltaTime) {
        handleInput(deltaTime);
        // justTouched is true only on the frame a touch begins, so holding a finger down does not
        // repeat the navigation.
        if (Gdx.input.justTouched()) {
            // Screen y grows downward and world y grows upward; unproject flips and scales it. For
            // example, on a 480x800 display a tap at pixel (10, 40) becomes world (10, 760), which
            // is inside button one.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            // These are separate ifs, not else-if, so every rectangle is tested against the same
            // point; each hit builds a new screen and hands it to the Game.
            if (OverlapTester.pointInRectangle(one, touchPoint.x, touchPoint.y)) {
                game.setScreen(new EfmajScreen(game, callback));
            }

            if (OverlapTester.pointInRectangle(two, touchPoint.x, touchPoint.y)) {
                game.setScreen(new EfminScreen(game, callback));
            }

            if (OverlapTester.pointInRectangle(three, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Ef7Screen(game, callback));
            }

            if (OverlapTester.pointInRectangle(four, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Ef6Screen(game, callback));
            }

            if (OverlapTester.pointInRectangle(five, touchPoint.x, touchPoint.y)) {
                game.setScreen(new EfdimScreen(game, callback));
            }

            if (OverlapTester.pointInRectangle(six, touchPoint.x, touchPoint.y)) {
                game.setScreen(new EfaugScreen(game, callback));
            }

            if (OverlapTester.pointInRectangle(seven, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Efmaj7Screen(game, callback));
            }

            if (OverlapTester.pointInRectangle(eight, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Efmin7Screen(game, callback));
            }

            if (OverlapTester.pointInRectangle(nine, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Efmin6Screen(game, callback));
            }

            if (OverlapTester.pointInRectangle(ten, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Efaug7Screen(game, callback));
            }

            if (OverlapTester.pointInRectangle(eleven, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Ef9Screen(game, callback));
            }

            if (OverlapTester.pointInRectangle(twelve, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Ef13Screen(game, callback));
            }

            if (OverlapTester.pointInRectangle(thirteen, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Ef79Screen(game, callback));
            }

            if (OverlapTester.pointInRectangle(fourteen, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Ef139Screen(game, callback));
            }

            // The bottom row moves between chord index screens: previous opens D, next opens E,
            // and back returns to the main menu.
            if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new DScreen(game, callback));
            }

            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new EScreen(game, callback));
            }

            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new MainMenuScreen(game, callback));
            }
        }

    }

    /**
     * Runs first in update, so time already includes this frame when draw reads it.
     */
    private void handleInput(float delta) {
        time += delta;

        // BACK is ignored for the first half second. isKeyPressed reports a held key, so without
        // the delay a press still down from the screen that opened this one would fire again at
        // once.
        if (time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK)) {
            game.setScreen(new MainMenuScreen(game, callback));
        }
    }

    public void draw(float delta) {
        GL20 gl = Gdx.gl;
        gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);
        // The full-screen background is drawn with blending off, so it shows at full strength
        // whatever alpha the tint holds.
        batcher.disableBlending();
        batcher.begin();
        batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
        batcher.end();

        // Every sprite in this second batch is multiplied by the tint alpha, which is what makes
        // the buttons fade in.
        batcher.enableBlending();
        batcher.begin();
        batcher.draw(Assets.buttons, 50, 90, 424, 700);
        batcher.draw(Assets.previous, 5, 92, 128, 128);
        batcher.draw(Assets.next, 170, 92, 128, 128);
        batcher.draw(Assets.back, 345, 92, 128, 128);
        // Each button pairs an E-flat glyph with a suffix glyph, in the same order as the screens
        // opened in update; for example, the fourth row pairs maj7 with min7.
        batcher.draw(Assets.eF, 90, 717, 64, 64);
        batcher.draw(Assets.maj, 145, 708, 64, 64);
        batcher.draw(Assets.eF, 255, 717, 64, 64);
        batcher.draw(Assets.min, 310, 710, 64, 64);
        batcher.draw(Assets.eF, 90, 635, 64, 64);
        batcher.draw(Assets.seventh, 130, 627, 64, 64);
        batcher.draw(Assets.eF, 260, 635, 64, 64);
        batcher.draw(Assets.sixth, 300, 628, 64, 64);
        batcher.draw(Assets.eF, 90, 555, 64, 64);
        batcher.draw(Assets.dim, 148, 550, 64, 64);
        batcher.draw(Assets.eF, 260, 555, 64, 64);
        batcher.draw(Assets.aug, 320, 545, 64, 64);
        batcher.draw(Assets.eF, 90, 475, 64, 64);
        batcher.draw(Assets.maj7, 147, 470, 128, 64);
        batcher.draw(Assets.eF, 260, 475, 64, 64);
        batcher.draw(Assets.min7, 315, 470, 128, 64);
        batcher.draw(Assets.eF, 90, 395, 64, 64);
        batcher.draw(Assets.min6, 145, 390, 128, 64);
        batcher.draw(Assets.eF, 260, 395, 64, 64);
        batcher.draw(Assets.seventhPlus, 303, 388, 64, 64);
        batcher.draw(Assets.eF, 90, 315, 64, 64);
        batcher.draw(Assets.ninth, 135, 309, 64, 64);
        batcher.draw(Assets.eF, 260, 315, 64, 64);
        batcher.draw(Assets.thirteenth, 310, 307, 64, 64);
        batcher.draw(Assets.eF, 90, 232, 64, 64);
        batcher.draw(Assets.seventhNinth, 145, 225, 64, 64);
        batcher.draw(Assets.eF, 260, 232, 64, 64);
        batcher.draw(Assets.thirteenthNinth, 322, 227, 64, 64);

        // This alpha is set after the frame's sprites were queued, so it tints the next frame. For
        // example, time 0.25 gives 0.1, time 0.65 gives 0.5, and from 1.1 on the alpha is 1. A
        // time exactly on a step such as 0.2 matches no branch and keeps the previous alpha.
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

        if (time > 0.9 && time < 1.0) {
            batcher.setColor(1, 1, 1, 0.8f);
        }

        if (time > 1.0 && time < 1.1) {
            batcher.setColor(1, 1, 1, 0.9f);
        }

        if (time > 1.1) {
            batcher.setColor(1, 1, 1, 1f);
        }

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
        // The null check and reset let this run again harmlessly, including after render has
        // already released the batch.
        if (batcher != null) {
            batcher.dispose();
            batcher = null;
        }
    }

    @Override
    public void render(float delta) {
        // Input runs before drawing, so a tap that switches screens still lets this screen paint
        // one last frame.
        update(delta);
        draw(delta);
        // Game.setScreen calls hide, which is empty here, so the batch is released by this check
        // instead, once the Game reports a different current screen.
        if (game.getScreen() != this && batcher != null) {
            batcher.dispose();
            batcher = null;
        }
    }

    @Override
    public void show() {
        // Recreates the batch if render released it, so a screen shown again can draw.
        if (batcher == null) {
            batcher = new SpriteBatch();
        }
    }

    @Override
    public void hide() {

    }
}
