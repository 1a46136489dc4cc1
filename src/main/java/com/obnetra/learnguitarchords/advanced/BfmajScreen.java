/*
 * Shows one chord page on a 480 by 800 camera and links it to other pages: previous opens
 * A139Screen, next opens BfminScreen, and the back button or back key opens BfScreen. Each render
 * calls update, which advances the shared time counter, checks the back key and taps, and may
 * replace the game's screen. It then draws the page unless the batch has been released. The same
 * time counter delays back-key handling and raises the batch tint's alpha step by step, which
 * fades the sprites in. The batch is made in the constructor, released in hide or dispose, and
 * made again in show.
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

public class BfmajScreen implements Screen, ApplicationListener {
    Game game;
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    Rectangle previousBounds;
    Rectangle nextBounds;
    Rectangle backBounds;
    Vector3 touchPoint;
    LearnAdvancedGuitarChords.DialogListener callback;
    float time=0;

    public BfmajScreen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
        this.game = game;
        // Centring a 480 by 800 camera at (240, 400) makes world coordinates run from 0 to 480 and
        // from 0 to 800, whatever the real screen size.
        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(480 / 2f, 800 / 2f, 0);
        batcher = new SpriteBatch();
        // Zero alpha keeps the blended sprites invisible until the fade in draw raises it.
        batcher.setColor(1, 1, 1, 0);
        // The button rectangles share y 100 to 220 and split x into 0 to 149, 150 to 319 and 320
        // to 459, so a single touch can match at most one of them.
        previousBounds = new Rectangle(0, 100, 149, 120);
        nextBounds = new Rectangle(150, 100, 169, 120);
        backBounds = new Rectangle(320, 100, 139, 120);
        touchPoint = new Vector3();
        this.callback = callback;
        // Catching the back key stops the system from handling it, so handleInput can read it as
        // an ordinary key press.
        Gdx.input.setCatchBackKey(true);
    }

    public void update(float deltaTime) {
        handleInput(deltaTime);
        if (Gdx.input.justTouched()) {
            // Unproject turns the touch from screen pixels, where y counts down, into camera
            // space. A tap at the previous icon's centre, camera point (69, 156), then lands
            // inside previousBounds.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(),Gdx.input.getY(),0));
            if(OverlapTester.pointInRectangle(backBounds,touchPoint.x, touchPoint.y)) {
                // Setting a new screen makes the Game hide this one, which releases the batch;
                // render checks for that before drawing.
                game.setScreen(new BfScreen(game,callback));
            }
            if(OverlapTester.pointInRectangle(previousBounds,touchPoint.x, touchPoint.y)) {
                game.setScreen(new A139Screen(game,callback));
            }

            if(OverlapTester.pointInRectangle(nextBounds,touchPoint.x, touchPoint.y)) {
                game.setScreen(new BfminScreen(game, callback));
            }
        }
    }

    private void handleInput(float delta) {
        // The 0.5 here keeps a back press still held from the previous page from firing at once.
        time += delta;
        if(time>.5)
        {
            //back key pressed
            if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                game.setScreen(new BfScreen(game,callback));
            }
        }
    }
    public void draw(float delta) {
        GL20 gl = Gdx.gl;
        gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);

        // With blending off, the full-screen background overwrites the red clear colour, so the
        // tint's alpha cannot hide it.
        batcher.disableBlending();
        batcher.begin();
        batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
        batcher.end();

        // With blending on, the fretboard, buttons, label and markers are mixed over the
        // background using the tint's current alpha.
        batcher.enableBlending();
        batcher.begin();
        batcher.draw(Assets.fretboardRegion,0,60,350,800);
        batcher.draw(Assets.previous, 5, 92, 128, 128);
        batcher.draw(Assets.next, 170, 92, 128, 128);
        batcher.draw(Assets.back, 345, 92, 128, 128);
        batcher.draw(Assets.bF,320,720,64,64);
        batcher.draw(Assets.maj,375,708,64,64);
        // Markers sit in six columns from x 56 to 249, and each shape is drawn at its own heights;
        // all of them are 64 by 64.
        batcher.draw(Assets.circle,56,730,64,64);
        batcher.draw(Assets.circle,94,730,64,64);
        batcher.draw(Assets.circle,133,648,64,64);
        batcher.draw(Assets.circle,173,648,64,64);
        batcher.draw(Assets.circle,213,648,64,64);
        batcher.draw(Assets.circle,249,730,64,64);
        batcher.draw(Assets.square,56,515,64,64);
        batcher.draw(Assets.square,94,420,64,64);
        batcher.draw(Assets.square,133,420,64,64);
        batcher.draw(Assets.square,173,470,64,64);
        batcher.draw(Assets.square,213,515,64,64);
        batcher.draw(Assets.square,249,515,64,64);
        batcher.draw(Assets.rhombus,133,220,64,64);
        batcher.draw(Assets.rhombus,173,320,64,64);
        batcher.draw(Assets.rhombus,213,270,64,64);
        batcher.draw(Assets.rhombus,249,320,64,64);
        // The batch keeps this colour, so it only affects draws in later frames. Alpha rises 0.1
        // per 0.1 of time, and full opacity comes after 1.1. At an
        if(time>0 &&time <.2){batcher.setColor(1, 1, 1, 0f);}
        if(time>.2&&time<.3){batcher.setColor(1, 1, 1, .1f);}
        if(time>.3&&time<.4){batcher.setColor(1, 1, 1, .2f);}
        if(time>.4&&time<.5){batcher.setColor(1, 1, 1, .3f);}
        if(time>.5&&time<.6){batcher.setColor(1, 1, 1, .4f);}
        if(time>.6&&time<.7){batcher.setColor(1, 1, 1, .5f);}
        if(time>.7&&time<.8){batcher.setColor(1, 1, 1, .6f);}
        if(time>.8&&time<.9){batcher.setColor(1, 1, 1, .7f);}
        if(time>.9&&time<1){batcher.setColor(1, 1, 1, .8f);}
        if(time>1&&time<1.1){batcher.setColor(1, 1, 1, .9f);}
        if(time>1.1){batcher.setColor(1, 1, 1, 1.0f);}
        batcher.end();
    }

    @Override
    public void render(float delta) {
        update(delta);
        // A screen switch in update runs hide, which disposes the batch and sets it to null, so
        // drawing must be skipped on that frame.
        if (batcher == null) return;
        draw(delta);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        // dispose and hide share releaseBatcher, which nulls the field, so a second call does
        // nothing.
        releaseBatcher();
    }

    private void releaseBatcher() {
        if (batcher != null) {
            batcher.dispose();
            batcher = null;
        }
    }


    @Override
    public void render() {
    }

    @Override
    public void create() {
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {
        // A page shown again after hide gets a fresh batch, because hide left the field null.
        if (batcher == null) batcher = new SpriteBatch();
    }

    @Override
    public void hide() {
        releaseBatcher();
    }
}
