/*
 * Shows one chord diagram on a fixed 480x800 camera with three touch targets and a Back-key exit.
 * render runs update, which adds the frame time to a shared clock and may call game.setScreen, and
 * then runs draw. The same clock paces the fade-in and delays the Back key. The sprite batch
 * survives hide and is released after the first frame in which render finds another screen
 * current; show rebuilds the batch if this screen returns.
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
 * One chord diagram screen. Game drives it through render(float); the ApplicationListener methods
 * other than dispose are left empty.
 */
public class D9Screen implements Screen, ApplicationListener {
    /**
     * Seconds since construction, only ever increased, and read by both the Back-key delay and the
     * fade-in.
     */
    float time = 0;
    Game game;
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    Rectangle previousBounds;
    Rectangle nextBounds;
    Rectangle backBounds;
    Vector3 touchPoint;
    LearnAdvancedGuitarChords.DialogListener callback;

    public D9Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
        this.game = game;
        // With the view centred at (240, 400), world (0, 0) is the bottom-left corner, so every
        // position below is in virtual-screen units.
        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(240, 400, 0);
        batcher = new SpriteBatch();
        // Alpha 0 keeps the first frame's sprites invisible until draw raises it.
        batcher.setColor(1, 1, 1, 0);
        // Side-by-side hit areas between y 100 and 220, covering x 0 to 149, 150 to 319 and 320 to
        // 459.
        previousBounds = new Rectangle(0, 100, 149, 120);
        nextBounds = new Rectangle(150, 100, 169, 120);
        backBounds = new Rectangle(320, 100, 139, 120);
        touchPoint = new Vector3();
        this.callback = callback;
        // Catching Back keeps the platform from acting on it, so handleInput can route it to
        // DScreen.
        Gdx.input.setCatchBackKey( true);
    }

    public void update(float deltaTime) {
        handleInput(deltaTime);
        if(Gdx.input.justTouched()) {
            // unproject maps window pixels, with y pointing down, into camera units, with y
            // pointing up; touchPoint is reused rather than allocated for each touch.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            if(OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new DScreen(game, callback));
            }
            if(OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
                // Every target screen receives the same game and callback, so the listener passes
                // along the chain of chord screens.
                game.setScreen(new Daug7Screen(game, callback));
            }
            if(OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new D13Screen(game, callback));
            }
        }
    }

    private void handleInput(float delta) {
        time+=delta;
        // A Back key still held when this screen opens is ignored until time passes 0.5.
        if (time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK)){
            game.setScreen(new DScreen(game, callback));
        }
    }

    public void draw(float delta) {
        GL20 gl = Gdx.gl;
        gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);
        // The background is opaque, so it is drawn without blending, and blending returns for the
        // overlaid sprites.
        batcher.disableBlending();
        batcher.begin();
        batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
        batcher.end();
        batcher.enableBlending();
        batcher.begin();
        // Draw the fretboard itself
        batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);
        // Now draw the navigation sprites
        batcher.draw(Assets.previous,5, 92, 128, 128);
        batcher.draw(Assets.next, 170, 92, 128, 128);
        batcher.draw(Assets.back, 345, 92, 128, 128);
        // Now draw the chord name
        batcher.draw(Assets.d, 320, 720, 64, 64);
        batcher.draw(Assets.ninth, 358, 713, 64, 64);
        // And now the dots
        batcher.draw(Assets.circle, 57, 563, 64, 64);
        batcher.draw(Assets.circle, 94, 563, 64, 64);
        batcher.draw(Assets.circle, 133, 606, 64, 64);
        batcher.draw(Assets.circle, 174, 563, 64, 64);
        batcher.draw(Assets.circle, 214, 563, 64, 64);
        batcher.draw(Assets.circle, 250, 563, 64, 64);


        batcher.draw(Assets.square, 132, 470, 64, 64);
        batcher.draw(Assets.square, 173, 370, 64, 64);
        batcher.draw(Assets.square, 213, 470, 64, 64);
        batcher.draw(Assets.square, 248, 420, 64, 64);
        batcher.draw(Assets.rhombus, 133, 320, 64, 64);
        batcher.draw(Assets.rhombus, 173, 270, 64, 64);
        batcher.draw(Assets.rhombus, 213, 320, 64, 64);
        batcher.draw(Assets.rhombus, 248, 220, 64, 64);
        // fade in
        if (time > 0 && time < 0.2) batcher.setColor(1, 1, 1, 0);
        if (time > 0.2 && time < 0.3) batcher.setColor(1, 1, 1, 0.1f);
        if (time > 0.3 && time < 0.4) batcher.setColor(1, 1, 1, 0.2f);
        if (time > 0.4 && time < 0.5) batcher.setColor(1, 1, 1, 0.3f);
        if (time > 0.5 && time < 0.6) batcher.setColor(1, 1, 1, 0.4f);
        if (time > 0.6 && time < 0.7) batcher.setColor(1, 1, 1, 0.5f);
        if (time > 0.7 && time < 0.8) batcher.setColor(1, 1, 1, 0.6f);
        if (time > 0.8 && time < 0.9) batcher.setColor(1, 1, 1, 0.7f);
        if (time > 0.9 && time < 1) batcher.setColor(1, 1, 1, 0.8f);
        if (time > 1 && time < 1.1) batcher.setColor(1, 1, 1, 0.9f);
        if (time > 1.1) batcher.setColor(1, 1, 1, 1);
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
        // Nulling the field lets show tell a released batch from a live one, and makes a repeated
        // dispose call skip the release.
        if (batcher != null) {
            batcher.dispose();
            batcher = null;
        }
    }

    @Override
    public void render(float delta) {
        update(delta);
        // draw still runs in a frame where update switched screens; because hide leaves the batch
        // intact, it is still usable here.
        draw(delta);
        // Once Game reports another current screen, this one frees its batch at the end of the
        // frame.
        if (game.getScreen() != this) {
            dispose();
        }
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void hide() {
    }

    @Override
    public void show() {
        // A batch created here starts with SpriteBatch's default opaque white rather than alpha 0.
        if (batcher == null) {
            batcher = new SpriteBatch();
        }
    }

    @Override
    public void create() {
    }

    @Override
    public void render() {
    }
}
