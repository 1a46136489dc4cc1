/*
 * Draws a chord diagram of fretboard, marker sprites, a title and three buttons, and changes
 * screens on touch or the back key. render calls update, which adds the frame delta to time, reads
 * the back key and maps touches into the camera's 480 by 800 space to open the back, previous or
 * next screen with the same game and callback. draw then paints the frame and ends by picking a
 * tint alpha from time. hide frees the batch, and render draws only while one exists.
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

public class FsGfmaj7Screen implements Screen, ApplicationListener {
	
	/**
	 * Seconds since the screen was built.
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
	 * Handed unchanged to each screen this one opens.
	 */
	LearnAdvancedGuitarChords.DialogListener callback;
	
	public FsGfmaj7Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;
		
        // World x runs 0 to 480 and y 0 to 800 from the bottom left, since the camera is centred
        // on (240, 400).
        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(480/2f, 800/2f, 0);
        batcher = new SpriteBatch();
        batcher.setColor(1, 1, 1, 0);
        // The touch areas sit side by side along x: 0 to 149, 150 to 319 and 320 to 459, each
        // spanning y 100 to 220 under the button sprites.
        previousBounds = new Rectangle(0, 100, 149, 120);
        nextBounds = new Rectangle(150, 100, 169, 120);
        backBounds = new Rectangle(320, 100, 139, 120);
        touchPoint = new Vector3();
        
        this.callback = callback;
        // Catching the back key keeps the platform from handling it, so handleInput can read it.
        Gdx.input.setCatchBackKey(true);
	}

	public void update(float deltaTime) {
        handleInput(deltaTime);

        if(Gdx.input.justTouched()) {
            // Window pixels have y pointing down; unproject rewrites touchPoint in camera units,
            // so on a 480 by 800 window pixel (240, 700) becomes about (240, 100), inside
            // nextBounds.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            // These are separate ifs, not else-ifs, and each hit builds a new screen for
            // setScreen.
            if(OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new FsGfScreen(game, callback));
            }
            if(OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new FsGfaugScreen(game, callback));                	
            }
            if(OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new FsGfmin7Screen(game, callback));                	
            }
        }
    }
	
	private void handleInput(float delta) {
        		time += delta;
				// Until time passes 0.5, a back key still held from the previous screen is
				// ignored.
				if(time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK))
	                game.setScreen(new FsGfScreen(game, callback));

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
        
        batcher.draw(Assets.fS, 300, 720, 50, 50);
        batcher.draw(Assets.maj7, 343, 717, 80, 40);
        batcher.draw(Assets.slash, 360, 705, 64, 64);
        batcher.draw(Assets.gF, 395, 717, 50, 50);
        batcher.draw(Assets.maj7, 437, 717, 70, 35);
        
        
        batcher.draw(Assets.circle, 133, 606, 64, 64);
        batcher.draw(Assets.circle, 175, 648, 64, 64);
        batcher.draw(Assets.circle, 213, 690, 64, 64);
        batcher.draw(Assets.circle, 248, 730, 64, 64);
        
        batcher.draw(Assets.square, 106, 392, 40, 40);
        batcher.draw(Assets.square, 133, 420, 64, 64);
        batcher.draw(Assets.square, 175, 517, 64, 64);
        batcher.draw(Assets.square, 213, 517, 64, 64);
        batcher.draw(Assets.square, 248, 517, 64, 64);
        
        batcher.draw(Assets.rhombus, 106, 370, 40, 40);
        batcher.draw(Assets.rhombus, 133, 270, 64, 64);
        batcher.draw(Assets.rhombus, 173, 320, 64, 64);
        batcher.draw(Assets.rhombus, 213, 270, 64, 64);
        
        // The tint is set after every sprite is drawn, so it applies to the next frame's draw
        // calls. Each step spans 0.1 s, so at time 0.65 alpha becomes 0.5. At an exact edge such
        // as 0.2 no branch matches and the last tint stays.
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
		// Setting the field to null makes a repeat call do nothing and tells render to skip draw.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void render(float delta) {
		// If update switched screens, hide has already freed the batch, and the null check skips
		// draw on that frame.
		this.update(delta);
		if (batcher != null) {
			this.draw(delta);
		}
	}

	@Override
	public void resize(int width, int height) {
	
	}

	@Override
	public void hide() {
		// Game.setScreen calls hide on the outgoing screen, so leaving this screen frees its
		// batch.
		dispose();
	}

	@Override
	public void show() {
		// Rebuilds a batch freed by an earlier hide. The new batch has SpriteBatch's default tint
		// until draw sets one.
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
