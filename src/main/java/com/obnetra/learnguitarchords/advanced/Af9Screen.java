/*
 * Paints one page of marker sprites over a fretboard in a fixed 480 by 800 camera world and offers
 * three bottom buttons: previous to Afaug7Screen, next to Af13Screen and back to AfScreen.
 * render(float) calls update, then draw, then frees the sprite batch if update made another screen
 * current. The time field, summed from frame deltas, both holds off the BACK key for half a second
 * and steps the sprite alpha up toward 1.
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

public class Af9Screen implements Screen, ApplicationListener {

    Game game;
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    Rectangle previousBounds;
    Rectangle nextBounds;
    Rectangle backBounds;
    Vector3 touchPoint;
    LearnAdvancedGuitarChords.DialogListener callback;
    /**
     * Seconds since construction; never reset, so it keeps rising if the screen is shown again.
     */
    float time = 0;

    public Af9Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
        this.game = game;
        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(480 / 2, 800 / 2, 0);
        batcher = new SpriteBatch();
        // With a zero-alpha tint the first frames show the overlay fully transparent.
        batcher.setColor(1, 1, 1, 0);
        // Bottom-row zones 120 units tall starting at y 100; their x ranges 0–149, 150–319 and
        // 320–459 do not touch.
        previousBounds = new Rectangle(0, 100, 149, 120);
        nextBounds = new Rectangle(150, 100, 169, 120);
        backBounds = new Rectangle(320, 100, 139, 120);
        touchPoint = new Vector3();
        this.callback = callback;
        Gdx.input.setCatchBackKey(true);
    }

    public void update(float deltaTime) {
        handleInput(deltaTime);
        if(Gdx.input.justTouched()) {
            // Converts the y-down pixel position into camera world units so the 480 by 800 bounds
            // stay valid on any screen size.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));            
            // Separate ifs rather than else-if; with disjoint zones, a single tap can match no
            // more than one of them.
            if(OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new AfScreen(game, callback));
            }
            if(OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Afaug7Screen(game, callback));
            }
            if(OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Af13Screen(game, callback));
            }
        }
    }
    
    /**
     * Adds this frame's delta to the clock shared with the fade in draw.
     */
    private void handleInput(float delta) {
        time += delta;
        // The key is polled as held. Waiting until time passes 0.5 keeps a back press carried over
        // from the previous screen from firing here.
        if (time > 0.5f && Gdx.input.isKeyPressed(Keys.BACK)) {   
            game.setScreen(new AfScreen(game,callback));
        }
    }
    
    public void draw(float delta) {
        GL20 gl = Gdx.gl;
        // This red clear never shows, since the background below covers the whole 480 by 800 view.
        gl.glClearColor(1, 0, 0, 1); 
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);        
        // Blending is off for the full background and back on for sprites that rely on
        // transparency.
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
        batcher.draw(Assets.ninth, 363, 713, 64, 64);             
        
        batcher.draw(Assets.circle, 133, 730, 64, 64);
        batcher.draw(Assets.circle, 173, 648, 64, 64);
        batcher.draw(Assets.circle, 213, 730, 64, 64);
        batcher.draw(Assets.circle, 249, 690, 64, 64);
        batcher.draw(Assets.square, 94, 515, 64, 64);
        batcher.draw(Assets.square, 133, 515, 64, 64);
        batcher.draw(Assets.square, 173, 563, 64, 64);
        
        batcher.draw(Assets.square, 213, 470, 64, 64);
        batcher.draw(Assets.square, 249, 515, 64, 64);
        batcher.draw(Assets.rhombus, 55, 270, 64, 64);
        batcher.draw(Assets.rhombus, 94, 270, 64, 64);
        batcher.draw(Assets.rhombus, 133, 320, 64, 64);
        batcher.draw(Assets.rhombus, 173, 270, 64, 64);
        
        batcher.draw(Assets.rhombus, 213, 270, 64, 64);
        batcher.draw(Assets.rhombus, 249, 270, 64, 64);
        
        // Steps the tint alpha from 0 up to 1 in tenths between 0.2 s and 1.1 s, for example 0.4
        // at time 0.55. The new tint only takes effect on the next frame's draws, because it is
        // set after this frame's sprites. Exact edge values like 1.0 match no range and leave the
        // tint unchanged.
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
        // Setting the batch to null signals show() that it must be rebuilt.
        batcher.dispose();
        batcher = null;
    }

    @Override
    public void render(float delta) {
        // Disposal waits until after draw, because update may already have switched screens in
        // this frame and draw still needs the batch.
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
        // Recreates the batch if dispose ran, so the screen can draw again.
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
