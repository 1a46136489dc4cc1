/*
 * Shows one chord page on a 480x800 camera, with taps for previous, next and back. render calls
 * update, which adds the frame time to time, reads the back key and taps, and may hand the Game a
 * new screen, and then always draws the frame. The SpriteBatch is released in render itself: once
 * the Game's current screen is no longer this one, the batch is disposed and nulled, and show
 * makes a new one.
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

public class CsDfmajScreen implements Screen, ApplicationListener{

	/**
	 * Seconds since construction, summed from frame deltas; it delays the back key and picks the
	 * batch alpha in draw.
	 */
	float time = 0f;
	
	Game game;
	
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	
	Vector3 touchPoint;
	LearnAdvancedGuitarChords.DialogListener callback;
	
	public CsDfmajScreen(Game game, LearnAdvancedGuitarChords.DialogListener callback){
		this.game = game;
		
		guiCam = new OrthographicCamera(480, 800);
		// The camera centered at (240, 400) gives a world from 0 to 480 across and 0 to 800 up,
		// matching the bounds and draw coordinates.
		guiCam.position.set(480/2, 800/2, 0);
		batcher = new SpriteBatch();
		batcher.setColor(1, 1, 1, 0);
		
		// Tap boxes lie side by side in x (0 to 149, 150 to 319, 320 to 459) between y 100 and
		// 220.
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);
		
		touchPoint = new Vector3();
		
		this.callback = callback;
		Gdx.input.setCatchBackKey( true );
	}
	
	public void update(float deltaTime){
		handleInput(deltaTime);
		
		if (Gdx.input.justTouched()) {
			// A touch in pixels, y downward, becomes world units; on a 480x800 display pixel (60,
			// 700) maps to (60, 100), the bottom edge of previousBounds.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(),Gdx.input.getY(),0));
			
			if(OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)){
				game.setScreen(new CsDfScreen(game, callback));
			}
			if(OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)){
				game.setScreen(new C139Screen(game, callback));
			}
			if(OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)){
				game.setScreen(new CsDfminScreen(game, callback));
			}
		}
	}
	
	private void handleInput(float delta){
		time += delta;

		// The half-second wait keeps a back key still held from the screen that opened this one
		// from firing at once.
		if(time > 0.5){
			if (Gdx.input.isKeyPressed( Keys.BACK ) ){
				game.setScreen(new CsDfScreen(game, callback));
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
			batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);
			batcher.draw(Assets.previous, 5, 92, 128, 128);
			batcher.draw(Assets.next, 170, 92, 128, 128);
			batcher.draw(Assets.back, 345, 92, 128, 128);
			
			batcher.draw(Assets.cS, 300, 720, 50, 50);
			// The title images share a base of y 720, and each is moved down by its own offset.
			batcher.draw(Assets.maj, 343, 720 - 9, 50, 50);
			batcher.draw(Assets.slash, 360, 720 - 15, 64, 64);
			batcher.draw(Assets.dF, 395, 720 - 3, 50, 50);
			batcher.draw(Assets.maj, 437, 720 - 9, 50, 50);
			
			batcher.draw(Assets.circle, 94, 607, 64, 64);
			batcher.draw(Assets.circle, 133, 648, 64, 64);
			batcher.draw(Assets.circle, 175, 730, 64, 64);
			batcher.draw(Assets.circle, 213, 690, 64, 64);
			batcher.draw(Assets.circle, 248, 730, 64, 64);
			
			batcher.draw(Assets.square, 133, 517, 64, 64);
			batcher.draw(Assets.square, 175, 517, 64 ,64);
			batcher.draw(Assets.square, 213, 517, 64, 64);
			batcher.draw(Assets.square, 248, 607, 64, 64);
			
			batcher.draw(Assets.rhombus, 57, 370, 64, 64);
			batcher.draw(Assets.rhombus, 94, 270, 64, 64);
			batcher.draw(Assets.rhombus, 133, 270, 64, 64);
			batcher.draw(Assets.rhombus, 173, 320, 64 ,64);
			batcher.draw(Assets.rhombus, 213, 370, 64, 64);
			batcher.draw(Assets.rhombus, 248, 370, 64, 64);
		
		/*Fucking opacities man*/
		if(time > 0 && time < .2){
			// Alpha goes up 0.1 for each tenth of a second after 0.2 s, e.g. 0.3 at time 0.45 and
			// 1 past 1.1 s. A time exactly on a bound matches no branch, so the previous color
			// stays on the batch.
			batcher.setColor(1,1,1,0);
		}
		if(time > .2 && time < .3){
			batcher.setColor(1,1,1,.1f);
		}
		if(time > .3 && time < .4){
			batcher.setColor(1,1,1,.2f);
		}
		if(time > .4 && time < .5){
			batcher.setColor(1,1,1,.3f);
		}
		if(time > .5 && time < .6){
			batcher.setColor(1,1,1,.4f);
		}
		if(time > .6 && time < .7){
			batcher.setColor(1,1,1,.5f);
		}
		if(time > .7 && time < .8){
			batcher.setColor(1,1,1,.6f);
		}
		if(time > .8 && time < .9){
			batcher.setColor(1,1,1,.7f);
		}
		if(time > .9 && time < 1.0){
			batcher.setColor(1,1,1,.8f);
		}
		if(time > 1.0 && time < 1.1){
			batcher.setColor(1,1,1,.9f);
		}
		if(time > 1.1){
			batcher.setColor(1,1,1,1f);
		}
		
		batcher.end();
	}

	public void pause() {

		}

	public void resume() {

		}

	public void dispose() {

		}

	public void render(float delta) {
		update(delta);
		draw(delta);
		// draw still runs on the frame where update switched screens, so the batch can only be
		// freed after it; comparing getScreen with this detects that switch.
		if (game.getScreen() != this) {
			batcher.dispose();
			batcher = null;
		}
	}

	public void resize(int width, int height) {

		}

	public void hide() {

		}

	public void show() {
		// Rebuilds the batch that render freed, in case this same instance is shown again.
		if (batcher == null)
			batcher = new SpriteBatch();
		}

	public void create() {

		}

	public void render() {

		}
}
