/*
 * Shows one chord diagram on a fixed 480 by 800 camera and moves to another screen on a touch or
 * the back key. Each frame, render calls update, which advances the time counter in handleInput
 * and tests a new touch against three button rectangles. Then draw paints the background and fades
 * in the fretboard, buttons and markers by raising the batch alpha as time grows. The batch is
 * created in the constructor, released in hide and recreated in show, so render must not call draw
 * after update has switched screens.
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

/**
 * Chord screen with links: previous opens Ef79Screen, next opens EmajScreen, and back or the back
 * key opens EfScreen.
 */
public class Ef139Screen implements Screen, ApplicationListener {      
    /**
     * Seconds since construction, summed from frame deltas; it both delays the back key and picks
     * the fade alpha, and nothing here resets it.
     */
    float time = 0;
    Game game;
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    Rectangle previousBounds, nextBounds, backBounds;
    Vector3 touchPoint;
    LearnAdvancedGuitarChords.DialogListener callback;
    
    public Ef139Screen (Game game, LearnAdvancedGuitarChords.DialogListener callback) {
        this.game = game;
        // A 480 by 800 view centred at (240, 400) makes world x run 0 to 480 and y 0 to 800 from
        // the bottom left, the units used by every draw and bound below.
        this.guiCam = new OrthographicCamera(480, 800);
        this.guiCam.position.set(480 / 2, 800 / 2, 0);
        this.batcher = new SpriteBatch();
        this.previousBounds = new Rectangle(0, 100, 149, 120);
        this.nextBounds = new Rectangle(150, 100, 169, 120);
        this.backBounds = new Rectangle(320, 100, 139, 120);
        this.touchPoint = new Vector3();
        this.callback = callback;

        // Catching the back key stops the platform from acting on it, so handleInput can send it
        // to EfScreen instead.
        Gdx.input.setCatchBackKey(true);
    }

	public void update (float deltaTime) {
    	handleInput (deltaTime);
    	
        if(Gdx.input.justTouched()) {                        
            // unproject turns window pixels (y down) into world units (y up); on a 480 by 800
            // window a touch at pixel y 650 lands at world y 150, inside the button row.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
                        
            // The bounds lie side by side (x 0–149, 150–319, 320–459, y 100–220). setScreen does
            // not return early, so the later checks still run here; render then skips the draw.
            if(OverlapTester.pointInRectangle (backBounds, touchPoint.x, touchPoint.y)) {
            	game.setScreen( new EfScreen(game, callback));
    		}
            
            if(OverlapTester.pointInRectangle (previousBounds, touchPoint.x, touchPoint.y)) {
            	game.setScreen( new Ef79Screen(game, callback));
    		}
            
            if(OverlapTester.pointInRectangle (nextBounds, touchPoint.x, touchPoint.y)) {
            	game.setScreen( new EmajScreen(game, callback));
    		}
        }
    } 
    
    private void handleInput (float delta) {   
    	time = time + delta;

    	// The back key is ignored for a short moment after the screen opens
    	if(time > 0.5 &&((Gdx.input.isKeyPressed (Keys.BACK))))  {
        	// The key is polled as held, not as a new press, so a press made in the first 0.5 s
        	// still fires once time passes 0.5 if the key is still down.
        	game.setScreen( new EfScreen(game, callback));        
        }
    }
        
    public void draw (float delta) {
    	GL20 gl = Gdx.gl;
    	
    	gl.glClearColor (1, 0, 0, 1);
    	gl.glClear (GL20.GL_COLOR_BUFFER_BIT);
    	
    	guiCam.update();
    	batcher.setProjectionMatrix (guiCam.combined);
    	// With blending off, the full-view background replaces every pixel, so the red clear never
    	// shows through; it gets its own begin/end apart from the faded sprites.
    	batcher.disableBlending();
    	batcher.begin();
    	batcher.draw (Assets.backgroundRegion, 0, 0, 480, 800);
    	batcher.end();
    	
    	// Blending is back on so the batch alpha chosen below can fade the remaining sprites over
    	// the background.
    	batcher.enableBlending();
    	batcher.begin();

    	// These colors are set before this frame's draws, and the batch keeps its color. At 60 fps
    	// time gains about 0.017 per frame and reaches 1.1
    	// after some 66 frames. When time lands exactly on an edge like 0.3, no branch matches and
    	// the old alpha stays.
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

    	// Every sprite from here to end uses the alpha picked above; at time 0.45 they draw at
    	// 0.3, at 1.05 at 0.9.
    	batcher.draw (Assets.fretboardRegion, 0, 60, 350, 800);
    	
        // The button images span y 92 to 220, over the touch rows at y 100 to 220; back starts at
        // x 345, inside backBounds at 320 to 459.
        batcher.draw(Assets.previous, 5, 92, 128, 128);
        batcher.draw(Assets.next, 170, 92, 128, 128);
        batcher.draw(Assets.back, 345, 92, 128, 128);
        
    	batcher.draw (Assets.eF, 320, 720, 64, 64);
        batcher.draw (Assets.thirteenthNinth, 378, 713, 64, 64);

        // Marker positions and sizes are fixed world coordinates for this screen; nothing in them
        // is computed.
        batcher.draw (Assets.circle, 94, 515, 64, 64);
        batcher.draw (Assets.circle, 133, 563, 64, 64);
        batcher.draw (Assets.circle, 174, 515, 64, 64);
        batcher.draw (Assets.circle, 214, 563, 64, 64);
        batcher.draw (Assets.circle, 262, 444, 40, 40);
        
        batcher.draw (Assets.square, 133, 267, 64, 64);
        batcher.draw (Assets.square, 173, 368, 64, 64);
        batcher.draw (Assets.square, 213, 420, 64, 64);
        batcher.draw (Assets.square, 261, 421, 40, 40);
    	
    	batcher.end();
    }
        
    @Override
    public void render (float delta) {
    	update (delta);
    	// setScreen has already called hide on this screen, which disposed and nulled batcher, so
    	// draw would fail on the null batch.
    	if (game.getScreen() != this) return;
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
    
    @Override
    public void dispose () {
        
    }

	@Override
	public void show() {
		// Recreates the batch that hide released; a new batch starts white at full alpha until
		// draw sets the fade color.
		if (batcher == null) batcher = new SpriteBatch();
		
	}

	@Override
	public void hide() {
		// The null check makes a second hide harmless.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
		
	}
}
