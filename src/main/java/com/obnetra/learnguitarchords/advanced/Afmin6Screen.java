/*
 * Shows this chord's diagram on a 480x800 view and links to neighbouring chord screens: previous
 * opens Afmin7Screen, next opens Afaug7Screen, and the back button or device back key opens
 * AfScreen. render calls update and then draw. update advances a time counter that both delays the
 * back key and steps the fade-in alpha, and it converts taps to world coordinates before the hit
 * tests.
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

public class Afmin6Screen implements Screen, ApplicationListener {
	
	float time = 0;
	
	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector3 touchPoint;
	LearnAdvancedGuitarChords.DialogListener callback; 

	public Afmin6Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback2) {
		this.game = game;
		
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480/2, 800/2, 0);
		batcher = new SpriteBatch();
		// Zero alpha makes the blended images invisible on the first frames; the fade-in in draw
		// raises it.
		batcher.setColor(1, 1, 1, 0);
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);
		touchPoint = new Vector3();
		this.callback = callback2;
		// Catching the Android back key sends it to handleInput instead of letting it leave the
		// app.
		Gdx.input.setCatchBackKey(true);
	}

	public void update(float deltaTime) {
		handleInput(deltaTime);
		if(Gdx.input.justTouched()) {
			// Each tap is tested against all three rectangles in turn; since their x ranges don't
			// overlap, one tap matches at most one of them.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if(OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new AfScreen(game, callback));
			}
			if(OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new Afmin7Screen(game, callback));
			}
			if(OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new Afaug7Screen(game, callback));
			}
		}
	}
	
	private void handleInput(float delta){
		
		 	
		time += delta;
		
		// With 0.016 s frames, time passes 0.5 on the 32nd frame (0.512 s), so back presses before
		// that are ignored.
		if(time > 0.5){
		
			if(Gdx.input.isKeyPressed(Keys.BACK)){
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

		// The background is drawn with blending off so it fully overwrites the red clear colour;
		// blending is turned back on for the fretboard, buttons, labels and markers.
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
		batcher.draw(Assets.aF, 320, 720, 64, 64);
		batcher.draw(Assets.min6, 375, 713, 128, 64);		
		
		
		//bar1
		batcher.draw(Assets.circle, 55, 606, 64, 64);//1
		batcher.draw(Assets.circle, 133, 648, 64, 64);//2
		batcher.draw(Assets.circle, 173, 606, 64, 64);//3
		batcher.draw(Assets.circle, 213, 606, 64, 64);//4
		batcher.draw(Assets.circle, 249, 606, 64, 64);//5
		//bar2
		batcher.draw(Assets.square, 94, 420, 64, 64);//2
		batcher.draw(Assets.square, 133, 370, 64, 64);//3
		batcher.draw(Assets.square, 173, 420, 64, 64);//4
		batcher.draw(Assets.square, 213, 370, 64, 64);//5
		
		///// FADE IN /////
		
		if((time > 0) && (time < .2)){
			// Each 0.1 s step from 0.2 s raises alpha by 0.1, reaching 1 after 1.1 s. Because the
			// tint is set after this frame's draws, it shows on the next frame.
			batcher.setColor(1, 1, 1, 0);
		}
		
		if((time > 0.2) && (time < .3)){
			batcher.setColor(1, 1, 1, 0.1f);
		}
		
		if((time > 0.3) && (time < .4)){
			batcher.setColor(1, 1, 1, 0.2f);
		}
		
		if((time > 0.4) && (time < .5)){
			batcher.setColor(1, 1, 1, 0.3f);
		}
		
		if((time > 0.5) && (time < .6)){
			batcher.setColor(1, 1, 1, 0.4f);
		}
		
		if((time > 0.6) && (time < .7)){
			batcher.setColor(1, 1, 1, 0.5f);
		}
		
		if((time > 0.7) && (time < .8)){
			batcher.setColor(1, 1, 1, 0.6f);
		}
		
		if((time > 0.8) && (time < .9)){
			batcher.setColor(1, 1, 1, 0.7f);
		}
		
		if((time > 0.9) && (time < 1)){
			batcher.setColor(1, 1, 1, 0.8f);
		}
		
		if((time > 1) && (time < 1.1)){
			batcher.setColor(1, 1, 1, 0.9f);
		}
		
		if((time > 1.1)){
			batcher.setColor(1, 1, 1, 1f);
		}
		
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
			// Clearing the field after dispose lets a repeated call skip a second dispose.
			if (batcher != null) {
				batcher.dispose();
				batcher = null;
			}
		}

		/**
		 * render skips drawing once update has called setScreen and hide has released the batch.
		 */
		@Override
		public void render(float delta) {
			update(delta);
			if (batcher != null) {
				draw(delta);
			}
		}

		@Override
		public void resize(int width, int height) {
			
		}

		@Override
		public void hide() {
			dispose();
		}

		@Override
		public void show() {
			// A batch recreated here starts with an opaque white tint, not the transparent one
			// from the constructor.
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
