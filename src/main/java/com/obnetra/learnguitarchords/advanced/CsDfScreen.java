/*
 * Shows a grid of fourteen chord buttons for the CsDf set and opens the matching chord screen on a
 * tap. Each frame, render calls update and then draw. update calls handleInput, which adds frame
 * time and checks the back key after half a second, then maps a touch into the 480 by 800 camera
 * space and tests it against each cell and the three navigation areas. draw paints the background,
 * button sheet, labels and icons, fading them in through the batch tint. Previous opens CScreen
 * and next opens DScreen, while the back area and the back key both open MainMenuScreen. hide
 * frees the batch and show recreates it.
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

public class CsDfScreen implements Screen, ApplicationListener {
	
	/**
	 * Seconds since construction, summed in handleInput and never reset; both the back-key delay
	 * and the fade read it.
	 */
	float time = 0;
	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	/**
	 * Cells one to fourteen run left to right, top to bottom, and each opens the chord screen
	 * tested for it in update.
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
	Vector3 touchPoint;
	
	LearnAdvancedGuitarChords.DialogListener callback;
	
	public CsDfScreen (Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;
		guiCam = new OrthographicCamera(480,800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		// Alpha 0 hides the first frame's sprites until draw raises the tint.
		batcher.setColor(1, 1, 1, 0);
		previousBounds = new Rectangle(0,100,149,120);
		nextBounds = new Rectangle(150,100,169,120);
		backBounds = new Rectangle(320,100,139,120);
		// The left column spans x 0-235 and the right column x 236-480. Rows stack from y 220 to
		// 800: the top row is 90 high, the rows three/four and thirteen/fourteen are 84 high, the
		// rest 79, and each row starts one unit above the top of the row below.
		one = new Rectangle(0,710,235,90);
		two = new Rectangle(236,710,244,90);
		three = new Rectangle(0,625,235,84);
		four = new Rectangle(236,625,244,84);
		five = new Rectangle(0,545,235,79);
		six = new Rectangle(236,545,244,79);
		seven = new Rectangle(0,465,235,79);
		eight = new Rectangle(236,465,244,79);
		nine = new Rectangle(0,385,235,79);
		ten = new Rectangle(236,385,244,79);
		eleven = new Rectangle(0,305,235,79);
		twelve = new Rectangle(236,305,244,79);
		// The bottom row starts at y 220, exactly where the navigation areas (100 + 120) end, so a
		// touch on that edge can lie in both.
		thirteen = new Rectangle(0,220,235,84);
		fourteen = new Rectangle(236,220,244,84);
		touchPoint = new Vector3();
		this.callback = callback;
		// With the back key caught, the system does not close the app; handleInput acts on it
		// instead.
		Gdx.input.setCatchBackKey(true);
	}

	public void update (float deltaTime) {
		handleInput(deltaTime);
		if (Gdx.input.justTouched()) {
			// unproject turns screen pixels, with y pointing down, into camera units with y up,
			// matching the rectangles above.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			
			// These are separate ifs, not else-if: if a touch matched two regions, each match
			// would call setScreen and the last call decides, so the navigation checks below win
			// on a shared edge.
			if (OverlapTester.pointInRectangle(one, touchPoint.x, touchPoint.y)) {
				game.setScreen(new CsDfmajScreen(game, callback));
			}
			if (OverlapTester.pointInRectangle(two, touchPoint.x, touchPoint.y)) {
				game.setScreen(new CsDfminScreen(game, callback));
			}
			if (OverlapTester.pointInRectangle(three, touchPoint.x, touchPoint.y)) {
				game.setScreen(new CsDf7Screen(game, callback));
			}
			if (OverlapTester.pointInRectangle(four, touchPoint.x, touchPoint.y)) {
				game.setScreen(new CsDf6Screen(game, callback));
			}
			if (OverlapTester.pointInRectangle(five, touchPoint.x, touchPoint.y)) {
				game.setScreen(new CsDfdimScreen(game, callback));
			}
			if (OverlapTester.pointInRectangle(six, touchPoint.x, touchPoint.y)) {
				game.setScreen(new CsDfaugScreen(game, callback));
			}
			if (OverlapTester.pointInRectangle(seven, touchPoint.x, touchPoint.y)) {
				game.setScreen(new CsDfmaj7Screen(game, callback));
			}
			if (OverlapTester.pointInRectangle(eight, touchPoint.x, touchPoint.y)) {
				game.setScreen(new CsDfmin7Screen(game, callback));
			}
			if (OverlapTester.pointInRectangle(nine, touchPoint.x, touchPoint.y)) {
				game.setScreen(new CsDfmin6Screen(game, callback));
			}
			if (OverlapTester.pointInRectangle(ten, touchPoint.x, touchPoint.y)) {
				game.setScreen(new CsDfaug7Screen(game, callback));
			}
			if (OverlapTester.pointInRectangle(eleven, touchPoint.x, touchPoint.y)) {
				game.setScreen(new CsDf9Screen(game, callback));
			}
			if (OverlapTester.pointInRectangle(twelve, touchPoint.x, touchPoint.y)) {
				game.setScreen(new CsDf13Screen(game, callback));
			}
			if (OverlapTester.pointInRectangle(thirteen, touchPoint.x, touchPoint.y)) {
				game.setScreen(new CsDf79Screen(game, callback));
			}
			if (OverlapTester.pointInRectangle(fourteen, touchPoint.x, touchPoint.y)) {
				game.setScreen(new CsDf139Screen(game, callback));
			}
			
			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new CScreen(game, callback));
			}
			
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new DScreen(game, callback));
			}
			
			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new MainMenuScreen(game, callback));
			}
		}
	}
	
	private void handleInput (float delta) {
		// The delay keeps a BACK press still held from the previous screen from firing at once.
		time+=delta;
		// The key leads to the same screen as the back area.
		if (time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK)) game.setScreen(new MainMenuScreen(game, callback));
	}
	
	
	public void draw (float delta) {
		GL20 gl = Gdx.gl;
		
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		
		// With blending off, the background is copied opaque, so the faded tint alpha does not
		// thin it and the red clear colour never shows.
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
		batcher.end();
		
		batcher.enableBlending();
		batcher.begin();
		
		// Buttons
		batcher.draw(Assets.buttons, 50, 90, 424, 700);
		
		batcher.draw(Assets.previous, 5, 92, 128, 128);
		batcher.draw(Assets.next, 170, 92, 128, 128);
		batcher.draw(Assets.back, 345, 92, 128, 128);
		
		// Each label is built from cS, slash and dF plus one suffix sprite, placed inside its
		// touch cell: y 725 falls within cell one's 710-800, and y 643 within cell three's
		// 625-709.
		batcher.draw(Assets.cS, 73, 725, 45, 45);
		batcher.draw(Assets.slash, 93, 722, 55, 55);
		batcher.draw(Assets.dF, 123, 723, 45, 45);
		batcher.draw(Assets.maj, 165, 708, 64, 64);

		batcher.draw(Assets.cS, 241, 725, 45, 45);
		batcher.draw(Assets.slash, 261, 722, 55, 55);
		batcher.draw(Assets.dF, 291, 721, 45, 45);
		batcher.draw(Assets.min, 330, 708, 64, 64);
		
		batcher.draw(Assets.cS, 73, 643, 45, 45);
		batcher.draw(Assets.slash, 93, 640, 55, 55);
		batcher.draw(Assets.dF, 123, 641, 45, 45);
		batcher.draw(Assets.seventh, 150, 629, 64, 64);
		
		batcher.draw(Assets.cS, 241, 643, 45, 45);
		batcher.draw(Assets.slash, 262, 640, 55, 55);
		batcher.draw(Assets.dF, 291, 641, 45, 45);
		batcher.draw(Assets.sixth, 320, 630, 64, 64);

		batcher.draw(Assets.cS, 73, 563, 45, 45);
		batcher.draw(Assets.slash, 93, 560, 55, 55);
		batcher.draw(Assets.dF, 123, 561, 45, 45);
		batcher.draw(Assets.dim, 168, 550, 64, 64);
		
		batcher.draw(Assets.cS, 241, 563, 45, 45);
		batcher.draw(Assets.slash, 261, 560, 55, 55);
		batcher.draw(Assets.dF, 291, 561, 45, 45);
		batcher.draw(Assets.aug, 337, 545, 64, 64);
		
		batcher.draw(Assets.cS, 73, 483, 45, 45);
		batcher.draw(Assets.slash, 93, 480, 55, 55);
		batcher.draw(Assets.dF, 118, 481, 45, 45);
		// The 128-wide suffix sprites here and in the min6 row sit after a dF moved 5 units left,
		// from 123 to 118; the min7 row moves its dF from 291 to 287.
		batcher.draw(Assets.maj7, 152, 470, 128, 64);
		
		batcher.draw(Assets.cS, 241, 483, 45, 45);
		batcher.draw(Assets.slash, 261, 480, 55, 55);
		batcher.draw(Assets.dF, 287, 481, 45, 45);
		batcher.draw(Assets.min7, 320, 470, 128, 64);
		
		batcher.draw(Assets.cS, 73, 403, 45, 45);
		batcher.draw(Assets.slash, 93, 400, 55, 55);
		batcher.draw(Assets.dF, 118, 401, 45, 45);
		batcher.draw(Assets.min6, 150, 390, 128, 64);
		
		batcher.draw(Assets.cS, 241, 403, 45, 45);
		batcher.draw(Assets.slash, 261, 400, 55, 55);
		batcher.draw(Assets.dF, 291, 401, 45, 45);
		batcher.draw(Assets.seventhPlus, 330, 390, 64, 64);
		
		batcher.draw(Assets.cS, 73, 323, 45, 45);
		batcher.draw(Assets.slash, 93, 320, 55, 55);
		batcher.draw(Assets.dF, 123, 321, 45, 45);
		batcher.draw(Assets.ninth, 155, 309, 64, 64);
		
		batcher.draw(Assets.cS, 241, 323, 45, 45);
		batcher.draw(Assets.slash, 261, 320, 55, 55);
		batcher.draw(Assets.dF, 291, 321, 45, 45);
		batcher.draw(Assets.thirteenth, 330, 307, 64, 64);
		
		batcher.draw(Assets.cS, 73, 240, 45, 45);
		batcher.draw(Assets.slash, 93, 237, 55, 55);
		batcher.draw(Assets.dF, 123, 238, 45, 45);
		batcher.draw(Assets.seventhNinth, 165, 225, 64, 64);
		
		batcher.draw(Assets.cS, 241, 240, 45, 45);
		batcher.draw(Assets.slash, 261, 237, 55, 55);
		batcher.draw(Assets.dF, 291, 238, 45, 45);
		batcher.draw(Assets.thirteenthNinth, 330, 227, 64, 64);
		
		// The tint stays on the batch after end, so this alpha affects the next frame's sprites.
		// At exact boundaries such as 0.2 no range matches and the old tint is kept. Full opacity
		// comes after 1.1.
		if (time > 0.0 && time < 0.2) {
			batcher.setColor(1, 1, 1, 0.0f);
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
		if (time > 0.9 && time < 1.0) {
			batcher.setColor(1, 1, 1, 0.8f);
		}
		if (time > 1.0 && time < 1.1) {
			batcher.setColor(1, 1, 1, 0.9f);
		}
		if (time > 1.1) {
			batcher.setColor(1, 1, 1, 1f);
		}
		
		batcher.end();
	}

	@Override
	public void render(float delta) {
		update(delta);
		// Input and the time step apply before drawing; if update switched screens, Game has
		// already called hide, batcher is null and draw is skipped.
		if (batcher != null) draw(delta);
	}
	
	@Override 
	public void dispose() { 
	}
	
	@Override 
	public void create() {
	}
	
	@Override 
	public void pause() { 
	}
	
	@Override 
	public void render() {
	}
	
	@Override 
	public void resize(int arg0, int arg1) { 
	}
	
	@Override 
	public void resume() { 
	}

	@Override
	public void hide() {
		// A second hide finds batcher null and only assigns null again.
		if (batcher != null) batcher.dispose();
		batcher = null;
	}

	@Override
	public void show() {
		// A rebuilt batch has the default opaque white tint, not the constructor's zero alpha, and
		// time keeps running, so the fade does not replay.
		if (batcher == null) batcher = new SpriteBatch();
	}
}
