/*
 * Shows one chord diagram on a 480x800 camera and moves to neighbouring chord screens on taps or
 * the BACK key. Each frame render runs update, which advances time, checks BACK and tests taps
 * against three button rectangles, and then draws unless the batch was freed. Every move builds a
 * new screen and passes along the same game and callback. The shared time field gates BACK and
 * sets the fade alpha. The batch is created in the constructor, freed by hide or dispose and
 * recreated in show.
 */
package com.obnetra.learnguitarchords.advanced;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class AfminScreen implements Screen, ApplicationListener{
	/**
	 * Seconds summed from the render deltas since construction.
	 */
	float time = 0;
	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector3 touchPoint;
	
	LearnAdvancedGuitarChords.DialogListener callback;
		
	public AfminScreen(Game game, LearnAdvancedGuitarChords.DialogListener genreDialog) {
		this.game = game;
		
		// A 480x800 view centred at (240,400) puts world (0,0) at the bottom-left, which is the
		// space all draw and bounds coordinates use.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		// Alpha 0 makes the first sprites drawn through this batch invisible until draw raises it.
		batcher.setColor(1, 1, 1, 0);

		// Side by side in y 100..220: previous spans x 0..149, next 150..319 and back 320..459, so
		// their edges do not meet.
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);
		touchPoint = new Vector3();
		callback = genreDialog;
        // Catching BACK keeps the system from acting on it, so handleInput can send it to
        // AfScreen.
        Gdx.input.setCatchBackKey(true);				

	}

	public void update(float deltaTime) {
		handleInput(deltaTime);

		if (Gdx.input.justTouched()) {
			// Window pixels have y pointing down; on a 480x800 window a tap at (200,700)
			// unprojects to (200,100), which lies inside nextBounds.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				// Game.setScreen calls hide on this screen, which frees the batch, so render skips
				// draw for the rest of this frame.
				game.setScreen(new AfScreen(game, callback));	
			}
			
			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new AfmajScreen(game, callback));
			}
		
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new Af7Screen(game, callback));
			}			
		}
	}

	private void handleInput(float delta) {	
		time += delta;
		
		// Until time passes 0.5, a BACK press still held when the screen opens is ignored.
		if (time > 0.5){
        if(Gdx.input.isKeyPressed(Input.Keys.BACK))
        {
    			game.setScreen(new AfScreen(game, callback));	 
    			}
		}
		
	}
	public void draw(float delta) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);

		// The background covers every pixel, so blending is not needed for it; it is turned back
		// on for the sprites laid over it.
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
			batcher.draw(Assets.aF, 320, 720, 64*1, 64*1);
			batcher.draw(Assets.min, 375, 712, 64*1, 64*1);
			batcher.draw(Assets.circle, 133, 730, 64*1, 64*1);
			batcher.draw(Assets.circle, 173, 730, 64*1, 64*1);
			batcher.draw(Assets.circle, 262, 630, 40*1, 40*1);
			batcher.draw(Assets.square, 56, 606, 64*1, 64*1);
			batcher.draw(Assets.square, 94, 515, 64*1, 64*1);
			batcher.draw(Assets.square, 133, 606, 64*1, 64*1);
			batcher.draw(Assets.square, 173, 563, 64*1, 64*1);			
			batcher.draw(Assets.square, 213, 606, 64*1, 64*1);
			batcher.draw(Assets.square, 262, 609, 40*1, 40*1);
			batcher.draw(Assets.rhombus, 133, 370, 64*1, 64*1);
			batcher.draw(Assets.rhombus, 173, 420, 64*1, 64*1);
			batcher.draw(Assets.rhombus, 213, 370, 64*1, 64*1);
			batcher.draw(Assets.rhombus, 249, 470, 64*1, 64*1);
		
		// Fade the batch colour in over roughly the first second
		if (time > 0 && time < .2){
			// SpriteBatch stores the colour with each sprite as it is drawn, so this alpha reaches
			// next frame's sprites. At time 0.45 the alpha is 0.3. At an exact boundary such as
			// 0.2 no branch matches and the previous alpha stays.
			batcher.setColor(1, 1, 1, 0);}
		if (time > .2 && time < .3){
			batcher.setColor(1, 1, 1, 0.1f);}
		if (time > .3 && time < .4){
			batcher.setColor(1, 1, 1, 0.2f);}
		if (time > .4 && time < .5){
			batcher.setColor(1, 1, 1, 0.3f);}
		if (time > .5 && time < .6){
			batcher.setColor(1, 1, 1, 0.4f);}
		if (time > .6 && time < .7){
			batcher.setColor(1, 1, 1, 0.5f);}
		if (time > .7 && time < .8){
			batcher.setColor(1, 1, 1, 0.6f);}
		if (time > .8 && time < .9){
			batcher.setColor(1, 1, 1, 0.7f);}
		if (time > .9 && time < 1){
			batcher.setColor(1, 1, 1, 0.8f);}
		if (time > 1 && time < 1.1){
			batcher.setColor(1, 1, 1, 0.9f);}
		if (time > 1.1){
			batcher.setColor(1, 1, 1, 1);}


		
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
		// The null check stops a second call from disposing the batch again, and the null tells
		// render and show that it was freed.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void render(float delta) {
		update(delta);
		// A button or BACK press in update may already have freed the batch through hide.
		if (batcher != null) {
			draw(delta);
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	
	@Override
	public void hide() {
		// Hiding frees the GPU batch. show builds a new one if this screen is shown again.
		dispose();
		  
        
	}

	@Override
	public void show() {
		if (batcher == null) {
			// A new batch has the default colour instead of the fade alpha, and draw sets the
			// alpha again on the next frame.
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
