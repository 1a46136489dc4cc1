/*
 * Draws one fretboard screen in a fixed 480x800 world and lets the user step to neighbouring
 * screens. Each frame, render calls update. update adds the frame time to time, checks the Back
 * key and maps a fresh touch into world space to test three button rectangles. A hit passes a new
 * screen, built with the same Game and callback, to Game.setScreen. draw clears the frame, paints
 * the background, fretboard, buttons, a chord label and three rows of markers, then picks a tint
 * alpha from time; the batch is disposed in hide and rebuilt in show.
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

public class FsGfaug7Screen implements Screen, ApplicationListener
{
	/**
	 * Seconds since construction, accumulated in handleInput; it gates the Back key and selects
	 * the tint alpha in draw.
	 */
	float time = 0f;

	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector3 touchPoint;
	/**
	 * Passed unchanged to every screen this one opens.
	 */
	LearnAdvancedGuitarChords.DialogListener callback;

	public FsGfaug7Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback)
	{

		this.game = game;

		// A 480x800 camera centred at (240, 400) shows world x 0..480 and y 0..800 with the origin
		// at the bottom left; all bounds and draw positions use this space.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(240, 400, 0);
		batcher = new SpriteBatch();
		batcher.setColor(1, 1, 1, 0);
		// Rectangles are (x, y, width, height): the buttons share the strip y 100..220 with x
		// ranges 0..149, 150..319 and 320..459, so a touch lands in at most one.
		previousBounds = new Rectangle(0F, 100F, 149F, 120F);
		nextBounds = new Rectangle(150F, 100F, 169F, 120F);
		backBounds = new Rectangle(320F, 100F, 139F, 120F);

		touchPoint = new Vector3();
		this.callback = callback;

		// Catching Back stops the platform from acting on it, so handleInput can read it as an
		// ordinary key.
		Gdx.input.setCatchBackKey(true);

	}

	public void update(float deltaTime)
	{
		handleInput(deltaTime);
		if (Gdx.input.justTouched())
		{
			// Touch coordinates are screen pixels with y pointing down; unproject turns them into
			// the camera's y-up world units.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y))
			{
				// Game.setScreen hides this screen at once, which disposes its batch, so render
				// must not draw afterwards.
				game.setScreen(new FsGfScreen(game, callback));

			}

			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y))
			{
				game.setScreen(new FsGfmin6Screen(game, callback));

			}

			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y))
			{

				game.setScreen(new FsGf9Screen(game, callback));

			}

		}
	}

	private void handleInput(float delta)
	{
		time = time + delta;
		// Without the half-second guard, a Back key still held as this screen opens would leave it
		// at once; at time 0.3, for example, the press is ignored.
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

		// With blending off, the background's pixels replace the red clear whatever their alpha.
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
		batcher.draw(Assets.seventhPlus, 335, 707, 64, 64);
		batcher.draw(Assets.slash, 360, 705, 64, 64);
		batcher.draw(Assets.gF, 395, 717, 50, 50);
		batcher.draw(Assets.seventhPlus, 425, 706, 64, 64);

		// Three rows of four markers, one per column near x 133, 175, 213 and 248.
		batcher.draw(Assets.circle, 133, 690, 64, 64);// circle
		batcher.draw(Assets.circle, 175, 648, 64, 64);
		batcher.draw(Assets.circle, 213, 648, 64, 64);
		batcher.draw(Assets.circle, 248, 690, 64, 64);

		batcher.draw(Assets.square, 133, 420, 64, 64);
		batcher.draw(Assets.square, 175, 370, 64, 64);
		batcher.draw(Assets.square, 213, 470, 64, 64);
		batcher.draw(Assets.square, 249, 320, 64, 64);

		batcher.draw(Assets.rhombus, 133, 220, 64, 64);
		batcher.draw(Assets.rhombus, 173, 270, 64, 64);
		batcher.draw(Assets.rhombus, 213, 270, 64, 64);
		batcher.draw(Assets.rhombus, 249, 220, 64, 64);

		// Alpha rises 0.1 per 0.1 s from 0.2 s to full at 1.1 s; time 0.45 gives 0.3. Bounds are
		// exclusive, so a time exactly on 0.2, 0.3 and so on keeps the previous tint. The colour
		// is set after this frame's draws, so it tints what the next frame draws.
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

		// update runs first; after a setScreen call this screen has been hidden and skips drawing.
		update(delta);
		if (game.getScreen() != this)
		{
			return;
		}
		draw(delta);

	}

	@Override
	public void resize(int width, int height)
	{

	}

	@Override
	public void hide()
	{
		// The null marks the batch as gone, for render's screen check and for show to rebuild it.
		if (batcher != null)
		{
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void show()
	{
		// A rebuilt batch starts with SpriteBatch's default opaque white tint, not the zero alpha
		// set in the constructor.
		if (batcher == null)
		{
			batcher = new SpriteBatch();
		}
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
