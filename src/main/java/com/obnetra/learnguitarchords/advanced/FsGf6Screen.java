/*
 * Draws one fixed chord diagram on a 480 by 800 virtual canvas and moves to other screens through
 * three tap zones or the BACK key. The game calls render each frame, which runs update for input
 * and then draw, unless update has already switched screens. The time field is shared: handleInput
 * adds each frame's delta to it, and it both holds off BACK for half a second and picks the batch
 * tint in draw. Previous opens FsGf7Screen, next opens FsGfdimScreen, and back or BACK opens
 * FsGfScreen, each with the same game and callback.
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

public class FsGf6Screen implements Screen, ApplicationListener {
	/**
	 * Seconds since construction, summed from frame deltas and never reset in this class.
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

	public FsGf6Screen (Game game,LearnAdvancedGuitarChords.DialogListener inCallback) {
		this.game = game;

		// A 480 by 800 viewport centred at (240, 400) puts world (0, 0) at the bottom-left, so
		// every draw and tap coordinate below is in this fixed space whatever the real display
		// size.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		// Starts fully transparent; draw raises the alpha in steps over later frames.
		batcher.setColor(1, 1, 1, 0);

		// The zones sit side by side along x at y 100 to 220: previous covers 0 to 149, next 150
		// to 319, back 320 to 459, so no two overlap.
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);

		touchPoint = new Vector3();
		callback = inCallback;
		// Stops Android from acting on BACK itself, so handleInput can read the key.
		Gdx.input.setCatchBackKey(true);
	}

	public void update (float deltaTime) {
		handleInput(deltaTime);

		if (Gdx.input.justTouched()) {
			// unproject maps the touch from window pixels, y down, into camera space, y up; a tap
			// landing at world (200, 150) falls in nextBounds.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y))				
				game.setScreen(new FsGfScreen(game, callback));
			
			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y))				
				game.setScreen(new FsGf7Screen(game, callback));

			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y))				
				game.setScreen(new FsGfdimScreen(game, callback));
		}
	}

	private void handleInput(float delta) {
		time = time + delta;
		// isKeyPressed reports a held key on every frame, so this delay keeps a BACK still held on
		// arrival from firing at once.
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
		// The background pass runs with blending off, so the fading tint only shows on the sprites
		// of the second pass.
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
		batcher.draw(Assets.fS, 305, 720, 50, 50);
		batcher.draw(Assets.sixth, 343, 711, 50, 50);
		batcher.draw(Assets.slash, 360, 705, 64, 64);
		batcher.draw(Assets.gF, 400, 717, 50, 50);
		batcher.draw(Assets.sixth, 437, 711, 50, 50);

		batcher.draw(Assets.circle, 54,690, 64, 64);
		batcher.draw(Assets.circle, 94,606, 64, 64);
		// 94 + 81 = 175, the same x column used by the square at 175.
		batcher.draw(Assets.circle, 94+81*1,648, 64, 64);
		batcher.draw(Assets.circle, 213,606, 64, 64);
		batcher.draw(Assets.circle, 248,690, 64, 64);
		
		batcher.draw(Assets.square, 94, 515, 64, 64);
		batcher.draw(Assets.square, 94+39*1, 420, 64, 64);
		batcher.draw(Assets.square, 175, 515, 64, 64);
		batcher.draw(Assets.square, 213, 470, 64, 64);
		batcher.draw(Assets.square, 248, 515, 64, 64);
		
		batcher.draw(Assets.rhombus, 94, 370, 64, 64);
		batcher.draw(Assets.rhombus, 94+39, 270, 64, 64);		
		batcher.draw(Assets.rhombus, 173, 270, 64, 64);
		batcher.draw(Assets.rhombus, 213, 270, 64, 64);
		batcher.draw(Assets.rhombus, 248,270, 64, 64);
		
		// The tint chosen here only affects sprites drawn in the next frame, because the batch
		// ends right after; at time 0.65 alpha becomes 0.5. The tests are strict, so at an exact
		// boundary such as 0.2 no branch fires and the previous tint stays.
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
	}

	@Override
	public void render(float delta) {
		this.update(delta);
		// update may have called setScreen, which calls hide on this screen and frees the batch;
		// the check skips draw in that case.
		if (game.getScreen() == this) this.draw(delta);
	}

	@Override
	public void render() {
		}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
		// The batch is freed here on hide, not in dispose, which is empty in this class; show
		// builds a new one if the screen returns.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void show() {
		if (batcher == null) batcher = new SpriteBatch();
	}

	@Override
	public void create() {
	}
}
