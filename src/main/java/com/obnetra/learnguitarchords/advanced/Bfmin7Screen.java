/*
 * Shows one chord page on a 480 by 800 camera and links it to others: previous opens Bfmaj7Screen,
 * next opens Bfmin6Screen, and the back button or back key opens BfScreen. Each render runs update
 * for input and navigation and draws the page. If the game's screen has changed, render then
 * disposes the batch itself, since hide is empty here. The time counter, advanced in handleInput,
 * delays back-key handling by half a second and steps the tint alpha that fades the sprites in.
 * show creates the batch again when render's cleanup has left none.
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

public class Bfmin7Screen implements Screen, ApplicationListener {
    Game game;
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    Rectangle previousBounds;
    Rectangle nextBounds;
    Rectangle backBounds;
    Vector3 touchPoint;
    LearnAdvancedGuitarChords.DialogListener callback;
    /**
     * Used by both the back-key delay and the fade.
     */
    float time= 0 ;

    public Bfmin7Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
        this.game = game;
        // Centring the 480 by 800 camera at (240, 400) gives a fixed world space from 0 to 480 and
        // from 0 to 800 on any screen.
        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(480 / 2f, 800 / 2f, 0);
        batcher = new SpriteBatch();
        // Zero alpha means the first frames show only the background until the fade raises the
        // tint.
        batcher.setColor(1, 1, 1, 0);
        previousBounds = new Rectangle(0, 100, 149, 120);
        // A tap on the next icon, centred near camera point (234, 156), lies in nextBounds, which
        // spans x 150 to 319, and opens Bfmin6Screen.
        nextBounds = new Rectangle(150, 100, 169, 120);
        backBounds = new Rectangle(320, 100, 139, 120);
        touchPoint = new Vector3();
        this.callback = callback;
        // Catching the back key keeps the system from handling it, so the page can poll it.
        Gdx.input.setCatchBackKey(true);
    }

    public void update(float deltaTime) {
        // handleInput runs first, so time advances on every frame, with or without a touch.
        handleInput(deltaTime);
        if (Gdx.input.justTouched()) {
            // Unproject maps screen pixels, with y counting down, into the camera space that the
            // button rectangles use.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(),Gdx.input.getY(),0));
            if(OverlapTester.pointInRectangle(backBounds,touchPoint.x, touchPoint.y)) {
                game.setScreen(new BfScreen(game,callback));
            }
            if(OverlapTester.pointInRectangle(previousBounds,touchPoint.x, touchPoint.y)) {
                game.setScreen(new Bfmaj7Screen(game,callback));
            }

            if(OverlapTester.pointInRectangle(nextBounds,touchPoint.x, touchPoint.y)) {
                game.setScreen(new Bfmin6Screen(game, callback));
            }
        }
    }

    private void handleInput(float delta) {
        // Adding each frame's delta makes time the seconds since this page was made, which both
        // the key delay and the fade read.
        time += delta;
        // The back key is read only after half a second, so a press held over from the previous
        // page does not fire here.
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

        // With blending off, the background replaces the red clear colour outright.
        batcher.disableBlending();
        batcher.begin();
        batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
        batcher.end();

        // Blending lets the tint alpha fade the fretboard, buttons and markers over the
        // background.
        batcher.enableBlending();
        batcher.begin();
        batcher.draw(Assets.fretboardRegion,0,60,350,800);
        batcher.draw(Assets.previous, 5, 92, 128, 128);
        batcher.draw(Assets.next, 170, 92, 128, 128);
        batcher.draw(Assets.back, 345, 92, 128, 128);
        batcher.draw(Assets.bF,320,720,64,64);
        // The min7 label is drawn 128 wide, twice the width of the bF label.
        batcher.draw(Assets.min7,375,711,128,64);
        // Markers sit in six x columns from 55 to 249, and each shape is drawn at its own heights.
        batcher.draw(Assets.circle,55,730,64,64);
        batcher.draw(Assets.circle,94,730,64,64);
        batcher.draw(Assets.circle,133,648,64,64);
        batcher.draw(Assets.circle,173,730,64,64);
        batcher.draw(Assets.circle,213,690,64,64);
        batcher.draw(Assets.circle,249,730,64,64);
        batcher.draw(Assets.square,55,515,64,64);
        batcher.draw(Assets.square,94,420,64,64);
        batcher.draw(Assets.square,133,515,64,64);
        batcher.draw(Assets.square,173,515,64,64);
        batcher.draw(Assets.square,213,515,64,64);
        batcher.draw(Assets.square,249,515,64,64);
        batcher.draw(Assets.rhombus,94,270,64,64);
        batcher.draw(Assets.rhombus,173,320,64,64);
        batcher.draw(Assets.rhombus,213,270,64,64);
        batcher.draw(Assets.rhombus,249,370,64,64);
        // Once time passes 1.1, alpha stays at 1 for the rest of the
        // page's life, since time only grows.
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
        draw(delta);
        // update may have set a new screen during this frame. draw still uses the batch first, and
        // only afterwards is the batch disposed and nulled, because hide does not free it here.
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
    public void create() {
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {
        // Makes a batch only when render's cleanup has left none.
        if (batcher == null)
            batcher = new SpriteBatch();
    }

    @Override
    public void hide() {
    }
}
