/*
 * Shows one chord chart in a 480 by 800 world: a fretboard, previous, next and back buttons, two
 * name glyphs, and circle, square and rhombus markers on frets one to three. Each render call runs
 * update, which advances the shared time counter, reads the back key and taps, and may switch the
 * Game to BScreen or a neighbouring chord screen. The same counter steps the batch's alpha tint
 * from 0 up to 1. hide releases the batch and show rebuilds it.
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

public class Baug7Screen implements Screen, ApplicationListener
{
	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector3 touchPoint;
	
	/**
	 * Sum of every frame delta since construction; it gates the back key and picks the fade alpha,
	 * and nothing in this class resets it.
	 */
	float time = 0;
	
	LearnAdvancedGuitarChords.DialogListener callback;
	
	public Baug7Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback)
	{
		this.game = game;
		// The view spans 480 by 800 world units centred on (240, 400), so x runs 0–480 and y 0–800
		// from the bottom left on any device resolution.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		// Starting at alpha 0 keeps the overlay sprites invisible until draw starts raising the
		// tint.
		batcher.setColor(1, 1, 1, 0);
		// The three button areas sit side by side along y 100–220: previous over x 0–149, next
		// over 150–319 and back over 320–459.
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds =new Rectangle(320, 100, 139, 120);
		touchPoint = new Vector3();
		this.callback = callback;
		
		// Catching the back key stops the platform from closing the app, so handleInput can send
		// it to BScreen instead.
		Gdx.input.setCatchBackKey(true);
	}
	
	public void update(float deltaTime)
	{
		handleInput(deltaTime);
		if(Gdx.input.justTouched())
		{
			// Screen y grows downward, so unproject flips it into world units; on an
			// 800-pixel-high screen, a tap at pixel (200, 650) becomes world (200, 150), which
			// lies in nextBounds.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if(OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y))
			{
				// Every move builds a fresh screen and passes on the same callback.
				game.setScreen(new BScreen(game, callback));
			}
			if(OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y))
			{
				game.setScreen(new Bmin6Screen(game, callback));
			}
			if(OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y))
			{
				game.setScreen(new B9Screen(game, callback));
			}
		}
		
		
	}
	
	private void handleInput(float delta)
	{
		time += delta;
		// A back key still held from the previous screen does not bounce straight back.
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
		
		// With the camera matrix set, every coordinate drawn below is in world units, not pixels.
		batcher.setProjectionMatrix(guiCam.combined);
		// Drawn with blending off, the background stays opaque whatever the tint's alpha, and it
		// covers the red clear colour completely.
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
		batcher.draw(Assets.seventhPlus, 360, 712, 64, 64);
		
		// fret 1
		batcher.draw(Assets.circle, 94, 690, 64, 64);
		batcher.draw(Assets.circle, 133, 730, 64, 64);
		batcher.draw(Assets.circle, 173, 690, 64, 64);
		batcher.draw(Assets.circle, 249, 648, 64, 64);
		
		// fret 2
		batcher.draw(Assets.square, 133, 563, 64, 64);
		batcher.draw(Assets.square, 173, 606, 64, 64);
		batcher.draw(Assets.square, 213, 606, 64, 64);
		batcher.draw(Assets.square, 249, 563, 64, 64);
		
		// fret 3
		batcher.draw(Assets.rhombus, 133, 470, 64, 64);
		batcher.draw(Assets.rhombus, 173, 420, 64, 64);
		batcher.draw(Assets.rhombus, 213, 420, 64, 64);
		batcher.draw(Assets.rhombus, 249, 470, 64, 64);
		
		// The tint is set after this frame's sprites are queued, so it applies to the next frame.
		// For example, time 0.45 sets alpha 0.3. A time exactly on a step edge, such as 0.2,
		// matches no branch and keeps the previous tint.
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
		// When update switches screens, Game calls hide, which disposes the batch and sets it to
		// null, so this check skips drawing on that frame.
		if (batcher != null)
		{
			draw(delta);
		}
	}
	
	@Override
	public void pause() {}
	@Override
	public void resume() {}
	@Override
	public void dispose() {}
	@Override
	public void create() {}
	@Override
	public void resize(int width, int height) {}
	/**
	 * Game drives screens through render(float), so this no-argument variant is left empty.
	 */
	@Override
	public void render()
	{
	}
	@Override
	public void hide()
	{
		// The null check lets hide run more than once without disposing the same batch twice.
		if (batcher != null)
		{
			batcher.dispose();
			batcher = null;
		}
	}
	@Override
	public void show()
	{
		// A batch rebuilt here starts with the default white, opaque tint until the next draw sets
		// the tint from time.
		if (batcher == null)
		{
			batcher = new SpriteBatch();
		}
	}
}
