/*
 * Shows one chart on a 480x800 camera space, a fretboard image with circle, square and rhombus
 * markers at fixed spots, and moves to another screen on a tap in one of three bottom rectangles
 * or on Back. Each render(float) runs update, which grows the time counter and may call
 * game.setScreen, then draws only if the batch still exists. The same time value holds back the
 * Back key for half a second and picks the batch tint alpha in draw. The batch is made in the
 * constructor, released by hide and made again by show.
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
public class Bmaj7Screen implements Screen, ApplicationListener {
	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector3 touchPoint;
	/**
	 * Running total of frame deltas in seconds, added in handleInput before any touch is read.
	 */
	float time = 0.0f;
	LearnAdvancedGuitarChords.DialogListener callback;
	
    public Bmaj7Screen (Game game, LearnAdvancedGuitarChords.DialogListener callback)
    {
        this.game = game;

        guiCam = new OrthographicCamera(480, 800);
        // The camera's view is 480x800, so centring it at half those sizes maps world (0, 0) to
        // the bottom-left corner.
        guiCam.position.set(480 / 2, 800 / 2, 0);
        batcher = new SpriteBatch();
        batcher.setColor(1, 1, 1, 0);
        previousBounds = new Rectangle(0, 100, 149, 120);
        nextBounds = new Rectangle(150, 100, 169, 120);
        backBounds = new Rectangle(320, 100, 139, 120);
        touchPoint = new Vector3();
		this.callback = callback;
		// Routes the Android Back key to this app so handleInput can act on it.
		Gdx.input.setCatchBackKey(true);
    }

    public void update (float deltaTime)
    {
		handleInput(deltaTime);
        if(Gdx.input.justTouched())
        {
            // unproject flips y and scales window pixels into camera space, so the touch can be
            // tested against the bounds set in the constructor.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            // previousBounds, nextBounds and backBounds cover x 0..149, 150..319 and 320..459, so
            // a single tap matches no more than one.
            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new BScreen(game, callback));
            }
            if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new BaugScreen(game, callback));
            }
            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Bmin7Screen(game, callback));
            }
        }
    }
	
	private void handleInput(float delta) {
		time += delta;
		// Until time exceeds 0.5 s a held Back key does nothing, which keeps a press from the
		// previous screen from firing again.
		if(time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK)) {
            game.setScreen(new BScreen(game, callback));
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

        // Blending is turned back on so the button images and markers are mixed with what lies
        // under them.
        batcher.enableBlending();
        batcher.begin();
        batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);		
        batcher.draw(Assets.previous, 5, 92, 128, 128);
        batcher.draw(Assets.next, 170, 92, 128, 128);
        batcher.draw(Assets.back, 345, 92, 128, 128);
		batcher.draw(Assets.b, 320, 720, 64, 64);
        batcher.draw(Assets.maj7, 365, 712, 128, 64);
		batcher.draw(Assets.circle, 94, 690, 64, 64);		
        batcher.draw(Assets.circle, 133, 606, 64, 64);
        batcher.draw(Assets.circle, 173, 648, 64, 64);
        batcher.draw(Assets.circle, 213, 606, 64, 64);
        batcher.draw(Assets.square, 145, 392, 40, 40);
        batcher.draw(Assets.square, 173, 420, 64, 64);
        batcher.draw(Assets.square, 213, 470, 64, 64);
        batcher.draw(Assets.square, 249, 515, 64, 64);
        batcher.draw(Assets.rhombus, 145, 372, 40, 40);
        batcher.draw(Assets.rhombus, 173, 270, 64, 64);
        batcher.draw(Assets.rhombus, 213, 270, 64, 64);
        batcher.draw(Assets.rhombus, 249, 270, 64, 64);
		
		// Every sprite is already queued by now, and the batch reads its tint at draw time, so
		// this alpha affects the next frame's sprites; it climbs from 0 to 1 in steps of 0.1
		// between 0.2 and 1.1 s, e.g. time 0.65 gives 0.5.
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
        // Setting the field to null lets render and show see that the batch is gone.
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
        // hide runs inside game.setScreen during update and nulls the batch, so this check stops
        // draw from using it in that frame.
        if (batcher != null)
            draw(delta);
    }

    @Override
    public void hide ()
    {
        dispose();
    }

    @Override
    public void show ()
    {
        // Brings back a batch freed by hide; it has the library's default white tint rather than
        // the constructor's zero alpha.
        if (batcher == null)
            batcher = new SpriteBatch();
    }
}
