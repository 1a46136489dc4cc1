/*
 * Renders a single chord chart in a 480 by 800 world and lets the user move between neighbouring
 * charts. Render calls update first, which adds the frame delta to time and reacts to touches and
 * the back key, then draw, which paints the background, fretboard, buttons, label and markers and
 * uses time to raise the batch alpha for a fade-in. Back opens BfScreen, previous opens Bf9Screen
 * and next opens Bf79Screen. The batch lives only while the screen is shown: hide releases it and
 * show creates it again.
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

public class Bf13Screen implements Screen, ApplicationListener
{
    /**
     * Elapsed seconds, grown in handleInput and read by both the back-key check and the fade
     * steps.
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

    public Bf13Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback)
    {
        this.game = game;

        // Centring the 480 by 800 camera at half its size puts world (0, 0) at the bottom-left
        // corner.
        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(480 / 2, 800 / 2, 0);
        batcher = new SpriteBatch();
        // Zero alpha keeps the blended overlays invisible on the first frames.
        batcher.setColor(1, 1, 1, 0);
        previousBounds = new Rectangle(0, 100, 149,  120);
        // These areas cover x 150 to 319 and 320 to 459 at y 100 to 220, next to the previous area
        // at x 0 to 149, so they do not overlap.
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
            // Screen coordinates grow downward, so unproject is needed before testing the
            // world-space rectangles.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new BfScreen(game, callback));
            }
            if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Bf9Screen(game, callback));
            }
            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Bf79Screen(game, callback));
            }
        }
    }

    private void handleInput(float delta) {
        time += delta;

        // Presses of back before half a second has passed have no effect.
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
        // The background is drawn without blending, so it shows fully even while the batch alpha
        // is still 0.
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

        batcher.draw(Assets.thirteenth, 370, 708, 64, 64);

        // Each marker is placed as an offset from (55, 656); this circle sits at (145, 540) and is
        // drawn at 40 by 40.
        batcher.draw(Assets.circle, 55 + 90, 656 - 116, 40, 40);
        batcher.draw(Assets.circle, 55 + 118, 656 - 93, 64, 64);
        batcher.draw(Assets.circle, 55 + 158, 656 - 8, 64, 64);
        batcher.draw(Assets.circle, 55 + 194, 656 - 8, 64, 64);

        batcher.draw(Assets.square, 55 + 1, 656 - 141, 64, 64);
        batcher.draw(Assets.square, 55 + 90, 656 - 139, 40, 40);
        batcher.draw(Assets.square, 55 + 118, 656 - 186, 64, 64);
        batcher.draw(Assets.square, 55 + 158, 656 - 236, 64, 64);

        // The rhombus row sits lower, at y 270 and 220, below the square and circle rows.
        batcher.draw(Assets.rhombus, 55 + 39, 656 - 386, 64, 64);
        batcher.draw(Assets.rhombus, 55 + 78, 656 - 436, 64, 64);
        batcher.draw(Assets.rhombus, 55 + 118, 656 - 436, 64, 64);
        batcher.draw(Assets.rhombus, 55 + 158, 656 - 386, 64, 64);

        // Fade in the drawing colour over time
        if (time > 0 && time < 0.2) batcher.setColor(1, 1, 1, 0f);
        // The colour set here only tints draws made later, so it shows on the next frame. A time
        // equal to a boundary keeps the previous colour.
        if (time > 0.2 && time < 0.3) batcher.setColor(1, 1, 1, 0.1f);
        if (time > 0.3 && time < 0.4) batcher.setColor(1, 1, 1, 0.2f);
        if (time > 0.4 && time < 0.5) batcher.setColor(1, 1, 1, 0.3f);
        if (time > 0.5 && time < 0.6) batcher.setColor(1, 1, 1, 0.4f);
        if (time > 0.6 && time < 0.7) batcher.setColor(1, 1, 1, 0.5f);
        if (time > 0.7 && time < 0.8) batcher.setColor(1, 1, 1, 0.6f);
        if (time > 0.8 && time < 0.9) batcher.setColor(1, 1, 1, 0.7f);
        if (time > 0.9 && time < 1.0) batcher.setColor(1, 1, 1, 0.8f);
        if (time > 1.0 && time < 1.1) batcher.setColor(1, 1, 1, 0.9f);
        // Example: at 0.75 seconds the alpha becomes 0.6, and after 1.1 seconds it holds at 1.
        if (time > 1.1) batcher.setColor(1, 1, 1, 1f);

        batcher.end();
    }

    public void pause() { }

    public void resume() { }

    /**
     * Nothing to release here; the batch is freed in hide.
     */
    public void dispose() { }

    /**
     * update runs before draw. After a screen switch, hide has released the batch and draw is
     * skipped.
     */
    public void render(float delta)
    {
        update(delta);
        if (batcher != null)
            draw(delta);
    }

    public void resize(int width, int height) { }

    /**
     * Nulling the batch after disposal makes render skip draw and lets show know to build a new
     * one.
     */
    public void hide() {
        if (batcher != null) {
            batcher.dispose();
            batcher = null;
        }
    }

    public void show() {
        // The new batch starts with the default opaque white colour rather than zero alpha.
        if (batcher == null)
            batcher = new SpriteBatch();
    }

    public void create() { }

    public void render() { }
}
