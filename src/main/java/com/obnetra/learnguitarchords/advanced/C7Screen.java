/*
 * Shows one fixed chord diagram inside a libGDX Game and moves to another screen on a touch or the
 * BACK key. Each frame, render calls update, which adds the frame time to time in handleInput,
 * checks BACK, and maps any new touch through guiCam onto three button rectangles. draw then
 * paints the background, fretboard, buttons, title and marker sprites in a 480 by 800 camera
 * space. A touch leads to CScreen, CminScreen or C6Screen with the same game and callback. hide
 * releases the batch and show rebuilds it.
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

public class C7Screen implements Screen, ApplicationListener {
	
	/**
	 * Seconds since construction, summed in handleInput; it delays the BACK key and selects the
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
	
	public C7Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;

		// Centring at (240, 400) puts world (0, 0) at bottom left and (480, 800) at top right, the
		// space of the rectangles and draw calls.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		batcher.setColor(1, 1, 1, 0);
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);	
		
		touchPoint = new Vector3();
		this.callback = callback;
		
		// Sends the Android BACK key to the app so handleInput can read Keys.BACK.
		Gdx.input.setCatchBackKey(true);
	}

	

	
	
	public void update(float deltaTime) {
		
		handleInput(deltaTime);
		
		if (Gdx.input.justTouched()) {
			// A touch mapped to (60, 150) lies in previousBounds, x 0 to 149 and y 100 to 220, and
			// opens CminScreen.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new CScreen(game, callback));
			}
			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)){
				game.setScreen(new CminScreen(game, callback));	
			}
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)){
				game.setScreen(new C6Screen(game, callback));
			}

		}
	}
	
	private void handleInput(float delta) {
		time += delta;
		// For the first half second BACK is ignored, so a key held over from the previous screen
		// does not leave at once.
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
		
		// The opaque background is drawn without blending and fully replaces the red clear;
		// blending returns for the sprites.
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
		batcher.draw(Assets.seventh, 355, 712, 64, 64);
		
		batcher.draw(Assets.circle, 133, 690, 64, 64);
		batcher.draw(Assets.circle, 213, 730, 64, 64);
		batcher.draw(Assets.circle, 58, 648, 64, 64);
		batcher.draw(Assets.circle, 94, 648, 64, 64);
		batcher.draw(Assets.circle, 172, 648, 64, 64);
		
		
		batcher.draw(Assets.square, 132, 565, 64, 64);
		batcher.draw(Assets.square, 172, 565, 64, 64);
		batcher.draw(Assets.square, 213, 565, 64, 64);
		batcher.draw(Assets.square, 247, 518, 64, 64);
		
		batcher.draw(Assets.rhombus, 57, 420, 64, 64); 
		batcher.draw(Assets.rhombus, 94, 317, 64, 64); 
		batcher.draw(Assets.rhombus, 133, 420, 64, 64); 
		batcher.draw(Assets.rhombus, 173, 370, 64, 64); 
		batcher.draw(Assets.rhombus, 213, 420, 64, 64); 
		batcher.draw(Assets.rhombus, 248, 420, 64, 64); 
		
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
			// After 1.1 seconds alpha stays at 1; a time exactly on an edge such as 0.5 matches no
			// branch, while 0.35 yields 0.2.
			batcher.setColor(1,1,1,1f);
		}

		// The colour stays set on the batch and tints the next frame's sprites.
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
		// update runs before draw; draw is skipped once update has switched screens.
		update(delta);
		if (game.getScreen() == this) {
			draw(delta);
		}
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void hide() {
		if (batcher != null) {
			// Freed on every screen change; the null tells show to build a new batch, which starts
			// opaque white.
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void show() {
		if (batcher == null) {
			batcher = new SpriteBatch();
		}
	}

	@Override
	public void create() {
		
	}

	@Override
	public void render() {
		
	}
}
