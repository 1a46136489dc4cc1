/*
 * Shows one chord page: a fretboard with circle, square and rhombus markers at fixed spots, a G
 * plus seventhPlus title, and previous, next and back buttons. On each frame, render runs update,
 * which adds the frame time, sends BACK or a back tap to GScreen and sends previous or next taps
 * to Gmin6Screen or G9Screen. Then draw paints the page with the fade-in alpha. The SpriteBatch
 * made in the constructor or in show is disposed in hide.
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

public class Gaug7Screen implements Screen, ApplicationListener {
    Game game;
    /**
     * Seconds since construction. It gates the BACK key and drives the same fade steps as
     * GScreen.draw.
     */
    float time = 0;

    OrthographicCamera guiCam;
    SpriteBatch batcher;
    /**
     * Same three button areas and coordinates as in GScreen, so the previous, next and back
     * buttons stay in place across screens.
     */
    Rectangle previousBounds;
    Rectangle nextBounds;
    Rectangle backBounds;
    Vector3 touchPoint;
    LearnAdvancedGuitarChords.DialogListener callback;

    @Override
    public void create() {

    }

    public Gaug7Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
        this.game = game;

        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(480 / 2, 800 / 2, 0);
        batcher = new SpriteBatch();
        batcher.setColor(1, 1, 1, 0);
        previousBounds = new Rectangle(0, 100, 149, 120);
        nextBounds = new Rectangle(150, 100, 169 , 120);
        backBounds = new Rectangle(320, 100, 139, 120);
        touchPoint = new Vector3();
        this.callback = callback;
        Gdx.input.setCatchBackKey(true);
    }

    public void update(float deltaTime) {
        handleInput(deltaTime);

        if (Gdx.input.justTouched()) {
            // Back is tested first, then previous and next. Their targets are the cells just
            // before and after this chord's cell, ten, in the GScreen grid.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new GScreen(game, callback));
            }
            if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Gmin6Screen(game, callback));
            }
            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new G9Screen(game, callback));
            }


        }
    }

    /**
     * Back returns to the G grid, not the main menu. The 0.5 guard keeps a BACK key held over
     * from the previous screen from firing again.
     */
    private void handleInput(float delta) {
        time += delta;
        if ((time > 0.5) && Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            game.setScreen(new GScreen(game, callback));
        }

    }

    public void draw(float delta) {
        GL20 gl = Gdx.gl;
        gl.glClearColor(1,0,0,1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        guiCam.update();


        batcher.setProjectionMatrix(guiCam.combined);
        batcher.disableBlending();
        batcher.begin();
        batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
        batcher.end();

        batcher.enableBlending();
        batcher.begin();
        // The fretboard's bottom edge is at 795 - 975 + 240 = 60 and its top at 860, so the
        // 800-tall image runs past the 800-unit view and is cut off at the top. It spans x 0 to
        // 350.
        batcher.draw(Assets.fretboardRegion, 0, 795 - 975 + 240, 350, 800);
        batcher.draw(Assets.previous, 480 / 2 - 235, 92, 128, 128);
        batcher.draw(Assets.next, 480 / 2 - 70, 92, 128, 128);
        batcher.draw(Assets.back, 480 / 2 + 105, 92, 128, 128);
        // The title at the top right is Assets.g then Assets.seventhPlus, the same pair that
        // labels cell ten in GScreen.
        batcher.draw(Assets.g, 480 / 2 + 80, 795 - 75, 64, 64);
        batcher.draw(Assets.seventhPlus, 480 / 2 + 125 , 795 - 83, 64, 64);
        // Markers are drawn after the fretboard so they appear on top of it. Each has a fixed
        // position and a size of 64 or 40 units.
        batcher.draw(Assets.circle, 480 / 2 - 107, 795 - 147, 64, 64);
        batcher.draw(Assets.circle, 480 / 2 - 67, 795 - 189, 64, 64);
        batcher.draw(Assets.circle, 480 / 2 - 27, 795 - 189, 64, 64);
        batcher.draw(Assets.circle, 480 / 2 + 9, 795 - 147, 64, 64);
        batcher.draw(Assets.square, 480 / 2 - 146, 795 - 375, 64, 64);
        batcher.draw(Assets.square, 480 / 2 - 95, 795 - 401, 40, 40);
        batcher.draw(Assets.square, 480 / 2 - 67, 795 - 375, 64, 64);
        batcher.draw(Assets.square, 480 / 2 - 15, 795 - 350, 40, 40);
        batcher.draw(Assets.rhombus, 480 / 2 - 95, 795 - 425, 40, 40);
        batcher.draw(Assets.rhombus, 480 / 2 - 67, 795 - 475, 64, 64);
        batcher.draw(Assets.rhombus, 480 / 2 - 15, 795 - 375, 40, 40);
        batcher.draw(Assets.rhombus, 480 / 2 + 9 , 795 - 525, 64, 64);
        // These are the same alpha steps as in GScreen. The alpha is set after this frame's draws,
        // so it tints the following frame, rising from 0 to 1 once time passes 1.1 s.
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
        // As in GScreen, a tap or BACK in update can reach hide through setScreen, which nulls the
        // batch, and this check then skips draw.
        update(delta);
        if (batcher != null)
            draw(delta);
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {
        if (batcher == null)
            batcher = new SpriteBatch();
    }

    @Override
    public void hide() {
        // This is the only place the batch is disposed, since dispose is empty.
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

    @Override
    public void dispose() {
    }
}
