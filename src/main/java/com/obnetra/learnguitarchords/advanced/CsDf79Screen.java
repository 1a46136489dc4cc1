/*
 * Shows another chord diagram with the same layout, input handling and fade-in as the other chord
 * screens. Its previous and next buttons lead to CsDf13Screen and CsDf139Screen, and the back
 * button or key leads to CsDfScreen. render runs update, which adds frame time and reacts to the
 * back key or a touch on one of three button boxes by calling game.setScreen. Game.setScreen calls
 * hide on the outgoing screen, and hide frees the batch here, so dispose stays empty and draw is
 * skipped once the batch is gone.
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

public class CsDf79Screen implements Screen, ApplicationListener{

		/**
		 * Each new screen starts at 0, so the fade and the back-key delay restart on every chord
		 * change.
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
		
	    public CsDf79Screen (Game game, LearnAdvancedGuitarChords.DialogListener callback) {
	        this.game = game;
	        guiCam = new OrthographicCamera(480, 800);
	        // Centring the camera at half the 480 by 800 view puts world (0,0) at the bottom-left,
	        // which is the origin every rectangle and draw call uses.
	        guiCam.position.set(480 / 2, 800 / 2, 0);
	        batcher = new SpriteBatch();
	        // Zero alpha keeps the first frame's blended sprites invisible until draw raises it.
	        batcher.setColor(1, 1, 1, 0);
	        previousBounds = new Rectangle(0, 100, 149, 120);
	        nextBounds = new Rectangle(150, 100, 169, 120);
	        backBounds = new Rectangle(320, 100, 139, 120);
	        touchPoint = new Vector3();
	        this.callback = callback;
	        Gdx.input.setCatchBackKey(true);
	    }

	    public void update (float deltaTime) {
	    		//Check for back button
	    		handleInput(deltaTime);
	            if (Gdx.input.justTouched()) {
	                // Screen y runs downward and camera y upward. With a 480 by 800 window, screen
	                // (400, 640) unprojects to (400, 160), which lies in backBounds (x 320 to 459,
	                // y 100 to 220).
	                guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
	                // handleInput runs before these checks, so if the back key and a touch both
	                // switch screens in one frame, the touch's setScreen call is the one that
	                // sticks.
	                if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
	                	//Hit the go back button, go back.
	                	game.setScreen(new CsDfScreen(game, callback));
	                }
	                if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
	                	//Hit the previous button, select previous chord
	                	game.setScreen(new CsDf13Screen(game, callback));	
	                }
	                if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
	                	//Hit the next button, select next chord
	                	game.setScreen(new CsDf139Screen(game, callback));	                	
	                }   
	            }
	    }
	    
	    private void handleInput (float delta) {
	        time += delta;
	        // The 0.5 guard stops a back press held over from the
	        // previous screen from firing here straight away.
	        if (time > 0.5 && Gdx.input.isKeyPressed(Input.Keys.BACK)) {
	        	game.setScreen(new CsDfScreen(game, callback));
	        	}	        	
	    }
	    
	    public void draw (float delta) {
	    	
	        GL20 gl = Gdx.gl;
	        gl.glClearColor(1, 0, 0, 1);
	        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	        guiCam.update();
	        batcher.setProjectionMatrix(guiCam.combined);
	        // Alpha has no effect while blending is off, so the background stays opaque even while
	        // the batch alpha is still 0.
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
	        
	        //Draw chord name
	        batcher.draw(Assets.cS, 300, 720, 50, 50);
	        batcher.draw(Assets.seventhNinth, 334, 708, 64, 64);
			batcher.draw(Assets.slash, 360, 715, 64, 64);
			batcher.draw(Assets.dF, 395, 718, 50, 50);
			batcher.draw(Assets.seventhNinth, 425, 708, 64, 64);
	        

			//Draw finger positions
			batcher.draw(Assets.circle, 60, 606, 64, 64);
			batcher.draw(Assets.circle, 94, 606, 64, 64);
			batcher.draw(Assets.circle, 133, 648, 64, 64);
			batcher.draw(Assets.circle, 174, 606, 64, 64);
			batcher.draw(Assets.circle, 214, 648, 64, 64);
			
			batcher.draw(Assets.square, 133, 515, 64, 64);
			batcher.draw(Assets.square, 173, 470, 64, 64);
			batcher.draw(Assets.square, 213, 515, 64, 64);
			batcher.draw(Assets.square, 248, 470, 64, 64);
			
			batcher.draw(Assets.rhombus, 94, 270, 64, 64);
			batcher.draw(Assets.rhombus, 133, 270, 64, 64);
			batcher.draw(Assets.rhombus, 173, 320, 64, 64);
			batcher.draw(Assets.rhombus, 213, 220, 64, 64);
			batcher.draw(Assets.rhombus, 248, 320, 64, 64);
			
			
			
			// The alpha chosen here tints only later draws, so it shows on the next frame. For
			// example, time 0.45 sets 0.3. A time exactly on a step, such as 0.5, hits no branch
			// and leaves the last alpha.
			if (time > 0.0f && time < 0.2){
				batcher.setColor(
						1.0f, 1.0f, 1.0f, 0.0f);  }
			if (time > 0.2 && time < 0.3){
				batcher.setColor(
						1.0f, 1.0f, 1.0f, 0.1f);  }
			if (time > 0.3 && time < 0.4){
				batcher.setColor(
						1.0f, 1.0f, 1.0f, 0.2f);  }
			if (time > 0.4 && time < 0.5){
				batcher.setColor(
						1.0f, 1.0f, 1.0f, 0.3f);  }
			if (time > 0.5 && time < 0.6){
				batcher.setColor(
						1.0f, 1.0f, 1.0f, 0.4f);  }
			if (time > 0.6 && time < 0.7){
				batcher.setColor(
						1.0f, 1.0f, 1.0f, 0.5f);  }
			if (time > 0.7 && time < 0.8){
				batcher.setColor(
						1.0f, 1.0f, 1.0f, 0.6f);  }
			if (time > 0.8 && time < 0.9){
				batcher.setColor(
					1.0f, 1.0f, 1.0f, 0.7f);  }
			if (time > 0.9 && time < 1.0){
				batcher.setColor(
						1.0f, 1.0f, 1.0f, 0.8f);  }
			if (time > 1.0 && time < 1.1){
				batcher.setColor(
						1.0f, 1.0f, 1.0f, 0.9f);  }
			if (time > 1.1){
				batcher.setColor(
						1.0f, 1.0f, 1.0f, 1.0f);  }					
			batcher.end();

	    	
	    }

	    @Override
	    public void pause () {
	    }

	    @Override
	    public void resume () {
	    }

	    /**
	     * The batch is freed only in hide, so this method has nothing to release.
	     */
	    @Override
	    public void dispose () {
	    }

	    @Override
	    public void render (float delta) {
	        // Input is handled before drawing. After a setScreen here, hide has released the batch
	        // and this screen skips the draw.
	        update(delta);
	        if (batcher != null)
	        	draw(delta);
	    }

	    @Override
	    public void resize (int arg0, int arg1) {
	    }

	    @Override
	    public void hide () {
	        // The null check keeps a second hide from disposing the batch twice. The null it
	        // leaves behind tells render to skip draw.
	        if (batcher != null) {
	            batcher.dispose();
	            batcher = null;
	        }
	    }

	    @Override
	    public void show () {
	        // A batch rebuilt here starts with SpriteBatch's default opaque white colour, not the
	        // zero alpha set in the constructor, so there is no fade from transparent.
	        if (batcher == null)
	            batcher = new SpriteBatch();
	    }

	    @Override
	    public void create () {
	    }

	    @Override
	    public void render () {
	    }
	 
}
