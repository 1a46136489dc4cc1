/*
 * Shows one chord diagram on a fixed 480 by 800 camera and switches screens on a touch or the back
 * key. render calls update, which adds the frame delta to time in handleInput and routes a new
 * touch in one of three button rectangles, then calls draw even when update has just switched
 * screens, and afterwards disposes the batch if this is no longer the current screen. The fade
 * alpha is chosen after the sprites are drawn, so each frame shows the alpha picked on the frame
 * before.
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

public class Ef13Screen implements Screen, ApplicationListener {      
    /**
     * Seconds since construction; it drives the back-key delay and the fade, and nothing here
     * resets it.
     */
    float time = 0;
    Game game;
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    Rectangle previousBounds, nextBounds, backBounds;
    Vector3 touchPoint;
    LearnAdvancedGuitarChords.DialogListener callback;
    
    public Ef13Screen (Game game, LearnAdvancedGuitarChords.DialogListener callback) {
        this.game = game;
        this.guiCam = new OrthographicCamera(480, 800);
        this.guiCam.position.set(480 / 2, 800 / 2, 0);
        this.batcher = new SpriteBatch();
        // Starts the batch fully transparent, since the first frame draws its sprites before any
        // fade branch has run.
        this.batcher.setColor(1, 1, 1, 0);
        this.previousBounds = new Rectangle(0, 100, 149, 120);
        this.nextBounds = new Rectangle(150, 100, 169, 120);
        this.backBounds = new Rectangle(320, 100, 139, 120);
        this.touchPoint = new Vector3();
        this.callback = callback;

        // Catching the back key keeps the platform from handling it, leaving handleInput to send
        // it to EfScreen.
        Gdx.input.setCatchBackKey(true);
    }

	public void update (float deltaTime) {
    	handleInput (deltaTime);
    	
        if(Gdx.input.justTouched()) {                        
            // unproject maps window pixels (y down) to world units (y up); on a 480 by 800 window,
            // pixel (60, 700) becomes world (60, 100), the bottom edge of previousBounds.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
                        
            // The three rectangles share y 100 to 220 and split x at 150 and 320, so a touch
            // matches at most one, yet every check still runs after a hit.
            if(OverlapTester.pointInRectangle (backBounds, touchPoint.x, touchPoint.y)) {
            	game.setScreen( new EfScreen(game, callback));
    		}
            
            if(OverlapTester.pointInRectangle (previousBounds, touchPoint.x, touchPoint.y)) {
            	game.setScreen( new Ef9Screen(game, callback));
    		}
            
            if(OverlapTester.pointInRectangle (nextBounds, touchPoint.x, touchPoint.y)) {
            	game.setScreen( new Ef79Screen(game, callback));
    		}
        }
    } 
    
	private void handleInput (float delta) {   
    	time = time + delta;

    	// The back key is ignored for a short moment after the screen opens
    	if(time > 0.5 &&((Gdx.input.isKeyPressed (Keys.BACK))))  {
        	// The key is polled as held, so a press begun in the first 0.5 s still fires once time
        	// passes 0.5.
        	game.setScreen( new EfScreen(game, callback));        
        }
    }
        
    public void draw (float delta) {
    	GL20 gl = Gdx.gl;
    	
    	gl.glClearColor (1, 0, 0, 1);
    	gl.glClear (GL20.GL_COLOR_BUFFER_BIT);
    	
    	guiCam.update();
    	batcher.setProjectionMatrix (guiCam.combined);
    	// Blending is off so the full-view background replaces every pixel, the red clear
    	// included.
    	batcher.disableBlending();
    	batcher.begin();
    	batcher.draw (Assets.backgroundRegion, 0, 0, 480, 800);
    	batcher.end();
    	
    	batcher.enableBlending();
    	batcher.begin();
    	// These sprites take the color left by the previous frame, which on the first frame is the
    	// transparent white set in the constructor.
    	batcher.draw (Assets.fretboardRegion, 0, 60, 350, 800);
    	
        batcher.draw(Assets.previous, 5, 92, 128, 128);
        batcher.draw(Assets.next, 170, 92, 128, 128);
        batcher.draw(Assets.back, 345, 92, 128, 128);
        
    	batcher.draw (Assets.eF, 320, 720, 64, 64);
        batcher.draw (Assets.thirteenth, 365, 713, 64, 64);
        
        batcher.draw (Assets.circle, 94, 606, 64, 64);
        batcher.draw (Assets.circle, 145, 586, 40, 40);
        batcher.draw (Assets.circle, 174, 563, 64, 64);
        batcher.draw (Assets.circle, 214, 606, 64, 64);
        
        batcher.draw (Assets.square, 94, 515, 64, 64);
        batcher.draw (Assets.square, 145, 566, 40, 40);
        batcher.draw (Assets.square, 173, 515, 64, 64);
        batcher.draw (Assets.square, 213, 515, 64, 64);
        batcher.draw (Assets.square, 260, 446, 40, 40);
        
        batcher.draw (Assets.rhombus, 133, 270, 64, 64);
        batcher.draw (Assets.rhombus, 173, 320, 64, 64);
        batcher.draw (Assets.rhombus, 213, 420, 64, 64);
        batcher.draw (Assets.rhombus, 260, 423, 40, 40);

    	// An alpha chosen here reaches the sprites only on the next frame; time 0.45 sets 0.3,
    	// 1.05 sets 0.9, and a time exactly on an edge such as 0.2 keeps the previous alpha.
    	if(time > 0 && time < 0.2)     	
            batcher.setColor(1, 1, 1, 0);    	
     
    	if(time > 0.2 && time < 0.3)    	
            batcher.setColor(1, 1, 1, 0.1f);
        
    	if(time > 0.3 && time < 0.4)
        	batcher.setColor(1, 1, 1, 0.2f);
        
    	if(time > 0.4 && time < 0.5)
        	batcher.setColor(1, 1, 1, 0.3f);
        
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
    	
    	batcher.end();
    }
        
    @Override
    public void render (float delta) {
    	update (delta);
    	draw (delta);
    	// After a switch in update, this frame has still been drawn; the batch is freed here
    	// because hide does nothing on this screen.
    	if (game.getScreen() != this) {
    		dispose();
    	}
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
    
    @Override
    public void dispose () {
        // The null check lets dispose run again once the batch is gone, and the nulling lets show
        // tell that a new batch is needed.
        if (batcher != null) {
            batcher.dispose();
            batcher = null;
        }
    }

	@Override
	public void show() {
		// A new batch starts white at full alpha rather than transparent, so its first frame skips
		// the fade.
		if (batcher == null) {
			batcher = new SpriteBatch();
		}
	}

	/**
	 * Nothing is freed here; render disposes the batch once another screen is current.
	 */
	@Override
	public void hide() {
		
	}
}
