/*
 * Shows one fixed chord diagram on a 480×800 virtual screen and sends taps and the Android back
 * key to neighbouring screens. Each frame, render(float) first calls update, which adds the frame
 * time to time, checks the back key and taps, and may swap screens through Game.setScreen. It then
 * calls draw while the batch still exists. time also drives an alpha fade kept on the SpriteBatch
 * between frames.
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

public class FsGfminScreen implements Screen, ApplicationListener {
	float time = 0;
	Game game;
	LearnAdvancedGuitarChords.DialogListener callback;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector3 touchPoint;

	public FsGfminScreen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;
		// The camera shows 480×800 world units centred at (240, 400), so every rectangle and draw
		// call below uses a fixed layout with y pointing up, whatever the device resolution.
		this.guiCam = new OrthographicCamera(480,800);
		this.guiCam.position.set(480 / 2, 800 / 2, 0);
		this.batcher = new SpriteBatch();
		this.batcher.setColor(1, 1, 1, 0);
		// The tap zones sit side by side across the strip y 100–220: previous x 0–149, next
		// 150–319 and back 320–459, under the three arrow icons.
		this.previousBounds = new Rectangle(0, 100, 149, 120);
		this.nextBounds = new Rectangle(150, 100, 169, 120);
		this.backBounds = new Rectangle(320, 100, 139, 120);
		this.touchPoint = new Vector3();
		this.callback = callback;
		// Lets the app receive the Android back key instead of the system handling it.
		Gdx.input.setCatchBackKey(true);
	}

	public void update(float deltaTime) {
		handleInput(deltaTime);
		if(Gdx.input.justTouched()) {
			// Maps the screen-pixel touch into world units. For example, on a 480×800 screen a
			// touch at (400, 650) becomes (400, 150), which lies inside backBounds.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			// Each matching zone calls setScreen, since there is no else; the last matching test
			// wins.
			if(OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new FsGfScreen(game, callback));
			}
			if(OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new FsGfmajScreen(game, callback));
			}
			if(OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new FsGf7Screen(game, callback));
			}
		}
	}
	
	private void handleInput(float delta) {
		time += delta;
		// The back key only counts after half a second on this screen.
		if(time > 0.5) {
			if(Gdx.input.isKeyPressed(Keys.BACK)) {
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
		// The opaque background is copied without blending; blending then returns for the overlaid
		// fretboard, icons and markers.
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
		// The chord name is built from glyph textures laid out left to right near the top-right
		// corner.
		batcher.draw(Assets.fS, 300, 720, 50, 50);
		batcher.draw(Assets.min, 343, 711, 50, 50);
		batcher.draw(Assets.slash, 360, 705, 64, 64);
		batcher.draw(Assets.gF, 395, 717, 50, 50);
		batcher.draw(Assets.min, 437, 711, 50, 50);
		
		// Marker groups follow: six circles, four squares and six rhombuses, each 64×64 at fixed
		// fretboard positions.
		batcher.draw(Assets.circle, 54, 690, 64, 64);
		batcher.draw(Assets.circle, 94, 606, 64, 64);
		batcher.draw(Assets.circle, 133, 606, 64, 64);
		batcher.draw(Assets.circle, 175, 690, 64, 64);
		batcher.draw(Assets.circle, 213, 690, 64, 64);
		batcher.draw(Assets.circle, 248, 690, 64, 64);

		batcher.draw(Assets.square, 133, 470, 64, 64);
		batcher.draw(Assets.square, 175, 515, 64, 64);
		batcher.draw(Assets.square, 213, 470, 64, 64);
		batcher.draw(Assets.square, 248, 563, 64, 64);
		
		batcher.draw(Assets.rhombus, 54, 370, 64, 64);
		batcher.draw(Assets.rhombus, 94, 370, 64, 64);
		batcher.draw(Assets.rhombus, 133, 270, 64, 64);
		batcher.draw(Assets.rhombus, 173, 270, 64, 64);
		batcher.draw(Assets.rhombus, 213, 320, 64, 64);
		batcher.draw(Assets.rhombus, 248, 370, 64, 64);
		
		// This color tints the sprites of the next frame, because this frame's draws are already
		// queued. The alpha climbs from 0 to 1 in 0.1 steps between 0.2 s and 1.1 s; for example,
		// time 0.75 gives 0.6. Exact boundary values match no branch and keep the last color.
		if(time > 0 && time < 0.2)
			batcher.setColor(1, 1, 1, 0);
		if(time > 0.2 && time < 0.3)
			batcher.setColor(1, 1, 1, 0.1f);
		if(time > 0.3 && time < 0.4)
			batcher.setColor(1, 1, 1, 0.2f);
		if(time > 0.4 && time < 0.5)
			batcher.setColor(1, 1, 1, 0.3f);
		if(time > 0.5 && time < 0.6)
			batcher.setColor(1, 1, 1, 0.4f);
		if(time > 0.6 && time < 0.7)
			batcher.setColor(1, 1, 1, 0.5f);
		if(time > 0.7 && time < 0.8)
			batcher.setColor(1, 1, 1, 0.6f);
		if(time > 0.8 && time < 0.9)
			batcher.setColor(1, 1, 1, 0.7f);
		if(time > 0.9 && time < 1.0)
			batcher.setColor(1, 1, 1, 0.8f);
		if(time > 1 && time < 1.1)
			batcher.setColor(1, 1, 1, 0.9f);
		if(time > 1.1)
			batcher.setColor(1, 1, 1, 1f);
		
		batcher.end();
	}

	@Override
	public void pause() {}

	@Override
	public void resume() {}

	@Override
	public void dispose() {}

	@Override
	public void render(float delta) {
		update(delta);
		// Once update has switched screens, hide has already disposed and nulled the batch, so
		// this check keeps draw from using it.
		if(batcher != null)
			draw(delta);
	}

	@Override
	public void resize(int width, int height) {}

	@Override
	public void hide() {
		// Frees the batch when the screen is hidden; show recreates it, with default opaque white,
		// if the screen is shown again.
		if(batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void show() {
		if(batcher == null)
			batcher = new SpriteBatch();
	}

	@Override
	public void create() {}

	/**
	 * Empty; only the Screen callbacks do work for this class.
	 */
	@Override
	public void render() {}
}
