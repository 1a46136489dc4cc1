/*
 * Shows one chord diagram built from sprites at fixed positions. The previous and next buttons
 * lead to CsDfminScreen and CsDf6Screen, and the back button or key leads to CsDfScreen. update
 * adds frame time and reads input. draw paints the background, buttons, chord label and finger
 * markers, then sets the fade alpha from the same time value. The batch is freed in dispose, which
 * render calls itself once update has switched screens, and show rebuilds the batch if the screen
 * is shown again.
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

public class CsDf7Screen implements Screen, ApplicationListener{

		/**
		 * Each instance keeps its own time, so the fade-in and the back-key delay begin again on
		 * every new screen.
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
		
	    public CsDf7Screen (Game game, LearnAdvancedGuitarChords.DialogListener callback) {
	        this.game = game;
	        guiCam = new OrthographicCamera(480, 800);
	        // The camera is centred at (240, 400) on a 480 by 800 world, so world (0,0) is the
	        // bottom-left corner and every position below is in these units.
	        guiCam.position.set(480 / 2, 800 / 2, 0);
	        batcher = new SpriteBatch();
	        // A starting alpha of 0 hides the blended sprites of the first frame.
	        batcher.setColor(1, 1, 1, 0);
	        // The hit boxes lie in one band from y 100 to 220, ordered left to right as previous,
	        // next, back.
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
	                // Converts the y-down touch position to camera units. With a 480 by 800
	                // window, screen (200, 650) becomes (200, 150), which is inside nextBounds (x
	                // 150 to 319).
	                guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
	                if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
	                	//Hit the go back button, go back.
	                	game.setScreen(new CsDfScreen(game, callback));
	                }
	                if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
	                	//Hit the previous button, select previous chord
	                	game.setScreen(new CsDfminScreen(game, callback));
	                	
	                }
	                if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
	                	//Hit the next button, select next chord
	                	game.setScreen(new CsDf6Screen(game, callback));
	                	
	                }
	                
	            }
	    }
	    
	    /**
	     * Runs before the touch checks. At 60 frames a second, about 30 frames pass before the
	     * back key is acted on.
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
	        // The background is drawn with blending off, so the fade alpha never thins it.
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
	        batcher.draw(Assets.seventh, 353, 711, 50, 50);
			batcher.draw(Assets.slash, 360, 705, 64, 64);
			batcher.draw(Assets.dF, 395, 717, 50, 50);
			batcher.draw(Assets.seventh, 427, 711, 50, 50);
	        
	      //Draw finger positions
			batcher.draw(Assets.circle, 133, 648, 64, 64);
			batcher.draw(Assets.circle, 213, 690, 64, 64);
			batcher.draw(Assets.circle, 58, 607, 64, 64);
			batcher.draw(Assets.circle, 94, 607, 64, 64);
			batcher.draw(Assets.circle, 172, 607, 64, 64);
			
			batcher.draw(Assets.square, 132, 518, 64, 64);
			batcher.draw(Assets.square, 172, 518, 64, 64);
			batcher.draw(Assets.square, 213, 518, 64, 64);
			batcher.draw(Assets.square, 247, 470, 64, 64);
			
			batcher.draw(Assets.rhombus, 57, 370, 64, 64);
			batcher.draw(Assets.rhombus, 94, 270, 64, 64);
			batcher.draw(Assets.rhombus, 133, 370, 64, 64);
			batcher.draw(Assets.rhombus, 173, 317, 64, 64);
			batcher.draw(Assets.rhombus, 213, 370, 64, 64);
			batcher.draw(Assets.rhombus, 248, 370, 64, 64);
			
			
			
			// Alpha rises by 0.1 for each tenth of a second from 0.2 on. For example, time 0.85
			// gives 0.7, and any time over 1.1 gives full opacity. SpriteBatch applies a colour to
			// later draws, so each value shows on the next frame. A time exactly on a step edge
			// keeps the earlier alpha.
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
	        // Nulling the batch marks it as released, so show knows to build a new one. render
	        // calls this only on the frame in which the screen is replaced.
	        batcher.dispose();
	        batcher = null;
	    }

	    @Override
	    public void render (float delta) {
	        // If update switches screens, this screen releases its batch and skips drawing.
	        update(delta);
	        if (game.getScreen() != this) {
	            dispose();
	            return;
	        }
	        draw(delta);
	    }

	    @Override
	    public void resize (int arg0, int arg1) {
	    }

	    @Override
	    public void hide () {
	    }

	    @Override
	    public void show () {
	        // A batch rebuilt here starts with SpriteBatch's default opaque white colour, not the
	        // zero alpha set in the constructor.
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
