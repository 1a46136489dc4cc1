/*
 * Shows one chord diagram: a fretboard image with circle, square and rhombus markers at fixed
 * points and a title, plus previous, next and back buttons on the same 480 by 800 view as DScreen.
 * Each frame, render calls update, which advances the clock, watches BACK and maps a touch to a
 * button. If that made another screen current, render disposes this screen and skips drawing.
 * Otherwise draw paints the frame and sets the fade-in alpha for the next frame. The back button
 * and the BACK key both return to DScreen, while previous and next open Dmin6Screen and D9Screen.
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

public class Daug7Screen implements Screen,  ApplicationListener{

	/**
	 * Seconds since this screen was created; drives both the BACK guard and the fade.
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
	
    public Daug7Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback)
    {
        this.game = game;

        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(480 / 2, 800 / 2, 0);
        
        batcher = new SpriteBatch();
        // Starts transparent so the screen fades in, as in DScreen.
        batcher.setColor(1, 1, 1, 0);
        
        // Same button strip as DScreen: y 100 to 220, split at x 150 and x 320.
        previousBounds = new Rectangle(0, 100, 149, 120);
        nextBounds = new Rectangle(150, 100, 169, 120);
        backBounds = new Rectangle(320, 100, 139, 120);
        touchPoint = new Vector3();

        this.callback = callback;
        Gdx.input.setCatchBackKey(true);
    }

    public void update(float deltaTime) 
    {
    	handleInput(deltaTime);
    	if(Gdx.input.justTouched())
        {
            // Same conversion as in DScreen.update, from screen pixels with y down to world units
            // with y up.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),0));
            // Each if runs on its own, so if more than one matches, the last setScreen call
            // decides the screen.
            if(OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y))
            {
               	game.setScreen(new DScreen(game, callback));
            }
            if(OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y))
            {
              	game.setScreen(new Dmin6Screen(game, callback));
            }
            if(OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y))
            {
               	game.setScreen(new D9Screen(game, callback));
            }
        }
    }
    
    private void handleInput(float delta)
    {
          time += delta;

          // Same 0.5 guard as DScreen. Here BACK returns to DScreen rather than the main menu.
          if (time > 0.5)
          {
        	  if (Gdx.input.isKeyPressed(Keys.BACK))
        	  {
                  game.setScreen(new DScreen(game, callback));
        	  } 
          }
    }
    
    public void draw(float delta) 
    {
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
        // The fretboard fills the left 350 units of width from y 60 upward; the title and markers
        // sit over it.
        batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);
        batcher.draw(Assets.previous, 5, 92, 128, 128);
        batcher.draw(Assets.next, 170, 92, 128, 128);
        batcher.draw(Assets.back, 345, 92, 128, 128);
        batcher.draw(Assets.d, 320, 720, 64, 64);
        batcher.draw(Assets.seventhPlus, 358, 713, 64, 64);
        // Four circles, four squares and four rhombuses, each group in its own height band; the
        // positions are fixed world coordinates unrelated to any touch rectangle.
        batcher.draw(Assets.circle, 94, 648, 64, 64);
        batcher.draw(Assets.circle, 133, 606, 64, 64);
        batcher.draw(Assets.circle, 174, 648, 64, 64);
        batcher.draw(Assets.circle, 214, 648, 64, 64);
        batcher.draw(Assets.square,  132, 420, 64, 64);
        batcher.draw(Assets.square,  173, 470, 64, 64);
        batcher.draw(Assets.square,  213, 470, 64, 64);
        batcher.draw(Assets.square,  248, 420, 64, 64);
        batcher.draw(Assets.rhombus,  133, 320, 64, 64);
        batcher.draw(Assets.rhombus,  173, 270, 64, 64);
        batcher.draw(Assets.rhombus,  213, 270, 64, 64);
        batcher.draw(Assets.rhombus,  248, 320, 64, 64);
        // As in DScreen, the alpha set here takes effect on the next frame; for example, at time
        // 0.75 it becomes 0.6, and from just past 1.1 it stays 1.
        if(time > 0 && time < 0.2)
        {
              batcher.setColor(1, 1, 1, 0);
        }
        if(time > 0.2 && time < 0.3)
        {
              batcher.setColor(1, 1, 1, 0.1f);
        }
        if(time > 0.3 && time < 0.4)
        {
              batcher.setColor(1, 1, 1, 0.2f);
        }
        if(time > 0.4 && time < 0.5)
        {
              batcher.setColor(1, 1, 1, 0.3f);
        }
        if(time > 0.5 && time < 0.6)
        {
              batcher.setColor(1, 1, 1, 0.4f);
        }
        if(time > 0.6 && time < 0.7)
        {
              batcher.setColor(1, 1, 1, 0.5f);
        }
        if(time > 0.7 && time < 0.8)
        {
              batcher.setColor(1, 1, 1, 0.6f);
        }
        if(time > 0.8 && time < 0.9)
        {
              batcher.setColor(1, 1, 1, 0.7f);
        }
        if(time > 0.9 && time < 1.0)
        {
              batcher.setColor(1, 1, 1, 0.8f);
        }
        if(time > 1.0 && time < 1.1)
        {
              batcher.setColor(1, 1, 1, 0.9f);
        }
        if(time > 1.1)
        {
              batcher.setColor(1, 1, 1, 1f);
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
		// Setting batcher to null lets show know it has to build a new batch.
		batcher.dispose();
		batcher = null;
	}

	@Override
	public void render(float delta) 
	{
		update(delta);
		// Once update has switched screens, the batch is disposed and draw is skipped, because
		// draw would otherwise use the null batcher.
		if (game.getScreen() != this)
		{
			dispose();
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

	}

	@Override
	public void show() 
	{
		// Rebuilds the batch released by dispose; the new batch has the default white tint rather
		// than alpha 0.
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
