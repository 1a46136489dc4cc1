/*
 * Menu of fourteen B-flat chord variants, laid out as a two-column grid of tap cells with
 * previous, next and back cells along the bottom. Each frame, render runs update, which advances
 * the shared time counter and handles the back key and touches, then draw, which paints the grid
 * labels. A touch is converted into the 480 by 800 camera space and tested against each cell. A
 * hit replaces this screen with a new one that receives the same game and callback. The time
 * counter also drives a fade-in by raising the batch alpha as it grows.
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

public class BfScreen implements Screen, ApplicationListener {
	
	/**
	 * Seconds counter for the back-key delay and the fade.
	 */
	float time = 0.0f;
	
	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher;

	/**
	 * Bottom bar cells in camera units, each starting at y 100 and 120 tall: previous covers x 0
	 * to 149, next starts at 150 and back starts at 320.
	 */
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	/**
	 * Grid cells come in pairs per row. Left cells start at x 0 and are 235 wide; right cells
	 * start at x 236 and are 244 wide, so the two columns span the 480-wide view. Rows step down
	 * from y 710 to y 220.
	 */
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
	
	/**
	 * Reused for every touch; unproject overwrites it in place.
	 */
	Vector3 touchPoint;
	
	/**
	 * Handed on unchanged to every screen this one creates.
	 */
	LearnAdvancedGuitarChords.DialogListener callback;

	public BfScreen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;
		
		// A 480 by 800 view centred at (240, 400) puts the origin at the bottom-left corner, so
		// every rectangle and draw call below uses these fixed units whatever the display size.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(240, 400, 0);
		batcher = new SpriteBatch();
		// Alpha 0 makes the first frame's sprites invisible; draw raises it as time grows.
		batcher.setColor(1, 1, 1, 0);
		
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);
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
		
		// set callback
		this.callback = callback;
		
		// Keeps the Android back key from leaving the app, so handleInput can route it to the main
		// menu instead.
		Gdx.input.setCatchBackKey(true);
	}
	
	@Override
	public void create() { }

	@Override
	public void render() {
	}

	@Override
	public void resize(int width, int height) { }

	@Override
	public void pause() { }

	@Override
	public void resume() { }

	/**
	 * Nothing to free here; the batch is released in render once another screen is current.
	 */
	@Override
	public void dispose() { }


	@Override
	public void render(float delta) {
		// update runs first and may already call game.setScreen, yet draw still paints this frame
		// with this screen's batch.
		update(delta);
		draw(delta);
		// Once another screen has taken over, this frame's draw is done, so the batch can go.
		if (game.getScreen() != this && batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	public void update(float deltaTime) {
		handleInput(deltaTime);
		
		if(Gdx.input.justTouched()) {
			// Screen pixels have y growing downward; unproject turns them into camera units with y
			// growing upward, matching the rectangles.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			
			// Each test is a separate if, so every cell is still checked after one hit has
			// switched screens.
			if (OverlapTester.pointInRectangle(one, touchPoint.x, touchPoint.y)) {				
				game.setScreen(new BfmajScreen(game, callback));
			}
			
			if (OverlapTester.pointInRectangle(two, touchPoint.x, touchPoint.y)) {				
				game.setScreen(new BfminScreen(game, callback));
			}

			if (OverlapTester.pointInRectangle(three, touchPoint.x, touchPoint.y)) {				
				game.setScreen(new Bf7Screen(game, callback));
			}

			if (OverlapTester.pointInRectangle(four, touchPoint.x, touchPoint.y)) {				
				game.setScreen(new Bf6Screen(game, callback));
			}
			
			if (OverlapTester.pointInRectangle(five, touchPoint.x, touchPoint.y)) {				
				game.setScreen(new BfdimScreen(game, callback));
			}
			
			if (OverlapTester.pointInRectangle(six, touchPoint.x, touchPoint.y)) {				
				game.setScreen(new BfaugScreen(game, callback));
			}
			
			if (OverlapTester.pointInRectangle(seven, touchPoint.x, touchPoint.y)) {				
				game.setScreen(new Bfmaj7Screen(game, callback));
			}
			
			if (OverlapTester.pointInRectangle(eight, touchPoint.x, touchPoint.y)) {				
				game.setScreen(new Bfmin7Screen(game, callback));
			}
			
			if (OverlapTester.pointInRectangle(nine, touchPoint.x, touchPoint.y)) {				
				game.setScreen(new Bfmin6Screen(game, callback));
			}
			
			if (OverlapTester.pointInRectangle(ten, touchPoint.x, touchPoint.y)) {				
				game.setScreen(new Bfaug7Screen(game, callback));
			}
			
			if (OverlapTester.pointInRectangle(eleven, touchPoint.x, touchPoint.y)) {				
				game.setScreen(new Bf9Screen(game, callback));
			}
			
			if (OverlapTester.pointInRectangle(twelve, touchPoint.x, touchPoint.y)) {				
				game.setScreen(new Bf13Screen(game, callback));
			}
			
			if (OverlapTester.pointInRectangle(thirteen, touchPoint.x, touchPoint.y)) {				
				game.setScreen(new Bf79Screen(game, callback));
			}
			
			if (OverlapTester.pointInRectangle(fourteen, touchPoint.x, touchPoint.y)) {				
				game.setScreen(new Bf139Screen(game, callback));
			}		
			
			// The bottom bar steps to the neighbouring root menus or back to the main menu.
			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {				
				game.setScreen(new AScreen(game, callback));
			}
			
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {				
				game.setScreen(new BScreen(game, callback));
			}
			
			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {				
				game.setScreen(new MainMenuScreen(game, callback));
			}
		}
	}
	
	/**
	 * The key is polled, not taken as an event, so a back key still held from the previous screen
	 * would fire again at once. Presses are ignored until time passes 0.5.
	 */
	private void handleInput(float delta) {
		time = time + delta;		
		// time keeps rising past the threshold, so from then on any frame with the key down
		// switches screens.
		if (time > 0.5) {
			if(Gdx.input.isKeyPressed(Keys.BACK)) {
				game.setScreen(new MainMenuScreen(game, callback));
			}
		}
	}
	
	public void draw(float delta) {
		GL20 gl = Gdx.gl;
		
		gl.glClearColor(1, 0, 0, 1);
		// The red clear is hidden once the opaque background covers the full 480 by 800 view.
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		
		// Blending is off for the full-screen background and on again for the overlays, which need
		// transparency.
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
		batcher.end();
		
		batcher.enableBlending();
		batcher.begin();
		
		int xStart = 50;
		int yStart = 90;
		// One image holds the whole button grid, drawn from (50, 90) at 424 by 700.
		batcher.draw(Assets.buttons, xStart, yStart, 424, 700);
		
		int arrowSize = 128;
		batcher.draw(Assets.previous, 5, 92, arrowSize, arrowSize);
		batcher.draw(Assets.next, 170, 92, arrowSize, arrowSize);
		batcher.draw(Assets.back, 345, 92, arrowSize, arrowSize);
		
		// Baseline y for each of the seven rows, each a few units above the bottom of its touch
		// row. For example, 717 lies inside the row that starts at 710.
		int startOne = 717;
		int startTwo = 635;
		int startThree = 555;
		int startFour = 475;
		int startFive = 395;
		int startSix = 315;
		int startSeven = 232;
		
		// x of the right column's root label; noteStart is the left column's.
		int textStart = 255;		
		
		int noteStart = 90;
		int noteWidth = 64;
		
		// B-flat and major
		batcher.draw(Assets.bF, noteStart, startOne, noteWidth, noteWidth);
		// The suffix overlaps the root's right edge, at 90 + 64 - 9 = 145, and sits 9 below the
		// row baseline. The other rows use their own hand-tuned offsets.
		batcher.draw(Assets.maj, noteStart + noteWidth - 9, startOne - 9, noteWidth, noteWidth);
		
		// B-flat and minor
		batcher.draw(Assets.bF, textStart, startOne, noteWidth, noteWidth);
		batcher.draw(Assets.min, textStart + noteWidth - 9, startOne - 7, noteWidth, noteWidth);
		
		// B-flat and seventh
		batcher.draw(Assets.bF, noteStart, startTwo, noteWidth, noteWidth);
		batcher.draw(Assets.seventh, noteStart + noteWidth - 24, startTwo - 8, noteWidth, noteWidth);
		
		// B-flat and sixth
		batcher.draw(Assets.bF, textStart + 5, startTwo, noteWidth, noteWidth);
		batcher.draw(Assets.sixth, textStart + noteWidth - 19, startTwo - 7, noteWidth, noteWidth);
		
		// B-flat and dim
		batcher.draw(Assets.bF, noteStart, startThree, noteWidth, noteWidth);
		batcher.draw(Assets.dim, noteStart + noteWidth - 6, startThree - 5, noteWidth, noteWidth);
		
		// B-flat and augmented
		batcher.draw(Assets.bF, textStart + 5, startThree, noteWidth, noteWidth);
		batcher.draw(Assets.aug, textStart + noteWidth + 1, startThree - 10, noteWidth, noteWidth);		
	
		// B-flat and major seventh
		batcher.draw(Assets.bF, noteStart, startFour, noteWidth, noteWidth);
		// The suffixes in this row and in the next one are drawn 128 wide, twice the usual width.
		batcher.draw(Assets.maj7, noteStart + noteWidth - 7, startFour - 5, noteWidth*2, noteWidth);	
		
		// B-flat and minor seventh
		batcher.draw(Assets.bF, textStart + 5, startFour, noteWidth, noteWidth);
		batcher.draw(Assets.min7, textStart + noteWidth - 4, startFour - 5, noteWidth*2, noteWidth);	
		
		// B-flat and minor sixth
		batcher.draw(Assets.bF, noteStart, startFive, noteWidth, noteWidth);
		batcher.draw(Assets.min6, noteStart + noteWidth - 9, startFive - 5, noteWidth*2, noteWidth);			
		
		// B-flat and seventh plus
		batcher.draw(Assets.bF, textStart + 5, startFive, noteWidth, noteWidth);
		batcher.draw(Assets.seventhPlus, textStart + noteWidth*2 - 80, startFive - 7, noteWidth, noteWidth);
		
		// B-flat and ninth
		batcher.draw(Assets.bF, noteStart, startSix, noteWidth, noteWidth);
		batcher.draw(Assets.ninth, noteStart + noteWidth - 19, startSix - 10, noteWidth, noteWidth);	

		// B-flat and thirteenth
		batcher.draw(Assets.bF, textStart + 5, startSix, noteWidth, noteWidth);
		batcher.draw(Assets.thirteenth, textStart + noteWidth*2 - 73, startSix - 11, noteWidth, noteWidth);	
		
		// B-flat and seventh ninth
		batcher.draw(Assets.bF, noteStart, startSeven, noteWidth, noteWidth);
		batcher.draw(Assets.seventhNinth, noteStart + noteWidth - 9, startSeven - 11, noteWidth, noteWidth);	
		
		// B-flat and thirteenth ninth
		batcher.draw(Assets.bF, textStart + 5, startSeven, noteWidth, noteWidth);
		batcher.draw(Assets.thirteenthNinth, textStart + noteWidth + 3, startSeven - 10, noteWidth, noteWidth);	
		
		// The alpha rises 0.1 per 0.1 s from 0.2 s onward and reaches full opacity past 1.1 s; for
		// example, time 0.35 gives alpha 0.2. The comparisons are strict, so a time exactly on a
		// step boundary matches no branch and the previous colour stays.
		if (time > 0.0f && time < 0.2) {
			batcher.setColor(1, 1, 1, 0);
		}
		
		if (time > 0.2 && time < 0.3) {
			batcher.setColor(1, 1, 1, 0.1f);
		}
		
		if (time > 0.3 && time < 0.4) {
			batcher.setColor(1, 1, 1, 0.2f);
		}
		
		if (time > 0.4 && time < 0.5) {
			batcher.setColor(1, 1, 1, 0.3f);
		}
		
		if (time > 0.5 && time < 0.6) {
			batcher.setColor(1, 1, 1, 0.4f);
		}
		
		if (time > 0.6 && time < 0.7) {
			batcher.setColor(1, 1, 1, 0.5f);
		}
		
		if (time > 0.7 && time < 0.8) {
			batcher.setColor(1, 1, 1, 0.6f);
		}
		
		if (time > 0.8 && time < 0.9) {
			batcher.setColor(1, 1, 1, 0.7f);
		}
		
		if (time > 0.9 && time < 1.0f) {
			batcher.setColor(1, 1, 1, 0.8f);
		}
		
		if (time > 1.0f && time < 1.1) {
			batcher.setColor(1, 1, 1, 0.9f);
		}
		
		if (time > 1.1) {
			batcher.setColor(1, 1, 1, 1f);
		}
		
		// The colour set above only tints sprites drawn after it, so each step takes effect on the
		// next frame's draws.
		batcher.end();
	}

	@Override
	public void show() {
		// render disposes the batch once the screen is replaced, so a screen shown again needs a
		// new one.
		if (batcher == null) {
			batcher = new SpriteBatch();
		}
	}

	@Override
	public void hide() { }
}
