/*
 * Shows one chord diagram: a fretboard with circle, square and rhombus markers, plus previous,
 * next and back buttons, fading in over about 1.1 seconds. Each frame, render calls update to poll
 * the back key and taps, then draws only if this is still the current screen, because a tap may
 * already have swapped in another one. A tap is mapped through guiCam into a fixed 480x800 world
 * and tested against three button rectangles: back returns to BScreen, previous opens Baug7Screen
 * and next opens B13Screen. The time field drives both the back-key delay and the fade.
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

public class B9Screen implements Screen, ApplicationListener {
	/**
	 * Seconds since construction, summed from frame deltas in handleInput; it gates the back key
	 * and picks the fade alpha in draw.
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
	 * Passed unchanged to every screen opened from here.
	 */
	LearnAdvancedGuitarChords.DialogListener callback;

	public B9Screen (Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;
		// A 480 by 800 viewport centred at (240, 400) makes world x run 0 to 480 and y 0 to 800 on
		// any display, so every bounds and draw position below uses that space.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(240, 400, 0);
		batcher = new SpriteBatch();
		// Alpha starts at 0 so blended draws are invisible until draw raises it.
		batcher.setColor(1, 1, 1, 0);
		// The three buttons share y 100 to 220 and split x into 0 to 149, 150 to 319 and 320 to
		// 459, so their ranges do not overlap.
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);
		touchPoint = new Vector3();
		this.callback = callback;
		// Catching the back key stops the platform from acting on it, so handleInput can poll it
		// instead.
		Gdx.input.setCatchBackKey(true);
	}

	public void update (float deltaTime) {	    	
		handleInput(deltaTime);
		if(Gdx.input.justTouched()) {
			// unproject turns the screen pixel, whose y runs downward, into world units; on a
			// 480x800 display a touch at (100, 650) becomes (100, 150), which lies in
			// previousBounds.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new BScreen(game, callback));
			}

			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new Baug7Screen(game, callback));
			}

			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new B13Screen(game, callback));
			}
		}
	}

	/**
	 * The key is polled as held, so a press still down from the screen that opened this one is
	 * ignored until time passes 0.5.
	 */
	private void handleInput(float delta) {
		// The back key is only accepted after a short delay on this screen
		time += delta;
		if (time > .5 && Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			game.setScreen(new BScreen(game, callback));
		}
	}

	public void draw (float delta) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		// The background gets its own begin/end with blending off so it fully overwrites the red
		// clear; blending returns for the markers and buttons.
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
		batcher.end();
		batcher.enableBlending();
		batcher.begin();
		batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);
		batcher.draw(Assets.previous, 5, 92, 128, 128); //bottom left
		batcher.draw(Assets.next, 170, 92, 128, 128); //bottom middle
		batcher.draw(Assets.back, 345, 92, 128, 128); //bottom right
		batcher.draw(Assets.b, 320, 720, 64, 64);
		batcher.draw(Assets.ninth, 360, 712, 64, 64);
		// Six fixed x positions shared by every marker row keep circles, squares and rhombuses in
		// the same columns.
		final float columnX1 = 56;
		final float columnX2 = 94;
		final float columnX3 = 133;
		final float columnX4 = 173;
		final float columnX5 = 213;
		final float columnX6 = 249;
		batcher.draw(Assets.circle, columnX1, 690, 64, 64);
		batcher.draw(Assets.circle, columnX2, 690, 64, 64);
		// Only this circle sits higher, at y 730 instead of 690.
		batcher.draw(Assets.circle, columnX3, 730, 64, 64);
		batcher.draw(Assets.circle, columnX4, 690, 64, 64);
		batcher.draw(Assets.circle, columnX5, 690, 64, 64);
		batcher.draw(Assets.circle, columnX6, 690, 64, 64);
		batcher.draw(Assets.square, columnX3, 606, 64, 64);
		batcher.draw(Assets.square, columnX4, 515, 64, 64);
		batcher.draw(Assets.square, columnX5, 606, 64, 64);
		batcher.draw(Assets.square, columnX6, 563, 64, 64);
		batcher.draw(Assets.rhombus, columnX2, 370, 64, 64);
		batcher.draw(Assets.rhombus, columnX3, 370, 64, 64);
		batcher.draw(Assets.rhombus, columnX4, 420, 64, 64);
		batcher.draw(Assets.rhombus, columnX5, 320, 64, 64);
		batcher.draw(Assets.rhombus, columnX6, 370, 64, 64);
		
		
		// Fade-in: the batch alpha rises with the elapsed time
		if(time > 0 && time < .2) {
			batcher.setColor(1, 1, 1, 0);
		}
		if(time > .2 && time < .3) {
			batcher.setColor(1, 1, 1, .1f);
		}
		if(time > .3 && time < .4) {
			batcher.setColor(1, 1, 1, .2f);
		}
		if(time > .4 && time < .5) {
			batcher.setColor(1, 1, 1, .3f);
		}
		if(time > .5 && time < .6) {
			batcher.setColor(1, 1, 1, .4f);
		}
		if(time > .6 && time < .7) {
			batcher.setColor(1, 1, 1, .5f);
		}
		if(time > .7 && time < .8) {
			batcher.setColor(1, 1, 1, .6f);
		}
		if(time > .8 && time < .9) {
			batcher.setColor(1, 1, 1, .7f);
		}
		if(time > .9 && time < 1) {
			batcher.setColor(1, 1, 1, .8f);
		}
		if(time > 1 && time < 1.1) {
			batcher.setColor(1, 1, 1, .9f);
		}
		if(time > 1.1) {
			batcher.setColor(1, 1, 1, 1);
		}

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
	}

	@Override
	public void render (float delta) {
		// update may call setScreen, which hides this screen and disposes the batch, so draw runs
		// only while this is still the current screen.
		update(delta);
		if (game.getScreen() == this) draw(delta);	
	}

	@Override
	public void resize (int width, int height) {
	}

	@Override
	public void hide () {
		// The batch is released whenever another screen replaces this one; show builds a new one
		// if the screen is shown again.
		batcher.dispose();
		batcher = null;
	}

	@Override
	public void show () {
		if (batcher == null)
			batcher = new SpriteBatch();
	}

	/**
	 * create and render() from ApplicationListener stay empty; frames arrive only through
	 * render(float).
	 */
	@Override
	public void create () {
	}

	@Override
	public void render () {
	}
}
