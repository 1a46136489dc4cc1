/*
 * Renders one chord diagram on a 480 by 800 camera and lets the user step to the previous or next
 * chord screen or return to the main screen. Each frame, render calls update, where time grows and
 * touches or Back may call game.setScreen, then draw, which paints the diagram and sets the fade
 * tint for the following frame. Because hide is empty, the batch survives a switch inside update,
 * so draw runs normally. render then calls dispose to release the batch, and show rebuilds it if
 * this instance is shown again.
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

public class C6Screen implements Screen, ApplicationListener {
    /**
     * Seconds of rendering so far; it sets the fade alpha and holds off Back for the first half
     * second.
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

    public C6Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {      
        
        this.game = game;
        
        // The 480x800 view is fixed; the camera centre at (240,400) maps world (0,0) to the
        // bottom-left corner.
        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(480 / 2, 800 / 2, 0);
        batcher = new SpriteBatch();
        // Starting alpha of 0 hides the blended sprites on the first frame.
        batcher.setColor(1, 1, 1, 0);
        
        // Three button hit areas in a row from y 100 to 220: x 0 to 149, 150 to 319 and 320 to
        // 459.
        previousBounds = new Rectangle(0, 100, 149, 120);
        nextBounds = new Rectangle(150, 100, 169, 120);
        backBounds = new Rectangle(320, 100, 139, 120);
        touchPoint = new Vector3();
        
        this.callback = callback;
        
        // The Android Back key is kept for the app, so handleInput can read it.
        Gdx.input.setCatchBackKey(true);
        
    }
  
    public void update(float deltaTime) {
        
        handleInput(deltaTime);
        
        if (Gdx.input.justTouched()) {
            // Touch pixels have y downward; unproject maps them into the camera's y-up units used
            // by the bounds.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            
            // Only one area can contain the point, so one touch triggers at most one setScreen.
            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new CScreen(game, callback));
            }
            
            if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new C7Screen(game, callback));
            }
            
            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new CdimScreen(game, callback));
            }
            
        }
        
    }
    
    private void handleInput(float delta) {
        
        time += delta;
        
        // Back is ignored while time is 0.5 or less.
        if (time > 0.5f && Gdx.input.isKeyPressed(Keys.BACK)) {
            // Each press past 0.5 s builds a new CScreen; with time at 0.3, a held Back does
            // nothing until about 0.2 s more has passed.
            game.setScreen(new CScreen(game, callback));
        }
        
    }
    
    public void draw(float delta) {
        
        GL20 gl = Gdx.gl;
        
        // The red clear shows only where the background leaves gaps.
        gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        
        guiCam.update();
        
        batcher.setProjectionMatrix(guiCam.combined);
                        
        // The opaque background is drawn with blending off, so the fade alpha doesn't dim it.
        batcher.disableBlending();
        batcher.begin();
        batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
        batcher.end();
        
        // Blended sprites from here on use the tint set at the end of the previous frame.
        batcher.enableBlending();
        batcher.begin();   
        batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);
        batcher.draw(Assets.previous, 5, 92, 128, 128);
        batcher.draw(Assets.next, 170, 92, 128, 128);
        batcher.draw(Assets.back, 345, 92, 128, 128);
        batcher.draw(Assets.c, 320, 720, 64, 64);
        batcher.draw(Assets.sixth, 352, 711, 64, 64);
        // Finger markers are drawn at fixed positions, in order, so later ones appear above
        // earlier ones where they overlap.
        batcher.draw(Assets.circle, 58, 648, 64, 64);
        batcher.draw(Assets.circle, 133, 690, 64, 64);
        batcher.draw(Assets.circle, 175, 690, 64, 64);
        batcher.draw(Assets.circle, 213, 730, 64, 64);
        batcher.draw(Assets.square, 94, 648, 64, 64);
        batcher.draw(Assets.square, 133, 563, 64, 64);
        batcher.draw(Assets.square, 175, 563, 64, 64);
        batcher.draw(Assets.square, 213, 563, 64, 64);
        batcher.draw(Assets.square, 248, 563, 64, 64);
        batcher.draw(Assets.rhombus, 57, 420, 64, 64);
        batcher.draw(Assets.rhombus, 94, 317, 64, 64);
        batcher.draw(Assets.rhombus, 173, 370, 64, 64);
        batcher.draw(Assets.rhombus, 213, 317, 64, 64);
        batcher.draw(Assets.rhombus, 248, 420, 64, 64);
        
        // Alpha steps by 0.1 for each 0.1 s after 0.2 s and applies from the next frame: time 0.55
        // gives 0.4, over 1.1 gives 1; a time equal to a boundary keeps the previous value.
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
        // The null check makes a second call harmless, and the nulled field tells show to make a
        // new batch.
        if (batcher != null) {
            batcher.dispose();
            batcher = null;
        }
    }
  
    @Override
    public void render(float delta) {
        
        // Input comes first so draw uses the updated time; the batch is still alive here even
        // after a switch.
        update(delta);
        draw(delta);
        // Once another screen is current, this one releases its batch right after the final frame
        // it drew.
        if (game.getScreen() != this) {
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
        // Replaces a batch that dispose released.
        if (batcher == null) {
            batcher = new SpriteBatch();
        }
    }
  
    /**
     * Unused ApplicationListener hooks; the screen is driven by Game through render(float).
     */
    @Override
    public void create() {
        
    }
  
    @Override
    public void render() {
        
    }

}
