/*
 * Draws one chord chart on a fretboard, with previous, next and back buttons and circle and square
 * markers on frets two and three. Each render runs update, which adds the frame delta to time,
 * handles the back key and taps, and may move the Game to BScreen, BdimScreen or Bmaj7Screen. draw
 * then paints the chart and raises the batch's alpha tint step by step as time grows. The batch is
 * created in the constructor, released in dispose (which hide calls) and recreated in show.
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

public class BaugScreen implements Screen, ApplicationListener
{
	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector3 touchPoint;
	
	/**
	 * Counts the seconds of deltas since construction; the back-key delay and the fade both read
	 * it.
	 */
	float time = 0;
	
	LearnAdvancedGuitarChords.DialogListener callback;
	
	public BaugScreen(Game game, LearnAdvancedGuitarChords.DialogListener callback)
	{
		this.game = game;
		guiCam = new OrthographicCamera(480, 800);
		// The camera is centred so the visible world runs 0–480 by 0–800 with its origin at the
		// bottom left.
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		// Zero alpha hides the overlay sprites until draw raises the tint.
		batcher.setColor(1, 1, 1, 0);
		// Buttons share the band y 100–220, split at x 149/150 and 319/320 into previous, next and
		// back.
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds =new Rectangle(320, 100, 139, 120);
		touchPoint = new Vector3();
		this.callback = callback;
		
		// The platform no longer handles the back key, so handleInput routes it to BScreen.
		Gdx.input.setCatchBackKey(true);
	}
	
	public void update(float deltaTime)
	{
		handleInput(deltaTime);
		if(Gdx.input.justTouched())
		{
			// On an 800-pixel-high screen, a tap at pixel (50, 680) maps to world (50, 120), which
			// lies inside previousBounds.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if(OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y))
			{
				game.setScreen(new BScreen(game, callback));
			}
			if(OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y))
			{
				game.setScreen(new BdimScreen(game, callback));
			}
			if(OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y))
			{
				game.setScreen(new Bmaj7Screen(game, callback));
			}
		}
		
		
	}
	
	private void handleInput(float delta)
	{
		// The clock advances before the back key check, so the 0.5 guard and the fade read the
		// same total.
		time += delta;
		// A held back key is ignored until time passes 0.5.
		if (time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK))
		{
			game.setScreen(new BScreen(game, callback));	
			
		}
	}
	
	public void draw(float delta)
	{
		// If update has just switched screens, hide has already disposed the batch and set it to
		// null, so this returns instead of drawing.
		if (batcher == null) return;
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		
		batcher.setProjectionMatrix(guiCam.combined);
		// With blending off, the background ignores the tint's alpha and fully covers the red
		// clear.
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
		batcher.end();
		
		batcher.enableBlending();
		batcher.begin();
		
		// fretboard
		batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);
		
		// next/previous/back buttons
		batcher.draw(Assets.previous, 5, 92, 128, 128);
		batcher.draw(Assets.next, 170, 92, 128, 128);
		batcher.draw(Assets.back, 345, 92, 128, 128);
		
		//	root note and tonality
		batcher.draw(Assets.b, 320, 720, 64, 64);
		batcher.draw(Assets.aug, 365, 708, 64, 64);
		
		// fret 2
		batcher.draw(Assets.circle, 133, 563, 64, 64);
		batcher.draw(Assets.circle, 173, 606, 64, 64);
		batcher.draw(Assets.circle, 213, 606, 64, 64);
		batcher.draw(Assets.circle, 249, 648, 64, 64);
		
		// fret 3
		batcher.draw(Assets.square, 133, 370, 64, 64);
		batcher.draw(Assets.square, 173, 420, 64, 64);
		batcher.draw(Assets.square, 213, 420, 64, 64);
		batcher.draw(Assets.square, 249, 470, 64, 64);
		
		// The alpha chosen here tints the next frame's sprites, since this frame's are already
		// queued. For example, time 0.75 gives 0.6.
		if (time > 0. && time < 0.2)
		{
			batcher.setColor(1, 1, 1, 0);
		}
		if (time > 0.2 && time < 0.3)
		{
			batcher.setColor(1, 1, 1, 0.1f);
		}
		if (time > 0.3 && time < 0.4)
		{
			batcher.setColor(1, 1, 1, 0.2f);
		}
		if (time > 0.4 && time < 0.5)
		{
			batcher.setColor(1, 1, 1, 0.3f);
		}
		if (time > 0.5 && time < 0.6)
		{
			batcher.setColor(1, 1, 1, 0.4f);
		}
		if (time > 0.6 && time < 0.7)
		{
			batcher.setColor(1, 1, 1, 0.5f);
		}
		if (time > 0.7 && time < 0.8)
		{
			batcher.setColor(1, 1, 1, 0.6f);
		}
		if (time > 0.8 && time < 0.9)
		{
			batcher.setColor(1, 1, 1, 0.7f);
		}
		if (time > 0.9 && time < 1)
		{
			batcher.setColor(1, 1, 1, 0.8f);
		}
		if (time > 1.0 && time < 1.1)
		{
			batcher.setColor(1, 1, 1, 0.9f);
		}
		if (time > 1.1)
		{
			batcher.setColor(1, 1, 1, 1.0f);
		}
		
		batcher.end();
	}
	
	@Override
	public void render(float delta) 
	{
		update(delta);
		// draw guards against a missing batch itself.
		draw(delta);
	}
	
	@Override
	public void pause() {}
	@Override
	public void resume() {}
	@Override
	public void dispose()
	{
		// The null check makes repeated calls from hide and dispose harmless.
		if (batcher != null)
		{
			batcher.dispose();
			batcher = null;
		}
	}
	@Override
	public void create() {}
	@Override
	public void resize(int width, int height) {}
	@Override
	public void render()
	{
	}
	@Override
	public void hide()
	{
		dispose();
	}
	@Override
	public void show()
	{
		// A batch created here starts with the default opaque white tint until draw sets the tint
		// from time.
		if (batcher == null) batcher = new SpriteBatch();
	}
}
