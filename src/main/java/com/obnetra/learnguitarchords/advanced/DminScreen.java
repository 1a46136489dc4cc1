/*
 * Shows one chord diagram page on a fixed 480x800 camera and moves to neighbouring pages by touch
 * or the BACK key. The game calls render(delta) each frame, which runs update for input and
 * navigation and then draw. Both steps share the time counter, which delays BACK and drives the
 * fade-in alpha. Navigating calls game.setScreen, which hides this screen, and hide disposes and
 * nulls the batch, so render checks it before drawing. show rebuilds the batch if the screen is
 * shown again.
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

public class DminScreen implements Screen, ApplicationListener {
	/**
	 * Seconds since this page was built, summed from frame deltas in handleInput and read by the
	 * BACK delay and the fade steps in draw.
	 */
	float time;

	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector3 touchPoint;
	LearnAdvancedGuitarChords.DialogListener callback;

	public DminScreen (Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		time = 0f;
		this.game = game;
		// World size stays 480x800 on any device; centring the camera at (240, 400) puts world (0,
		// 0) at the bottom-left corner.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		// Alpha 0 keeps the first frame's blended sprites invisible until the fade steps in draw
		// raise it.
		batcher.setColor(1, 1, 1, 0);
		// The three tap areas share the band y 100 to 220 and do not overlap: x 0 to 149 goes to
		// the previous page, 150 to 319 to the next and 320 to 459 to the parent screen.
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);
		touchPoint = new Vector3();
		this.callback = callback;
		// Stops the system from acting on BACK itself, so handleInput can read the key.
		Gdx.input.setCatchBackKey(true);
	}

	public void update (float deltaTime) {
		handleInput(deltaTime);
		
		if (Gdx.input.justTouched()) {
			// unproject turns the screen pixel, whose y grows downward, into world units with y
			// growing upward, so the tap areas hold at any display resolution.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new DScreen(game, callback));
			}
			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new DmajScreen(game, callback));
			}
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new D7Screen(game, callback));
			}
		}
	}
	private void handleInput (float delta) {
		time += delta;
		// time restarts at 0 on each new page, so a BACK press still held from the last page must
		// last another 0.5 s before it moves again.
		if(time > 0.5 && (Gdx.input.isKeyPressed(Keys.BACK) ) ) {
			game.setScreen(new DScreen(game, callback));
		}
	}

	public void draw (float delta) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		// The background is opaque and covers the whole view, so it is drawn without blending and
		// blending is restored for the overlays.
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
		batcher.draw(Assets.d, 320, 720, 64, 64);
		batcher.draw(Assets.min, 368, 711, 64, 64);
		// Marker positions are fixed world coordinates over the fretboard image, so changing a
		// fingering means editing these x, y pairs.
		batcher.draw(Assets.circle, 133, 648, 64, 64);
		batcher.draw(Assets.circle, 174, 690, 64, 64);
		batcher.draw(Assets.circle, 213, 648, 64, 64);
		batcher.draw(Assets.circle, 248, 730, 64, 64);
		batcher.draw(Assets.square, 58, 565, 64, 64);
		batcher.draw(Assets.square, 94, 565, 64, 64);
		batcher.draw(Assets.square, 132, 470, 64, 64);
		batcher.draw(Assets.square, 172, 470, 64, 64);
		batcher.draw(Assets.square, 213, 515, 64, 64);
		batcher.draw(Assets.square, 248, 565, 64, 64);
		batcher.draw(Assets.rhombus, 57, 317, 64, 64);
		batcher.draw(Assets.rhombus, 94, 222, 64, 64);
		batcher.draw(Assets.rhombus, 134, 222, 64, 64);
		batcher.draw(Assets.rhombus, 172, 317, 64, 64);
		batcher.draw(Assets.rhombus, 213, 317, 64, 64);
		batcher.draw(Assets.rhombus, 248, 317, 64, 64);
		// The colour set here tints only sprites drawn after it, which are next frame's overlays.
		// Alpha rises 0.1 per 0.1 s from 0.2 s to full at 1.1 s; for example time 0.45 gives 0.3.
		// A time exactly on a step edge matches no branch and keeps the last alpha.
		if (time > 0 && time < 0.2){
			batcher.setColor(1, 1, 1, 0);
		}
		if (time > 0.2 && time < 0.3){
			batcher.setColor(1, 1, 1, 0.1f);
		}
		if (time > 0.3 && time < 0.4){
			batcher.setColor(1, 1, 1, 0.2f);
		}
		if (time > 0.4 && time < 0.5){
			batcher.setColor(1, 1, 1, 0.3f);
		}
		if (time > 0.5 && time < 0.6){
			batcher.setColor(1, 1, 1, 0.4f);
		}
		if (time > 0.6 && time < 0.7){
			batcher.setColor(1, 1, 1, 0.5f);
		}
		if (time > 0.7 && time < 0.8){
			batcher.setColor(1, 1, 1, 0.6f);
		}
		if (time > 0.8 && time < 0.9){
			batcher.setColor(1, 1, 1, 0.7f);
		}
		if (time > 0.9 && time < 1){
			batcher.setColor(1, 1, 1, 0.8f);
		}
		if (time > 1 && time < 1.1){
			batcher.setColor(1, 1, 1, 0.9f);
		}
		if (time > 1.1){
			batcher.setColor(1, 1, 1, 1f);
		}
		batcher.end();
		
	}

	@Override
	public void render (float delta) {
		update(delta);
		// A tap or BACK in update hides this screen through setScreen, which nulls the batch, so
		// drawing is skipped on that frame.
		if (batcher != null) {
			draw(delta);
		}
	}

	@Override
	public void render () {
	}

	@Override
	public void resize (int width, int height) {
	}

	@Override
	public void pause () {
	}

	@Override
	public void resume () {
	}

	@Override
	public void dispose () {
		// Nulling after dispose makes later calls, such as dispose after hide, do nothing.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
		
	}

	@Override
	public void create () {
	}

	@Override
	public void show () {
		// A batch made here starts at the default opaque white until draw sets the fade colour.
		if (batcher == null) {
			batcher = new SpriteBatch();
		}
	}

	@Override
	public void hide () {
		dispose();
	}
}
