/*
 * Displays a single chord diagram: a fretboard image, root and suffix images in the top-right
 * corner, and circle, square and rhombus markers at hand-placed coordinates. Each frame, render
 * runs update for the back key and touches, then draws only while the batch exists. The bottom bar
 * moves to the previous chord screen, to the next one, or back to BfScreen's menu, and the back
 * key acts like the back button. The batch is disposed whenever the screen is hidden and recreated
 * on show. Drawing fades in with the same timed alpha steps as BfScreen.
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

public class Bfaug7Screen implements Screen, ApplicationListener {
	
	float time = 0.0f;
	
	Game game;
	OrthographicCamera guiCam;
	/**
	 * Null while the screen is hidden; dispose clears it and show recreates it.
	 */
	SpriteBatch batcher;

	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	
	Vector3 touchPoint;
	
	LearnAdvancedGuitarChords.DialogListener callback;

	public Bfaug7Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;
		
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(240, 400, 0);
		batcher = new SpriteBatch();
		batcher.setColor(1, 1, 1, 0);
		
		// Same bottom bar cells as BfScreen, in camera units.
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);

		touchPoint = new Vector3();
		
		// set callback
		this.callback = callback;
		
		// Keeps the Android back key from leaving the app, so handleInput can return to BfScreen.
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

	@Override
	public void dispose() {
		// The null check lets hide and a later dispose both run without freeing the batch twice.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}


	@Override
	public void render(float delta) {
		update(delta);
		// update may call game.setScreen, which hides this screen and so disposes the batch; the
		// check skips drawing on that frame.
		if (batcher != null) {
			draw(delta);
		}
	}

	public void update(float deltaTime) {
		handleInput(deltaTime);
		
		if(Gdx.input.justTouched()) {
			// Converts the touch from screen pixels, y down, into the camera's 480 by 800 units, y
			// up.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			
			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {				
				game.setScreen(new BfScreen(game, callback));
			}
			
			// previous and next step through the neighbouring chord screens.
			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {				
				game.setScreen(new Bfmin6Screen(game, callback));
			}
			
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {				
				game.setScreen(new Bf9Screen(game, callback));
			}
		}
	}
	
	/**
	 * The back key goes to BfScreen, like the back button. It is ignored until time passes 0.5,
	 * so a key still held from the previous screen does not bounce straight back.
	 */
	private void handleInput(float delta) {
		time = time + delta;		
		if (time > 0.5) {
			if(Gdx.input.isKeyPressed(Keys.BACK)) {
				game.setScreen(new BfScreen(game, callback));
			}
		}
	}
	
	public void draw(float delta) {
		GL20 gl = Gdx.gl;
		
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
		batcher.end();
		
		batcher.enableBlending();
		batcher.begin();
		
		// The fretboard fills the left 350 units from y 60 upward, and the markers below are
		// placed over it.
		batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);
		
		int arrowSize = 128;
		batcher.draw(Assets.previous, 5, 92, arrowSize, arrowSize);
		batcher.draw(Assets.next, 170, 92, arrowSize, arrowSize);
		batcher.draw(Assets.back, 345, 92, arrowSize, arrowSize);
		
		// Root and suffix images, placed to the right of the fretboard.
		batcher.draw(Assets.bF, 320, 720, 64, 64);
		batcher.draw(Assets.seventhPlus, 370, 710, 64, 64);
		
		int noteWidth = 64;
		
		// Marker x columns; columnFive lies left of columnOne.
		int columnOne = 133;
		int columnTwo = 173;
		int columnThree = 213;
		int columnFour = 249;
		int columnFive = 94;
		
		// Each marker is a 64 by 64 image whose bottom-left corner is at (column, position);
		// position is reset before each draw.
		int position = 606;
		batcher.draw(Assets.circle, columnOne, position, noteWidth, noteWidth);
		
		position = 515;
		batcher.draw(Assets.square, columnOne, position, noteWidth, noteWidth);
		
		position = 270;
		batcher.draw(Assets.rhombus, columnFive, position, noteWidth, noteWidth);
		
		// 606 + 42 = 648, so this circle sits higher than columnOne's circle at 606.
		position = 606;
		position = position + 42;
		batcher.draw(Assets.circle, columnTwo, position, noteWidth, noteWidth);
		
		position = 515;
		// 515 - 45 = 470, lower than the squares at 515 in columnOne and columnFour.
		position = position - 45;
		batcher.draw(Assets.square, columnTwo, position, noteWidth, noteWidth);
		
		position = 220;
		batcher.draw(Assets.rhombus, columnOne, position, noteWidth, noteWidth);
		
		position = position + 50; // 270
		// columnOne + 40 = 173, the same x as columnTwo.
		batcher.draw(Assets.rhombus, columnOne + 40, position, noteWidth, noteWidth); 
		
		position = 606;
		position = position + 42;
		batcher.draw(Assets.circle, columnThree, position, noteWidth, noteWidth);
		
		position = 515;
		position = position - 45;
		batcher.draw(Assets.square, columnThree, position, noteWidth, noteWidth);
		
		position = 270;
		batcher.draw(Assets.rhombus, columnThree, position, noteWidth, noteWidth);
		
		position = 606;
		batcher.draw(Assets.circle, columnFour, position, noteWidth, noteWidth);
		
		position = 515;
		batcher.draw(Assets.square, columnFour, position, noteWidth, noteWidth);

		// The alpha rises 0.1 per 0.1 s from 0.2 s and reaches 1 past 1.1 s. Each step tints only
		// the sprites drawn on the next frame.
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
		
		batcher.end();
	}

	@Override
	public void show() {
		if (batcher == null) {
			batcher = new SpriteBatch();
		}
	}

	@Override
	public void hide() {
		// Frees the batch as soon as another screen replaces this one.
		dispose();
	}
}
