/*
 * Draws a fixed chord diagram in a 480x800 camera space: an opaque background, then a fretboard,
 * navigation buttons, the b and thirteenth labels, and circle, square and rhombus marks at fixed
 * spots. Each frame, render calls update, which advances the timer and handles the back key and
 * touches. It then calls draw while a batch exists. Touches in the three strips switch the Game's
 * screen to BScreen, B9Screen or B79Screen, and the back key also returns to BScreen. hide frees
 * the batch and show rebuilds it, so drawing depends on that pairing.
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

public class B13Screen implements Screen, ApplicationListener {
	
	OrthographicCamera guiCam;

	SpriteBatch batcher;

	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector3 touchPoint;
	Game game;
    LearnAdvancedGuitarChords.DialogListener callback;

	/**
	 * Elapsed seconds, advanced in handleInput and read by draw for the fade and by the back-key
	 * delay.
	 */
	float time = 0;

	public B13Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {

		this.game = game;

		// Centring a 480x800 viewport at half its size makes world coordinates run from (0,0) at
		// the bottom-left to (480,800).
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480 / 2, 800 / 2, 0);

		batcher = new SpriteBatch();
		// The batch starts fully transparent, so blended sprites fade in as draw raises alpha.
		batcher.setColor(1, 1, 1, 0);

		// The three hit strips sit side by side at y 100 to 220 and do not overlap.
		previousBounds = new Rectangle(0, 100, 149, 120);
	    nextBounds = new Rectangle(150, 100, 169, 120);
	    backBounds = new Rectangle(320, 100, 139, 120);

		touchPoint = new Vector3();
		this.callback = callback;
		// Without catching, the platform would handle the back key itself instead of passing it to
		// handleInput.
		Gdx.input.setCatchBackKey(true);

	}

	public void update(float deltaTime) {

		handleInput(deltaTime);

		if (Gdx.input.justTouched()) {

			// unproject flips the window's y-down pixels into camera space. A touch mapping to
			// (60, 150) falls in previousBounds and opens B9Screen.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));

			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x,
					touchPoint.y)) {

				game.setScreen(new BScreen(game, callback));

			}

			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new B9Screen(game, callback));
			}
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new B79Screen(game, callback));
			}

		}
	}

	private void handleInput(float delta) {
		
		time += delta;
		
		// The half-second delay stops a back press carried over from the previous screen from
		// firing again right away.
		if (time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK)) {
			game.setScreen(new BScreen(game, callback));
		}
		
	}

	public void draw(float delta) {
		GL20 gl = Gdx.gl;
		


		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);

		// The background is drawn unblended, so it stays opaque even while the batch alpha is 0.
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
		batcher.draw(Assets.b, 320, 720, 64, 64);
		batcher.draw(Assets.thirteenth, 360, 712, 64, 64);

		batcher.draw(Assets.circle, 94, 690, 64, 64);
		batcher.draw(Assets.circle, 133, 730, 64, 64);
		batcher.draw(Assets.circle, 173, 690, 64, 64);
		batcher.draw(Assets.circle, 213, 690, 64, 64);
		batcher.draw(Assets.circle, 260, 630, 40, 40);

		batcher.draw(Assets.square, 145, 492, 40, 40);
		batcher.draw(Assets.square, 173, 515, 64, 64);
		batcher.draw(Assets.square, 213, 606, 64, 64);
		batcher.draw(Assets.square, 260, 609, 40, 40);
		
		batcher.draw(Assets.rhombus, 56, 470, 64, 64);
		batcher.draw(Assets.rhombus, 145, 472, 40, 40);
		batcher.draw(Assets.rhombus, 173, 420, 64, 64);
		batcher.draw(Assets.rhombus, 213, 370, 64, 64);
		
		
		
		
		
		

		// This runs after the sprites are queued, so the chosen alpha takes effect on the
		// following frame. It goes from 0 up to 1 in 0.1 steps between 0.2 s and 1.1 s, and exact
		// boundary times keep the last colour.
		if (time > 0 && time <.2) {
			batcher.setColor(1f, 1f, 1f, 0f);
		}
		if (time > .2 && time <.3) {
			batcher.setColor(1f, 1f, 1f, .1f);
		}
		if (time > .3 && time <.4) {
			batcher.setColor(1f, 1f, 1f, .2f);
		}
		if (time > .4 && time <.5) {
			batcher.setColor(1f, 1f, 1f, .3f);
		}
		if (time > .5 && time <.6) {
			batcher.setColor(1f, 1f, 1f, .4f);
		}
		if (time > .6 && time <.7) {
			batcher.setColor(1f, 1f, 1f, .5f);
		}
		if (time > .7 && time <.8) {
			batcher.setColor(1f, 1f, 1f, .6f);
		}
		if (time > .8 && time <.9) {
			batcher.setColor(1f, 1f, 1f, .7f);
		}
		if (time > .9 && time <1f) {
			batcher.setColor(1f, 1f, 1f, .8f);
		}
		if (time > 1f && time <1.1) {
			batcher.setColor(1f, 1f, 1f, .9f);
		}
		if (time > 1.1) {
			batcher.setColor(1f, 1f, 1f, 1f);
		}
		
		
		
		
		
		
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
		// The null check makes a second call do nothing, since both hide and a direct dispose can
		// reach here.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void render(float delta) {

		update(delta);
		// When update switches screens, Game.setScreen calls hide on this screen, which disposes
		// the batch. The check then skips drawing for that last frame.
		if (batcher != null)
			draw(delta);

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void hide() {
		// Frees the batch as soon as the screen is replaced, instead of waiting for render.
		dispose();
	}

	@Override
	public void show() {
		// Restores the batch freed by hide when this screen is shown again.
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
