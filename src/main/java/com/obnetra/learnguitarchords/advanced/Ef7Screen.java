/*
 * Displays a single fixed chord diagram in a 480 by 800 portrait view, with touch buttons and the
 * back key leading to EfminScreen, Ef6Screen or EfScreen. render runs update first, which advances
 * the time counter and may switch screens. It then draws only while the game still shows this
 * screen. dispose frees the sprite batch and hide calls it, while show recreates the batch; draw
 * raises the tint alpha as time grows.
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

public class Ef7Screen implements Screen, ApplicationListener {
	Game game;
	OrthographicCamera guiCam;

	SpriteBatch batcher;
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector3 touchPoint;
    LearnAdvancedGuitarChords.DialogListener callback;
	
	public Ef7Screen(Game game, LearnAdvancedGuitarChords.DialogListener d) {
		this.game = game;

		guiCam = new OrthographicCamera(480, 800);
		// With the camera centered at (240, 400), world (0, 0) is the bottom-left corner that all
		// rectangles and draw positions use.
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		batcher.setColor(1, 1, 1, 0);
		// The three touch areas cover x 0–149, 150–319 and 320–459 at y 100–220 and share no
		// point.
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);
		touchPoint = new Vector3();
		this.callback = d;
		Gdx.input.setCatchBackKey(true);
	}

	public void update(float deltaTime) {
       handleInput(deltaTime);
		if (Gdx.input.justTouched() ) {
			// Unprojecting flips the y-down screen pixel into the camera's y-up coordinates so the
			// rectangles can be tested.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new EfScreen(game, callback));
			}
			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new EfminScreen(game, callback));
			}
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new Ef6Screen(game, callback));
			}
		}

	}

    private void handleInput(float delta) {
        time += delta;
        // Back is honored only after half a second has passed, so a key still held from the
        // previous screen does not bounce straight back.
        if (time > .5 && Gdx.input.isKeyPressed(Keys.BACK)) {
            game.setScreen(new EfScreen(game, callback));
        }

    }

	/**
	 * Seconds since construction; handleInput advances it before draw reads it, so draw sees the
	 * time already moved on for the current frame.
	 */
	float time = 0;
	public void draw(float delta) {
		   GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		// With blending off, the background is drawn opaque over the red clear color; blending is
		// turned back on for the fretboard and markers.
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
		batcher.end();

		batcher.enableBlending();
		batcher.begin();
		
		batcher.draw(Assets.fretboardRegion, 0,  60, 350, 800);
		
		batcher.draw(Assets.previous, 5, 92, 128, 128);
	      batcher.draw(Assets.next, 170, 92, 128, 128);
	      batcher.draw(Assets.back,345, 92, 128, 128);
		
		batcher.draw(Assets.eF, 320, 720, 64, 64);
		batcher.draw(Assets.seventh, 365, 712, 64, 64);
		
		batcher.draw(Assets.circle, 94, 730, 64, 64);
		batcher.draw(Assets.circle, 133, 730, 64, 64);
		
		
		batcher.draw(Assets.circle, 213, 690, 64, 64);
		batcher.draw(Assets.circle, 248, 648, 64, 64);
		batcher.draw(Assets.circle, 172, 648, 64, 64);
		batcher.draw(Assets.square, 57, 515, 64, 64);
		batcher.draw(Assets.square, 94, 515, 64, 64);
		batcher.draw(Assets.square, 133, 420, 64, 64);
		
		batcher.draw(Assets.square, 172, 515, 64, 64);
		batcher.draw(Assets.square, 213, 420, 64, 64);
		batcher.draw(Assets.square, 247, 515, 64, 64);
	
		batcher.draw(Assets.rhombus, 133, 270, 64, 64);
		batcher.draw(Assets.rhombus, 173, 220, 64, 64);
		batcher.draw(Assets.rhombus, 213, 270, 64, 64);
		batcher.draw(Assets.rhombus, 248, 270, 64, 64);
		
		
		
		// Alpha steps up by 0.1 per 0.1 of time. Values exactly on a boundary keep the earlier
		// alpha. The color persists on the batcher into later frames.
		if(time>0&&time<.2)
		{batcher.setColor(1, 1, 1, 0);}
		// For instance, time 0.25 yields alpha 0.1 and 1.2 yields 1; the tint reaches sprites
		// drawn in the next frame.
		if(time>.2&&time<.3)
		{batcher.setColor(1, 1, 1, .1f);}
		if(time>.3&&time<.4)
		{batcher.setColor(1, 1, 1, .2f);}
		if(time>.4&&time<.5)
		{batcher.setColor(1, 1, 1, .3f);}
		if(time>.5&&time<.6)
		{batcher.setColor(1, 1, 1, .4f);}
		if(time>.6&&time<.7)
		{batcher.setColor(1, 1, 1, .5f);}
		if(time>.7&&time<.8)
		{batcher.setColor(1, 1, 1, .6f);}
		if(time>.8&&time<.9)
		{batcher.setColor(1, 1, 1, .7f);}
		if(time>.9&&time<1)
		{batcher.setColor(1, 1, 1, .8f);}
		if(time>1&&time<1.1)
		{batcher.setColor(1, 1, 1, .9f);}
		if(time>1.1)
		{batcher.setColor(1, 1, 1, 1f);}
		
		batcher.end();
	}

	@Override
	public void render(float delta) {
		update(delta);
		// After a button hit, setScreen has already called hide, freeing the batch, so drawing is
		// limited to frames where this is the current screen.
		if (game.getScreen() == this) {
			draw(delta);
		}
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void create() {

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void render() {

	}

	@Override
	public void show() {
		// Builds a batch only when hide has freed the previous one.
		if (batcher == null) {
			batcher = new SpriteBatch();
		}
	}

	@Override
	public void hide() {
		dispose();
	}

}
