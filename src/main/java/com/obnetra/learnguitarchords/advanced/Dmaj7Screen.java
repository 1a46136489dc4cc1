/*
 * Shows a third chord diagram, linking previous to DaugScreen, next to Dmin7Screen and back to
 * DScreen. It handles the batch differently from its neighbours: hide and dispose do nothing.
 * Instead, render releases the batch after drawing once the Game's current screen is no longer
 * this one. show rebuilds the batch when it is null, so this screen can be shown again after such
 * a switch.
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

public class Dmaj7Screen implements Screen, ApplicationListener {

    Game game;
    OrthographicCamera guiCam;
    SpriteBatch batcher;

    Rectangle previousBounds;
    Rectangle nextBounds;
    Rectangle backBounds;
    Vector3 touchPoint;

    float time = 0;
    LearnAdvancedGuitarChords.DialogListener callback;

    public Dmaj7Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
        this.game = game;
        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(480 / 2, 800 / 2, 0);

        batcher = new SpriteBatch();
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
            // Unprojecting maps the touch into the 480 by 800 camera space of the bounds
            // rectangles.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new DScreen(game, callback));
            }
            if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x,
                    touchPoint.y)) {
                game.setScreen(new DaugScreen(game, callback));
            }
            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x,
                    touchPoint.y)) {
                game.setScreen(new Dmin7Screen(game, callback));
            }
        }
    }

    private void handleInput(float delta) {
        time += delta;
        // The gate counts time from construction, so the back key is ignored for the first 0.5 s.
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
        // The maj7 label is drawn 128 wide, twice the width of the other labels and marks.
        batcher.draw(Assets.maj7, 368, 713, 128, 64);

        batcher.draw(Assets.circle, 94, 563, 64, 64);
        batcher.draw(Assets.circle, 133, 606, 64, 64);
        batcher.draw(Assets.circle, 173, 690, 64, 64);
        batcher.draw(Assets.circle, 213, 690, 64, 64);
        batcher.draw(Assets.circle, 248, 690, 64, 64);

        batcher.draw(Assets.square, 133, 470, 64, 64);
        batcher.draw(Assets.square, 174, 470, 64, 64);
        batcher.draw(Assets.square, 213, 470, 64, 64);
        // This square and the last rhombus are drawn at 40 by 40 and are placed 262 across, unlike
        // the 64 by 64 marks around them.
        batcher.draw(Assets.square, 262, 392, 40, 40);

        batcher.draw(Assets.rhombus, 133, 220, 64, 64);
        batcher.draw(Assets.rhombus, 173, 270, 64, 64);
        batcher.draw(Assets.rhombus, 213, 320, 64, 64);
        batcher.draw(Assets.rhombus, 262, 370, 40, 40);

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
        // Past 1.1 s the alpha stays at 1. At 0.75 s it is 0.6, and each later step adds 0.1 per
        // tenth of a second.
        if (time > 1.1) {
            batcher.setColor(1, 1, 1, 1f);
        }
        batcher.end();
    }

    @Override
    public void dispose() {
    }

    @Override
    public void pause() {

    }

    @Override
    public void render(float delta) {
        update(delta);
        draw(delta);
        // A touch or back key in update may have called setScreen, which hides this screen and
        // shows the new one. The check runs after draw, so the batch is still used for this last
        // frame and released only afterwards.
        if (game.getScreen() != this) {
            batcher.dispose();
            batcher = null;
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

    @Override
    public void render() {
    }

    @Override
    public void show() {
        // After render has released the batch, showing this screen again needs a new one; the new
        // batch keeps the default colour until draw sets an alpha.
        if (batcher == null)
            batcher = new SpriteBatch();
    }

    @Override
    public void hide() {

    }

}
