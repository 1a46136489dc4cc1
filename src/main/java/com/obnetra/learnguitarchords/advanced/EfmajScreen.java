/*
 * Draws one chord diagram in a fixed 480x800 view and turns a tap on one of three bottom buttons,
 * or the BACK key, into a switch to another chord screen. Each frame render(float) runs update,
 * which adds the frame delta to time and may call game.setScreen, and then draw, which paints the
 * diagram and sets the batch tint from time so the overlay sprites fade in over about a second.
 * Once the game no longer reports this screen as current, render disposes the batch, and show
 * builds a new one if the screen is shown again.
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
 * Chord diagram screen drawn in a fixed 480x800 view. render(float), the Screen callback, does
 * the drawing; show, hide and dispose manage the sprite batch, and the other ApplicationListener
 * methods stay empty.
 */
public class EfmajScreen implements Screen, ApplicationListener {
    /**
     * Seconds since construction, summed only in handleInput and never reset; it gates the BACK
     * key and picks the fade alpha.
     */
    float time = 0;
    Game game;
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    Rectangle previousBounds, nextBounds, backBounds;
    Vector3 touchPoint;

    LearnAdvancedGuitarChords.DialogListener callback;

    public EfmajScreen(Game game, LearnAdvancedGuitarChords.DialogListener preLollipopListener) {
        this.game = game;

        // A 480x800 viewport centred at (240, 400) puts world (0, 0) at the bottom-left, so every
        // bound and draw position below uses y-up coordinates from 0 to 800.
        guiCam = new OrthographicCamera(
                480, 800);
        guiCam.position.set(480 / 2f, 800 / 2f, 0);
        batcher = new SpriteBatch();
        // Alpha 0 hides the blended overlays on the first frame; the background is drawn with
        // blending off, so it shows at once.
        batcher.setColor(1, 1, 1, 0);

        // Rectangle takes x, y, width and height, so the zones span x 0 to 149, 150 to 319 and 320
        // to 459 at y 100 to 220; they do not intersect, so a tap matches at most one of them.
        previousBounds = new Rectangle(0, 100, 149, 99 + 21);
        nextBounds = new Rectangle(150, 100, 149 + 20, 99 + 21);
        backBounds = new Rectangle(320, 100, 149 - 10, 99 + 21);
        touchPoint = new Vector3();

        this.callback = preLollipopListener;

        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public void create() {
    }

    @Override
    public void resize(int width, int height) {
    }

    public void update(float deltaTime) {
        handleInput(deltaTime);

        if (Gdx.input.justTouched()) {
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
                    0));

            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x,
                    touchPoint.y))
                game.setScreen(new EfScreen(game, callback));

            if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x,
                    touchPoint.y))
                game.setScreen(new D139Screen(game, callback));

            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x,
                    touchPoint.y))
                game.setScreen(new EfminScreen(game, callback));

        }

    }

    private void handleInput(float delta) {
        time += delta;
        // isKeyPressed reports a held key, so BACK is ignored for the first 0.5 seconds on this
        // screen, for example while a press made on the screen before is still down.
        if (time > 0.5 && (Gdx.input.isKeyPressed(Keys.BACK)))
            game.setScreen(new EfScreen(game, callback));
    }

    public void draw(float delta) {
        GL20 gl = Gdx.gl;

        gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);
        // The background goes first and opaque so its pixels replace the red clear; blending is
        // then turned on so transparent parts of the overlay sprites show the background.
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
        batcher.draw(Assets.eF, 320, 800 - 80, 64, 64);
        batcher.draw(Assets.maj, 375, 800 - 89, 64, 64);

        // Offsets are measured down from the top: 800 - 285 puts this circle's bottom edge at y
        // 515, and with height 64 its top at 579.
        batcher.draw(Assets.circle, 94, 800 - 285, 64, 64);
        batcher.draw(Assets.circle, 133, 800 - 237, 64, 64);
        batcher.draw(Assets.circle, 175, 800 - 152, 64, 64);
        batcher.draw(Assets.circle, 213, 800 - 194, 64, 64);
        batcher.draw(Assets.circle, 248, 800 - 152, 64, 64);

        batcher.draw(Assets.square, 145, 800 - 356, 40, 40);
        batcher.draw(Assets.square, 186, 800 - 356, 40, 40);
        batcher.draw(Assets.square, 225, 800 - 356, 40, 40);
        batcher.draw(Assets.square, 248, 800 - 285, 64, 64);

        // Diamond
        batcher.draw(Assets.rhombus, 57, 800 - 330, 64, 64);
        batcher.draw(Assets.rhombus, 106, 800 - 315, 40, 40);
        batcher.draw(Assets.rhombus, 145, 800 - 376, 40, 40);
        batcher.draw(Assets.rhombus, 186, 800 - 376, 40, 40);
        batcher.draw(Assets.rhombus, 225, 800 - 376, 40, 40);

        // The tint stays set on the batch and only affects the next frame's blended draws. Alpha
        // rises by 0.1 for every 0.1 of time and reaches 1.0 past 1.1.
        if (time > 0 && time < 0.2)
            batcher.setColor(1.0f, 1.0f, 1.0f, 0.0f);
        if (time > 0.2 && time < 0.3)
            batcher.setColor(1.0f, 1.0f, 1.0f, 0.1f);
        if (time > 0.3 && time < 0.4)
            batcher.setColor(1.0f, 1.0f, 1.0f, 0.2f);
        if (time > 0.4 && time < 0.5)
            batcher.setColor(1.0f, 1.0f, 1.0f, 0.3f);
        if (time > 0.5 && time < 0.6)
            batcher.setColor(1.0f, 1.0f, 1.0f, 0.4f);
        if (time > 0.6 && time < 0.7)
            batcher.setColor(1.0f, 1.0f, 1.0f, 0.5f);
        if (time > 0.7 && time < 0.8)
            batcher.setColor(1.0f, 1.0f, 1.0f, 0.6f);
        if (time > 0.8 && time < 0.9)
            batcher.setColor(1.0f, 1.0f, 1.0f, 0.7f);
        if (time > 0.9 && time < 1.0)
            batcher.setColor(1.0f, 1.0f, 1.0f, 0.8f);
        if (time > 1.0 && time < 1.1)
            batcher.setColor(1.0f, 1.0f, 1.0f, 0.9f);
        if (time > 1.1)
            batcher.setColor(1.0f, 1.0f, 1.0f, 1.0f);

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
        if (batcher != null) {
            batcher.dispose();
            batcher = null;
        }
    }

    @Override
    public void render() {
    }

    @Override
    public void show() {
        if (batcher == null)
            batcher = new SpriteBatch();
    }

    @Override
    public void hide() {
    }

    @Override
    public void render(float delta) {
        update(delta);
        draw(delta);
        // setScreen may already have run in update, yet draw still uses the batch this frame; only
        // then is it released. For example, a tap on next makes getScreen return the new
        // EfminScreen, so this frame is drawn and then the batch is disposed.
        if (game.getScreen() != this)
            dispose();
    }
}
