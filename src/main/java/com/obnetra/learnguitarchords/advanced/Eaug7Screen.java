/*
 * Shows the Eaug7 chord chart on a 480 by 800 virtual screen, fades its sprites in, and sends taps
 * and the back key to nearby chord screens. Each frame, render first calls update. update advances
 * the shared time counter through handleInput and tests a tap against three button rectangles.
 * render then calls draw, which paints the chart, but only if update did not switch screens. time
 * also sets the fade: draw picks the batch alpha in steps of 0.1 from it. The SpriteBatch is
 * released in hide and rebuilt in show, so draw must not run between those two calls.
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

public class Eaug7Screen implements Screen, ApplicationListener{
	
	// Variables Going Into This Object.
	float time = 0;
	Game game;
	OrthographicCamera guiCam;
	/**
	 * Null between hide and show. Its color persists from frame to frame and carries the fade
	 * alpha.
	 */
	SpriteBatch batcher;
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector3 touchPoint;
	LearnAdvancedGuitarChords.DialogListener callback;
	
	public Eaug7Screen (Game game, LearnAdvancedGuitarChords.DialogListener callback){
        this.game = game;

        // Centring the 480 by 800 camera at (240, 400) puts world (0, 0) at the bottom-left
        // corner, which is the origin for the rectangles and every draw call.
        guiCam = new OrthographicCamera(480, 800); 
        guiCam.position.set(480 / 2, 800 / 2, 0);
        batcher = new SpriteBatch();
        // A starting alpha of 0 keeps the blended sprites of the first frame invisible.
        batcher.setColor(1, 1, 1, 0);

			///////////////////////
			//   Click Regions   //
			///////////////////////
        previousBounds = new Rectangle(0, 100, 149, 120); // Previous Button On Screen.
        // On y 100 to 220 the three rectangles span x 0–149, 150–319 and 320–459, so their x
        // ranges never overlap.
        nextBounds = new Rectangle(150, 100, 169, 120); // Next Button On Screen.
        backBounds = new Rectangle(320, 100, 139, 120); // Back Button On Screen.
        touchPoint = new Vector3();
    
        this.callback = callback;
        // Catching the back key keeps the platform from acting on it, so handleInput can map it to
        // EScreen.
        Gdx.input.setCatchBackKey(true);
	}
	
	// Update Method.
	public void update(float deltaTime) {
		handleInput(deltaTime);

			//////////////////////////////
			//    Click Region Events   //
			  //////////////////////////
		if(Gdx.input.justTouched()) {
			// Touch coordinates have y pointing down. unproject maps them into world units with y
			// pointing up, which matches the rectangles.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),0));
			if(OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new EScreen(game, callback));
			}
			if(OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new Emin6Screen(game, callback));
			}
			if(OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new E9Screen(game, callback));
			}
		}
	}
		
	// Key Console Events
	private void handleInput (float delta) {
		
		// Variable Tracking Timers And Screen Previews
		time += delta;
		
		// Launch Current Screen Key Handlers.
		if(time > 0.5 && Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			// time starts at 0 for each new instance, so a back key held while this screen appears
			// is ignored until half a second has passed.
			game.setScreen(new EScreen(game, callback));
		}
	}
	
	// Render Method
	public void draw(float delta) {

		// Declarations
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		
				/////////////////////////
				//   Declare Batches   //
			 /////////////////////////
		
		// Pass uninitalized pixels for performance optimizations.
		batcher.disableBlending();
		// With blending off the batch alpha has no effect, so the background shows at full
		// strength while the sprites below fade in.
		batcher.begin();
		batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
		batcher.end();
		
		// Activate blending for buttons on all remaining decks
		batcher.enableBlending();
		batcher.begin();
		batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);
		batcher.draw(Assets.previous, 5, 92, 128, 128);
		batcher.draw(Assets.next, 170, 92, 128, 128);
		batcher.draw(Assets.back, 345, 92, 128, 128);
		batcher.draw(Assets.e, 320, 720, 64, 64);
		batcher.draw(Assets.seventhPlus, 355, 711, 64, 64); // - Eaug7 Text
		// Four circles, four squares and four rhombuses at fixed coordinates form the chart for
		// this chord.
		batcher.draw(Assets.circle, 94, 648, 64, 64);
		batcher.draw(Assets.circle, 133, 690, 64, 64);
		batcher.draw(Assets.circle, 173, 730, 64, 64);
		batcher.draw(Assets.circle, 213, 648, 64, 64);
		batcher.draw(Assets.square, 133, 515, 64, 64);
		batcher.draw(Assets.square, 173, 470, 64, 64);
		batcher.draw(Assets.square, 213, 563, 64, 64);
		batcher.draw(Assets.square, 249, 420, 64, 64);
		batcher.draw(Assets.rhombus, 133, 320, 64, 64);
		batcher.draw(Assets.rhombus, 173, 370, 64, 64);
		batcher.draw(Assets.rhombus, 213, 370, 64, 64);
		batcher.draw(Assets.rhombus, 249, 320, 64, 64);
		
		// Preview Deck (Countdown) - 0 To 1.1 Seconds
		if ((time > 0) && (time < 0.2)){
			// This chain sets the alpha after this frame's sprites are queued, so it tints the
			// next frame. The bounds are strict: at exactly 0.2 or 1.0 no branch matches and the
			// old alpha stays. Example: time 0.45 lies in (0.4, 0.5) and gives 0.3; after 1.1 the
			// alpha is 1.
			batcher.setColor(1, 1, 1, 0.0f);
		}
		if ((time > 0.2) && (time < 0.3)){
			batcher.setColor(1, 1, 1, 0.1f);
		}
		if ((time > 0.3) && (time < 0.4)){
			batcher.setColor(1, 1, 1, 0.2f);
		}
		if ((time > 0.4) && (time < 0.5)){
			batcher.setColor(1, 1, 1, 0.3f);
		}
		if ((time > 0.5) && (time < 0.6)){
			batcher.setColor(1, 1, 1, 0.4f);
		}
		if ((time > 0.6) && (time < 0.7)){
			batcher.setColor(1, 1, 1, 0.5f);
		}
		if ((time > 0.7) && (time < 0.8)){
			batcher.setColor(1, 1, 1, 0.6f);
		}
		if ((time > 0.8) && (time < 0.9)){
			batcher.setColor(1, 1, 1, 0.7f);
		}
		if ((time > 0.9) && (time < 1.0)){
			batcher.setColor(1, 1, 1, 0.8f);
		}
		if ((time > 1.0) && (time < 1.1)){
			batcher.setColor(1, 1, 1, 0.9f);
		}
		if (time > 1.1){
			batcher.setColor(1, 1, 1, 1);
		}
		batcher.end();
	}

	@Override
	public void render(float delta) {
		// Input runs first. If it switches screens, this frame draws nothing here.
		update(delta);
		// Game.setScreen calls hide, which disposes batcher and sets it to null. draw would then
		// throw a NullPointerException on the frame that switches screens.
		if (game.getScreen() != this) return;
		draw(delta);
	}

	@Override
	public void render() {
		
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void show() {
		// A rebuilt batch starts with the default opaque white color, while time keeps its earlier
		// count.
		if (batcher == null) batcher = new SpriteBatch();
	}

	@Override
	public void hide() {
		batcher.dispose();
		batcher = null;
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
	public void create() {
		
	}


}
