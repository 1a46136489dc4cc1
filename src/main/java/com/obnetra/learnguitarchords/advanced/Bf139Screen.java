/*
 * Shows one chord diagram on a fixed 480 by 800 world: an opaque background, a fretboard, three
 * navigation buttons, a chord label and circle, square and rhombus markers. Each frame, render
 * runs update and then draw. Update advances the shared time counter and turns a touch or the back
 * key into a switch to another screen. Draw raises the batch alpha step by step from that same
 * counter, so the overlays fade in. Back leads to BfScreen, previous to Bf79Screen and next to
 * BmajScreen, each built with the same game and callback.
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

public class Bf139Screen implements Screen, ApplicationListener
{
    /**
     * Seconds since construction, summed from frame deltas; it gates the back key and picks the
     * fade alpha.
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

    public Bf139Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback)
    {
        this.game = game;

        // A 480 by 800 viewport centred at (240, 400) spans world x 0 to 480 and y 0 to 800 with
        // the origin at the bottom left, whatever the device resolution.
        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(480 / 2, 800 / 2, 0);
        batcher = new SpriteBatch();
        // Alpha 0 hides every blended draw until the fade in draw raises it.
        batcher.setColor(1, 1, 1, 0);
        // The three touch areas share y 100 to 220 and split x into 0 to 149, 150 to 319 and 320
        // to 459, under the previous, next and back images drawn at x 5, 170 and 345.
        previousBounds = new Rectangle(0, 100, 149,  120);
        nextBounds = new Rectangle(480 - 330, 100, 169,  120);
        backBounds = new Rectangle(480 - 160, 100, 139,  120);
        touchPoint = new Vector3();
        this.callback = callback;

        Gdx.input.setCatchBackKey(true);
    }

    public void update(float deltaTime)
    {
        handleInput(deltaTime);

        if (Gdx.input.justTouched())
        {
            // Turns the y-down screen touch into the y-up world space the rectangles use; a touch
            // on the bottom screen edge maps to world y 0.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new BfScreen(game, callback));
            }
            if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Bf79Screen(game, callback));
            }
            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new BmajScreen(game, callback));
            }
        }
    }

    private void handleInput(float delta) {
        time += delta;

        // A back press during the first half second is ignored.
        if (time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK)) {
            game.setScreen(new BfScreen(game, callback));
        }
    }

    public void draw(float delta)
    {
        GL20 gl = Gdx.gl;

        // Clear the screen
        gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Draw the background
        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);
        // With blending off the background is copied as opaque, so the batch's zero alpha does not
        // hide it.
        batcher.disableBlending();
        batcher.begin();
        batcher.draw(Assets.backgroundRegion, 0, 0 , 480, 800);
        batcher.end();

        // Draw the custom sized chord
        batcher.enableBlending();
        batcher.begin();
        batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);
        batcher.draw(Assets.previous, 5, 92, 128, 128);
        batcher.draw(Assets.next, 170, 92, 128, 128);
        batcher.draw(Assets.back, 345, 92, 128, 128);
        batcher.draw(Assets.bF, 320, 720, 64, 64);

        batcher.draw(Assets.thirteenthNinth, 378, 710, 64, 64);

        batcher.draw(Assets.circle, 94, 730, 64, 64);
        batcher.draw(Assets.circle, 173, 730, 64, 64);
        batcher.draw(Assets.circle, 260, 670, 40, 40);

        // Marker positions are offsets from (55, 656); this one lands at (145, 540), drawn at 40
        // by 40 rather than 64 by 64.
        batcher.draw(Assets.square,
                55 + 90,
                656 - 116, 40, 40);
        batcher.draw(Assets.square,
                55 + 118,
                656 - 50, 64, 64);
        batcher.draw(Assets.square,
                55 + 103 + 55,
                656 - 8, 64, 64);
        batcher.draw(Assets.square,
                55 + 205,
                656 - 6, 40, 40);

        batcher.draw(Assets.rhombus,
                55 + 1,
                656 - 186, 64, 64);
        batcher.draw(Assets.rhombus,
                55 + 90,
                656 - 138, 40, 40);
        batcher.draw(Assets.rhombus,
                55 + 118,
                656 - 186, 64, 64);
        batcher.draw(Assets.rhombus,
                55 + 158,
                656 - 236, 64, 64);


        // Fade in the drawing colour over time
        if (time > 0 && time < 0.2) batcher.setColor(1, 1, 1, 0f);
        // setColor affects only later draws, so the alpha chosen here tints the next frame's
        // overlays. A time equal to a step boundary matches no branch and keeps the previous
        // colour.
        if (time > 0.2 && time < 0.3) batcher.setColor(1, 1, 1, 0.1f);
        if (time > 0.3 && time < 0.4) batcher.setColor(1, 1, 1, 0.2f);
        if (time > 0.4 && time < 0.5) batcher.setColor(1, 1, 1, 0.3f);
        if (time > 0.5 && time < 0.6) batcher.setColor(1, 1, 1, 0.4f);
        if (time > 0.6 && time < 0.7) batcher.setColor(1, 1, 1, 0.5f);
        if (time > 0.7 && time < 0.8) batcher.setColor(1, 1, 1, 0.6f);
        if (time > 0.8 && time < 0.9) batcher.setColor(1, 1, 1, 0.7f);
        if (time > 0.9 && time < 1.0) batcher.setColor(1, 1, 1, 0.8f);
        if (time > 1.0 && time < 1.1) batcher.setColor(1, 1, 1, 0.9f);
        // Example: at time 0.45 the alpha is 0.3; from 1.1 seconds on it stays at 1.
        if (time > 1.1) batcher.setColor(1, 1, 1, 1f);

        batcher.end();
    }

    public void pause() { }

    public void resume() { }

    public void dispose() {
        batcher.dispose();
        batcher = null;
    }

    public void render(float delta)
    {
        update(delta);
        draw(delta);
        // A switch made in update has already made another screen current, yet this frame still
        // draws; only then is the batch disposed and nulled so show can rebuild it.
        if (game.getScreen() != this) dispose();
    }

    public void resize(int width, int height) { }

    public void hide() { }

    /**
     * A fresh batch starts with the default opaque white colour, not the zero alpha set in the
     * constructor.
     */
    public void show() {
        if (batcher == null)
            batcher = new SpriteBatch();
    }

    public void create() { }

    public void render() { }
}
