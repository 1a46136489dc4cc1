/*
 * Shows one chord diagram in a 480 by 800 world and moves between diagram screens. Each frame,
 * render calls update, which adds the frame delta to a shared time counter through handleInput and
 * then checks a new touch against three button rectangles. After that, draw paints the background,
 * fretboard, buttons, chord label and markers. A touch or the Back key replaces this screen
 * through game.setScreen, handing the same game and callback to the new screen. hide disposes the
 * SpriteBatch and nulls it, show rebuilds it, and render draws only while a batch exists.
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

/**
 * Only the Screen methods do work here; the ApplicationListener methods are left empty.
 */
public class GmajScreen implements Screen, ApplicationListener {
	/**
	 * The 0.5 Back-key guard is 0.5 s of real time.
	 */
	float time = 0.0f;
	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector3 touchPoint;
	LearnAdvancedGuitarChords.DialogListener callback;
	
	public GmajScreen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;
		// The camera views a fixed 480 by 800 world centred at (240, 400), so world (0, 0) is the
		// bottom-left corner and every rectangle and draw position below is in these units.
		this.guiCam = new OrthographicCamera(480, 800);
		this.guiCam.position.set(480 / 2, 800 / 2, 0);
		this.batcher = new SpriteBatch();
		// The batch starts fully transparent, and draw raises its alpha as time grows.
		this.batcher.setColor(1, 1, 1, 0);
		this.previousBounds = new Rectangle(0, 100, 149, 120);
		this.nextBounds = new Rectangle(150, 100, 169, 120);
		this.backBounds = new Rectangle(320, 100, 139, 120);
		this.touchPoint = new Vector3();
		this.callback = callback;
		
		// Catching Back sends the key to handleInput instead of leaving it to the platform's
		// default handling.
		Gdx.input.setCatchBackKey(true);
	}

	public void update(float deltaTime) {
		handleInput(deltaTime);
		
		if (Gdx.input.justTouched()) {
			// unproject turns screen pixels, whose y grows downward, into world units; on a 480 by
			// 800 display a touch at screen (240, 650) becomes world (240, 150), which is inside
			// nextBounds.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            // The three rectangles span x 0 to 149, 150 to 319 and 320 to 459, all at y 100 to
            // 220, so they do not overlap.
            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y))
                game.setScreen(new GScreen(game, callback));
            
            if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y))
                game.setScreen(new FsGf139Screen(game, callback));
            
            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y))
                game.setScreen(new GminScreen(game, callback));
		} 
	}

	private void handleInput(float delta) {
		time += delta;
		
		if ((time > 0.5) && Gdx.input.isKeyPressed(Keys.BACK))
			game.setScreen(new GScreen(game, callback));
	}

	public void draw(float delta) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		
		// The background covers the whole view and goes in its own pass with blending off; the
		// overlays follow in a second pass with blending on.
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
		
		batcher.draw(Assets.g, 320, 720, 64, 64);
		batcher.draw(Assets.maj, 365, 712, 64, 64);
		
		batcher.draw(Assets.circle, 55, 648, 64, 64);
		batcher.draw(Assets.circle, 94, 690, 64, 64);
		batcher.draw(Assets.circle, 249, 648, 64, 64);

		batcher.draw(Assets.square, 94, 320, 64, 64);
		batcher.draw(Assets.square, 133, 370, 64, 64);
		batcher.draw(Assets.square, 173, 470, 64, 64);
		batcher.draw(Assets.square, 213, 420, 64, 64);
		batcher.draw(Assets.square, 249, 470, 64, 64);
		
		batcher.draw(Assets.rhombus, 133, 220, 64, 64);
		batcher.draw(Assets.rhombus, 173, 220, 64, 64);
		batcher.draw(Assets.rhombus, 213, 220, 64, 64);
		batcher.draw(Assets.rhombus, 249, 320, 64, 64);
		
		// Fade in 
	    if ((time > 0.0) && (time < 0.2)) batcher.setColor(1.0f, 1.0f, 1.0f, 0.0f);
	    // Each branch maps a tenth of a second to one alpha step; time 0.45 falls in (0.4, 0.5)
	    // and gives alpha 0.3.
	    if ((time > 0.2) && (time < 0.3)) batcher.setColor(1.0f, 1.0f, 1.0f, 0.1f);
	    if ((time > 0.3) && (time < 0.4)) batcher.setColor(1.0f, 1.0f, 1.0f, 0.2f);
	    if ((time > 0.4) && (time < 0.5)) batcher.setColor(1.0f, 1.0f, 1.0f, 0.3f);
	    if ((time > 0.5) && (time < 0.6)) batcher.setColor(1.0f, 1.0f, 1.0f, 0.4f);
	    if ((time > 0.6) && (time < 0.7)) batcher.setColor(1.0f, 1.0f, 1.0f, 0.5f);
	    if ((time > 0.7) && (time < 0.8)) batcher.setColor(1.0f, 1.0f, 1.0f, 0.6f);
	    if ((time > 0.8) && (time < 0.9)) batcher.setColor(1.0f, 1.0f, 1.0f, 0.7f);
	    if ((time > 0.9) && (time < 1.0)) batcher.setColor(1.0f, 1.0f, 1.0f, 0.8f);
	    if ((time > 1.0) && (time < 1.1)) batcher.setColor(1.0f, 1.0f, 1.0f, 0.9f);
	    if (time > 1.1) batcher.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		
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
	}
	
	@Override
	public void create() {
	}

	@Override
	public void render() {
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void render(float delta) {
		// If update switched screens, hide has released the batch and draw is skipped.
		this.update(delta);
		if (batcher != null)
			this.draw(delta);
	}

	@Override
	public void hide() {
		// The null check makes a second hide harmless, and the null tells render to skip draw
		// until show rebuilds the batch.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void show() {
		// The constructor already made a batch, so the first show keeps it; a new batch is created
		// only after hide.
		if (batcher == null)
			batcher = new SpriteBatch();
	}
}
