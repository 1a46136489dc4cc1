/*
 * Shows one chord diagram on a 480 by 800 camera and moves to neighbouring chord screens by touch
 * or the back key. Each frame, render(float) runs update, which adds the frame time to the shared
 * clock, checks the back key and tests a touch against three button rectangles. It then draws if
 * the sprite batch still exists. Leaving goes through Game.setScreen, which hides this screen, and
 * hide releases the batch; show builds a new one if the screen returns.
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
 * Chord screen in a previous/next chain: previous opens DdimScreen, next opens Dmaj7Screen, back
 * returns to DScreen. render(float) draws; show, hide and dispose manage the sprite batch, and the
 * other ApplicationListener methods are empty.
 */
public class DaugScreen implements Screen, ApplicationListener {

    Game game;
    OrthographicCamera guiCam;
    SpriteBatch batcher;

    Rectangle previousBounds;
    Rectangle nextBounds;
    Rectangle backBounds;
    Vector3 touchPoint;

    /**
     * Seconds since this screen began rendering, summed from frame deltas and never reset here; it
     * times both the back-key delay and the fade in draw.
     */
    float time = 0;
    LearnAdvancedGuitarChords.DialogListener callback;

    public DaugScreen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
        this.game = game;
        guiCam = new OrthographicCamera(480, 800);
        // Centring the camera on half the viewport puts world (0,0) at the bottom-left and
        // (480,800) at the top-right, the space that the rectangles and draw positions use.
        guiCam.position.set(480 / 2, 800 / 2, 0);

        batcher = new SpriteBatch();
        batcher.setColor(1, 1, 1, 0);
        // Rectangles are x, y, width, height: previous spans x 0 to 149, next 150 to 319 and back
        // 320 to 459, all at y 100 to 220, so their x spans never overlap.
        previousBounds = new Rectangle(0, 100, 149, 120);
        nextBounds = new Rectangle(150, 100, 169, 120);
        backBounds = new Rectangle(320, 100, 139, 120);
        touchPoint = new Vector3();

        this.callback = callback;

        // Stops the Android back key from being handled by the system, so handleInput can poll it.
        Gdx.input.setCatchBackKey(true);
    }

    public void update(float deltaTime) {
        handleInput(deltaTime);

        if (Gdx.input.justTouched()) {
            // Turns screen pixels, where y grows downward, into camera coordinates before the hit
            // tests.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            // These are separate ifs, so the later tests still run with the same point after a
            // setScreen call.
            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new DScreen(game, callback));
            }
            if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x,
                    touchPoint.y)) {
                game.setScreen(new DdimScreen(game, callback));
            }
            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x,
                    touchPoint.y)) {
                game.setScreen(new Dmaj7Screen(game, callback));
            }
        }
    }

    private void handleInput(float delta) {
        time += delta;
        // Key state is polled each frame, so without this 0.5 s delay a back press still held from
        // the screen that opened this one would act at once.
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
        batcher.draw(Assets.aug, 368, 711, 64, 64);

        batcher.draw(Assets.circle, 133, 606, 64, 64);
        batcher.draw(Assets.circle, 175, 648, 64, 64);
        batcher.draw(Assets.circle, 213, 648, 64, 64);
        batcher.draw(Assets.circle, 248, 690, 64, 64);

        batcher.draw(Assets.square, 133, 420, 64, 64);
        batcher.draw(Assets.square, 175, 470, 64, 64);
        batcher.draw(Assets.square, 213, 470, 64, 64);
        batcher.draw(Assets.square, 248, 515, 64, 64);

        batcher.draw(Assets.rhombus, 133, 220, 64, 64);
        batcher.draw(Assets.rhombus, 173, 270, 64, 64);
        batcher.draw(Assets.rhombus, 213, 270, 64, 64);
        batcher.draw(Assets.rhombus, 248, 320, 64, 64);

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
        // update may have switched screens, and setScreen hides this screen, which disposes and
        // nulls the batch; skipping draw then keeps the released batch unused.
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

    @Override
    public void render() {
    }

    @Override
    public void show() {
        if (batcher == null) {
            batcher = new SpriteBatch();
        }
    }

    @Override
    public void hide() {
        dispose();
    }

}
