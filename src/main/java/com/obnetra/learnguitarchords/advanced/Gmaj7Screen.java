/*
 * Renders one chord chart over a fretboard background and moves between chord screens through
 * three buttons or the BACK key. Per frame, render runs update, where handleInput advances a
 * shared time counter and may honour BACK, then touch tests may open another screen, and
 * afterwards draw runs only while the batch exists. draw uses the same counter to choose the batch
 * alpha, so the overlay fades in over about a second after the screen is created. hide releases
 * the batch and show recreates it.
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

public class Gmaj7Screen implements Screen,ApplicationListener {
	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector3 touchPoint;
	float time=0;

	LearnAdvancedGuitarChords.DialogListener callback;


	/**
	 * The 480x800 camera is centered at (240, 400) so world x runs from 0 to 480 and y from 0 to
	 * 800, matching the draw coordinates and the button rectangles.
	 */
	public Gmaj7Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		batcher.setColor(1, 1, 1, 0);
		previousBounds = new Rectangle(0, 100, 149 ,120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);
		touchPoint = new Vector3();
		this.callback=callback;
		Gdx.input.setCatchBackKey(true);
	}

	public void update(float deltaTime) {
		handleInput(deltaTime);
		if (Gdx.input.justTouched()) {

			// Screen coordinates are mapped into world units first, so the rectangle tests work in
			// the same space as the drawn icons.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input
					.getY(), 0));

			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new GScreen(game,callback));

			}
			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x,
					touchPoint.y)) {
				// Previous opens GaugScreen, next opens Gmin7Screen and back returns to GScreen;
				// the new screen takes over through game.setScreen.
				game.setScreen(new GaugScreen(game,callback));

			}
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new Gmin7Screen(game,callback));

			}
		}
	}
	private void handleInput(float delta) {
		// At 60 fps, 0.5 is passed after about 30 frames.
		time += delta;
		// Each screen instance starts time at 0, so BACK only takes effect once the new screen has
		// been shown for half a second.
		if (time>0.5 && Gdx.input.isKeyPressed(Keys.BACK)) {
			game.setScreen(new GScreen(game,callback));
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
		batcher.draw(Assets.g, 320, 720, 64, 64);
		// This label is drawn twice as wide as the other labels, 128x64, starting at x 365.
		batcher.draw(Assets.maj7, 365, 712, 128, 64);
		batcher.draw(Assets.circle, 133, 563, 64, 64);
		batcher.draw(Assets.circle, 173, 606, 64, 64);
		batcher.draw(Assets.circle, 213, 648, 64, 64);
		batcher.draw(Assets.circle, 249, 690, 64, 64);
		// smaller marker beside the fretboard
		batcher.draw(Assets.square, 105, 340, 40, 40);
		batcher.draw(Assets.square, 133, 370, 64, 64);
		batcher.draw(Assets.square, 173, 470, 64, 64);
		batcher.draw(Assets.square, 213, 470, 64, 64);
		batcher.draw(Assets.square, 248, 470, 64, 64);
		// smaller marker beside the fretboard
		batcher.draw(Assets.rhombus, 105, 320, 40, 40);
		batcher.draw(Assets.rhombus, 133, 220, 64, 64);
		batcher.draw(Assets.rhombus, 173, 270, 64, 64);
		batcher.draw(Assets.rhombus, 213, 220, 64, 64);
		
		
		// Alpha follows time in 0.1 steps: time 0.75 selects the 0.7 to 0.8 branch and sets 0.6.
		// Values exactly on a boundary, such as 1.0, hit no branch and leave the alpha from the
		// previous frame. The color set here tints the draws of the following frame.
		if ((time>0) && (time<0.2))
			batcher.setColor(1,1,1,0);
		if ((time>0.2) && (time<0.3))
			batcher.setColor(1,1,1,0.1f);
		if ((time>0.3) && (time<0.4))
			batcher.setColor(1,1,1,0.2f);
		if ((time>0.4) && (time<0.5))
			batcher.setColor(1,1,1,0.3f);
		if ((time>0.5) && (time<0.6))
			batcher.setColor(1,1,1,0.4f);
		if ((time>0.6) && (time<0.7))
			batcher.setColor(1,1,1,0.5f);
		if ((time>0.7) && (time<0.8))
			batcher.setColor(1,1,1,0.6f);
		if ((time>0.8) && (time<0.9))
			batcher.setColor(1,1,1,0.7f);
		if ((time>0.9) && (time<1))
			batcher.setColor(1,1,1,0.8f);
		if ((time>1) && (time<1.1))
			batcher.setColor(1,1,1,0.9f);
		if (time>1.1)
			batcher.setColor(1,1,1,1);
		batcher.end();
	}

	@Override
	public void pause() {


	}

	@Override
	public void resume() {


	}

	/**
	 * The SpriteBatch is released in hide, not here.
	 */
	@Override
	public void dispose() {


	}

	@Override
	public void render(float delta) {
		update(delta);
		if (batcher != null)
			draw(delta);
	}

	@Override
	public void resize(int width, int height) {


	}

	/**
	 * Disposing and nulling the batch here is what makes render skip draw after update switches
	 * screens.
	 */
	@Override
	public void hide() {
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void show() {
		if (batcher == null)
			batcher = new SpriteBatch();
	}

	@Override
	public void create() {


	}

	@Override
	public void render() {


	}
}
