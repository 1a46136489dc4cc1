/*
 * Shows one chord diagram on a fretboard and links it to its neighbours in the E-flat index. Each
 * frame, update advances the timer and handles taps and the back key. Then draw paints the
 * background, the fretboard, the label and three groups of four shape markers, and sets the tint
 * alpha for the next frame. Previous and next follow the index grid, where this chord sits between
 * the min6 and 9 buttons, and back returns to that index. The sprite batch is released in hide and
 * rebuilt in show.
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

public class Efaug7Screen implements Screen, ApplicationListener {
    float time = 0;
    Game game;
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    Rectangle previousBounds;
    Rectangle nextBounds;
    Rectangle backBounds;
    Vector3 touchPoint;
    LearnAdvancedGuitarChords.DialogListener callback;

    public Efaug7Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
        this.game = game;

        guiCam = new OrthographicCamera(480, 800);
        // This is the same 480x800 world as the index screen, so the bottom-row rectangles line up
        // with the same icons.
        guiCam.position.set(480 / 2, 800 / 2, 0);
        batcher = new SpriteBatch();
        // Blended sprites start fully transparent, and draw raises their alpha over about a
        // second.
        batcher.setColor(1, 1, 1, 0);
        previousBounds = new Rectangle(0, 100, 149, 120);
        nextBounds = new Rectangle(150, 100, 169, 120);
        backBounds = new Rectangle(320, 100, 139, 120);
        touchPoint = new Vector3();
        this.callback = callback;
        Gdx.input.setCatchBackKey(true);
    }

    public void update(float deltaTime) {
        handleInput(deltaTime);
        if (Gdx.input.justTouched()) {
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            // Each rectangle is tested by a separate if against the same world point. A hit
            // replaces this screen, and Game.setScreen then calls hide, which frees the batch.
            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new EfScreen(game, callback));
            }

            if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Efmin6Screen(game, callback));
            }

            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Ef9Screen(game, callback));
            }
        }

    }

    private void handleInput(float delta) {
        time += delta;

        // Works like a tap on back, but is ignored for the first half second so a BACK press still
        // held from the previous screen is not read again.
        if (time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK)) {
            game.setScreen(new EfScreen(game, callback));
        }
    }

    public void draw(float delta) {
        GL20 gl = Gdx.gl;
        gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);
        // The background is drawn opaque with blending off; only the second batch is faded by the
        // tint.
        batcher.disableBlending();
        batcher.begin();
        batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
        batcher.end();

        batcher.enableBlending();
        batcher.begin();
        // The fretboard fills the left 350 units, and the chord label sits to its right near the
        // top.
        batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);
        batcher.draw(Assets.previous, 5, 92, 128, 128);
        batcher.draw(Assets.next, 170, 92, 128, 128);
        batcher.draw(Assets.back, 345, 92, 128, 128);
        batcher.draw(Assets.eF, 320, 720, 64, 64);
        batcher.draw(Assets.seventhPlus, 365, 713, 64, 64);
        // The markers come in three groups of four, each 64 units: circles near y 563..606,
        // squares near 370..420 and rhombuses near 220..270.
        batcher.draw(Assets.circle, 94, 606, 64, 64);
        batcher.draw(Assets.circle, 133, 563, 64, 64);
        batcher.draw(Assets.circle, 174, 606, 64, 64);
        batcher.draw(Assets.circle, 214, 606, 64, 64);
        batcher.draw(Assets.square, 132, 370, 64, 64);
        batcher.draw(Assets.square, 173, 420, 64, 64);
        batcher.draw(Assets.square, 213, 420, 64, 64);
        batcher.draw(Assets.square, 248, 370, 64, 64);
        batcher.draw(Assets.rhombus, 133, 270, 64, 64);
        batcher.draw(Assets.rhombus, 173, 220, 64, 64);
        batcher.draw(Assets.rhombus, 213, 220, 64, 64);
        batcher.draw(Assets.rhombus, 248, 270, 64, 64);

        // This alpha applies to sprites queued after it, which means the next frame. Time 0.45
        // gives 0.3, time 1.05 gives 0.9, and any time past 1.1 gives full opacity. A time exactly
        // on a step such as 0.5 keeps the previous value.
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

    }

    /**
     * Input runs first, then drawing. After a navigation tap the old screen skips this frame's
     * draw, because hide has released its batch.
     */
    @Override
    public void render(float delta) {
        update(delta);
        if (batcher != null) {
            draw(delta);
        }
    }

    @Override
    public void show() {
        if (batcher == null) {
            batcher = new SpriteBatch();
        }
    }

    @Override
    public void hide() {
        // This runs from Game.setScreen during update, which is why render checks for a null batch
        // before drawing; show creates a fresh batch if this screen returns.
        if (batcher != null) {
            batcher.dispose();
            batcher = null;
        }
    }
}
