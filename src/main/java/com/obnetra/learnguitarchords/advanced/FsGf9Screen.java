/*
 * Shows one chord diagram on a fixed 480 by 800 camera and leaves for a neighbouring screen on a
 * touch or the back key. Each frame, render runs update, which adds the frame delta to the shared
 * time counter and checks the back key and the three buttons, and then draw, which paints the
 * scene and steps the batch tint's alpha up as time grows. hide releases the sprite batch through
 * dispose, and show rebuilds it if the screen is shown again.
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

public class FsGf9Screen implements Screen, ApplicationListener {
    /**
     * Seconds since this screen was built, summed from frame deltas in handleInput; both the
     * back-key delay and the fade read it.
     */
    float time = 0;
    Game game;

    OrthographicCamera guiCam;
    SpriteBatch batcher;

	/**
	 * Hit areas in camera units along the bottom, y 100 to 220: previous spans x 0 to 149, next
	 * 150 to 319, back 320 to 459, so they sit side by side without overlap.
	 */
	Rectangle previousBounds, nextBounds, backBounds;
	Vector3 touchPoint;
	LearnAdvancedGuitarChords.DialogListener callback;

	public FsGf9Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {

		this.game = game;

		// Centring a 480 by 800 camera on (240, 400) puts (0, 0) at the bottom-left, so every
		// rectangle and draw call uses the same fixed coordinates whatever the window size.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(240, 400, 0);
		batcher = new SpriteBatch();
		// Alpha 0 makes the overlays invisible at first; the fade in draw raises it.
		batcher.setColor(1, 1, 1, 0);

		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);

		touchPoint = new Vector3();
		this.callback = callback;
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void create() {   //ignore

	}

    @Override
	public void render() {      //ignore
	
	}

	@Override
	public void render(float delta) {
		update(delta);
		// update may already have switched screens, and the hide from that switch nulls the batch,
		// so this frame's drawing is skipped.
		if (batcher != null)
			draw(delta);
	}

	public void update(float deltaTime) {

		handleInput(deltaTime);

		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));

			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new FsGfScreen(game, callback));
			}
			// Previous and next follow the grid order of FsGfScreen, where FsGfaug7Screen, this
			// screen and FsGf13Screen are three cells in a row.
			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x,
					touchPoint.y)) {			
				game.setScreen(new FsGfaug7Screen(game, callback));
            }
            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x,
                    touchPoint.y)) {
                game.setScreen(new FsGf13Screen(game, callback));
            }
		}
	}

	private void handleInput(float delta) {

		time += delta;
		// The half-second delay keeps a back key still held from the previous screen from leaving
		// this one at once.
		if (time > .5) {
			if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
				game.setScreen(new FsGfScreen(game, callback));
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
		batcher.draw(Assets.fS, 300, 720, 50, 50);
		batcher.draw(Assets.ninth, 335, 707, 64, 64);
		batcher.draw(Assets.slash, 360, 705, 64, 64);
		batcher.draw(Assets.gF, 395, 717, 50, 50);
		batcher.draw(Assets.ninth, 425, 707, 64, 64);
		batcher.draw(Assets.circle, 94, 606, 64, 64);
		batcher.draw(Assets.circle, 133, 606, 64, 64);
		batcher.draw(Assets.circle, 175, 648, 64, 64);
		batcher.draw(Assets.circle, 213, 563, 64, 64);
		batcher.draw(Assets.circle, 248, 606, 64, 64);

		batcher.draw(Assets.square, 56, 370, 64, 64);
		batcher.draw(Assets.square, 94, 370, 64, 64);
		batcher.draw(Assets.square, 133, 420, 64, 64);
		batcher.draw(Assets.square, 175, 370, 64, 64);
		batcher.draw(Assets.square, 213, 370, 64, 64);
		batcher.draw(Assets.square, 249, 370, 64, 64);

		// fade the batch color in over the first ~1.1 seconds
		if (time > 0 && time < .2)
			batcher.setColor(1, 1, 1, 0.0f);
		// Each branch tests an open interval, so a time exactly on a step such as 0.3 matches none
		// and keeps the last tint; the colour set here only affects later draws, so it tints the
		// next frame's sprites.
		if (time > .2 && time < .3)
			batcher.setColor(1, 1, 1, 0.1f);
		if (time > .3 && time < .4)
			batcher.setColor(1, 1, 1, 0.2f);
		if (time > .4 && time < .5)
			batcher.setColor(1, 1, 1, 0.3f);
		if (time > .5 && time < .6)
			batcher.setColor(1, 1, 1, 0.4f);
		if (time > .6 && time < .7)
			batcher.setColor(1, 1, 1, 0.5f);
		if (time > .7 && time < .8)
			batcher.setColor(1, 1, 1, 0.6f);
		if (time > .8 && time < .9)
			batcher.setColor(1, 1, 1, 0.7f);
		if (time > .9 && time < 1)
			batcher.setColor(1, 1, 1, 0.8f);
		if (time > 1 && time < 1.1)
			batcher.setColor(1, 1, 1, 0.9f);
		if (time > 1.1)
			batcher.setColor(1, 1, 1, 1);

		batcher.end();
	}

	@Override
	public void resize(int width, int height) {      //ignore

	}

	@Override
	public void dispose() {
		// hide also calls this, so nulling the batch makes a second call harmless and lets show
		// build a new one.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void pause() {      //ignore
		
	}

	@Override
	public void resume() {      //ignore

	}

	@Override
	public void show() {
		if (batcher == null) {
			batcher = new SpriteBatch();
		}
	}
    
    @Override
    public void hide() {
		dispose();
	}
}
