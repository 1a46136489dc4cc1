/*
 * Draws one chord diagram in a fixed 480x800 view, with three tap zones and the BACK key leading
 * to other chord screens and a tint that fades the overlay sprites in as time grows. Each frame
 * render(float) runs update and then draw. A switch made in update goes through game.setScreen,
 * which in libGDX calls hide on the outgoing screen; hide here disposes and nulls the batch, so
 * render skips draw for that frame, and show builds a new batch if the screen returns.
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

public class Efmin6Screen implements Screen, ApplicationListener {
    /**
     * Seconds since construction, added to only in handleInput and never reset; it gates BACK and
     * sets the fade alpha.
     */
    float time = 0;
    Game game;
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    Rectangle previousBounds, nextBounds, backBounds;
    Vector3 touchPoint;

    LearnAdvancedGuitarChords.DialogListener callback;

    public Efmin6Screen(Game game, LearnAdvancedGuitarChords.DialogListener preLollipopListener) {
        this.game = game;

        // Centring the 480x800 camera at (240, 400) puts world (0, 0) at the bottom-left, so the
        // rectangles and draw positions use y-up coordinates.
        guiCam = new OrthographicCamera(
                480, 800);
        guiCam.position.set(480 / 2f, 800 / 2f, 0);
        batcher = new SpriteBatch();
        batcher.setColor(1.0f, 1.0f, 1.0f, 0.0f);

        // The zones span x 0 to 149, 150 to 319 and 320 to 459 at y 100 to 220, matching the arrow
        // icons drawn from y 92; they do not intersect, so one tap triggers at most one switch.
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
            // unproject maps the window pixel, whose y runs downward, into these camera
            // coordinates before the bounds tests.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
                    0));

            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x,
                    touchPoint.y))
                game.setScreen(new EfScreen(game, callback));

            if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x,
                    touchPoint.y))
                game.setScreen(new Efmin7Screen(game, callback));

            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x,
                    touchPoint.y))
                game.setScreen(new Efaug7Screen(game, callback));

        }

    }

    private void handleInput(float delta) {
        time += delta;
        // Because isKeyPressed reports a held key, BACK does nothing during the first 0.5 seconds
        // here.
        if (time > 0.5 && (Gdx.input.isKeyPressed(Keys.BACK)))
            game.setScreen(new EfScreen(game, callback));
    }

    public void draw(float delta) {
        GL20 gl = Gdx.gl;

        gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);
        // The background is drawn opaque so the tint's alpha cannot hide it; only the blended
        // overlays drawn after enableBlending fade.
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
        batcher.draw(Assets.min6, 375, 800 - 86, 128, 64);


        batcher.draw(Assets.circle, 94, 800 - 152, 64, 64);
        batcher.draw(Assets.circle, 132, 800 - 194, 64, 64);
        batcher.draw(Assets.circle, 173, 800 - 152, 64, 64);
        batcher.draw(Assets.circle, 213, 800 - 194, 64, 64);

        batcher.draw(Assets.square, 132, 800 - 380, 64, 64);
        batcher.draw(Assets.square, 173, 800 - 380, 64, 64);
        batcher.draw(Assets.square, 213, 800 - 330, 64, 64);
        batcher.draw(Assets.square, 248, 800 - 380, 64, 64);

        // Diamond
        batcher.draw(Assets.rhombus, 57, 800 - 530, 64, 64);
        batcher.draw(Assets.rhombus, 133, 800 - 480, 64, 64);
        batcher.draw(Assets.rhombus, 173, 800 - 530, 64, 64);
        batcher.draw(Assets.rhombus, 213, 800 - 530, 64, 64);
        batcher.draw(Assets.rhombus, 248, 800 - 530, 64, 64);

        // This tint takes effect on the next frame's draws; alpha rises 0.1 per 0.1 seconds and is
        // 1.0 once time passes 1.1. At exactly 0.2, 0.3 and similar values no branch runs and the
        // previous tint stays.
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
        // Runs inside game.setScreen when another screen replaces this one, which can happen in
        // the middle of update.
        if (batcher != null) {
            batcher.dispose();
            batcher = null;
        }
    }

    @Override
    public void render(float delta) {
        update(delta);
        // Without this check a tap that switched screens would reach draw after hide had already
        // nulled the batch.
        if (batcher != null)
            draw(delta);
    }
}
