/*
 * Displays one chord screen in a fixed 480 by 800 world. Each frame, render advances a shared
 * timer, reacts to touches and the back key, and draws a background, a fretboard image, three
 * navigation buttons, two label images and circle, square and rhombus markers. After drawing, it
 * disposes its own batch once another screen has been set. The timer gates the back key and steps
 * the batch tint from transparent to opaque. Navigation replaces the Game's screen with a new
 * EScreen, Eaug7Screen or E13Screen, each given the same game and callback.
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

public class E9Screen implements Screen, ApplicationListener {
    /**
     * Seconds since this screen was created, summed from render deltas; both handleInput and draw
     * read it.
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

    public E9Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
        this.game = game;

        // The viewport is 480 by 800 world units, and centring the camera at (240, 400) puts the
        // world origin at the bottom-left, so every rectangle and draw position below uses this
        // fixed layout on any device size.
        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(480/2, 800/2, 0);
        batcher = new SpriteBatch();
        // The tint starts fully transparent, and draw raises its alpha over time to fade the
        // screen in.
        batcher.setColor(1, 1, 1, 0f);

        // The three tap areas share one 120-unit-high strip starting at y 100, split left to
        // right: previous from x 0, next from x 150, back from x 320.
        previousBounds = new Rectangle(0, 100, 149, 120);
        nextBounds = new Rectangle(150, 100, 169, 120);
        backBounds = new Rectangle(320, 100, 139, 120);

        touchPoint = new Vector3();
        this.callback = callback;

        // Catching the back key keeps the platform from acting on it, so handleInput can turn it
        // into navigation instead.
        Gdx.input.setCatchBackKey(true);
    }


    public void update(float deltaTime) {
        handleInput(deltaTime);

        if(Gdx.input.justTouched()) {
            // unproject turns window pixels, with y pointing down, into camera world units, with y
            // pointing up, so the touch can be compared with the bounds above.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            // These are independent ifs, so if a point fell in more than one area, each matching
            // setScreen would run and the last one would stay current.
            if(OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)){
                game.setScreen(new EScreen(game, callback));
            }

            if(OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)){
                game.setScreen(new Eaug7Screen(game, callback));
            }

            if(OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)){
                game.setScreen(new E13Screen(game, callback));
            }
        }
    }

    private void handleInput(float delta) {
        time += delta;

        // The 0.5 second guard ignores the back key during this screen's first half second, so a
        // press still held from the previous screen does not navigate again at once.
        if(time > 0.5 && Gdx.input.isKeyPressed(Input.Keys.BACK)){
            game.setScreen(new EScreen(game, callback));
        }
    }

    @Override
    public void create() {

    }

    /**
     * Left empty; per-frame work arrives through render(float), which the Game calls on its
     * current screen.
     */
    @Override
    public void render() {

    }

    @Override
    public void render(float delta) {
        update(delta);
        draw(delta);
        // Game.setScreen only hides the old screen, so when update has swapped in another one,
        // this screen frees its batch itself after drawing its last frame.
        if(game.getScreen() != this){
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
        // dispose sets batcher to null, so a screen shown again after being disposed gets a fresh
        // batch here.
        if (batcher == null)
            batcher = new SpriteBatch();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        batcher.dispose();
        batcher = null;
    }

    public void draw(float delta) {
        GL20 gl = Gdx.gl;
        gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The camera matrices are recomputed before the batch takes the combined projection.
        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);

        // The full-screen background is drawn in its own pass with blending off, and the second
        // pass turns blending on so the images after it draw over it with transparency.
        batcher.disableBlending();
        batcher.begin();
        batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
        batcher.end();

        batcher.enableBlending();
        batcher.begin();
        batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);

        // Each 128-unit button image sits over its tap rectangle in the strip above y 100.
        batcher.draw(Assets.previous, 5, 92, 128, 128);
        batcher.draw(Assets.next, 170, 92, 128, 128);
        batcher.draw(Assets.back, 345, 92, 128, 128);

        batcher.draw(Assets.e, 320, 720, 64, 64);
        batcher.draw(Assets.ninth, 355, 712, 64, 64);

        batcher.draw(Assets.circle, 94, 690, 64, 64);
        batcher.draw(Assets.circle, 133, 690, 64, 64);
        batcher.draw(Assets.circle, 173, 730, 64, 64);
        batcher.draw(Assets.circle, 213, 648, 64, 64);
        batcher.draw(Assets.circle, 249, 690, 64, 64);

        batcher.draw(Assets.square, 54, 470, 64, 64);
        batcher.draw(Assets.square, 94, 470, 64, 64);
        batcher.draw(Assets.square, 133, 515, 64, 64);
        batcher.draw(Assets.square, 173, 470, 64, 64);
        batcher.draw(Assets.square, 213, 470, 64, 64);
        batcher.draw(Assets.square, 249, 470, 64, 64);

        batcher.draw(Assets.rhombus, 133, 370, 64, 64);
        batcher.draw(Assets.rhombus, 173, 270, 64, 64);
        batcher.draw(Assets.rhombus, 213, 370, 64, 64);
        batcher.draw(Assets.rhombus, 249, 320, 64, 64);

        //fade in
        if(time > 0 && time < 0.2){
            // The alpha rises by 0.1 for each 0.1 seconds, from 0 before 0.2 s to 1 after 1.1 s;
            // at time 0.65, for example, it is 0.5. At an exact boundary such as 0.2, no band
            // matches and the earlier tint stays.
            batcher.setColor(1, 1, 1, 0f);
        }
        if(time > 0.2 && time < 0.3){
            batcher.setColor(1, 1, 1, 0.1f);
        }
        if(time > 0.3 && time < 0.4){
            batcher.setColor(1, 1, 1, 0.2f);
        }
        if(time > 0.4 && time < 0.5){
            batcher.setColor(1, 1, 1, 0.3f);
        }
        if(time > 0.5 && time < 0.6){
            batcher.setColor(1, 1, 1, 0.4f);
        }
        if(time > 0.6 && time < 0.7){
            batcher.setColor(1, 1, 1, 0.5f);
        }
        if(time > 0.7 && time < 0.8){
            batcher.setColor(1, 1, 1, 0.6f);
        }
        if(time > 0.8 && time < 0.9){
            batcher.setColor(1, 1, 1, 0.7f);
        }
        if(time > 0.9 && time < 1){
            batcher.setColor(1, 1, 1, 0.8f);
        }
        if(time > 1 && time < 1.1){
            batcher.setColor(1, 1, 1, 0.9f);
        }
        if(time > 1.1){
            batcher.setColor(1, 1, 1, 1f);
        }

        // The tint set above applies to sprites drawn after it, which here are the next frame's.
        batcher.end();
    }
}
