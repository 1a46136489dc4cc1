/*
 * Shows one chord diagram on a 480x800 camera and steps to neighbouring chord screens, or back to
 * DScreen, on touch or the back key. Render calls update first, and update can switch screens.
 * Game.setScreen then calls hide at once, which frees this screen's batch and sets it to null.
 * Render draws only while the batch exists, so the frame in which the screen changes draws nothing
 * here. The time counter, advanced in update, both holds off the back key and fades the sprites
 * in.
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

public class Dmin6Screen implements Screen, ApplicationListener {

    /**
     * The back-key delay and the fade both read it.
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

    public Dmin6Screen(Game game, LearnAdvancedGuitarChords.DialogListener dialog) {

        this.game = game;
        // The camera spans world x 0 to 480 and y 0 to 800, so every rectangle and draw call below
        // uses those units.
        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(480 / 2.0f, 800 / 2.0f, 0);
        batcher = new SpriteBatch();
        // A zero-alpha tint keeps blended sprites hidden until the fade code raises it.
        batcher.setColor(1, 1, 1, 0);
        // All three buttons share the strip y 100 to 220. Previous covers x 0 to 149, next 150 to
        // 319 and back 320 to 459.
        previousBounds = new Rectangle(0, 100, 149, 120);
        nextBounds = new Rectangle(150, 100, 169, 120);
        backBounds = new Rectangle(320, 100, 139, 120);
        touchPoint = new Vector3();
        callback = dialog;
        // With the back key caught, the platform leaves it to handleInput.
        Gdx.input.setCatchBackKey(true);

    }

    @Override
    public void create() {

    }

    public void update(float deltaTime) {

        handleInput(deltaTime);

        if (Gdx.input.justTouched()) {

            // Touch coordinates arrive in screen pixels with y pointing down, and unproject maps
            // them into camera units. On a 480x800 display, a touch at (60, 700) becomes (60,
            // 100), which lies inside previousBounds.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            // back
            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {

                game.setScreen(new DScreen(game, callback));

            }

            // previous
            if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {

                // Previous and next form a chain through the chord screens. Here previous leads to
                // Dmin7Screen and next to Daug7Screen.
                game.setScreen(new Dmin7Screen(game, callback));

            }

            // next
            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {

                game.setScreen(new Daug7Screen(game, callback));

            }

        }

    }

    private void handleInput(float delta) {

        // time grows by each frame's delta in seconds.
        time += delta;
        // Fresh screens start at time 0, so a back key still down from the last screen is ignored
        // for the first 0.5 s.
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
        // The background is drawn unblended, so the tint alpha cannot make it see-through.
        batcher.disableBlending();
        batcher.begin();
        batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
        batcher.end();

        // Every sprite after this point is blended and multiplied by the current tint alpha.
        batcher.enableBlending();
        batcher.begin();

        batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);

        // navigation buttons
        batcher.draw(Assets.previous, 5, 92, 128, 128);
        batcher.draw(Assets.next, 170, 92, 128, 128);
        batcher.draw(Assets.back, 345, 92, 128, 128);

        // chord name
        batcher.draw(Assets.d, 320, 720, 64, 64);
        batcher.draw(Assets.min6, 368, 713, 128, 64);

        // circles
        batcher.draw(Assets.circle, 94, 690, 64, 64);
        batcher.draw(Assets.circle, 132, 648, 64, 64);
        batcher.draw(Assets.circle, 173, 690, 64, 64);
        batcher.draw(Assets.circle, 213, 648, 64, 64);

        // squares
        batcher.draw(Assets.square, 132, 470, 64, 64);
        batcher.draw(Assets.square, 173, 470, 64, 64);
        batcher.draw(Assets.square, 213, 515, 64, 64);
        batcher.draw(Assets.square, 248, 470, 64, 64);

        // rhombi
        batcher.draw(Assets.rhombus, 57, 320, 64, 64);
        batcher.draw(Assets.rhombus, 133, 370, 64, 64);
        batcher.draw(Assets.rhombus, 173, 320, 64, 64);
        batcher.draw(Assets.rhombus, 213, 320, 64, 64);
        batcher.draw(Assets.rhombus, 248, 320, 64, 64);

        // These checks run after the sprites are queued, so the alpha chosen here tints the next
        // frame. At time 0.45 the 0.4–0.5 branch gives alpha 0.3. A time exactly equal to a
        // boundary falls through every branch and leaves the alpha unchanged.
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
        // From 1.1 s on, sprites draw at full opacity.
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
    public void dispose() {    }

    @Override
    public void render() {    }

    @Override
    public void render(float delta) {
        update(delta);
        // Without this check, draw would use the batch that hide set to null after update switched
        // screens.
        if (batcher != null) {
            draw(delta);
        }
    }

    @Override
    public void resize(int width, int height) {    }

    @Override
    public void show() {
        // The batch needs rebuilding only when hide has freed it, because the constructor already
        // made one.
        if (batcher == null) {
            batcher = new SpriteBatch();
        }
    }

    @Override
    public void hide() {
        // The batch is freed whenever the screen is hidden. Setting it to null tells render and
        // show about that.
        if (batcher != null) {
            batcher.dispose();
            batcher = null;
        }
    }

}
