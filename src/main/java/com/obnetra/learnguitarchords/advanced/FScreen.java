/*
 * Shows a grid of fourteen chord buttons and a row of previous, next and back buttons on a 480 by
 * 800 virtual screen, and switches the Game to the screen for whichever area is tapped. Each frame
 * render calls update, which advances the time counter, checks BACK and maps a new touch into
 * camera space before testing it against the rectangles, then calls draw unless the batch has been
 * released. The batch is created in the constructor, disposed and nulled in hide, and rebuilt in
 * show. The time counter both gates BACK and drives the tint alpha.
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

public class FScreen implements Screen, ApplicationListener {
	
	/**
	 * Seconds since the screen opened. It gates the BACK key and steps the tint alpha.
	 */
	float time=0;
	/**
	 * Game whose setScreen is called for every navigation; it is handed on to each new screen
	 * together with callback.
	 */
	Game game;
	
	/**
	 * Camera with a fixed 480 by 800 viewport centred at (240, 400), so world coordinates run from
	 * 0 to 480 across and 0 to 800 upward whatever the device size.
	 */
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	
	/**
	 * Touch areas in camera space as (x, y, width, height) with y measured upward; the fourteen
	 * numbered ones form two columns, x 0 to 235 and 236 to 480, in seven rows from y 710 down to
	 * 220, and the three navigation areas share the band y 100 to 220.
	 */
	Rectangle previousBounds, nextBounds, backBounds, one, two, three, four, five, six, seven, eight, nine, ten, eleven, twelve, thirteen, fourteen;
	/**
	 * Reused for every touch so no vector is allocated per tap.
	 */
	Vector3 touchPoint;
	
	/**
	 * Passed unchanged to every screen opened from here.
	 */
	LearnAdvancedGuitarChords.DialogListener callback;

	public FScreen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		// Starts the tint fully transparent; draw raises it frame by frame.
		batcher.setColor(1, 1, 1, 0);
		previousBounds = new Rectangle (0,100,149,120);
		nextBounds = new Rectangle (150,100,169,120);
		backBounds = new Rectangle (320,100,139,120);
		one = new Rectangle (0,710,235,90);
		two = new Rectangle (236, 710, 244, 90);
		three = new Rectangle (0, 625, 235, 84);
		four = new Rectangle (236,625, 244, 84);
		five = new Rectangle (0,545,235,79);
		six = new Rectangle (236,545,244,79);
		seven = new Rectangle (0,465,235,79);
		eight = new Rectangle (236,465,244,79);
		nine = new Rectangle (0,385,235,79);
		ten = new Rectangle (236,385, 244, 79);
		eleven = new Rectangle (0,305, 235, 79);
		twelve = new Rectangle (236, 305, 244, 79);
		thirteen = new Rectangle (0,220,235,84);
		fourteen = new Rectangle (236,220,244,84);
		touchPoint = new Vector3();
		this.callback = callback;
		// Keeps the platform from acting on BACK itself, so handleInput can see the key.
		Gdx.input.setCatchBackKey(true);
	}
	
	/**
	 * Runs once per frame from render, before draw.
	 */
	public void update (float deltaTime){
		handleInput(deltaTime);
		if (Gdx.input.justTouched()) {			
			// unproject turns the y-down screen position into y-up camera space; for example a tap
			// that maps to (300, 650) lies in four (x 236 to 480, y 625 to 709) and opens
			// F6Screen.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (OverlapTester.pointInRectangle(one, touchPoint.x, touchPoint.y)){
				game.setScreen(new FmajScreen (game, callback));
			}
			if (OverlapTester.pointInRectangle(two, touchPoint.x, touchPoint.y)){
				game.setScreen(new FminScreen (game, callback));
			}
			if (OverlapTester.pointInRectangle(three, touchPoint.x, touchPoint.y)){
				game.setScreen(new F7Screen (game, callback));
			}
			if (OverlapTester.pointInRectangle(four, touchPoint.x, touchPoint.y)){
				game.setScreen(new F6Screen (game, callback));
			}
			if (OverlapTester.pointInRectangle(five, touchPoint.x, touchPoint.y)){
				game.setScreen(new FdimScreen (game, callback));
			}
			if (OverlapTester.pointInRectangle(six, touchPoint.x, touchPoint.y)){
				game.setScreen(new FaugScreen (game, callback));
			}
			if (OverlapTester.pointInRectangle(seven, touchPoint.x, touchPoint.y)){
				game.setScreen(new Fmaj7Screen (game, callback));
			}
			if (OverlapTester.pointInRectangle(eight, touchPoint.x, touchPoint.y)){
				game.setScreen(new Fmin7Screen (game, callback));
			}
			if (OverlapTester.pointInRectangle(nine, touchPoint.x, touchPoint.y)){
				game.setScreen(new Fmin6Screen(game, callback));
			}
			if (OverlapTester.pointInRectangle(ten, touchPoint.x, touchPoint.y)){
				game.setScreen(new Faug7Screen (game, callback));
			}
			if (OverlapTester.pointInRectangle(eleven, touchPoint.x, touchPoint.y)){
				game.setScreen(new F9Screen (game, callback));
			}
			if (OverlapTester.pointInRectangle(twelve, touchPoint.x, touchPoint.y)){
				game.setScreen(new F13Screen (game, callback));
			}
			if (OverlapTester.pointInRectangle(thirteen, touchPoint.x, touchPoint.y)){
				game.setScreen(new F79Screen (game, callback));
			}
			if (OverlapTester.pointInRectangle(fourteen, touchPoint.x, touchPoint.y)){
				game.setScreen(new F139Screen (game, callback));
			}
			// The navigation row: previous goes to EScreen, next to FsGfScreen, back to the main
			// menu.
			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)){
				game.setScreen(new EScreen (game, callback));
			}
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)){
				game.setScreen(new FsGfScreen (game, callback));
			}
			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)){
				game.setScreen(new MainMenuScreen (game, callback));
			}
		}
	}
	
	/**
	 * Called at the start of every update, so time grows by each frame's delta; at about 0.016
	 * seconds a frame the 0.5 gate opens after roughly 32 frames.
	 */
	private void handleInput(float delta) {
		time+=delta;
		// BACK is ignored until time passes 0.5, so a press held over from the previous screen
		// doesn't leave at once.
		if (time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK)){
			game.setScreen(new MainMenuScreen (game, callback));
		}
	}
		
	/**
	 * Clears to red, then draws the background in one batch pass and the buttons and labels in a
	 * second, blended pass, all in camera coordinates.
	 */
	public void draw(float delta) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		// Blending is off for the full-screen background and turned back on before the button art,
		// which is drawn over it.
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
		batcher.end();
		
		batcher.enableBlending();
		batcher.begin();
		// Each label below is an F glyph plus a suffix image, placed inside the matching touch
		// rectangle of the grid.
		batcher.draw (Assets.buttons, 50, 90, 424, 700);
		batcher.draw (Assets.previous,5, 92, 128, 128);
		batcher.draw (Assets.next, 170, 92, 128, 128);
		batcher.draw (Assets.back, 345, 92, 128, 128);
		batcher.draw (Assets.f, 100, 717, 64, 64);
		batcher.draw(Assets.maj, 145, 708, 64, 64);
		batcher.draw (Assets.f, 265, 717, 64, 64);
		batcher.draw(Assets.min, 310, 708, 64, 64);
		
		batcher.draw (Assets.f, 100, 635, 64, 64);
		batcher.draw(Assets.seventh, 130, 627, 64, 64);
		batcher.draw (Assets.f, 270, 635, 64, 64);
		batcher.draw (Assets.sixth, 300, 628, 64, 64);
		
		batcher.draw (Assets.f, 100, 555, 64, 64);
		batcher.draw(Assets.dim, 148, 550, 64, 64);
		batcher.draw (Assets.f, 270, 555, 64, 64);
		batcher.draw (Assets.aug, 320, 545, 64, 64);
		
		batcher.draw (Assets.f, 100, 475, 64, 64);
		batcher.draw(Assets.maj7, 147, 470, 128, 64);
		batcher.draw (Assets.f, 270, 475, 64, 64);
		batcher.draw(Assets.min7, 315, 470, 128, 64);
		
		batcher.draw (Assets.f, 100, 395, 64, 64);
		batcher.draw (Assets.min6, 145, 390, 128, 64);
		batcher.draw (Assets.f, 270, 395, 64, 64);
		batcher.draw(Assets.seventhPlus, 310, 390, 64, 64);
		
		batcher.draw (Assets.f, 100, 315, 64, 64);
		batcher.draw(Assets.ninth, 135, 309, 64, 64);
		batcher.draw (Assets.f, 270, 315, 64, 64);
		batcher.draw(Assets.thirteenth, 310, 307, 64, 64);
		
		batcher.draw (Assets.f, 100, 232, 64, 64);
		batcher.draw(Assets.seventhNinth, 145, 225, 64, 64);
		batcher.draw (Assets.f, 270, 232, 64, 64);
		batcher.draw(Assets.thirteenthNinth, 322, 227, 64, 64);
		
		// raise the batch tint's alpha step by step as time passes
		if (time > 0 && time < 0.2){
			batcher.setColor(1, 1, 1, 0 );
		}
		if (time > 0.2 && time < 0.3){
			batcher.setColor(1, 1, 1, 0.1f );
		}
		if (time > 0.3 && time < 0.4){
			batcher.setColor(1, 1, 1, 0.2f );
		}
		if (time > 0.4 && time < 0.5){
			batcher.setColor(1, 1, 1, 0.3f );
		}
		if (time > 0.5 && time < 0.6){
			batcher.setColor(1, 1, 1, 0.4f );
		}
		if (time > 0.6 && time < 0.7){
			batcher.setColor(1, 1, 1, 0.5f );
		}
		if (time > 0.7 && time < 0.8){
			batcher.setColor(1, 1, 1, 0.6f );
		}
		if (time > 0.8 && time < 0.9){
			batcher.setColor(1, 1, 1, 0.7f );
		}
		if (time > 0.9 && time < 1){
			batcher.setColor(1, 1, 1, 0.8f );
		}
		if (time > 1 && time < 1.1){
			batcher.setColor(1, 1, 1, 0.9f );
		}
		if (time > 1.1){
			batcher.setColor(1, 1, 1, 1f );
		}
		batcher.end();
	}

	/**
	 * pause, resume, dispose and the ApplicationListener methods render(), resize and create do
	 * nothing here.
	 */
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
	public void render() {
		
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void create() {
		
	}

	@Override
	public void render(float delta) {
		// update runs first and may call setScreen; once that has hidden this screen, draw is
		// skipped for the rest of the frame.
		update(delta);
		if (batcher != null) {
			draw(delta);
		}
	}

	/**
	 * Called when another screen replaces this one; it frees the batch and nulls the field, which
	 * render checks to skip draw.
	 */
	@Override
	public void hide() {
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	/**
	 * Rebuilds the batch only if hide released it, so the first show keeps the one made in the
	 * constructor with its transparent tint.
	 */
	@Override
	public void show() {
		if (batcher == null) {
			batcher = new SpriteBatch();
		}
	}

}
