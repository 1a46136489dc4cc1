/*
 * Shows one chord diagram on a fixed 480x800 camera and moves to other screens on a touch or the
 * back key. Each frame, render calls update and then draw. Update adds to the shared time counter
 * and maps a touch onto one of three buttons at the bottom. Draw paints the background, fretboard,
 * buttons, chord name and marker sprites, and uses the same counter to fade the sprites in. When
 * update has switched screens, render frees this screen's batch itself, and show builds a new one
 * if the screen is shown again.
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

public class DmajScreen implements Screen, ApplicationListener {

    /**
     * Seconds since construction, used by the back-key guard and the fade.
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

    public DmajScreen(Game game, LearnAdvancedGuitarChords.DialogListener dialog) {

        this.game = game;
        // Centring the 480x800 camera on (240, 400) makes world x run from 0 to 480 and y from 0
        // to 800, the units used by every bounds rectangle and draw call here.
        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(480 / 2.0f, 800 / 2.0f, 0);
        batcher = new SpriteBatch();
        // The tint starts fully transparent, so blended sprites stay invisible until the fade
        // steps in.
        batcher.setColor(1, 1, 1, 0);
        // The three button rectangles sit side by side along y 100 to 220, covering x 0 to 149,
        // 150 to 319 and 320 to 459.
        previousBounds = new Rectangle(0, 100, 149, 120);
        nextBounds = new Rectangle(150, 100, 169, 120);
        backBounds = new Rectangle(320, 100, 139, 120);
        touchPoint = new Vector3();
        callback = dialog;
        // Catching the back key stops the platform from acting on it, so handleInput can send it
        // to DScreen.
        Gdx.input.setCatchBackKey(true);

    }

    @Override
    public void create() {

    }

    public void update(float deltaTime) {

        handleInput(deltaTime);

        if (Gdx.input.justTouched()) {

            // unproject turns the touch's screen pixel, with y pointing down, into camera units
            // with y pointing up. On a 480x800 display a touch at (400, 650) becomes (400, 150),
            // which falls inside backBounds.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            // back
            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {

                // Every branch passes the same game and callback on, so the chord screens share
                // one DialogListener.
                game.setScreen(new DScreen(game, callback));

            }

            // previous
            if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {

                game.setScreen(new CsDf139Screen(game, callback));

            }

            // next
            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {

                game.setScreen(new DminScreen(game, callback));

            }

        }

    }

    private void handleInput(float delta) {

        // delta is the time in seconds since the last frame, so time is this screen's age in
        // seconds.
        time += delta;
        // Ignores a back press still held when this screen appears.
        if (time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK)) {

            game.setScreen(new DScreen(game, callback));

        }

    }

    public void draw(float delta) {

        GL20 gl = Gdx.gl;


        gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);
        // Blending is off for the background, so it fully covers the red clear whatever the tint
        // alpha is.
        batcher.disableBlending();
        batcher.begin();
        batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
        batcher.end();

        batcher.enableBlending();
        batcher.begin();

        // From here blending is on, so the tint alpha set by the fade code below scales every
        // sprite in this batch.
        batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);

        // navigation buttons
        batcher.draw(Assets.previous, 5, 92, 128, 128);
        batcher.draw(Assets.next, 170, 92, 128, 128);
        batcher.draw(Assets.back, 345, 92, 128, 128);

        // chord name
        batcher.draw(Assets.d, 320, 720, 64, 64);
        batcher.draw(Assets.maj, 368, 711, 64, 64);

        // circles
        batcher.draw(Assets.circle, 94, 560, 64, 64);
        batcher.draw(Assets.circle, 133, 606, 64, 64);
        batcher.draw(Assets.circle, 175, 690, 64, 64);
        batcher.draw(Assets.circle, 213, 648, 64, 64);
        batcher.draw(Assets.circle, 248, 690, 64, 64);

        // squares
        batcher.draw(Assets.square, 133, 470, 64, 64);
        batcher.draw(Assets.square, 175, 470, 64, 64);
        batcher.draw(Assets.square, 213, 470, 64, 64);
        batcher.draw(Assets.square, 248, 563, 64, 64);

        // rhombi
        batcher.draw(Assets.rhombus, 57, 320, 64, 64);
        batcher.draw(Assets.rhombus, 94, 220, 64, 64);
        batcher.draw(Assets.rhombus, 133, 220, 64, 64);
        batcher.draw(Assets.rhombus, 173, 270, 64, 64);
        batcher.draw(Assets.rhombus, 213, 320, 64, 64);
        batcher.draw(Assets.rhombus, 248, 320, 64, 64);

        // The tint is set after this frame's sprites are queued, so it takes effect on the next
        // frame's draws. Alpha rises by 0.1 every 0.1 s, starting at 0.2 s. For time 0.65 the
        // 0.6–0.7 branch sets alpha to 0.5. A time exactly on a boundary, such as 0.3, matches no
        // branch and keeps the previous alpha.
        if (time > 0.0f && time < 0.2) {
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
        // After 1.1 s the tint stays fully opaque for as long as this screen lives.
        if (time > 1.1) {
            batcher.setColor(1, 1, 1, 1);
        }
        batcher.end();

    }

    @Override
    public void pause() {    }

    @Override
    public void resume() {    }

    @Override
    public void dispose() {
        // Setting the batch to null lets show recreate it, and the null check stops a second
        // dispose from freeing it twice.
        if (batcher != null) {
            batcher.dispose();
            batcher = null;
        }
    }

    @Override
    public void render() {    }

    @Override
    public void render(float delta) {
        update(delta);
        draw(delta);
        // setScreen in update has already switched screens, but this frame was still drawn with
        // the live batch, so the batch is freed only now.
        if (game.getScreen() != this) {
            dispose();
        }
    }

    @Override
    public void resize(int width, int height) {    }

    @Override
    public void show() {
        // The constructor already makes a batch, so this builds one only after dispose has set it
        // to null.
        if (batcher == null) {
            batcher = new SpriteBatch();
        }
    }

    @Override
    public void hide() {    }

}
