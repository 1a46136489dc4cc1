/*
 * Shows the C chord menu: fourteen chord-type buttons in two columns, plus previous, next and back
 * buttons, all in a fixed 480x800 camera space. A touch is mapped into that space and tested
 * against each rectangle, and every hit opens a new screen that is handed the same game and
 * callback. render runs update and then draw. update first calls handleInput, which advances the
 * time counter that both delays the back key and drives the fade-in in draw. The batch is created
 * in the constructor, disposed and nulled in hide, and rebuilt in show. render skips drawing while
 * the batch is null.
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

public class CScreen implements Screen, ApplicationListener {	
	
	/**
	 * Seconds since this instance was created, summed from render deltas. It is never reset, so
	 * each visit to this menu starts from 0 only because every transition builds a new screen.
	 */
	float time = 0f;
	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	Rectangle one;
	Rectangle two;
	Rectangle three;
	Rectangle four;
	Rectangle five;
	Rectangle six;
	Rectangle seven;
	Rectangle eight;
	Rectangle nine;
	Rectangle ten;
	Rectangle eleven;
	Rectangle twelve;
	Rectangle thirteen;
	Rectangle fourteen;
	Vector3 touchPoint;
	LearnAdvancedGuitarChords.DialogListener callback; 
	
	public CScreen(Game game, LearnAdvancedGuitarChords.DialogListener callbackListener) {				
		this.game = game;				
		// A fixed 480x800 viewport centred on (240,400), so world coordinates run from 0 to 480
		// across and 0 to 800 up, whatever the real screen size is.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(240, 400, 0);			
		batcher = new SpriteBatch(); //Start new batcher		
		// Alpha 0 makes the first blended pass invisible. The opaque background pass is
		// unaffected, because the tint is white and blending is off there.
		batcher.setColor(1, 1, 1, 0);
		// The three bottom buttons share the band y 100 to 220 and split it at x 150 and 320.
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);	
		backBounds = new Rectangle(320, 100, 139, 120);
		// The chord buttons form two columns that split at x 236, with rows stacked downward from
		// y 710 to y 220; row heights vary from 79 to 90.
		one = new Rectangle(0, 710, 235, 90);
		two = new Rectangle(236, 710, 244, 90);
		three = new Rectangle(0, 625, 235, 84);
		four = new Rectangle(236, 625, 244, 84);
		five = new Rectangle(0, 545, 235, 79);
		six = new Rectangle(236, 545, 244, 79);
		seven = new Rectangle(0, 465, 235, 79);
		eight = new Rectangle(236, 465, 244, 79);
		nine = new Rectangle(0, 385, 235, 79);
		ten = new Rectangle(236, 385, 244, 79);
		eleven = new Rectangle(0, 305, 235, 79);
		twelve = new Rectangle(236, 305, 244, 79);
		thirteen = new Rectangle(0, 220, 235, 84);
		fourteen = new Rectangle(236, 220, 244, 84);
		touchPoint = new Vector3();
		this.callback = callbackListener;
		// Lets the app receive the Android back key instead of the system handling it, so
		// handleInput can see it.
		Gdx.input.setCatchBackKey(true);
	}	
	
	public void update (float deltaTime) {
		handleInput(deltaTime);
		if (Gdx.input.justTouched()) {
			// unproject turns the y-down screen position into camera space. For example, a tap at
			// screen (100,50) on a 480x800 display becomes world (100,750), which lies in one's
			// band of y 710 to 800 and opens CmajScreen.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			
			// These are separate ifs rather than else-ifs, so every rectangle is tested on each
			// touch.
			if (OverlapTester.pointInRectangle (one, touchPoint.x,  touchPoint.y)) 
				game.setScreen(new CmajScreen(game, callback));
			
			if (OverlapTester.pointInRectangle (two, touchPoint.x, touchPoint.y)) 
				game.setScreen(new CminScreen(game, callback));
			
			if (OverlapTester.pointInRectangle (three, touchPoint.x, touchPoint.y)) 
				game.setScreen(new C7Screen(game, callback));
			
			if (OverlapTester.pointInRectangle (four, touchPoint.x, touchPoint.y)) 
				game.setScreen(new C6Screen(game, callback));
			
			if (OverlapTester.pointInRectangle (five, touchPoint.x, touchPoint.y)) 
				game.setScreen(new CdimScreen(game, callback));
			
			if (OverlapTester.pointInRectangle (six, touchPoint.x, touchPoint.y)) 
				game.setScreen(new CaugScreen(game, callback));
			
			if (OverlapTester.pointInRectangle (seven, touchPoint.x, touchPoint.y)) 
				game.setScreen(new Cmaj7Screen(game, callback));
			
			if (OverlapTester.pointInRectangle (eight, touchPoint.x, touchPoint.y)) 
				game.setScreen(new Cmin7Screen(game, callback));
			
			if (OverlapTester.pointInRectangle (nine, touchPoint.x, touchPoint.y)) 
				game.setScreen(new Cmin6Screen(game, callback));
			
			if (OverlapTester.pointInRectangle (ten, touchPoint.x, touchPoint.y)) 
				game.setScreen(new Caug7Screen(game, callback));
			
			if (OverlapTester.pointInRectangle (eleven, touchPoint.x, touchPoint.y)) 
				game.setScreen(new C9Screen(game, callback));
			
			if (OverlapTester.pointInRectangle (twelve, touchPoint.x, touchPoint.y)) 
				game.setScreen(new C13Screen(game, callback));
			
			if (OverlapTester.pointInRectangle (thirteen, touchPoint.x, touchPoint.y)) 
				game.setScreen(new C79Screen(game, callback));
			
			if (OverlapTester.pointInRectangle (fourteen, touchPoint.x, touchPoint.y)) 
				game.setScreen(new C139Screen(game, callback));
			
			//Go to Previous Chord Screen
			if (OverlapTester.pointInRectangle (previousBounds, touchPoint.x, touchPoint.y)) 
				game.setScreen(new BScreen(game, callback));
			
			//Go to Next Chord Screen
			if (OverlapTester.pointInRectangle (nextBounds, touchPoint.x, touchPoint.y)) 
				game.setScreen(new CsDfScreen(game, callback));						
			
			//Go Back to Main Menu Screen
			if (OverlapTester.pointInRectangle (backBounds, touchPoint.x, touchPoint.y)) 
				game.setScreen(new MainMenuScreen(game, callback));
			
		}				
	}
	
	/**
	 * Runs every frame, whether or not a key is down, so time also advances for the fade in draw.
	 */
	private void handleInput(float delta) {
		//Go Back To Main Menu Screen if back key pressed on Android
		time += delta;
		// isKeyPressed stays true while a key is held, so without this delay a back press that
		// opened this screen could fire again at once.
		if(time > .5)		
			if(Gdx.input.isKeyPressed(Keys.BACK))
				game.setScreen(new MainMenuScreen(game, callback));
	}	
	
	/**
	 * Clears to red, then draws in two passes: the full-screen background with blending off, then
	 * buttons and labels with blending on so they are tinted by the batch alpha.
	 */
	public void draw (float delta) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        
        guiCam.update();
        batcher.setProjectionMatrix (guiCam.combined);
        // The background covers the whole 800-unit-high view, so it needs no blending.
        batcher.disableBlending();
        batcher.begin();
            batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
        batcher.end();
        
        batcher.enableBlending();
        batcher.begin();  
        // The buttons image covers the grid area above the bottom row. The label pairs below sit
        // inside the rectangles tested in update.
        batcher.draw(Assets.buttons, 50, 90, 424, 700);
        batcher.draw(Assets.previous, 5, 92, 128, 128);
        batcher.draw(Assets.next, 170, 92, 128, 128);
        batcher.draw(Assets.back, 345, 92, 128, 128);
        
        //Upper Left Text
        batcher.draw(Assets.c, 100, 717, 64, 64);
        // Each label is the shared C glyph at a fixed left x, followed by a suffix glyph placed
        // slightly right and lower. The 128-wide suffixes fit the longer names.
        batcher.draw(Assets.maj, 145, 708, 64, 64);
        
        //Upper Right Text
        batcher.draw(Assets.c, 265, 717, 64, 64);
        batcher.draw(Assets.min, 310, 708, 64, 64);
        
        //Middle Left Text
        batcher.draw(Assets.c, 100, 635, 64, 64);
        batcher.draw(Assets.seventh, 130, 627, 64, 64);
        
        //Middle Right Text
        batcher.draw(Assets.c, 270, 635, 64, 64);
        batcher.draw(Assets.sixth, 300, 628, 64, 64);
        
        //Middle Left 1/8 Text
        batcher.draw(Assets.c, 100, 555, 64, 64);
        batcher.draw(Assets.dim, 148, 550, 64, 64);
        
        //Middle Right 1/8 Text
        batcher.draw(Assets.c, 270, 555, 64, 64);
        batcher.draw(Assets.aug, 320, 545, 64, 64);
        
        //Middle Left 2/8 Text
        batcher.draw(Assets.c, 100, 475, 64, 64);
        batcher.draw(Assets.maj7, 147, 470, 128, 64);
        
        //Middle Right 2/8 Text
        batcher.draw(Assets.c, 270, 475, 64, 64);
        batcher.draw(Assets.min7, 315, 470, 128, 64);
        
        //Middle Left 3/8 Text
        batcher.draw(Assets.c, 100, 395, 64, 64);
        batcher.draw(Assets.min6, 145, 390, 128, 64);
        
        //Middle Right 3/8 Text
        batcher.draw(Assets.c, 270, 395, 64, 64);
        batcher.draw(Assets.seventhPlus, 310, 390, 64, 64);
        
        //Middle Left 4/8 Text
        batcher.draw(Assets.c, 100, 315, 64, 64);
        batcher.draw(Assets.ninth, 135, 309, 64, 64);
        
        //Middle Right 4/8 Text
        batcher.draw(Assets.c, 270, 315, 64, 64);
        batcher.draw(Assets.thirteenth, 310, 307, 64, 64);
        
        //Lower Left Text
        batcher.draw(Assets.c, 100, 232, 64, 64);
        batcher.draw(Assets.seventhNinth, 145, 225, 64, 64);
        
        //Lower Right Text
        batcher.draw(Assets.c, 270, 232, 64, 64);
        batcher.draw(Assets.thirteenthNinth, 322, 227, 64, 64);
        
      //Fade text in using color change
		if(time > 0 && time < .2)
			batcher.setColor(1f, 1f, 1f, 0f);
		// Alpha rises in 0.1 steps up to 1.1 time units. The bounds are exclusive,
		// so a time landing exactly on one keeps the previous color.
		if(time > .2 && time < .3)
			batcher.setColor(1f, 1f, 1f, .1f);
		if(time > .3 && time < .4)
			batcher.setColor(1f, 1f, 1f, .2f);
		if(time > .4 && time < .5)
			batcher.setColor(1f, 1f, 1f, .3f);
		if(time > .5 && time < .6)
			batcher.setColor(1f, 1f, 1f, .4f);
		// For example, time 0.65 selects alpha 0.5, and the following frame's blended draws use
		// it.
		if(time > .6 && time < .7)
			batcher.setColor(1f, 1f, 1f, .5f);
		if(time > .7 && time < .8)
			batcher.setColor(1f, 1f, 1f, .6f);
		if(time > .8 && time < .9)
			batcher.setColor(1f, 1f, 1f, .7f);
		if(time > .9 && time < 1)
			batcher.setColor(1f, 1f, 1f, .8f);
		if(time > 1 && time < 1.1)
			batcher.setColor(1f, 1f, 1f, .9f);
		// Once time passes 1.1 the tint is set to fully opaque on every frame after that.
		if(time > 1.1)
			batcher.setColor(1f, 1f, 1f, 1f);
        
        // SpriteBatch keeps its color across begin and end, so the alpha set above tints the next
        // frame's blended draws. The first frame uses the alpha 0 set when the batch is made.
        batcher.end();	
	}
	
	@Override
	public void resize(int width, int height) {
	}

	/**
	 * A rebuilt batch starts with an opaque white color, not the alpha 0 the constructor sets. The
	 * projection matrix is set again on each draw, so the new batch needs nothing else.
	 */
	@Override
	public void show() {
		if (batcher == null)
			batcher = new SpriteBatch();
		
	}

	/**
	 * Releases the batch's GPU resources when another screen takes over. The null check lets hide
	 * be called twice.
	 */
	@Override
	public void hide() {
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
		
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	/**
	 * Left empty; the batch is released only through hide.
	 */
	@Override
	public void dispose() {
	}

	@Override
	public void render(float delta) {
		update(delta);
		// Guards against drawing after hide has nulled the batch.
		if (batcher != null)
			draw(delta);
	}

	/**
	 * The no-argument ApplicationListener render is unused; a Game drives this screen through
	 * render(float).
	 */
	@Override
	public void render() {
		
	}

	@Override
	public void create() {
		
	}	
}
