/*
 * Shows one fixed chord diagram inside a libGDX Game and moves to another screen on a touch or the
 * BACK key. Each frame, render calls update, which adds the frame time to time in handleInput,
 * checks BACK, and maps any new touch through guiCam onto three button rectangles. draw then
 * paints the background, fretboard, buttons, title and marker sprites in a 480 by 800 camera
 * space. A touch leads to CScreen, Caug7Screen or C13Screen with the same game and callback. hide
 * frees the batch, show recreates it, and render draws only while it exists.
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

public class C9Screen implements Screen, ApplicationListener {
	
	/**
	 * Seconds since construction, summed in handleInput; it gates the BACK key and chooses the
	 * alpha step in draw.
	 */
	float time = 0;
	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	/**
	 * Reused for every touch, overwritten by set before each unproject.
	 */
	Vector3 touchPoint;
	LearnAdvancedGuitarChords.DialogListener callback;
	
	public C9Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;

		// Centring the 480 by 800 view at (240, 400) makes world coordinates run from (0, 0) at
		// bottom left to (480, 800).
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		batcher.setColor(1, 1, 1, 0);
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);	
		
		touchPoint = new Vector3();
		this.callback = callback;
		
		// Lets the Android BACK key reach the app, so handleInput can respond to Keys.BACK.
		Gdx.input.setCatchBackKey(true);
	}

	

	
	
	public void update(float deltaTime) {
		
		handleInput(deltaTime);
		
		if (Gdx.input.justTouched()) {
			// unproject flips the window's downward y; a touch mapped to (400, 180) lies in
			// backBounds, x 320 to 459 and y 100 to 220, and returns to CScreen.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new CScreen(game, callback));
			}
			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)){
				game.setScreen(new Caug7Screen(game, callback));	
			}
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)){
				game.setScreen(new C13Screen(game, callback));
			}
		}
	}
	
	private void handleInput(float delta) {
		time += delta;
		// BACK counts only after half a second, so a press carried over from the last screen does
		// not switch away immediately.
		if (time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK))
		{
			game.setScreen(new CScreen(game, callback));
		}
	}
	
	public void draw(float delta) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		
		// Blending off lets the full-screen background overwrite the red clear; it is enabled
		// again for the sprites.
		batcher.disableBlending();
		batcher.begin();
			batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
		batcher.end();
		
		batcher.enableBlending();
		batcher.begin();
		batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);
		batcher.draw(Assets.previous, 5, 92, 128, 128);
		batcher.draw(Assets.next, 170, 92, 128, 128);
		batcher.draw(Assets.back, 345, 92, 128, 128);
		
		batcher.draw(Assets.c, 320, 720, 64, 64);
		batcher.draw(Assets.ninth, 358, 713, 64, 64);
		
		
		batcher.draw(Assets.circle, 57, 650, 64, 64);
		batcher.draw(Assets.circle, 94, 650, 64, 64);
		batcher.draw(Assets.circle, 133, 690, 64, 64);
		batcher.draw(Assets.circle, 174, 650, 64, 64);
		batcher.draw(Assets.circle, 214, 650, 64, 64);
		batcher.draw(Assets.circle, 250, 650, 64, 64);
		
		batcher.draw(Assets.square, 132, 563, 64, 64);
		batcher.draw(Assets.square, 173, 470, 64, 64);
		batcher.draw(Assets.square, 213, 563, 64, 64);
		batcher.draw(Assets.square, 248, 519, 64, 64);
		
		batcher.draw(Assets.rhombus, 94, 320, 64, 64); 
		batcher.draw(Assets.rhombus, 133, 320, 64, 64); 
		batcher.draw(Assets.rhombus, 173, 370, 64, 64);  
		batcher.draw(Assets.rhombus, 213, 267, 64, 64); 
		batcher.draw(Assets.rhombus, 248, 320, 64, 64); 
		
		// alpha steps up with elapsed time
		if (time>0 && time<0.2){
			batcher.setColor(1,1,1,0);
		}
		if (time>0.2 && time<0.3){
			batcher.setColor(1,1,1,0.1f);
		}
		if (time>0.3 && time<0.4){
			batcher.setColor(1,1,1,0.2f);
		}
		if (time>0.4 && time<0.5){
			batcher.setColor(1,1,1,0.3f);
		}
		if (time>0.5 && time<0.6){
			batcher.setColor(1,1,1,0.4f);
		}
		if (time>0.6 && time<0.7){
			batcher.setColor(1,1,1,0.5f);
		}
		if (time>0.7 && time<0.8){
			batcher.setColor(1,1,1,0.6f);
		}
		if (time>0.8 && time<0.9){
			batcher.setColor(1,1,1,0.7f);
		}		
		if (time>0.9 && time<1.0){
			batcher.setColor(1,1,1,0.8f);	
		}
		if (time>1.0 && time<1.1){
			batcher.setColor(1,1,1,0.9f);
		}
		if (time>1.1){
			// Beyond 1.1 seconds alpha holds at 1; a time exactly on an edge such as 1.0 keeps the
			// previous colour, and 0.95 gives 0.8.
			batcher.setColor(1,1,1,1f);
		}
		// This colour remains on the batch and applies to the sprites of the next frame.
		batcher.end();

	}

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
	public void render(float delta) {
		// update comes first; once it has called setScreen, hide has released the batch and draw
		// is skipped.
		update(delta);
		if (batcher != null)
			draw(delta);
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void hide() {
		if (batcher != null) {
			// Runs whenever the Game leaves this screen; the null makes render skip draw and show
			// build a new, opaque white batch.
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void show() {
		if (batcher == null)
			batcher = new SpriteBatch();
	}

	@Override
	public void create() {
		
	}

	@Override
	public void render() {
		
	}
}
