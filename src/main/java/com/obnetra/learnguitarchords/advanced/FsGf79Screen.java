/*
 * Draws one fixed chord diagram in a 480 by 800 camera space and hands control to another screen
 * when one of three tap zones or BACK is used. render runs update, which reads touches and the
 * key, then draw, which paints the background, buttons, title sprites and shape markers. A running
 * time total drives both a half-second guard on BACK and the stepwise fade of the batch tint.
 * Previous leads to FsGf13Screen, next to FsGf139Screen, back or BACK to FsGfScreen. hide releases
 * the batch through dispose and show recreates it.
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

public class FsGf79Screen implements Screen, ApplicationListener  {
	/**
	 * Accumulated frame deltas in seconds since this screen was built.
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

	public FsGf79Screen (Game game,LearnAdvancedGuitarChords.DialogListener inCallback) {
		this.game = game;

		guiCam = new OrthographicCamera(480, 800);
		// Centring the camera at half its size puts world (0, 0) at the bottom-left, matching the
		// coordinates used in draw and the bounds.
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		batcher.setColor(1, 1, 1, 0);

		// Three adjacent strips along x at y 100 to 220: previous 0 to 149, next 150 to 319, back
		// 320 to 459.
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);

		touchPoint = new Vector3();
		callback = inCallback;
		// Lets the app receive BACK instead of the Android system handling it.
		Gdx.input.setCatchBackKey(true);
	}

	public void update (float deltaTime) {
		handleInput(deltaTime);
		

		if (Gdx.input.justTouched()) {
			// Converts window pixels, with y pointing down, into the camera's y-up world so they
			// can be tested against the bounds.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			// Separate ifs rather than else-if; the strips do not overlap, so one tap matches at
			// most one of them.
			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y))				
				game.setScreen(new FsGfScreen(game, callback));
			
			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y))				
				game.setScreen(new FsGf13Screen(game, callback));

			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y))				
				game.setScreen(new FsGf139Screen(game, callback));
		}
	}

	private void handleInput(float delta) {
		time = time + delta;
		// A held BACK shows up on every frame, and this delay stops one carried over from the last
		// screen.
		if(time > .5) {
			if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
				game.setScreen(new FsGfScreen(game, callback));
			}
		}
	}

	public void draw (float delta) {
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
		batcher.draw(Assets.seventhNinth, 335, 707, 64, 64);
		batcher.draw(Assets.slash, 360, 705, 64, 64);
		batcher.draw(Assets.gF, 395, 717, 50, 50);
		batcher.draw(Assets.seventhNinth, 426, 707, 64, 64);

		
		batcher.draw(Assets.circle, 94,606, 64, 64);
		// 94 + 39 = 133, the x column shared with the square and rhombus at 133.
		batcher.draw(Assets.circle, 94+39*1,606, 64, 64);
		batcher.draw(Assets.circle, 175,648, 64, 64);
		batcher.draw(Assets.circle, 213,563, 64, 64);
		batcher.draw(Assets.circle, 249,648, 64, 64);
		
		// 54 + 2 puts this square at x 56.
		batcher.draw(Assets.square, 54+2, 370, 64, 64);
		batcher.draw(Assets.square, 94, 370, 64, 64);
		batcher.draw(Assets.square, 94+39*1, 420, 64, 64);
		batcher.draw(Assets.square, 175, 370, 64, 64);
		batcher.draw(Assets.square, 213, 420, 64, 64);
		
		batcher.draw(Assets.rhombus, 94+39, 270, 64, 64);		
		batcher.draw(Assets.rhombus, 173, 220, 64, 64);
		batcher.draw(Assets.rhombus, 213, 270, 64, 64);
		batcher.draw(Assets.rhombus, 249,220, 64, 64);
		
		// The tint set here colours what the batch draws on the next frame; at time 0.45 alpha is
		// 0.3, and after 1.1 s it stays at 1. Exact boundary values such as 0.5 match no branch
		// and leave the tint unchanged.
		if(time > 0 && time < 0.2) batcher.setColor(1,1,1,0);
		if(time > 0.2 && time < 0.3) batcher.setColor(1,1,1,0.1f);
		if(time > 0.3 && time < 0.4) batcher.setColor(1,1,1,0.2f);
		if(time > 0.4 && time < 0.5) batcher.setColor(1,1,1,0.3f);
		if(time > 0.5 && time < 0.6) batcher.setColor(1,1,1,0.4f);
		if(time > 0.6 && time < 0.7) batcher.setColor(1,1,1,0.5f);
		if(time > 0.7 && time < 0.8) batcher.setColor(1,1,1,0.6f);
		if(time > 0.8 && time < 0.9) batcher.setColor(1,1,1,0.7f);
		if(time > 0.9 && time < 1) batcher.setColor(1,1,1,0.8f);
		if(time > 1 && time < 1.1) batcher.setColor(1,1,1,0.9f);
		if(time > 1.1) batcher.setColor(1,1,1,1f);
		
		batcher.end();}



	@Override
	public void pause () {
	}

	@Override
	public void resume () {
	}

	@Override
	public void dispose () {
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}
	@Override
	public void render(float delta) {
		this.update(delta);
		// dispose sets batcher to null when setScreen in update has hidden this screen, so the
		// null check keeps draw from running after the switch.
		if (batcher != null) this.draw(delta);
	}

	@Override
	public void render() {
		}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
		// Hiding frees the batch, so each time the screen is hidden its GPU resources are
		// released.
		dispose();
	}

	@Override
	public void show() {
		if (batcher == null) batcher = new SpriteBatch();
	}

	@Override
	public void create() {
	}
}
