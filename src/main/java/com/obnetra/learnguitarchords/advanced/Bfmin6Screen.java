/*
 * Shows a single chord page on a 480 by 800 camera and links it to its neighbours: previous opens
 * Bfmin7Screen, next opens Bfaug7Screen, and the back button or back key opens BfScreen. render
 * runs update, which adds the frame time, checks the back key once half a second has passed and
 * handles taps. It then draws, but only while the batch still exists. The same time drives a
 * stepped alpha on the batch tint that fades the sprites in. hide disposes the batch and show
 * rebuilds it.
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

public class Bfmin6Screen implements Screen, ApplicationListener{
    Game game;
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    Rectangle previousBounds;
    Rectangle nextBounds;
    Rectangle backBounds;
    Vector3 touchPoint;
    LearnAdvancedGuitarChords.DialogListener callback;
    float time=0;

    public Bfmin6Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
        this.game = game;
        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(480 / 2f, 800 / 2f, 0);
        batcher = new SpriteBatch();
        // Starting at alpha zero hides the blended sprites on the first frames, until the fade
        // takes over.
        batcher.setColor(1, 1, 1, 0);
        // Button zones: previous covers x 0 to 149, next 150 to 319, and back 320 to 459, all at y
        // 100 to 220, so the zones never overlap.
        previousBounds = new Rectangle(0, 100, 149, 120);
        nextBounds = new Rectangle(150, 100, 169, 120);
        backBounds = new Rectangle(320, 100, 139, 120);
        touchPoint = new Vector3();
        this.callback = callback;
        // Catching the back key keeps the system from acting on it, so handleInput can poll it.
        Gdx.input.setCatchBackKey(true);
    }

    public void update(float deltaTime) {
        handleInput(deltaTime);
        if (Gdx.input.justTouched()) {
            // After unprojection, a tap at the back icon's centre, camera point (409, 156), falls
            // in backBounds and returns to BfScreen.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(),Gdx.input.getY(),0));
            if(OverlapTester.pointInRectangle(backBounds,touchPoint.x, touchPoint.y)) {
                game.setScreen(new BfScreen(game,callback));
            }
            if(OverlapTester.pointInRectangle(previousBounds,touchPoint.x, touchPoint.y)) {
                game.setScreen(new Bfmin7Screen(game,callback));
            }

            if(OverlapTester.pointInRectangle(nextBounds,touchPoint.x, touchPoint.y)) {
                game.setScreen(new Bfaug7Screen(game, callback));
            }
        }
    }

    private void handleInput(float delta) {
        // time counts the seconds this page has been rendered, and draw reads it for the fade.
        time += delta;
        // Waiting half a second keeps a back press carried over from the page that opened this one
        // from bouncing straight back.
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

        // The opaque background is drawn with blending off, so it fully covers the red clear
        // colour.
        batcher.disableBlending();
        batcher.begin();
        batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
        batcher.end();

        batcher.enableBlending();
        batcher.begin();
        batcher.draw(Assets.fretboardRegion,0,60,350,800);
        batcher.draw(Assets.previous, 5, 92, 128, 128);
        batcher.draw(Assets.next, 170, 92, 128, 128);
        batcher.draw(Assets.back, 345, 92, 128, 128);
        batcher.draw(Assets.bF,320,720,64,64);
        // The min6 label is twice as wide as the bF label, 128 by 64.
        batcher.draw(Assets.min6,375,711,128,64);
        // The markers use the same six x columns, from 55 to 249, as the other chord pages; each
        // shape has its own rows.
        batcher.draw(Assets.circle,133,648,64,64);
        batcher.draw(Assets.circle,173,648,64,64);
        batcher.draw(Assets.circle,213,690,64,64);
        batcher.draw(Assets.circle,249,648,64,64);
        batcher.draw(Assets.square,55,515,64,64);
        batcher.draw(Assets.square,133,563,64,64);
        batcher.draw(Assets.square,173,515,64,64);
        batcher.draw(Assets.square,213,515,64,64);
        batcher.draw(Assets.square,249,515,64,64);
        batcher.draw(Assets.rhombus,94,320,64,64);
        batcher.draw(Assets.rhombus,133,270,64,64);
        batcher.draw(Assets.rhombus,173,320,64,64);
        batcher.draw(Assets.rhombus,213,270,64,64);
        // The tint set here applies to draws in the next frame. Alpha climbs 0.1 per tenth of a
        // second from 0.2 onward, so time 0.65 gives 0.5, and anything past 1.1 gives full
        // opacity.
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
        // Drawing is skipped when a screen switch in update has run hide and nulled the batch.
        if (batcher != null)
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
        // Rebuild the batch after hide, which leaves batcher null.
        if (batcher == null) batcher = new SpriteBatch();
    }

    @Override
    public void hide() {
        if (batcher != null) { batcher.dispose(); batcher = null; }
    }
}
