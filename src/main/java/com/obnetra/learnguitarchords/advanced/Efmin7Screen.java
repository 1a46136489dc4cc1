/*
 * Draws one chord diagram in a fixed 480x800 view, where taps on three bottom zones or the BACK
 * key switch to other chord screens and the overlay sprites fade in as time grows. Each frame
 * render(float) calls update, which may call game.setScreen, and then draw. At the end of draw the
 * batch is disposed and nulled if the game no longer reports this screen as current, so the frame
 * in which the switch happened is still drawn in full; show makes a new batch if the screen is
 * shown again.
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

public class Efmin7Screen implements Screen, ApplicationListener {
    /**
     * Seconds since construction, summed only in handleInput; it gates the BACK key and picks the
     * fade alpha.
     */
    float time = 0;
    Game game;
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    Rectangle previousBounds, nextBounds, backBounds;
    Vector3 touchPoint;

    LearnAdvancedGuitarChords.DialogListener callback;

    public Efmin7Screen(Game game, LearnAdvancedGuitarChords.DialogListener preLollipopListener) {
        this.game = game;

        guiCam = new OrthographicCamera(
                480, 800);
        // With the 480x800 camera centred at (240, 400), world (0, 0) is at the bottom-left and y
        // grows upward.
        guiCam.position.set(480 / 2f, 800 / 2f, 0);
        batcher = new SpriteBatch();
        // Starting at alpha 0 keeps the overlays invisible on the first frame.
        batcher.setColor(1.0f, 1.0f, 1.0f, 0.0f);

        // The zones span x 0 to 149, 150 to 319 and 320 to 459 at y 100 to 220 and do not
        // intersect, so a tap selects at most one target.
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
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
                    0));

            // If BACK also fired in handleInput this frame, the tap's setScreen runs later, so its
            // screen is the one the game keeps.
            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x,
                    touchPoint.y))
                game.setScreen(new EfScreen(game, callback));

            if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x,
                    touchPoint.y))
                game.setScreen(new Efmaj7Screen(game, callback));

            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x,
                    touchPoint.y))
                game.setScreen(new Efmin6Screen(game, callback));

        }

    }

    private void handleInput(float delta) {
        time += delta;
        // isKeyPressed is true while BACK is held, so the 0.5-second gate stops a press held over
        // from the previous screen from acting at once.
        if (time > 0.5 && (Gdx.input.isKeyPressed(Keys.BACK)))
            game.setScreen(new EfScreen(game, callback));
    }

    public void draw(float delta) {

        GL20 gl = Gdx.gl;

        gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);
        // Blending is off for the background so it stays opaque whatever the tint alpha; enabling
        // it afterwards lets the overlays fade.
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
        batcher.draw(Assets.min7, 375, 800 - 86, 128, 64);


        // Vertical offsets are measured from the top: 800 - 70 puts this circle's bottom at y 730
        // and its top at 794.
        batcher.draw(Assets.circle, 133, 800 - 70, 64, 64);
        batcher.draw(Assets.circle, 174, 800 - 152, 64, 64);
        batcher.draw(Assets.circle, 213, 800 - 110, 64, 64);
        batcher.draw(Assets.circle, 249, 800 - 110, 64, 64);

        batcher.draw(Assets.square, 58, 800 - 285, 64, 64);
        batcher.draw(Assets.square, 94, 800 - 285, 64, 64);
        batcher.draw(Assets.square, 133, 800 - 380, 64, 64);
        batcher.draw(Assets.square, 173, 800 - 285, 64, 64);
        batcher.draw(Assets.square, 213, 800 - 330, 64, 64);
        batcher.draw(Assets.square, 248, 800 - 285, 64, 64);

        // Diamond
        batcher.draw(Assets.rhombus, 133, 800 - 530, 64, 64);
        batcher.draw(Assets.rhombus, 173, 800 - 530, 64, 64);
        batcher.draw(Assets.rhombus, 213, 800 - 530, 64, 64);
        batcher.draw(Assets.rhombus, 248, 800 - 530, 64, 64);
        // The tint set here applies from the next frame on. Alpha steps by 0.1 per 0.1 of time,
        // and full opacity comes once time exceeds 1.1.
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

        // The check comes after end so the batch is not released mid-frame; for example, a tap on
        // next makes getScreen return the new Efmin6Screen, and this frame's sprites are flushed
        // before disposal.
        if (game.getScreen() != this) {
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

    @Override
    public void render() {
    }

    @Override
    public void show() {
        // The constructor already made a batch, so the first show keeps it; a new one is made only
        // after draw has released the old one.
        if (batcher == null)
            batcher = new SpriteBatch();
    }

    @Override
    public void hide() {
    }

    @Override
    public void render(float delta) {
        update(delta);
        draw(delta);
    }
}
