/*
 * Renders a chord chart with previous, next and back buttons and circle, square and rhombus
 * markers on frets one to three. render calls update, which adds the frame delta to time, handles
 * the back key and taps, and may send the Game to BScreen, B6Screen or BaugScreen. If the batch
 * still exists, render then draws, and the growing time raises the batch's alpha tint. hide
 * disposes the batch and show builds a new one, so the batch exists only while this screen is
 * shown.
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

public class BdimScreen implements Screen, ApplicationListener
{
	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector3 touchPoint;
	
	/**
	 * Total of all frame deltas; both the back-key delay and the fade alpha are derived from it.
	 */
	float time = 0;
	
	LearnAdvancedGuitarChords.DialogListener callback;
	
	public BdimScreen(Game game, LearnAdvancedGuitarChords.DialogListener callback)
	{
		this.game = game;
		guiCam = new OrthographicCamera(480, 800);
		// Centring at (240, 400) makes the visible world 0–480 by 0–800, independent of screen
		// pixels.
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		// The overlay starts fully transparent and fades in as draw raises the alpha.
		batcher.setColor(1, 1, 1, 0);
		// Button hit areas share y 100–220: previous over x 0–149, next over 150–319 and back over
		// 320–459.
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds =new Rectangle(320, 100, 139, 120);
		touchPoint = new Vector3();
		this.callback = callback;
		
		// Without this, the platform would handle the back key itself instead of handleInput.
		Gdx.input.setCatchBackKey(true);
	}
	
	public void update(float deltaTime)
	{
		handleInput(deltaTime);
		if(Gdx.input.justTouched())
		{
			// Screen y runs downward, so unproject flips it; on an 800-pixel-high screen, pixel
			// (400, 620) becomes world (400, 180), inside backBounds.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if(OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y))
			{
				game.setScreen(new BScreen(game, callback));
			}
			if(OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y))
			{
				game.setScreen(new B6Screen(game, callback));
			}
			if(OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y))
			{
				// Each chord screen is built new with the same callback passed along.
				game.setScreen(new BaugScreen(game, callback));
			}
		}
		
		
	}
	
	private void handleInput(float delta)
	{
		// The clock advances before the key test, so the fade and the back-key delay stay in step.
		time += delta;
		// Waits for 0.5 of time before a held back key navigates away.
		if (time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK))
		{
			game.setScreen(new BScreen(game, callback));	
			
		}
	}
	
	public void draw(float delta)
	{
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		
		// With the camera matrix set, the drawing positions below are world units.
		batcher.setProjectionMatrix(guiCam.combined);
		// With blending off, the background stays opaque whatever the tint and covers the red
		// clear colour.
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
		batcher.draw(Assets.dim, 365, 712, 64, 64);
		
		// fret 1
		batcher.draw(Assets.circle, 173, 730, 64, 64);
		batcher.draw(Assets.circle, 249, 730, 64, 64);
		
		// fret 2
		batcher.draw(Assets.square, 133, 648, 64, 64);
		batcher.draw(Assets.square, 173, 606, 64, 64);
		batcher.draw(Assets.square, 213, 648, 64, 64);
		batcher.draw(Assets.square, 249, 606, 64, 64);
		
		// fret 3
		batcher.draw(Assets.rhombus, 133, 515, 64, 64);
		batcher.draw(Assets.rhombus, 173, 470, 64, 64);
		batcher.draw(Assets.rhombus, 213, 515, 64, 64);
		batcher.draw(Assets.rhombus, 249, 470, 64, 64);
		
		// The alpha chosen here tints the next frame's sprites, since this frame's are already
		// queued. For example, time 0.95 gives 0.8, and a time exactly at 1.0 matches no branch
		// and keeps the last tint.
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
		// Beyond 1.1 the alpha stays at full.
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
		// After update switches screens, hide has set the batch to null, so this skips the draw.
		if (batcher != null)
			draw(delta);
	}
	
	@Override
	public void pause() {}
	@Override
	public void resume() {}
	/**
	 * The batch is released in hide, not here.
	 */
	@Override
	public void dispose() {}
	@Override
	public void create() {}
	@Override
	public void resize(int width, int height) {}
	@Override
	public void render()
	{
	}
	@Override
	public void hide() {
		// Nulling the batch after disposal lets render and show detect that it is gone.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}
	@Override
	public void show() {
		// A batch rebuilt here starts with the default opaque white tint until draw sets the tint
		// from time.
		if (batcher == null)
			batcher = new SpriteBatch();
	}
}
