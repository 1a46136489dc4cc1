/*
 * Draws one chord diagram in a 480 by 800 world, with navigation buttons that swap in neighbouring
 * chord screens. Render runs update, then draw, then checks whether another screen has become
 * current and, if so, frees the batch. Update accumulates time and maps a touch or the back key to
 * a new screen: back to BfScreen, previous to Bf7Screen, next to BfdimScreen. Draw reads the same
 * time to step the batch alpha, fading the overlays in over roughly a second.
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

public class Bf6Screen implements Screen, ApplicationListener
{
    /**
     * Running total of frame deltas; it delays the back key and selects the fade alpha.
     */
    float time = 0;
    Game game;
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    Rectangle previousBounds, nextBounds, backBounds;
    Vector3 touchPoint;
    LearnAdvancedGuitarChords.DialogListener callback;

    public Bf6Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback)
    {
        this.game = game;

        // The camera shows world x 0 to 480 and y 0 to 800, with (0, 0) at the bottom left, once
        // centred at (240, 400).
        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(480 / 2, 800 / 2, 0);
        batcher = new SpriteBatch();
        // Starting at alpha 0 keeps the overlays hidden until the fade begins.
        batcher.setColor(1, 1, 1, 0);
        // Previous covers x 0 to 149, next x 150 to 319 and back x 320 to 459, all at y 100 to
        // 220.
        previousBounds = new Rectangle(0, 100, 149,  120);
        nextBounds = new Rectangle(480 - 330, 100, 169,  120);
        backBounds = new Rectangle(480 - 160, 100, 139,  120);
        touchPoint = new Vector3();
        this.callback = callback;

        Gdx.input.setCatchBackKey(true);
    }

    public void update(float deltaTime)
    {
        handleInput(deltaTime);

        if (Gdx.input.justTouched())
        {
            // The touch is converted from y-down screen pixels into the y-up world the rectangles
            // are defined in.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new BfScreen(game, callback));
            }
            if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Bf7Screen(game, callback));
            }
            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new BfdimScreen(game, callback));
            }
        }
    }

    private void handleInput(float delta) {
        time += delta;

        // Back is only honoured once more than half a second has accumulated.
        if (time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK)) {
            game.setScreen(new BfScreen(game, callback));
        }
    }

    public void draw(float delta)
    {
        GL20 gl = Gdx.gl;

        // Clear the screen
        gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Draw the background
        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);
        // The opaque background copy ignores the batch alpha, so it is visible from the first
        // frame.
        batcher.disableBlending();
        batcher.begin();
        batcher.draw(Assets.backgroundRegion, 0, 0 , 480, 800);
        batcher.end();

        // Draw the custom sized chord
        batcher.enableBlending();
        batcher.begin();
        batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);
        batcher.draw(Assets.previous, 5, 92, 128, 128);
        batcher.draw(Assets.next, 170, 92, 128, 128);
        batcher.draw(Assets.back, 345, 92, 128, 128);
        batcher.draw(Assets.bF, 320, 720, 64, 64);

        batcher.draw(Assets.sixth, 365, 709, 64, 64);

        // Offsets from (55, 656) place this circle at (94, 730), above the other circles at y 648.
        batcher.draw(Assets.circle, 55 + 39, 656 + 74, 64, 64);
        batcher.draw(Assets.circle, 55 + 78, 656 - 8, 64, 64);
        batcher.draw(Assets.circle, 55 + 118, 656 - 8, 64, 64);
        batcher.draw(Assets.circle, 55 + 158, 656 - 8, 64, 64);
        batcher.draw(Assets.circle, 55 + 194, 656 - 8, 64, 64);

        batcher.draw(Assets.square, 55 + 1, 656 - 141, 64, 64);
        batcher.draw(Assets.square, 55 + 39, 656 - 236, 64, 64);
        batcher.draw(Assets.square, 55 + 118, 656 - 186, 64, 64);
        batcher.draw(Assets.square, 55 + 158, 656 - 236, 64, 64);
        batcher.draw(Assets.square, 55 + 194, 656 - 141, 64, 64);

        // Rhombus markers sit at y 320, 270 and 220, below the square row.
        batcher.draw(Assets.rhombus, 55 + 39, 656 - 336, 64, 64);
        batcher.draw(Assets.rhombus, 55 + 78, 656 - 436, 64, 64);
        batcher.draw(Assets.rhombus, 55 + 118, 656 - 336, 64, 64);
        batcher.draw(Assets.rhombus, 55 + 158, 656 - 386, 64, 64);
        batcher.draw(Assets.rhombus, 55 + 194, 656 - 336, 64, 64);

        // Fade in the drawing colour over time
        if (time > 0 && time < 0.2) batcher.setColor(1, 1, 1, 0f);
        // These colours reach only the draws of the next frame, since every draw comes first. A
        // time on a boundary matches no branch and keeps the previous colour.
        if (time > 0.2 && time < 0.3) batcher.setColor(1, 1, 1, 0.1f);
        if (time > 0.3 && time < 0.4) batcher.setColor(1, 1, 1, 0.2f);
        if (time > 0.4 && time < 0.5) batcher.setColor(1, 1, 1, 0.3f);
        if (time > 0.5 && time < 0.6) batcher.setColor(1, 1, 1, 0.4f);
        if (time > 0.6 && time < 0.7) batcher.setColor(1, 1, 1, 0.5f);
        if (time > 0.7 && time < 0.8) batcher.setColor(1, 1, 1, 0.6f);
        if (time > 0.8 && time < 0.9) batcher.setColor(1, 1, 1, 0.7f);
        if (time > 0.9 && time < 1.0) batcher.setColor(1, 1, 1, 0.8f);
        if (time > 1.0 && time < 1.1) batcher.setColor(1, 1, 1, 0.9f);
        // Example: at time 0.55 the alpha is 0.4; beyond 1.1 seconds it remains 1.
        if (time > 1.1) batcher.setColor(1, 1, 1, 1f);

        batcher.end();
    }

    public void pause() { }

    public void resume() { }

    public void dispose() {
        batcher.dispose();
        batcher = null;
    }

    public void render(float delta)
    {
        update(delta);
        draw(delta);
        // The switch happened in update, so this frame is still drawn with the batch before it is
        // disposed and set to null.
        if (game.getScreen() != this) dispose();
    }

    public void resize(int width, int height) { }

    public void hide() { }

    public void show() {
        // Rebuilds the batch freed in render; it starts with the default opaque colour, not alpha
        // 0.
        if (batcher == null)
            batcher = new SpriteBatch();
    }

    public void create() { }

    public void render() { }
}
