/*
 * Shows one fixed chord diagram on a 480 by 800 world with the e label and the seventhNinth image
 * at the top right. Each render call runs update, which advances time, checks BACK and touches,
 * and may switch screens. It then runs draw, which paints the diagram with a tint that becomes
 * more opaque as time grows. Touches lead to E13Screen, E139Screen or EScreen, and a BACK held
 * after half a second leads to EScreen. When the Game no longer holds this screen, render disposes
 * and clears the batch at the end of that frame, and show rebuilds it if needed.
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

public class E79Screen implements Screen, ApplicationListener {
    /**
     * Seconds accumulated from render's deltas; read by handleInput for the BACK delay and by draw
     * for the fade alpha.
     */
    float time = 0.0f;
    Game game;
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    Rectangle previousBounds;
    Rectangle nextBounds;
    Rectangle backBounds;
    Vector3 touchPoint;
    LearnAdvancedGuitarChords.DialogListener callback;

    public E79Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
        this.game = game;

        // Centring a 480 by 800 camera at (240, 400) makes the world run from (0, 0) at
        // bottom-left to (480, 800) at top-right.
        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(480 / 2, 800 / 2, 0);
        batcher = new SpriteBatch();
        // The first frame's tint is fully transparent; draw later lifts the alpha in 0.1 steps.
        batcher.setColor(1, 1, 1, 0);
        // Bands along y 100 to 220: x 0 to 149 goes back to E13Screen, 150 to 319 forward to
        // E139Screen, 320 to 459 to EScreen.
        previousBounds = new Rectangle(0, 100, 149, 120);
        nextBounds = new Rectangle(150, 100, 169, 120);
        backBounds = new Rectangle(320, 100, 139, 120);
        touchPoint = new Vector3();

        this.callback = callback;

        // This catches the back button
        Gdx.input.setCatchBackKey(true);
    }

    public void update(float deltaTime) {
        handleInput(deltaTime);

        if (Gdx.input.justTouched()) {
            // The touch is converted from pixels with y downward to world units with y upward; a
            // touch at the top-left corner of the screen maps to about (0, 800).
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            // Each band has its own if, so a later match can overwrite a screen already set by an
            // earlier one.
            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x,
                    touchPoint.y)) {
                game.setScreen(new EScreen(game, callback));
            }

            if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x,
                    touchPoint.y)) {
                game.setScreen(new E13Screen(game, callback));
            }

            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new E139Screen(game, callback));
            }
        }
    }

    private void handleInput(float delta) {
        // time is advanced only here, so each render call adds deltaTime to it once. BACK is
        // read as a held state, so without the delay a press still held when this screen appears
        // would act at once.
        time += delta;
        // The back key is only read after half a second
        if (time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK)) {
            // Touch checks in update follow this call and can still replace the screen chosen
            // here.
            game.setScreen(new EScreen(game, callback));
        }
    }

    /**
     * The background is drawn with blending disabled and the fretboard, buttons and markers with
     * blending enabled, each in its own begin and end pair.
     */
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
        batcher.draw(Assets.e, 320, 720, 64, 64);
        batcher.draw(Assets.seventhNinth, 355, 712, 64, 64);
        batcher.draw(Assets.circle, 94, 690, 64, 64);
        batcher.draw(Assets.circle, 133, 690, 64, 64);
        batcher.draw(Assets.circle, 173, 730, 64, 64);
        batcher.draw(Assets.circle, 213, 648, 64, 64);
        batcher.draw(Assets.circle, 249, 730, 64, 64);
        batcher.draw(Assets.square, 54, 470, 64, 64);
        batcher.draw(Assets.square, 94, 470, 64, 64);
        batcher.draw(Assets.square, 133, 515, 64, 64);
        batcher.draw(Assets.square, 173, 470, 64, 64);
        batcher.draw(Assets.square, 213, 515, 64, 64);
        batcher.draw(Assets.rhombus, 133, 370, 64, 64);
        batcher.draw(Assets.rhombus, 173, 320, 64, 64);
        batcher.draw(Assets.rhombus, 213, 370, 64, 64);
        batcher.draw(Assets.rhombus, 249, 320, 64, 64);
        // This tint is chosen after all images are queued, so it applies from the next frame on; a
        // frame at time 0.65 sets alpha 0.5 for the one after. Exact boundary times such as 0.3
        // match no branch, leaving the earlier tint in place.
        if (time > 0 && time < 0.2) batcher.setColor(1f, 1f, 1f, 0f);
        if (time > 0.2 && time < 0.3) batcher.setColor(1f, 1f, 1f, 0.1f);
        if (time > 0.3 && time < 0.4) batcher.setColor(1f, 1f, 1f, 0.2f);
        if (time > 0.4 && time < 0.5) batcher.setColor(1f, 1f, 1f, 0.3f);
        if (time > 0.5 && time < 0.6) batcher.setColor(1f, 1f, 1f, 0.4f);
        if (time > 0.6 && time < 0.7) batcher.setColor(1f, 1f, 1f, 0.5f);
        if (time > 0.7 && time < 0.8) batcher.setColor(1f, 1f, 1f, 0.6f);
        if (time > 0.8 && time < 0.9) batcher.setColor(1f, 1f, 1f, 0.7f);
        if (time > 0.9 && time < 1) batcher.setColor(1f, 1f, 1f, 0.8f);
        if (time > 1 && time < 1.1) batcher.setColor(1f, 1f, 1f, 0.9f);
        if (time > 1.1) batcher.setColor(1f, 1f, 1f, 1f);
        batcher.end();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    /**
     * Does nothing; the batch is released in render instead.
     */
    @Override
    public void dispose() {
    }

    public void render(float deltaTime) {
        update(deltaTime);
        draw(deltaTime);
        // Running after draw, this disposal lets the final frame still be drawn before the batch
        // is released and cleared.
        if (game.getScreen() != this) {
            batcher.dispose();
            batcher = null;
        }
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void create() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void show() {
        // Only creates a batch when the field is null, such as after render has disposed it.
        if (batcher == null)
            batcher = new SpriteBatch();
    }

    @Override
    public void render() {
    }

}
