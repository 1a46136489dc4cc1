/*
 * Shows one chord diagram inside a libGDX Game and moves to neighbouring chord screens on touch or
 * the back key. Each frame, render calls update and then draw. update adds the frame time and
 * reads input. draw paints the fixed 480 by 800 scene and then uses the same time value to set a
 * fade-in alpha. Any navigation replaces this screen through game.setScreen with a new screen
 * built from the same game and callback, and render then releases this screen's batch.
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

public class CsDf6Screen implements Screen, ApplicationListener{

		/**
		 * Seconds of frame time since construction, added to in handleInput. It both delays the
		 * back key and picks the fade alpha in draw.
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
		
	    public CsDf6Screen (Game game, LearnAdvancedGuitarChords.DialogListener callback) {
	        this.game = game;
	        // The world is a fixed 480 by 800, centred at (240, 400), so world (0,0) is the
	        // bottom-left corner. Every hit box and draw call below uses these units, whatever the
	        // real window size.
	        guiCam = new OrthographicCamera(480, 800);
	        guiCam.position.set(480 / 2, 800 / 2, 0);
	        batcher = new SpriteBatch();
	        // Alpha starts at 0, so the blended sprites of the first frame are fully transparent
	        // until draw raises it.
	        batcher.setColor(1, 1, 1, 0);
	        // The three hit boxes share the band y 100 to 220 and sit left to right: previous from
	        // x 0, next from 150 and back from 320.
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
	                // unproject turns the y-down screen position into camera units. On a 480 by
	                // 800 window, a touch at (100, 650) becomes (100, 150), which is inside
	                // previousBounds.
	                guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
	                // The three checks are separate ifs that each call setScreen, so if more than
	                // one matched, the last call would decide the screen shown.
	                if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
	                	//Hit the go back button, go back.
	                	game.setScreen(new CsDfScreen(game, callback));
	                }
	                if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
	                	//Hit the previous button, select previous chord
	                	game.setScreen(new CsDf7Screen(game, callback));
	                	
	                }
	                if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
	                	//Hit the next button, select next chord
	                	game.setScreen(new CsDfdimScreen(game, callback));
	                	
	                }
	                
	            }
	    }
	    
	    /**
	     * The back key only counts once more than 0.5 seconds have built up, which is about 30
	     * frames at 60 frames a second. It leads to the same screen as the on-screen back button.
	     */
	    private void handleInput (float delta) {
	        time += delta;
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
	        // Blending is off for the full-screen background, so the batch alpha cannot thin it.
	        // Only the sprites in the second begin/end pass fade.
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
	        batcher.draw(Assets.cS, 320, 720, 50, 50);
	        batcher.draw(Assets.sixth, 353, 711, 50, 50);
			batcher.draw(Assets.slash, 360, 705, 64, 64);
			batcher.draw(Assets.dF, 395, 717, 50, 50);
			batcher.draw(Assets.sixth, 427, 711, 50, 50);
	        
	      //Draw finger positions
			batcher.draw(Assets.circle, 94, 730, 64, 64);
			batcher.draw(Assets.circle, 133, 648, 64, 64);
			batcher.draw(Assets.circle, 175, 730, 64, 64);
			batcher.draw(Assets.circle, 213, 690, 64, 64);
			batcher.draw(Assets.circle, 248, 730, 64, 64);
			
			batcher.draw(Assets.square, 94, 607, 64, 64);
			batcher.draw(Assets.square, 133, 515, 64, 64);
			batcher.draw(Assets.square, 175, 515, 64, 64);
			batcher.draw(Assets.square, 213, 515, 64, 64);
			batcher.draw(Assets.square, 248, 515, 64, 64);
			
			batcher.draw(Assets.rhombus, 57, 370, 64, 64);
			batcher.draw(Assets.rhombus, 94, 270, 64, 64);
			batcher.draw(Assets.rhombus, 173, 320, 64, 64);
			batcher.draw(Assets.rhombus, 213, 270, 64, 64);
			batcher.draw(Assets.rhombus, 248, 370, 64, 64);
			
			
			
			// SpriteBatch applies a colour to later draws, so the alpha picked here shows on the
			// next frame's sprites. For example, time 0.65 gives 0.5, and any time past 1.1 gives
			// 1.0. A time exactly on a step edge, such as 0.2, matches no branch and keeps the
			// previous alpha.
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

	    @Override
	    public void dispose () {
	        batcher.dispose();
	        batcher = null;
	    }

	    @Override
	    public void render (float delta) {
	        // draw still runs in the frame where update switched screens. After that, the batch is
	        // released because this screen is no longer current.
	        update(delta);
	        draw(delta);
	        if (game.getScreen() != this) {
	            dispose();
	        }
	    }

	    @Override
	    public void resize (int arg0, int arg1) {
	    }

	    @Override
	    public void hide () {
	    }

	    @Override
	    public void show () {
	        // Builds a new batch only after dispose has nulled it; a fresh screen keeps the batch
	        // from its constructor.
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
