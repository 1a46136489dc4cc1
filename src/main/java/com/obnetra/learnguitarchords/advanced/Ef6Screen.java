/*
 * Shows one chord diagram on a fixed 480 by 800 camera and moves to another screen on a touch or
 * the back key. render calls update, which adds the frame delta to time in handleInput and tests a
 * new touch against three button rectangles, and then calls draw only while this is still the
 * current screen. draw sets the fade alpha from time before drawing the fretboard, buttons and
 * markers. hide releases the batch and show recreates it, which is why render must skip draw after
 * a switch.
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

public class Ef6Screen implements Screen, ApplicationListener {      
    /**
     * Seconds since construction, summed from frame deltas; it gates the back key and sets the
     * fade, and nothing here resets it.
     */
    float time = 0;
    Game game;
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    Rectangle previousBounds, nextBounds, backBounds;
    Vector3 touchPoint;
    LearnAdvancedGuitarChords.DialogListener callback;
    
    public Ef6Screen (Game game, LearnAdvancedGuitarChords.DialogListener callback) {
        this.game = game;
        // Centring a 480 by 800 view at (240, 400) puts world (0, 0) at the bottom left, the frame
        // used by all coordinates below.
        this.guiCam = new OrthographicCamera(480, 800);
        this.guiCam.position.set(480 / 2, 800 / 2, 0);
        this.batcher = new SpriteBatch();
        this.previousBounds = new Rectangle(0, 100, 149, 120);
        this.nextBounds = new Rectangle(150, 100, 169, 120);
        this.backBounds = new Rectangle(320, 100, 139, 120);
        this.touchPoint = new Vector3();
        this.callback = callback;

        // Catching the back key keeps the platform from handling it, so handleInput can route it
        // to EfScreen.
        Gdx.input.setCatchBackKey(true);
    }

	public void update (float deltaTime) {
    	handleInput (deltaTime);
    	
        if(Gdx.input.justTouched()) {                        
            // Window pixels (y down) become world units (y up); on a 480 by 800 window, pixel
            // (200, 680) becomes world (200, 120), inside nextBounds.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
                        
            // The rectangles meet without overlapping at x 150 and 320, so one touch matches at
            // most one of them, yet every check still runs.
            if(OverlapTester.pointInRectangle (backBounds, touchPoint.x, touchPoint.y)) {
            	game.setScreen( new EfScreen(game, callback));
    		}
            
            if(OverlapTester.pointInRectangle (previousBounds, touchPoint.x, touchPoint.y)) {
            	game.setScreen( new Ef7Screen(game, callback));
    		}
            
            if(OverlapTester.pointInRectangle (nextBounds, touchPoint.x, touchPoint.y)) {
            	game.setScreen( new EfdimScreen(game, callback));
    		}
        }
    } 
    
	private void handleInput (float delta) {   
    	// This runs first in update, so the touch tests and draw both see this frame's time.
    	time = time + delta;

    	// The back key is ignored for a short moment after the screen opens
    	if(time > 0.5 &&((Gdx.input.isKeyPressed (Keys.BACK))))  {
        	// The key is polled as held, so a press made in the first 0.5 s still fires once time
        	// passes 0.5 if the key is still down.
        	game.setScreen( new EfScreen(game, callback));        
        }
    }
        
    public void draw (float delta) {
    	GL20 gl = Gdx.gl;
    	
    	gl.glClearColor (1, 0, 0, 1);
    	gl.glClear (GL20.GL_COLOR_BUFFER_BIT);
    	
    	guiCam.update();
    	batcher.setProjectionMatrix (guiCam.combined);
    	// Blending is off so the background overwrites every pixel, red clear included, in its own
    	// begin/end.
    	batcher.disableBlending();
    	batcher.begin();
    	batcher.draw (Assets.backgroundRegion, 0, 0, 480, 800);
    	batcher.end();
    	
    	// Blending is back on so the alpha chosen below fades the sprites over the background.
    	batcher.enableBlending();
    	batcher.begin();
    	
    	// These setColor calls come before the sprites of the frame are drawn, so each alpha reaches
    	// this frame's sprites. Full alpha at
    	// 1.1 arrives about 1.1 s after opening. A value exactly on an edge keeps the last alpha.
    	if(time > 0 && time < 0.2)
            batcher.setColor(1, 1, 1, 0);
     
    	if(time > 0.2 && time < 0.3)
            batcher.setColor(1, 1, 1, 0.1f);
        
    	if(time > 0.3 && time < 0.4)
        	batcher.setColor(1, 1, 1, 0.2f);
        
    	if(time > 0.4 && time < 0.5)
        	batcher.setColor(1, 1, 1, 0.3f);
        
    	// At time 0.55 this sets alpha 0.4; the back key starts working at the same moment, since
    	// handleInput tests time > 0.5.
    	if(time > 0.5 && time < 0.6)
        	batcher.setColor(1, 1, 1, 0.4f);
        
    	if(time > 0.6 && time < 0.7)
        	batcher.setColor(1, 1, 1, 0.5f);
        
    	if(time > 0.7 && time < 0.8)
        	batcher.setColor(1, 1, 1, 0.6f);
        
    	if(time > 0.8 && time < 0.9)
        	batcher.setColor(1, 1, 1, 0.7f);
        
    	if(time > 0.9 && time < 1)
        	batcher.setColor(1, 1, 1, 0.8f);
        
    	if(time > 1 && time < 1.1)
        	batcher.setColor(1, 1, 1, 0.9f);
        
    	if(time > 1.1)
        	batcher.setColor(1, 1, 1, 1);
    	
    	batcher.draw (Assets.fretboardRegion, 0, 60, 350, 800);
    	
        // The button images span y 92 to 220, over the touch rows at y 100 to 220.
        batcher.draw(Assets.previous, 5, 92, 128, 128);
        batcher.draw(Assets.next, 170, 92, 128, 128);
        batcher.draw(Assets.back, 345, 92, 128, 128);
        
    	batcher.draw (Assets.eF, 320, 720, 64, 64);
        batcher.draw (Assets.sixth, 358, 713, 64, 64);

        // Marker positions and sizes are hard-coded world coordinates for this screen.
        batcher.draw (Assets.circle, 94, 648, 64, 64);        
        batcher.draw (Assets.circle, 133, 563, 64, 64);
        batcher.draw (Assets.circle, 175, 648, 64, 64);
        batcher.draw (Assets.circle, 213, 606, 64, 64);
        batcher.draw (Assets.circle, 248, 648, 64, 64);
        
        batcher.draw (Assets.square, 94, 515, 64, 64);
        batcher.draw (Assets.square, 133, 420, 64, 64);
        batcher.draw (Assets.square, 175, 420, 64, 64);
        batcher.draw (Assets.square, 213, 420, 64, 64);
        batcher.draw (Assets.square, 248, 420, 64, 64);
        
        batcher.draw (Assets.rhombus, 133, 320, 64, 64);
        batcher.draw (Assets.rhombus, 173, 220, 64, 64);
        batcher.draw (Assets.rhombus, 213, 270, 64, 64);
        batcher.draw (Assets.rhombus, 248, 270, 64, 64);

    	batcher.end();
    }
        
    @Override
    public void render (float delta) {
    	update (delta);
    	// setScreen has already called hide here, which nulled batcher, so draw would fail after a
    	// switch.
    	if (game.getScreen() == this)
    		draw (delta);
    }

    @Override
    public void resize (int width, int height) {
    }
    
    @Override
    public void render () {
    
    }
    
    @Override
    public void create () {
   
    }
    
    @Override
    public void pause () {
       
    }
    
    @Override
    public void resume () {
       
    }
    
    /**
     * The batch is not freed here; hide releases it.
     */
    @Override
    public void dispose () {
        
    }

	@Override
	public void show() {
		// Recreates the batch that hide released; a new batch starts white at full alpha until
		// draw sets the fade color.
		if (batcher == null)
			batcher = new SpriteBatch();
	}

	@Override
	public void hide() {
		// The null check makes a repeated hide harmless.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}
}
