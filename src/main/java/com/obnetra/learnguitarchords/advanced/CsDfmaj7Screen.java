/*
 * Shows one chord page on a 480x800 camera, with taps for previous, next and back. Each frame,
 * render calls update, which adds the frame time to time, checks the back key and taps, and may
 * hand the Game a new screen. draw then paints the background, fretboard, buttons, title images
 * and markers from the shared Assets regions. The SpriteBatch belongs to this screen: hide
 * disposes and nulls it, and show builds a new one, so render checks it before drawing.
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

public class CsDfmaj7Screen implements Screen, ApplicationListener{

	/**
	 * Seconds since this screen was built, summed from frame deltas; it gates the back key and
	 * picks the batch alpha in draw.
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
	
	public CsDfmaj7Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback){
		this.game = game;
		
		guiCam = new OrthographicCamera(480, 800);
		// Centering the 480x800 view at (240, 400) makes world x run 0 to 480 and y run 0 to 800
		// upward, the space every bound and draw call uses.
		guiCam.position.set(480/2, 800/2, 0);
		batcher = new SpriteBatch();
		batcher.setColor(1, 1, 1, 0);
		
		// The three tap boxes sit side by side in x (0 to 149, 150 to 319, 320 to 459), all
		// between y 100 and 220, over the button images drawn at y 92.
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);
		
		touchPoint = new Vector3();
		
		this.callback = callback;
		// Catching the back key stops Android from acting on it, so handleInput can send it to
		// CsDfScreen instead.
		Gdx.input.setCatchBackKey( true );
	}
	
	public void update(float deltaTime){
		handleInput(deltaTime);
		
		if (Gdx.input.justTouched()) {
			// Unprojecting flips pixel y and scales to world units; on a 480x800 display a tap at
			// pixel (200, 650) becomes (200, 150), inside nextBounds.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(),Gdx.input.getY(),0));
			
			if(OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)){
				game.setScreen(new CsDfScreen(game, callback));
			}
			if(OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)){
				game.setScreen(new CsDfaugScreen(game, callback));
			}
			if(OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)){
				game.setScreen(new CsDfmin7Screen(game, callback));
			}
		}
	}
	
	private void handleInput(float delta){
		time += delta;

		// Back only counts after half a second, so a key still held from the previous screen does
		// not bounce straight back.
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
			batcher.draw(Assets.maj7, 343, 720, 75, 37);
			batcher.draw(Assets.slash, 362, 720 - 5, 64, 64);
			batcher.draw(Assets.dF, 395, 720, 50, 50);
			batcher.draw(Assets.maj7, 437, 720, 75, 37);
			
			batcher.draw(Assets.circle, 94, 606, 64, 64);
			batcher.draw(Assets.circle, 133, 648, 64, 64);
			batcher.draw(Assets.circle, 174, 730, 64, 64);
			batcher.draw(Assets.circle, 213, 730, 64, 64);
			batcher.draw(Assets.circle, 250, 730, 64, 64);
			
			batcher.draw(Assets.square, 133, 517, 64, 64);
			batcher.draw(Assets.square, 174, 517, 64 ,64);
			batcher.draw(Assets.square, 213, 517, 64, 64);
			batcher.draw(Assets.square, 262, 444, 40, 40);
			
			batcher.draw(Assets.rhombus, 133, 270, 64, 64);
			batcher.draw(Assets.rhombus, 173, 317, 64 ,64);
			batcher.draw(Assets.rhombus, 213, 370, 64, 64);
			batcher.draw(Assets.rhombus, 262, 422, 40, 40);
		
		/*Fucking opacities man*/
		if(time > 0 && time < .2){
			// Alpha rises 0.1 per tenth of a second after 0.2 s and reaches 1 after 1.1 s; at time
			// 0.65 it is 0.5. A time exactly on a bound such as 0.3 matches no branch and keeps
			// the old color, which stays on the batch for later draws.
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

	/**
	 * update runs first. If it switched screens, this screen has been hidden and does not draw
	 * again.
	 */
	public void render(float delta) {
		update(delta);
		if (batcher != null) {
			draw(delta);
		}
	}

	public void resize(int width, int height) {

		}

	public void hide() {
		// Game.setScreen calls hide on the old screen, so the batch is freed as soon as update
		// switches away.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
		}

	public void show() {
		if (batcher == null) {
			batcher = new SpriteBatch();
		}
		}

	public void create() {

		}

	public void render() {

		}
}
