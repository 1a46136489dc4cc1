/*
 * Shows one chord's finger markers on a fretboard beneath a title row, with previous, next and
 * back buttons along the bottom. Each frame render runs update first: it adds the delta to time,
 * returns to FsGfScreen on a back press once time passes 0.5, and tests one fresh touch against
 * three fixed rectangles in the camera's 480 by 800 space. draw runs only while this screen is
 * still the game's current one. It paints an opaque background and then a blended layer. It
 * finishes by setting a tint alpha that climbs in 0.1 steps from 0 to 1 over about 1.1 seconds.
 * dispose and hide both free the batch, and show rebuilds it.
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

public class FsGfmajScreen implements Screen, ApplicationListener {
	
	/**
	 * It gates the back key and drives the fade.
	 */
	float time = 0;
	
	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector3 touchPoint;
	/**
	 * Passed unchanged to whichever screen this one opens.
	 */
	LearnAdvancedGuitarChords.DialogListener callback;
	
	public FsGfmajScreen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;
		
        // Fixed 480 by 800 world units; every draw position and bound below is in these units.
        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(480/2f, 800/2f, 0);
        batcher = new SpriteBatch();
        // Zero alpha before the first fade step; draw raises it from time.
        batcher.setColor(1, 1, 1, 0);
        // The bounds lie side by side along x (0 to 149, 150 to 319 and 320 to 459), each covering
        // y 100 to 220.
        previousBounds = new Rectangle(0, 100, 149, 120);
        nextBounds = new Rectangle(150, 100, 169, 120);
        backBounds = new Rectangle(320, 100, 139, 120);
        touchPoint = new Vector3();
        
        this.callback = callback;
        // The back key is caught so the platform does not act on it and handleInput sees it
        // instead.
        Gdx.input.setCatchBackKey(true);
	}

	public void update(float deltaTime) {
        handleInput(deltaTime);

        if(Gdx.input.justTouched()) {
            // unproject turns window pixels, with y down, into camera units in touchPoint, so
            // pixel (100, 650) on a 480 by 800 window maps near (100, 150), inside previousBounds.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            // All three tests run with no else, and each match builds a new screen.
            if(OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new FsGfScreen(game, callback));
            }
            if(OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new F139Screen(game, callback));                	
            }
            if(OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new FsGfminScreen(game, callback));              	
            }
        }
    }
	
	private void handleInput(float delta) {
        		time += delta;
				// The 0.5 threshold stops a back press carried over from the previous screen from
				// leaving at once.
				if(time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK))
	                game.setScreen(new FsGfScreen(game, callback));

	}
	public void draw(float delta) {
        GL20 gl = Gdx.gl;
        gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);
        // Blending is off for the full-size background, which covers the red clear. It is turned
        // back on for the layered sprites.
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
        
        batcher.draw(Assets.fS, 300, 720, 50, 50);
        batcher.draw(Assets.maj, 343, 711, 50, 50);
        batcher.draw(Assets.slash, 360, 705, 64, 64);
        batcher.draw(Assets.gF, 395, 717, 50, 50);
        batcher.draw(Assets.maj, 437, 711, 50, 50);
        
        // The marker sprites are grouped by shape: circles, squares, then rhombuses.
        batcher.draw(Assets.circle, 54, 690, 64, 64);
        batcher.draw(Assets.circle, 94, 606, 64, 64);
        batcher.draw(Assets.circle, 133, 606, 64, 64);
        batcher.draw(Assets.circle, 175, 648, 64, 64);
        batcher.draw(Assets.circle, 213, 690, 64, 64);
        batcher.draw(Assets.circle, 248, 690, 64, 64);
        
        batcher.draw(Assets.square, 94, 370, 64, 64);
        batcher.draw(Assets.square, 133, 420, 64, 64);
        batcher.draw(Assets.square, 175, 515, 64, 64);
        batcher.draw(Assets.square, 213, 470, 64, 64);
        batcher.draw(Assets.square, 248, 515, 64, 64);
        
        batcher.draw(Assets.rhombus, 133, 270, 64, 64);
        batcher.draw(Assets.rhombus, 173, 270, 64, 64);
        batcher.draw(Assets.rhombus, 213, 270, 64, 64);
        batcher.draw(Assets.rhombus, 248, 370, 64, 64);
        
        // The tint set here colours the next frame's sprites, because nothing is drawn after it.
        // For example, at time 0.95 alpha becomes 0.8. When time equals a step edge such as 0.5,
        // no branch fires and the old tint stays.
        if(time > 0 && time < 0.2) {batcher.setColor(1, 1, 1, 0f);};
        if(time > 0.2 && time < 0.3) {batcher.setColor(1, 1, 1, 0.1f);};
        if(time > 0.3 && time < 0.4) {batcher.setColor(1, 1, 1, 0.2f);};
        if(time > 0.4 && time < 0.5) {batcher.setColor(1, 1, 1, 0.3f);};
        if(time > 0.5 && time < 0.6) {batcher.setColor(1, 1, 1, 0.4f);};
        if(time > 0.6 && time < 0.7) {batcher.setColor(1, 1, 1, 0.5f);};
        if(time > 0.7 && time < 0.8) {batcher.setColor(1, 1, 1, 0.6f);};
        if(time > 0.8 && time < 0.9) {batcher.setColor(1, 1, 1, 0.7f);};
        if(time > 0.9 && time < 1) {batcher.setColor(1, 1, 1, 0.8f);};
        if(time > 1 && time < 1.1) {batcher.setColor(1, 1, 1, 0.9f);};
        if(time > 1.1) {batcher.setColor(1, 1, 1, 1);};
       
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
		// Freeing is delegated to hide, so both paths share one null guard.
		hide();
	}

	@Override
	public void render(float delta) {
		// Input runs first. If it switches screens, this screen skips drawing this frame.
		this.update(delta);
		if(game.getScreen() == this)
			this.draw(delta);
	}

	@Override
	public void resize(int width, int height) {
	
	}

	@Override
	public void hide() {
		// Nulling the field keeps a second hide or dispose from freeing the batch twice.
		if(batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void show() {
		// Rebuilds a batch freed by hide. Because the constructor's zero alpha is not repeated,
		// the batch uses SpriteBatch's default tint until draw sets one.
		if(batcher == null)
			batcher = new SpriteBatch();
	}

	@Override
	public void create() {
	
	}

	@Override
	public void render() {
	
	}

}
