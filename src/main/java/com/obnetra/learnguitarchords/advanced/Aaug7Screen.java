/*
 * Shows one chord diagram: a fretboard with circle, square and rhombus markers at fixed positions,
 * a chord label, and previous, next and back buttons. Each frame, render runs update for taps and
 * the back key, then draw, but only while the batch exists. hide frees the batch when the game
 * switches away, and show recreates it. Back returns to AScreen, while previous and next open
 * Amin6Screen and A9Screen, the entries beside this one in AScreen's grid.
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

public class Aaug7Screen implements Screen, ApplicationListener {
    float time = 0;
    Game game;
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    /**
     * Same navigation hit areas as AScreen, in its 480 by 800 world units.
     */
    Rectangle previousBounds;
    Rectangle nextBounds;
    Rectangle backBounds;
    Vector3 touchPoint;
    LearnAdvancedGuitarChords.DialogListener callback;

    public Aaug7Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
        this.game = game;

        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(480 / 2, 800 / 2, 0);
        batcher = new SpriteBatch();
        // Starts transparent; draw steps the alpha up to 1 over about 1.1 seconds.
        batcher.setColor(1, 1, 1, 0);

        // previous screen, next screen, back to menu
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
            // unproject maps the touch from screen pixels (y down) into camera world units (y up)
            // before the rectangle tests.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            // Every rectangle is tested even after one matches, and each match builds a fresh
            // screen with the same game and callback.
            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new AScreen(game, callback));
            }

            if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Amin6Screen(game, callback));
            }

            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new A9Screen(game, callback));
            }

        }
    }

    private void handleInput(float delta) {
        time += delta;

        // The delay stops a back press still held from the previous screen from firing again at
        // once.
        if (time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK)) {
            game.setScreen(new AScreen(game, callback));
        }
    }

    public void draw(float delta) {
        GL20 gl = Gdx.gl;

        gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);

        // rendering image with disabled blending.
        batcher.disableBlending();

        // background
        batcher.begin();
        batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
        batcher.end();

        // drawing stuff with active blending.
        batcher.enableBlending();
        batcher.begin();

        // fretboard
        batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);

        // previous screen, next screen, back to menu
        batcher.draw(Assets.previous, 5, 92, 128, 128);
        // The icons sit within the constructor's rectangles; for example, next spans x 170 to 298,
        // inside nextBounds at x 150 to 319.
        batcher.draw(Assets.next, 170, 92, 128, 128);
        batcher.draw(Assets.back, 345, 92, 128, 128);

        // small a and aug7 sign
        batcher.draw(Assets.a, 320, 720, 64, 64);
        batcher.draw(Assets.seventhPlus, 367, 710, 64, 64);

        // circles
        batcher.draw(Assets.circle, 133, 648, 64, 64);
        // Markers use absolute world coordinates over the fretboard image, so moving or resizing
        // that image means moving every marker with it.
        batcher.draw(Assets.circle, 173, 690, 64, 64);
        batcher.draw(Assets.circle, 213, 690, 64, 64);
        batcher.draw(Assets.circle, 249, 648, 64, 64);

        // squares
        batcher.draw(Assets.square, 133, 563, 64, 64);
        batcher.draw(Assets.square, 173, 515, 64, 64);
        batcher.draw(Assets.square, 213, 515, 64, 64);
        batcher.draw(Assets.square, 249, 563, 64, 64);

        // rhombus
        batcher.draw(Assets.rhombus, 94, 320, 64, 64);
        batcher.draw(Assets.rhombus, 133, 270, 64, 64);
        batcher.draw(Assets.rhombus, 173, 320, 64, 64);
        batcher.draw(Assets.rhombus, 213, 320, 64, 64);

        // fade in animation

        if (time > 0 && time < 0.2) {
            // Because setColor comes after all draws, this alpha tints the next frame's sprites; a
            // time of exactly 0.2, 0.3 and so on matches no band and keeps the previous alpha.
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

        if (time > 1.0 && time < 1.1) {
            batcher.setColor(1, 1, 1, 0.9f);
        }

        if (time > 1.1) {
            batcher.setColor(1, 1, 1, 1);
        }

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
    public void create() {

    }

    @Override
    public void render() {

    }

    @Override
    public void render(float delta) {
        // Input is handled before drawing. After a navigation tap, hide has released the batch,
        // so this screen skips the draw.
        update(delta);
        if (batcher != null)
            draw(delta);
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {
        // time is kept, so on a second showing the fade does not replay and back responds at once.
        if (batcher == null)
            batcher = new SpriteBatch();
    }

    @Override
    public void hide() {
        // render checks this null to skip draw, and show checks it to rebuild the batch.
        if (batcher != null) {
            batcher.dispose();
            batcher = null;
        }
    }
}
