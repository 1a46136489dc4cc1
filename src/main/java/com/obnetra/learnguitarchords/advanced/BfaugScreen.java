/*
 * Shows one chord page in a 480x800 world: a background, a fretboard, a chord label, three groups
 * of four shape markers and a footer of previous, next and back buttons. Game calls render, which
 * runs update for input, then draw, then releases the sprite batch once another screen has been
 * set. update maps a new touch into world units and picks the next page by footer rectangle, while
 * handleInput adds up frame time and lets a held back key leave after half a second. The same time
 * drives a fade-in: draw picks a tint from it that the batch applies on the following frame.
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

public class BfaugScreen implements Screen, ApplicationListener {
	/**
	 * Seconds since the page was built, summed from frame deltas in handleInput; it both gates the
	 * back key and picks the fade tint.
	 */
	float time = 0;
	Game game;
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    
    /**
     * Footer hit areas in world units, side by side along x (previous 0-149, next 150-319, back
     * 320-459), all spanning y 100 to 220.
     */
    Rectangle previousBounds;
    Rectangle nextBounds;
    Rectangle backBounds;
    Vector3 touchPoint;
    /**
     * Only handed on to each page this one opens, so the whole chain of pages shares one listener.
     */
    LearnAdvancedGuitarChords.DialogListener callback;
    
    public BfaugScreen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
    	this.game = game;
    	
    	guiCam = new OrthographicCamera(480, 800);
        // Centring the 480x800 view at (240, 400) puts world (0, 0) at the lower-left corner, the
        // origin used by every draw position and bounds value.
        guiCam.position.set(480 / 2, 800 / 2, 0);
        batcher = new SpriteBatch();
        // Starts fully transparent, so the blended sprites stay hidden until draw raises the
        // alpha.
        batcher.setColor(1, 1, 1, 0);
        
        previousBounds = new Rectangle(0, 100, 149, 120);
        nextBounds = new Rectangle(150, 100, 169, 120);
        backBounds = new Rectangle(320, 100, 139, 120);
        touchPoint = new Vector3();
        
        this.callback = callback;
        // Lets the app receive the Android back key instead of the system acting on it, so
        // handleInput can see Keys.BACK.
        Gdx.input.setCatchBackKey(true);
    }
    
    
	public void update(float deltaTime) {
		handleInput(deltaTime);
		
        if (Gdx.input.justTouched()) {
            // unproject flips the y-down screen position into world units; on a 480x800 display a
            // touch at (100, 650) becomes (100, 150), inside previousBounds.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            
            if(OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
            	game.setScreen(new BfScreen(game, this.callback));
            }
            if(OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
            	game.setScreen(new BfdimScreen(game, this.callback));
            }
            if(OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
            	game.setScreen(new Bfmaj7Screen(game, this.callback));
            }
        }
	}
	
	private void handleInput(float delta) {
		this.time += delta;
		
		// isKeyPressed reports a held key, not a new press. Without this delay, a back key still
		// down when the page opens would leave it at once.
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
        
        // With blending off, the transparent tint does not hide the background; only the second,
        // blended pass fades in.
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
    	
    	batcher.draw(Assets.aug, 375, 705, 64, 64);
        
        batcher.draw(Assets.circle, 133, 606, 64, 64);
        batcher.draw(Assets.circle, 173, 648, 64, 64);
        batcher.draw(Assets.circle, 213, 648, 64, 64);
        batcher.draw(Assets.circle, 249, 690, 64, 64);
        
        batcher.draw(Assets.square, 133, 420, 64, 64);
        batcher.draw(Assets.square, 173, 470, 64, 64);
        batcher.draw(Assets.square, 213, 470, 64, 64);
        batcher.draw(Assets.square, 249, 515, 64, 64);
        
        batcher.draw(Assets.rhombus, 133, 220, 64, 64);
        batcher.draw(Assets.rhombus, 173, 270, 64, 64);
        batcher.draw(Assets.rhombus, 213, 270, 64, 64);
        batcher.draw(Assets.rhombus, 249, 320, 64, 64);
        
        // The batch keeps this tint across end() and begin(), so it colours the next frame's
        // sprites. Alpha rises 0.1 per 0.1 of time from 0.2 and is opaque past 1.1.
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
        // A time landing exactly on an edge such as 0.2 matches no branch and keeps the previous
        // frame's tint.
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
	 * Nulling the batch makes a second call do nothing and lets show build a new one.
	 */
	@Override
	public void dispose() {
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}
	@Override
	public void render(float delta) {
		this.update(delta);
		this.draw(delta);
		// setScreen only hides this page, so the batch is released once another screen has taken
		// over.
		if (game.getScreen() != this) {
			this.dispose();
		}
	}
	@Override
	public void resize(int width, int height) { }
	@Override
	public void hide() { }
	/**
	 * Rebuilds a released batch; camera, bounds and time carry over.
	 */
	@Override
	public void show() {
		if (batcher == null) {
			batcher = new SpriteBatch();
		}
	}
	@Override
	public void create() { }
	@Override
	public void render() { }
}
