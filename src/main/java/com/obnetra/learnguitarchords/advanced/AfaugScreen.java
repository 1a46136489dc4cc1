/*
 * Draws a static diagram on a 480x800 camera: a background, a fretboard, three button images, two
 * label sprites, and circle, square and rhombus markers at fixed positions. Each render advances a
 * timer and handles input, then draws unless the batch has been released. A tap in one of three
 * bottom strips replaces this screen with AfdimScreen (previous), Afmaj7Screen (next) or AfScreen
 * (back). After half a second the Back key also leads to AfScreen. The same timer raises the
 * batch's tint alpha in steps, and the SpriteBatch lives from the constructor until hide disposes
 * it.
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

public class AfaugScreen implements Screen, ApplicationListener {

	/**
	 * Seconds since construction, summed in handleInput; both the Back-key delay and the fade
	 * alpha in draw read it.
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
	
	public AfaugScreen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		time = 0.0f;
		this.game = game;
		// A 480x800 view centred on (240, 400) puts world (0,0) at the bottom-left, the space that
		// the rectangles and draw positions below use.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		batcher.setColor(1, 1, 1, 0);
		// All three strips span y 100 to 220 and split x into 0–149, 150–319 and 320–459, so no
		// point lies in two of them and a tap starts at most one transition.
		previousBounds = new Rectangle(0, 100 , 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);
		touchPoint = new Vector3();
		this.callback = callback;
		// Catching Back keeps the system from acting on the key so that handleInput can send it to
		// AfScreen instead.
		Gdx.input.setCatchBackKey(true);

	}

	public void update(float deltaTime) {
		handleInput(deltaTime);
		
		if(Gdx.input.justTouched()) {
			// unproject turns the touch's pixel position, whose y counts downward, into camera
			// world coordinates so it can be compared with the strips.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			
			if(OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {	
				game.setScreen(new AfScreen(game, callback));
			}
		
			if(OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {	
				game.setScreen(new AfdimScreen(game, callback));
			}
	
			if(OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {	
				game.setScreen(new Afmaj7Screen(game, callback));
			}
		}
	}
	
	private void handleInput(float delta) {
		time += delta;
		// Back is ignored until time passes 0.5, so a key still held from the previous screen does
		// not jump straight back.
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

		// The background is drawn opaque with blending off, and blending is switched back on for
		// everything layered over it.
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
		batcher.draw(Assets.aug, 375, 707, 64, 64);
		
		batcher.draw(Assets.circle, 94, 648, 64, 64);
		
		batcher.draw(Assets.circle, 133, 690, 64, 64);
		batcher.draw(Assets.circle, 173, 730, 64, 64);
		batcher.draw(Assets.circle, 213, 730, 64, 64);
		batcher.draw(Assets.square, 133, 515, 64, 64);
		batcher.draw(Assets.square, 173, 563, 64, 64);
		batcher.draw(Assets.square, 213, 563, 64, 64);
		batcher.draw(Assets.square, 249, 606, 64, 64);
		batcher.draw(Assets.rhombus, 133, 320, 64, 64);
		batcher.draw(Assets.rhombus, 173, 370, 64, 64);
		batcher.draw(Assets.rhombus, 213, 370, 64, 64);
		batcher.draw(Assets.rhombus, 249, 420, 64, 64);
		
		// Alpha rises by 0.1 each tenth of a second from 0.2 s and is full after 1.1 s; for
		// example, time 0.35 gives 0.2. A time exactly on a boundary such as 0.3 matches no branch
		// and keeps the previous tint. The tint is stored on the batch, so it affects sprites
		// drawn after it is set.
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

	@Override
	public void dispose() {
		// The null check makes a second dispose harmless, and the null it leaves tells render and
		// show that the batch is gone.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
}
	
	@Override
	public void render(float delta) {
		update(delta);
		// Game.setScreen calls hide on this screen, which disposes the batch, so a frame whose
		// update has just switched screens must not draw.
		if (batcher == null) {
			return;
		}
		draw(delta);		
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void hide() {
		dispose();
		
	}

	@Override
	public void show() {
		// The constructor already built a batch, so a new one is made here only after hide has
		// released it.
		if (batcher == null) {
			batcher = new SpriteBatch();
		}
		
	}

	/**
	 * These ApplicationListener callbacks do nothing; the Game drives this class through the
	 * Screen methods.
	 */
	@Override
	public void create() {
		
	}

	@Override
	public void render() {
		
	}

}
