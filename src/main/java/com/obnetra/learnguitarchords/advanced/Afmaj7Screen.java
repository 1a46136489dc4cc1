/*
 * Renders one fixed diagram on a 480x800 camera: a background, a fretboard, three buttons, two
 * label sprites, and circle, square and rhombus markers, some of them at a smaller 40x40 size. A
 * render call runs update and then draws only while the batch exists. Touches in the bottom strips
 * go to AfaugScreen (previous), Afmin7Screen (next) or AfScreen (back), and after 0.5 s the Back
 * key also goes to AfScreen. The timer raises the tint alpha in 0.1 steps. Here hide frees the
 * batch and dispose does nothing.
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

public class Afmaj7Screen implements Screen, ApplicationListener {

	/**
	 * Time since this screen was built; handleInput adds each frame's delta to it.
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
	
	public Afmaj7Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		time = 0.0f;
		this.game = game;
		// Centring a 480x800 camera at (240, 400) gives a y-up world with its origin at the
		// bottom-left, which is where the strips below are placed.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		batcher.setColor(1, 1, 1, 0);
		// The strips cover x 0–149, 150–319 and 320–459 over y 100–220, so they never overlap and
		// each touch opens at most one screen.
		previousBounds = new Rectangle(0, 100 , 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);
		touchPoint = new Vector3();
		this.callback = callback;
		Gdx.input.setCatchBackKey(true);
	}

	public void update(float deltaTime) {
		handleInput(deltaTime);
		
		if(Gdx.input.justTouched()) {
			// Screen pixels have y growing downward, so the touch is unprojected into world
			// coordinates before it is tested against the strips.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			
			if(OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {	
				game.setScreen(new AfScreen(game, callback));
			}
		
			if(OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {	
				game.setScreen(new AfaugScreen(game, callback));
			}
	
			if(OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {	
				game.setScreen(new Afmin7Screen(game, callback));
			}
		}
	}
	
	private void handleInput(float delta) {
		time += delta;
		// Back only counts once time exceeds 0.5, which stops a press carried over from the last
		// screen.
		if (time > .5) {
			if (Gdx.input.isKeyPressed(Keys.BACK)) {
				game.setScreen(new AfScreen(game, callback));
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
		batcher.draw(Assets.aF, 320, 720, 64, 64);
		// This label is drawn 128 wide by 64 high, twice the width of the other label.
		batcher.draw(Assets.maj7, 375, 713, 128, 64);
		batcher.draw(Assets.circle, 133, 730, 64, 64);
		batcher.draw(Assets.circle, 173, 730, 64, 64);
		batcher.draw(Assets.circle, 213, 730, 64, 64);
		batcher.draw(Assets.circle, 249, 648, 64, 64);
		batcher.draw(Assets.square, 133, 515, 64, 64);
		batcher.draw(Assets.square, 185, 445, 40, 40);
		batcher.draw(Assets.square, 225, 445, 40, 40);
		batcher.draw(Assets.square, 260, 445, 40, 40);
		batcher.draw(Assets.rhombus, 94, 270, 64, 64);
		batcher.draw(Assets.rhombus, 133, 320, 64, 64);
		batcher.draw(Assets.rhombus, 185, 420, 40, 40);
		batcher.draw(Assets.rhombus, 225, 420, 40, 40);
		batcher.draw(Assets.rhombus, 260, 420, 40, 40);
		
		// Alpha climbs 0.1 per tenth of a second between 0.2 s and 1.1 s, then holds at 1; for
		// example, time 0.95 yields 0.8. An exact boundary such as 1.0 matches no branch and keeps
		// the last tint, which takes effect on sprites drawn after this call.
		if (time > 0 && time < .2) {
			batcher.setColor(1, 1, 1, 0);
		}
		if (time > .2 && time < .3) {
			batcher.setColor(1, 1, 1, .1f);
		}
		if (time > .3 && time < .4) {
			batcher.setColor(1, 1, 1, .2f);
		}
		if (time > .4 && time < .5) {
			batcher.setColor(1, 1, 1, .3f);
		}
		if (time > .5 && time < .6) {
			batcher.setColor(1, 1, 1, .4f);
		}
		if (time > .6 && time < .7) {
			batcher.setColor(1, 1, 1, .5f);
		}
		if (time > .7 && time < .8) {
			batcher.setColor(1, 1, 1, .6f);
		}
		if (time > .8 && time < .9) {
			batcher.setColor(1, 1, 1, .7f);
		}
		if (time > .9 && time < 1) {
			batcher.setColor(1, 1, 1, .8f);
		}
		if (time > 1 && time < 1.1) {
			batcher.setColor(1, 1, 1, .9f);
		}
		if (time > 1.1) {
			batcher.setColor(1, 1, 1, 1);
		}
		
		batcher.end();
		
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	/**
	 * Nothing is freed here; the batch is released in hide instead.
	 */
	@Override
	public void dispose() {
}
	
	@Override
	public void render(float delta) {
		update(delta);
		// update may switch screens, and through hide that nulls the batch, so the draw runs only
		// while a batch remains.
		if (batcher != null) {
			draw(delta);
		}
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void hide() {
		// Disposing on hide releases the batch the moment another screen takes over, and the null
		// marks it for show to rebuild.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void show() {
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
