/*
 * Shows a chord page with the same layout, fade-in and footer as its neighbours, leading back to
 * BfScreen, previous to Bf6Screen and next to BfaugScreen. Here the batch's life follows
 * visibility: show creates one if none is held, hide releases it, and render skips draw while none
 * is held. Because Game.setScreen calls hide on the page being left, a tap that switches pages in
 * update frees the batch before draw would run in that frame.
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

public class BfdimScreen implements Screen, ApplicationListener {
	/**
	 * Accumulated frame time; it opens the back key after 0.5 and steps the tint alpha in draw.
	 */
	float time = 0;
	Game game;
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    
    Rectangle previousBounds;
    Rectangle nextBounds;
    Rectangle backBounds;
    Vector3 touchPoint;
    /**
     * Passed unchanged to every page opened from here.
     */
    LearnAdvancedGuitarChords.DialogListener callback;
    
    public BfdimScreen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
    	this.game = game;
    	
    	guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(480 / 2, 800 / 2, 0);
        batcher = new SpriteBatch();
        // Zero alpha hides the blended sprites on the first frame; the background pass is
        // unaffected.
        batcher.setColor(1, 1, 1, 0);
        
        previousBounds = new Rectangle(0, 100, 149, 120);
        nextBounds = new Rectangle(150, 100, 169, 120);
        backBounds = new Rectangle(320, 100, 139, 120);
        touchPoint = new Vector3();
        
        this.callback = callback;
        Gdx.input.setCatchBackKey(true);
    }
    
    
	/**
	 * Back key first, touches second; if more than one sets a screen in one frame, the last one
	 * set stays.
	 */
	public void update(float deltaTime) {
		handleInput(deltaTime);
		
        if (Gdx.input.justTouched()) {
            // On a 480x800 display, a touch at screen (200, 650) becomes world (200, 150), which
            // lies in nextBounds (x 150 to 319).
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            
            if(OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
            	game.setScreen(new BfScreen(game, this.callback));
            }
            if(OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
            	game.setScreen(new Bf6Screen(game, this.callback));
            }
            if(OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
            	game.setScreen(new BfaugScreen(game, this.callback));
            }
        }
	}
	
	private void handleInput(float delta) {
		this.time += delta;
		
		// isKeyPressed is true while the key is held. The delay keeps a back key still down on
		// arrival from leaving at once.
		if(this.time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK)) {
	    	game.setScreen(new BfScreen(game, this.callback));
		}
	}

	public void draw(float delta) {
		GL20 gl = Gdx.gl;
		
        gl.glClearColor(1f, 0, 0, 1f);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);
        
        // Blending is off for the full-screen background, so the tint alpha does not fade it.
        batcher.disableBlending();
        batcher.begin();
    	batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);    	
        batcher.end();
        
        batcher.enableBlending();
        batcher.begin();
        
        batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);
        
        // Footer Menu
        batcher.draw(Assets.previous, 5, 92, 128, 128);
        batcher.draw(Assets.next, 170, 92, 128, 128);
        batcher.draw(Assets.back, 345, 92, 128, 128);
        
        // Page Placement
        batcher.draw(Assets.bF, 320, 720, 64, 64);
    	
    	batcher.draw(Assets.dim, 375, 711, 64, 64);
        
        // Circles alternate between y 690 and 648, squares between 563 and 515, rhombuses between
        // 420 and 370, across x 133, 173, 213 and 249.
        batcher.draw(Assets.circle, 133, 690, 64, 64);
        batcher.draw(Assets.circle, 173, 648, 64, 64);
        batcher.draw(Assets.circle, 213, 690, 64, 64);
        batcher.draw(Assets.circle, 249, 648, 64, 64);
        
        batcher.draw(Assets.square, 133, 563, 64, 64);
        batcher.draw(Assets.square, 173, 515, 64, 64);
        batcher.draw(Assets.square, 213, 563, 64, 64);
        batcher.draw(Assets.square, 249, 515, 64, 64);
        
        batcher.draw(Assets.rhombus, 133, 420, 64, 64);
        batcher.draw(Assets.rhombus, 173, 370, 64, 64);
        batcher.draw(Assets.rhombus, 213, 420, 64, 64);
        batcher.draw(Assets.rhombus, 249, 370, 64, 64);
        
        // The batch holds this tint into the next frame, so it shades that frame's sprites. Alpha
        // steps 0.1 per 0.1 of time from 0.2 and is opaque past 1.1.
        if(this.time > 0 && this.time < 0.2) {
        	batcher.setColor(1, 1, 1, 0);
        }
        if(this.time > 0.2 && this.time < 0.3) {
        	batcher.setColor(1, 1, 1, 0.1f);
        }
        if(this.time > 0.3 && this.time < 0.4) {
        	batcher.setColor(1, 1, 1, 0.2f);
        }
        if(this.time > 0.4 && this.time < 0.5) {
        	batcher.setColor(1, 1, 1, 0.3f);
        }
        if(this.time > 0.5 && this.time < 0.6) {
        	batcher.setColor(1, 1, 1, 0.4f);
        }
        if(this.time > 0.6 && this.time < 0.7) {
        	batcher.setColor(1, 1, 1, 0.5f);
        }
        if(this.time > 0.7 && this.time < 0.8) {
        	batcher.setColor(1, 1, 1, 0.6f);
        }
        if(this.time > 0.8 && this.time < 0.9) {
        	batcher.setColor(1, 1, 1, 0.7f);
        }
        if(this.time > 0.9 && this.time < 1) {
        	batcher.setColor(1, 1, 1, 0.8f);
        }
        if(this.time > 1 && this.time < 1.1) {
        	batcher.setColor(1, 1, 1, 0.9f);
        }
        // At exactly 1.1, or any other step edge, no branch matches and the earlier tint stays one
        // more frame.
        if(this.time > 1.1) {
        	batcher.setColor(1, 1, 1, 1f);
        }
        
        batcher.end();
	}
	
	@Override
	public void pause() { }
	@Override
	public void resume() { }
	/**
	 * Left empty; the batch is released in hide.
	 */
	@Override
	public void dispose() { }
	@Override
	public void render(float delta) {
		this.update(delta);
		// After a page switch in update, hide has already nulled the batch, so draw must not run.
		if (batcher != null) {
			this.draw(delta);
		}
	}
	@Override
	public void resize(int width, int height) { }
	@Override
	public void hide() {
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}
	@Override
	public void show() {
		// Creates a batch if hide released one; a batch made here keeps the default tint until
		// draw sets one.
		if (batcher == null) {
			batcher = new SpriteBatch();
		}
	}
	@Override
	public void create() { }
	@Override
	public void render() { }
}
