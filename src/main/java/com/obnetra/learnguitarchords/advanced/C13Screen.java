/*
 * Draws one chord diagram in a fixed 480 by 800 camera space and moves to the previous, next or
 * main screen on a touch or the Back key. Each frame, render calls update, which accumulates time
 * and handles input, and then draw, which paints the diagram and sets the fade tint for the next
 * frame. The batch exists only while the screen is shown: hide releases it, and show makes a new
 * one. Game.setScreen hides the old screen immediately, so a switch inside update leaves the batch
 * null before draw, and render checks for that.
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

public class C13Screen implements Screen, ApplicationListener {
    /**
     * Running total of frame deltas in seconds; it holds Back off at the start and sets the fade
     * alpha.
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

    public C13Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {      
        
        this.game = game;
        
        // Centring the camera at (240,400) puts world (0,0) at the bottom-left, matching the draw
        // and touch coordinates.
        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(480 / 2, 800 / 2, 0);
        batcher = new SpriteBatch();
        // The first frame's blended sprites are fully transparent; the alpha grows in draw.
        batcher.setColor(1, 1, 1, 0);
        
        // Hit areas run along y 100 to 220 at x 0 to 149, 150 to 319 and 320 to 459, with no
        // overlap.
        previousBounds = new Rectangle(0, 100, 149, 120);
        nextBounds = new Rectangle(150, 100, 169, 120);
        backBounds = new Rectangle(320, 100, 139, 120);
        touchPoint = new Vector3();
        
        this.callback = callback;
        
        // Without this, the platform would take the Android Back key and handleInput would never
        // see it.
        Gdx.input.setCatchBackKey(true);
        
    }
  
    public void update(float deltaTime) {
        
        handleInput(deltaTime);
        
        if (Gdx.input.justTouched()) {
            // Converts the touch from window pixels (y down) to camera units (y up) before the
            // rectangle tests.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            // The tests don't return early; after a match the later tests still run on the same
            // point, but a point lies in at most one area.
            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new CScreen(game, callback));
            }
            
            if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new C9Screen(game, callback));
            }
            
            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new C79Screen(game, callback));
            }
            
        }
        
    }
    
    private void handleInput(float delta) {
        
        time += delta;
        
        // Back stays inactive until time exceeds 0.5.
        if (time > 0.5f && Gdx.input.isKeyPressed(Keys.BACK)) {
            game.setScreen(new CScreen(game, callback));
        }
        
    }
    
    public void draw(float delta) {
        
        GL20 gl = Gdx.gl;
        
        // Red fill under everything the background doesn't cover.
        gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        
        guiCam.update();
        
        batcher.setProjectionMatrix(guiCam.combined);
                        
        // Blending is off for the full-screen background, so it replaces the clear colour whatever
        // the tint alpha is.
        batcher.disableBlending();
        batcher.begin();
        batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
        batcher.end();
        
        // The fretboard, buttons and finger markers are blended, so they follow the fade tint.
        batcher.enableBlending();
        batcher.begin();   
        batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);
        batcher.draw(Assets.previous, 5, 92, 128, 128);
        batcher.draw(Assets.next, 170, 92, 128, 128);
        batcher.draw(Assets.back, 345, 92, 128, 128);
        batcher.draw(Assets.c, 320, 720, 64, 64);
        batcher.draw(Assets.thirteenth, 358, 713, 64, 64);
        // Marker sprites sit at fixed world positions; those drawn later cover earlier ones where
        // they overlap.
        batcher.draw(Assets.circle, 94, 730, 64, 64);
        batcher.draw(Assets.circle, 133, 690, 64, 64);
        batcher.draw(Assets.circle, 174, 690, 64, 64);
        batcher.draw(Assets.circle, 214, 730, 64, 64);
        batcher.draw(Assets.square, 145, 443, 40, 40);
        batcher.draw(Assets.square, 173, 470, 64, 64);
        batcher.draw(Assets.square, 213, 563, 64, 64);
        batcher.draw(Assets.square, 248, 563, 64, 64);
        batcher.draw(Assets.rhombus, 145, 421, 40, 40);
        batcher.draw(Assets.rhombus, 173, 370, 64, 64);
        batcher.draw(Assets.rhombus, 213, 320, 64, 64);
        batcher.draw(Assets.rhombus, 248, 420, 64, 64);
        
        // Each alpha set here only affects the next frame's draws: at time 0.45 the next frame
        // draws at 0.3, and after 1.1 s at 1; exact values like 0.2 fall between ranges and keep
        // the old alpha.
        if (time > 0 && time < 0.2)
            batcher.setColor(1, 1, 1, 0);  
        if (time > 0.2 && time < 0.3)
            batcher.setColor(1, 1, 1, 0.1f);
        if (time > 0.3 && time < 0.4)
            batcher.setColor(1, 1, 1, 0.2f);
        if (time > 0.4 && time < 0.5)
            batcher.setColor(1, 1, 1, 0.3f);
        if (time > 0.5 && time < 0.6)
            batcher.setColor(1, 1, 1, 0.4f);
        if (time > 0.6 && time < 0.7)
            batcher.setColor(1, 1, 1, 0.5f);
        if (time > 0.7 && time < 0.8)
            batcher.setColor(1, 1, 1, 0.6f);
        if (time > 0.8 && time < 0.9)
            batcher.setColor(1, 1, 1, 0.7f);
        if (time > 0.9 && time < 1.0f)
            batcher.setColor(1, 1, 1, 0.8f);
        if (time > 1.0f && time < 1.1)
            batcher.setColor(1, 1, 1, 0.9f);
        if (time > 1.1)
            batcher.setColor(1, 1, 1, 1f); 
        
        // end flushes the sprites queued since begin.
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
        
    }
  
    @Override
    public void render(float delta) {
        
        // update may switch screens, which runs hide and nulls the batch; the check below then
        // skips draw.
        update(delta);
        if (batcher != null)
            draw(delta);
        
    }  
  
    @Override
    public void resize(int width, int height) {
        
    }  
  
    @Override
    public void hide() {
        // Called by Game.setScreen when another screen replaces this one; nulling the batch is the
        // signal render uses to skip draw.
        if (batcher != null) {
            batcher.dispose();
            batcher = null;
        }
    }
  
    @Override
    public void show() {
        // Creates a batch only if hide released the earlier one.
        if (batcher == null)
            batcher = new SpriteBatch();
    }
  
    /**
     * Empty ApplicationListener callbacks; Game calls render(float) on the screen instead.
     */
    @Override
    public void create() {
        
    }
  
    @Override
    public void render() {
        
    }

}
