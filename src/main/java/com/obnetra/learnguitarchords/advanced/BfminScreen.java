/*
 * Draws one chart, a fretboard image with circle, square and rhombus markers at fixed places, on a
 * 480x800 camera space, and sends the user to another screen when one of three bottom buttons is
 * tapped or Back is pressed. render(float) calls update first, which adds the frame delta to time
 * and may replace this screen, then draws only while this screen is still current. time also gates
 * the Back key and sets the batch tint alpha. The batch is built in the constructor, freed by hide
 * through dispose, and rebuilt by show.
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

/**
 * A single chord chart on a 480x800 virtual canvas. render(float) does the drawing; show, hide and
 * dispose manage the sprite batch, and the other lifecycle callbacks are empty.
 */
public class BfminScreen implements Screen, ApplicationListener {
	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector3 touchPoint;
	/**
	 * Seconds since construction, summed in handleInput and never reset.
	 */
	float time = 0.0f;
	LearnAdvancedGuitarChords.DialogListener callback;
	
    public BfminScreen (Game game, LearnAdvancedGuitarChords.DialogListener callback)
    {
        this.game = game;

        guiCam = new OrthographicCamera(480, 800);
        // Centring the camera on (240, 400) puts world x at 0..480 and y at 0..800 upward from the
        // bottom-left, the space used by every rectangle and draw call here.
        guiCam.position.set(480 / 2, 800 / 2, 0);
        batcher = new SpriteBatch();
        batcher.setColor(1, 1, 1, 0);
        previousBounds = new Rectangle(0, 100, 149, 120);
        nextBounds = new Rectangle(150, 100, 169, 120);
        backBounds = new Rectangle(320, 100, 139, 120);
        touchPoint = new Vector3();
		this.callback = callback;
		// Makes the Android Back key reach handleInput instead of closing the app.
		Gdx.input.setCatchBackKey(true);
    }

    public void update (float deltaTime)
    {
		handleInput(deltaTime);
        if(Gdx.input.justTouched())
        {
            // Turns window pixels (origin top-left, y down) into camera space; with a full-window
            // 960x1600 viewport, a tap at pixel (300, 1400) becomes (150, 100), inside nextBounds.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            // The rectangles span x 0..149, 150..319 and 320..459 with no overlap, so one tap
            // picks at most one target.
            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new BfScreen(game, callback));
            }
            if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new BfmajScreen(game, callback));
            }
            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Bf7Screen(game, callback));
            }
        }
    }
	
	private void handleInput(float delta) {
		time += delta;
		// Back is ignored until time passes 0.5 s, so a press still held from the previous screen
		// doesn't switch again at once.
		if(time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK)) {
            game.setScreen(new BfScreen(game, callback));
		}
	}

    public void draw(float delta)
    {
        GL20 gl = Gdx.gl;
        gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);
        // With blending off the full-canvas background covers the red clear, whatever the tint
        // alpha is.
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
		batcher.draw(Assets.bF, 320, 720, 64, 64);
        batcher.draw(Assets.min, 375, 708, 64, 64);
		batcher.draw(Assets.circle, 56, 730, 64, 64);
        batcher.draw(Assets.circle, 94, 730, 64, 64);		
        batcher.draw(Assets.circle, 133, 648, 64, 64);
        batcher.draw(Assets.circle, 173, 648, 64, 64);
        batcher.draw(Assets.circle, 213, 690, 64, 64);
        batcher.draw(Assets.circle, 249, 730, 64, 64);
        batcher.draw(Assets.square, 56, 515, 64, 64);
        batcher.draw(Assets.square, 94, 420, 64, 64);
        batcher.draw(Assets.square, 133, 420, 64, 64);
        batcher.draw(Assets.square, 173, 515, 64, 64);
        batcher.draw(Assets.square, 213, 515, 64, 64);
        batcher.draw(Assets.square, 249, 515, 64, 64);
        batcher.draw(Assets.rhombus, 133, 270, 64, 64);
		batcher.draw(Assets.rhombus, 173, 320, 64, 64);
        batcher.draw(Assets.rhombus, 213, 270, 64, 64);
        batcher.draw(Assets.rhombus, 249, 370, 64, 64);
		// The batch applies its colour when a sprite is drawn, so the alpha chosen after all the
		// draws above tints the next frame's sprites; it rises by tenths from 0 to 1 as time goes
		// from 0.2 to 1.1 s, e.g. time 0.25 gives 0.1.
		if(time > 0 && time < 0.2)
		{
		batcher.setColor(1f, 1f, 1f, 0.0f);
		}
		if(time > 0.2 && time < 0.3)
		{
		batcher.setColor(1f, 1f, 1f, 0.1f);
		}
		if(time > 0.3 && time < 0.4)
		{
		batcher.setColor(1f, 1f, 1f, 0.2f);
		}
		if(time > 0.4 && time < 0.5)
		{
		batcher.setColor(1f, 1f, 1f, 0.3f);
		}
		if(time > 0.5 && time < 0.6)
		{
		batcher.setColor(1f, 1f, 1f, 0.4f);
		}
		if(time > 0.6 && time < 0.7)
		{
		batcher.setColor(1f, 1f, 1f, 0.5f);
		}
		if(time > 0.7 && time < 0.8)
		{
		batcher.setColor(1f, 1f, 1f, 0.6f);
		}
		if(time > 0.8 && time < 0.9)
		{
		batcher.setColor(1f, 1f, 1f, 0.7f);
		}
		if(time > 0.9 && time < 1f)
		{
		batcher.setColor(1f, 1f, 1f, 0.8f);
		}
		if(time > 1f && time < 1.1)
		{
		batcher.setColor(1f, 1f, 1f, 0.9f);
		}
		if(time > 1.1)
		{
		batcher.setColor(1f, 1f, 1f, 1f);
		}
        batcher.end();
    }

    @Override
    public void pause ()
    {
    }

    @Override
    public void resume ()
    {
    }

    @Override
    public void dispose ()
    {
        // The null check lets hide and a later dispose both run without freeing the batch twice.
        if (batcher != null) {
            batcher.dispose();
            batcher = null;
        }
    }

    @Override
    public void render ()
    {
    }

    @Override
    public void create ()
    {
    }

    @Override
    public void resize (int width, int height)
    {
    }

    @Override
    public void render (float delta)
    {
        update(delta);
        // Game.setScreen calls hide on this screen, which disposes the batch, so drawing is
        // skipped for the frame in which update switched screens.
        if (game.getScreen() == this) {
            draw(delta);
        }
    }

    @Override
    public void hide ()
    {
        dispose();
    }

    @Override
    public void show ()
    {
        // The rebuilt batch starts with the library's default white tint, not the zero alpha set
        // in the constructor.
        if (batcher == null) {
            batcher = new SpriteBatch();
        }
    }
}
