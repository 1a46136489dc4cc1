/*
 * Shows another chord diagram in the same previous, next and back layout, sending previous to
 * D6Screen, next to DaugScreen and back to DScreen. The screen is built the same way as its
 * neighbours: a fixed camera, three touch rectangles, a frame clock, and a sprite batch that is
 * released on hide and rebuilt on show.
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

public class DdimScreen implements Screen, ApplicationListener {

    Game game;
    OrthographicCamera guiCam;
    SpriteBatch batcher;

    Rectangle previousBounds;
    Rectangle nextBounds;
    Rectangle backBounds;

    Vector3 touchPoint;

    float time = 0;
    LearnAdvancedGuitarChords.DialogListener callback;

    public DdimScreen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
        this.game = game;
        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(480 / 2, 800 / 2, 0);

        batcher = new SpriteBatch();
        // Alpha 0 is the start of the fade that draw advances from the clock.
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

            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new DScreen(game, callback));
            }
            if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x,
                    touchPoint.y)) {
                game.setScreen(new D6Screen(game, callback));
            }
            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x,
                    touchPoint.y)) {
                game.setScreen(new DaugScreen(game, callback));
            }
        }
    }

    private void handleInput(float delta) {
        time += delta;
        if (time > 0.5) {
            if (Gdx.input.isKeyPressed(Keys.BACK)) {
                game.setScreen(new DScreen(game, callback));
            }
        }
    }

    public void draw(float delta) {
        GL20 gl = Gdx.gl;
        gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);

        // The background covers the whole view, so it is drawn without blending; blending comes
        // back on for the sprites laid over it.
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

        batcher.draw(Assets.d, 320, 720, 64, 64);
        batcher.draw(Assets.dim, 368, 713, 64, 64);

        batcher.draw(Assets.circle, 174, 606, 64, 64);
        batcher.draw(Assets.circle, 249, 606, 64, 64);
        batcher.draw(Assets.circle, 133, 648, 64, 64);
        batcher.draw(Assets.circle, 213, 648, 64, 64);

        batcher.draw(Assets.square, 133, 515, 64, 64);
        batcher.draw(Assets.square, 173, 470, 64, 64);
        batcher.draw(Assets.square, 213, 515, 64, 64);
        batcher.draw(Assets.square, 248, 470, 64, 64);

        batcher.draw(Assets.rhombus, 173, 320, 64, 64);
        batcher.draw(Assets.rhombus, 133, 370, 64, 64);
        batcher.draw(Assets.rhombus, 213, 370, 64, 64);
        batcher.draw(Assets.rhombus, 249, 320, 64, 64);

        // The alpha picked here is set after every draw call of the frame, so it applies to the
        // next frame's sprites. For example, time 0.45 falls in (0.4, 0.5) and gives 0.3, and time
        // 1.2 gives 1. A time exactly on a step, such as 0.2 or 0.5, matches no branch, and the
        // previous colour stays.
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
        if (time > 0.9 && time < 1) {
            batcher.setColor(1, 1, 1, 0.8f);
        }
        if (time > 1 && time < 1.1) {
            batcher.setColor(1, 1, 1, 0.9f);
        }
        if (time > 1.1) {
            batcher.setColor(1, 1, 1, 1f);
        }
        batcher.end();
    }

    @Override
    public void dispose() {
        // hide calls this method, so the null check lets a later call pass without releasing the
        // batch twice, and the null tells show and render that the batch is gone.
        if (batcher != null) {
            batcher.dispose();
            batcher = null;
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void render(float delta) {
        update(delta);
        // The guard matters when update has just called setScreen, since hide then ran dispose
        // before this line.
        if (batcher != null) {
            draw(delta);
        }
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void resume() {

    }

    @Override
    public void create() {

    }

    /**
     * Empty; the Game drives this screen through render(float).
     */
    @Override
    public void render() {
    }

    @Override
    public void show() {
        // The rebuilt batch is not given the constructor's alpha 0, so it keeps the default colour
        // until draw sets one.
        if (batcher == null) {
            batcher = new SpriteBatch();
        }
    }

    @Override
    public void hide() {
        dispose();
    }

}
