/*
 * Shows one fretboard screen in a fixed 480x800 world and moves to neighbouring screens on touch
 * or Back. render first calls update. update adds the frame time to time and tests the Back key
 * and any fresh touch against three side-by-side button rectangles. A hit gives Game.setScreen a
 * new screen holding the same Game and callback. If the screen is still live, draw then paints the
 * background, fretboard, buttons, chord label and marker rows and chooses a tint alpha from time.
 * hide disposes the batch, show rebuilds it, and render draws only while the batch exists.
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

public class FsGfaugScreen implements Screen, ApplicationListener
{
	/**
	 * Elapsed seconds since construction; drives both the Back-key delay and the fade steps in
	 * draw.
	 */
	float time = 0f;

	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector3 touchPoint;
	LearnAdvancedGuitarChords.DialogListener callback;

	public FsGfaugScreen(Game game, LearnAdvancedGuitarChords.DialogListener callback)
	{

		this.game = game;

		// World space spans x 0..480 and y 0..800, bottom-left origin, matching the rectangles and
		// draw coordinates below.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(240, 400, 0);
		batcher = new SpriteBatch();
		// Initial alpha is zero; draw raises it step by step as time grows.
		batcher.setColor(1, 1, 1, 0);
		// Each Rectangle is (x, y, width, height); the three share y 100..220 and have
		// non-overlapping x ranges 0..149, 150..319 and 320..459.
		previousBounds = new Rectangle(0F, 100F, 149F, 120F);
		nextBounds = new Rectangle(150F, 100F, 169F, 120F);
		backBounds = new Rectangle(320F, 100F, 139F, 120F);

		touchPoint = new Vector3();
		this.callback = callback;

		// Lets Back reach Gdx.input.isKeyPressed instead of being handled by the platform.
		Gdx.input.setCatchBackKey(true);

	}

	public void update(float deltaTime)
	{
		handleInput(deltaTime);
		if (Gdx.input.justTouched())
		{
			// Converts the y-down pixel position into the camera's y-up world units before testing
			// the rectangles.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y))
			{
				game.setScreen(new FsGfScreen(game, callback));

			}

			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y))
			{
				// Previous opens FsGfdimScreen and next opens FsGfmaj7Screen; back returns to
				// FsGfScreen.
				game.setScreen(new FsGfdimScreen(game, callback));

			}

			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y))
			{

				game.setScreen(new FsGfmaj7Screen(game, callback));

			}

		}
	}

	private void handleInput(float delta)
	{
		time = time + delta;
		// A Back press within the first 0.5 s is ignored; a key still held from the previous
		// screen would otherwise switch away immediately.
		if (time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK))
		{
			game.setScreen(new FsGfScreen(game, callback));

		}
	}

	public void draw(float delta)
	{

		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);

		// The background is opaque, so blending is switched off for it and back on for the
		// overlays.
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

		// The top-right label is composed of separate glyph regions placed side by side.
		batcher.draw(Assets.fS, 300, 720, 50, 50);
		batcher.draw(Assets.aug, 340, 710, 50, 50);
		batcher.draw(Assets.slash, 360, 705, 64, 64);
		batcher.draw(Assets.gF, 395, 717, 50, 50);
		batcher.draw(Assets.aug, 436, 710, 50, 50);

		batcher.draw(Assets.circle, 133, 606, 64, 64);// circle
		batcher.draw(Assets.circle, 175, 648, 64, 64);
		batcher.draw(Assets.circle, 213, 648, 64, 64);
		batcher.draw(Assets.circle, 248, 690, 64, 64);

		batcher.draw(Assets.square, 133, 420, 64, 64);
		batcher.draw(Assets.square, 175, 470, 64, 64);
		batcher.draw(Assets.square, 213, 470, 64, 64);
		batcher.draw(Assets.square, 248, 515, 64, 64);

		batcher.draw(Assets.rhombus, 133, 220, 64, 64);
		batcher.draw(Assets.rhombus, 173, 270, 64, 64);
		batcher.draw(Assets.rhombus, 213, 270, 64, 64);
		batcher.draw(Assets.rhombus, 248, 320, 64, 64);

		// Each 0.1 s step from 0.2 s adds 0.1 alpha until 1.1 s gives 1; time 0.75 selects 0.6. A
		// time exactly on a step edge matches no branch and keeps the last tint. The colour is set
		// after this frame's draws, so it applies from the next frame on.
		if (time > 0 && time < 0.2)
		{

			batcher.setColor(1f, 1f, 1f, 0f);
		}
		if (time > 0.2 && time < 0.3)
		{

			batcher.setColor(1f, 1f, 1f, 0.1f);
		}
		if (time > 0.3 && time < 0.4)
		{

			batcher.setColor(1f, 1f, 1f, 0.2f);
		}
		if (time > 0.4 && time < 0.5)
		{

			batcher.setColor(1f, 1f, 1f, 0.3f);
		}
		if (time > 0.5 && time < 0.6)
		{

			batcher.setColor(1f, 1f, 1f, 0.4f);

		}
		if (time > 0.6 && time < 0.7)
		{

			batcher.setColor(1f, 1f, 1f, 0.5f);

		}
		if (time > 0.7 && time < 0.8)
		{

			batcher.setColor(1f, 1f, 1f, 0.6f);

		}
		if (time > 0.8 && time < 0.9)
		{

			batcher.setColor(1f, 1f, 1f, 0.7f);

		}
		if (time > 0.9 && time < 1.0)
		{

			batcher.setColor(1f, 1f, 1f, 0.8f);

		}

		if (time > 1.0 && time < 1.1)
		{

			batcher.setColor(1f, 1f, 1f, 0.9f);

		}
		if (time > 1.1)
		{

			batcher.setColor(1f, 1f, 1f, 1f);
		}

		batcher.end();

	}

	@Override
	public void pause()
	{

	}

	@Override
	public void resume()
	{

	}

	@Override
	public void dispose()
	{

	}

	@Override
	public void render(float delta)
	{

		// Input is handled before drawing. After a screen switch, hide has released the batch and
		// draw is skipped.
		update(delta);
		if (batcher != null)
			draw(delta);

	}

	@Override
	public void resize(int width, int height)
	{

	}

	@Override
	public void hide()
	{
		// Disposing here ties the batch's lifetime to the screen being visible; render checks for
		// the null.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void show()
	{
		// A new batch has SpriteBatch's default opaque white tint.
		if (batcher == null)
			batcher = new SpriteBatch();
	}

	@Override
	public void create()
	{

	}

	@Override
	public void render()
	{

	}

}
