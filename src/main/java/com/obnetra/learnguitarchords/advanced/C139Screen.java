/*
 * Shows one chord diagram in a fixed 480 by 800 space and switches to another screen on a touch or
 * the Back key. Each frame, render runs update, which adds the frame time to time, reads input and
 * may call game.setScreen. It then runs draw, which paints the diagram and sets the tint that the
 * next frame's sprites fade in with. A switch made inside update still lets draw run once more in
 * that frame, so render releases the batch only afterwards, and show rebuilds it if it is missing.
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

public class C139Screen implements Screen, ApplicationListener {
    /**
     * Seconds since this screen started rendering, summed from frame deltas; it gates the Back key
     * and drives the fade-in.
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

    public C139Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {      
        
        this.game = game;
        
        // The world is always 480x800 units whatever the device size, centred so world (0,0) is
        // the bottom-left corner; every draw and hit coordinate below uses this space.
        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(480 / 2, 800 / 2, 0);
        batcher = new SpriteBatch();
        // Alpha 0 makes the first frame's blended sprites invisible; draw then raises the alpha
        // step by step.
        batcher.setColor(1, 1, 1, 0);
        
        // Touch areas for the three buttons, side by side along x (0 to 149, 150 to 319, 320 to
        // 459), each from y 100 to 220; for example, the previous image drawn at (5,92) sized 128
        // lies mostly inside the first area.
        previousBounds = new Rectangle(0, 100, 149, 120);
        nextBounds = new Rectangle(150, 100, 169, 120);
        backBounds = new Rectangle(320, 100, 139, 120);
        touchPoint = new Vector3();
        
        this.callback = callback;
        
        // Has the Android Back key delivered to the app instead of leaving it, which the key check
        // in handleInput depends on.
        Gdx.input.setCatchBackKey(true);
        
    }
  
    public void update(float deltaTime) {
        
        handleInput(deltaTime);
        
        if (Gdx.input.justTouched()) {
            // unproject turns window pixels, with y pointing down, into camera units with y
            // pointing up, so the point can be compared with the bounds above.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            
            // The areas don't overlap, so at most one of these separate tests switches screens for
            // a single touch.
            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new CScreen(game, callback));
            }
            
            if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new C79Screen(game, callback));
            }
            
            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new CsDfmajScreen(game, callback));
            }
            
        }
        
    }
    
    private void handleInput(float delta) {
        
        time += delta;
        
        // Back takes effect only once time passes 0.5 s, about 30 frames at 60 fps, so a key still
        // held when this screen appears is not acted on at once.
        if (time > 0.5f && Gdx.input.isKeyPressed(Keys.BACK)) {
            game.setScreen(new CScreen(game, callback));
        }
        
    }
    
    public void draw(float delta) {
        
        GL20 gl = Gdx.gl;
        
        // Opaque red shows wherever the background doesn't cover.
        gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        
        guiCam.update();
        
        batcher.setProjectionMatrix(guiCam.combined);
                        
        // With blending off, the background overwrites the clear colour, and the tint's alpha has
        // no visible effect on it.
        batcher.disableBlending();
        batcher.begin();
        batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
        batcher.end();
        
        // Blending is back on for everything else, so these sprites are faded by the alpha set at
        // the end of the previous frame.
        batcher.enableBlending();
        batcher.begin();   
        batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);
        batcher.draw(Assets.previous, 5, 92, 128, 128);
        batcher.draw(Assets.next, 170, 92, 128, 128);
        batcher.draw(Assets.back, 345, 92, 128, 128);
        batcher.draw(Assets.c, 320, 720, 64, 64);
        batcher.draw(Assets.thirteenthNinth, 370, 711, 64, 64);
        batcher.draw(Assets.circle, 94, 648, 64, 64);
        batcher.draw(Assets.circle, 133, 690, 64, 64);
        batcher.draw(Assets.circle, 174, 648, 64, 64);
        batcher.draw(Assets.circle, 214, 690, 64, 64);
        batcher.draw(Assets.circle, 260, 586, 40, 40);
        batcher.draw(Assets.square, 145, 445, 40, 40);
        batcher.draw(Assets.square, 173, 517, 64, 64);
        batcher.draw(Assets.square, 213, 563, 64, 64);
        batcher.draw(Assets.square, 260, 566, 40, 40);
        batcher.draw(Assets.rhombus, 57, 370, 64, 64);
        batcher.draw(Assets.rhombus, 145, 421, 40, 40);
        batcher.draw(Assets.rhombus, 173, 370, 64, 64);
        batcher.draw(Assets.rhombus, 213, 320, 64, 64);
        
        // setColor only tints later draws, so each step shows up on the next frame: alpha rises
        // 0.1 per 0.1 s from 0.2 s, time 0.65 gives 0.5, and past 1.1 it is opaque; an exact
        // boundary such as 0.3 matches no branch and keeps the previous alpha.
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
        
    }
  
    @Override
    public void render(float delta) {
        
        // update goes first so draw sees this frame's time, and draw still runs even when update
        // has just switched screens.
        update(delta);
        draw(delta);
        // Once the game shows another screen, the batch is released after that last draw and
        // nulled so it is released only once.
        if (game.getScreen() != this && batcher != null) {
            batcher.dispose();
            batcher = null;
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
        // Rebuilds a batch released by render in case this instance is shown again.
        if (batcher == null) {
            batcher = new SpriteBatch();
        }
    }
  
    /**
     * Required by ApplicationListener; Game drives this screen through render(float), so these
     * stay empty.
     */
    @Override
    public void create() {
        
    }
  
    @Override
    public void render() {
        
    }

}
