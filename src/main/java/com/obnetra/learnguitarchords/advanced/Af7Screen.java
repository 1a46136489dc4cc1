/*
 * Draws a fixed page of circle, square and rhombus markers on a fretboard image in a 480 by 800
 * world, with buttons to step to a previous page, a next page or back to AfScreen. Each frame
 * render(float) runs update, which advances the time clock and reacts to the BACK key or a tap,
 * then draw. If update swapped screens, the batch is freed after drawing. The same clock gates the
 * BACK key and drives a fade-in of the sprite tint.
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

public class Af7Screen implements Screen, ApplicationListener {

    Game game;
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    Rectangle previousBounds;
    Rectangle nextBounds;
    Rectangle backBounds;
    Vector3 touchPoint;
    /**
     * Not read here; it is only handed on to whichever screen comes next.
     */
    LearnAdvancedGuitarChords.DialogListener callback;
    float time = 0;

    public Af7Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
        this.game = game;
        // A fixed 480 by 800 world whatever the real screen size; centring at (240, 400) puts
        // world (0, 0) at the bottom-left corner.
        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(480 / 2, 800 / 2, 0);
        batcher = new SpriteBatch();
        // Starts at alpha 0 so the overlay draws invisible until the steps in draw raise it.
        batcher.setColor(1,1,1,0);
        // Three side-by-side tap zones from y 100 to 220: x 0–149, 150–319 and 320–459, with
        // one-unit gaps so they never overlap.
        previousBounds = new Rectangle(0, 100, 149, 120);
        nextBounds = new Rectangle(150, 100, 169, 120);
        backBounds = new Rectangle(320, 100, 139, 120);
        touchPoint = new Vector3();
        this.callback = callback;
        // Keeps the Android back key from the system so handleInput can read it.
        Gdx.input.setCatchBackKey(true);
    }

    public void update(float deltaTime) {
        handleInput(deltaTime);
        if(Gdx.input.justTouched()) {
            // Touch positions arrive in screen pixels with y pointing down; unproject maps them
            // into this camera's world before they are tested against the bounds.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));            
            if(OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new AfScreen(game, callback));
            }
            if(OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new AfminScreen(game, callback));
            }
            if(OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Af6Screen(game, callback));
            }
        }
    }
    
    /**
     * Runs first in update, so the key delay and the fade steps in draw both see this frame's
     * time.
     */
    private void handleInput(float delta) {
        time += delta;
        // BACK is read as held, not as a press. The delay stops a press still held when this
        // screen appears from leaving at once.
        if (time > 0.5f && Gdx.input.isKeyPressed(Keys.BACK)) {   
            game.setScreen(new AfScreen(game,callback));
        }
    }
    
    public void draw(float delta) {
        GL20 gl = Gdx.gl;
        gl.glClearColor(1, 0, 0, 1); 
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);        
        // The opaque full-screen background needs no blending; it is switched back on for the
        // overlay sprites.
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

        batcher.draw(Assets.aF, 320, 720, 64, 64);
        batcher.draw(Assets.seventh, 365, 712, 64, 64);             
        
        batcher.draw(Assets.circle, 133, 730, 64, 64);
        batcher.draw(Assets.circle, 173, 730, 64, 64);
        batcher.draw(Assets.circle, 213, 730, 64, 64);
        batcher.draw(Assets.circle, 249, 690, 64, 64);
        batcher.draw(Assets.square, 56, 606, 64, 64);
        batcher.draw(Assets.square, 94, 515, 64, 64);
        batcher.draw(Assets.square, 133, 606, 64, 64);
        batcher.draw(Assets.square, 173, 563, 64, 64);
        
        batcher.draw(Assets.square, 213, 606, 64, 64);
        batcher.draw(Assets.square, 249, 606, 64, 64);
        batcher.draw(Assets.rhombus, 54, 270, 64, 64);
        batcher.draw(Assets.rhombus, 133, 320, 64, 64);
        batcher.draw(Assets.rhombus, 173, 270, 64, 64);
        batcher.draw(Assets.rhombus, 213, 370, 64, 64);
        
        // setColor only affects draws made after it, which here are the next frame's, so the
        // overlay fades in one frame behind the clock. For example, at time 0.45 alpha becomes
        // 0.3. A time exactly on a step edge such as 0.5 matches no branch and keeps the previous
        // tint.
        if(time>0 && time < 0.2) { 
            batcher.setColor(1,1,1,0);
        }
        if(time>0.2 && time < 0.3) { 
            batcher.setColor(1,1,1,0.1f);
        }
        if(time>0.3 && time < 0.4) { 
            batcher.setColor(1,1,1,0.2f);
        }
        if(time>0.4 && time < 0.5) { 
            batcher.setColor(1,1,1,0.3f);
        }
        if(time>0.5 && time < 0.6) { 
            batcher.setColor(1,1,1,0.4f);
        }
        if(time>0.6 && time < 0.7) { 
            batcher.setColor(1,1,1,0.5f);
        }
        if(time>0.7 && time < 0.8) { 
            batcher.setColor(1,1,1,0.6f);
        }
        if(time>0.8 && time < 0.9) { 
            batcher.setColor(1,1,1,0.7f);
        }
        if(time>0.9 && time < 1) { 
            batcher.setColor(1,1,1,0.8f);
        }
        if(time>1 && time < 1.1) { 
            batcher.setColor(1,1,1,0.9f);
        }
        if(time>1.1) { 
            batcher.setColor(1,1,1,1); 
        }
        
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
        batcher.dispose();
        // A null batch is how show() knows to build a new one.
        batcher = null;
    }

    @Override
    public void render(float delta) {
        // update may change screens, yet draw still runs with the live batch; only then is it
        // freed, so the last two steps cannot swap.
        update(delta);
        draw(delta);
        if (game.getScreen() != this) {
            dispose();
        }
    }

    @Override
    public void resize(int arg0, int arg1) {
        
    }

    @Override
    public void hide() {
        
    }

    @Override
    public void show() {
        if (batcher == null)
            batcher = new SpriteBatch();
    }

    @Override
    public void create() { 
        
    }

    @Override
    public void render() {
        
    }

}
