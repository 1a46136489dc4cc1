/*
 * Renders one chart on a 480x800 camera space: a fretboard image plus circle, square and rhombus
 * markers placed at fixed coordinates. Each render(float) first runs update, which adds the delta
 * to time, watches the Back key and taps on three bottom rectangles, and may call game.setScreen,
 * then draws only while the batch still exists. time is shared by the half-second Back guard and
 * the tint alpha picked in draw. The batch comes from the constructor, is released by hide via
 * dispose and is made again by show.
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
public class BmajScreen implements Screen, ApplicationListener {
	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector3 touchPoint;
	/**
	 * Seconds since the screen was built, grown by each delta in handleInput.
	 */
	float time = 0.0f;
	LearnAdvancedGuitarChords.DialogListener callback;
	
    public BmajScreen (Game game, LearnAdvancedGuitarChords.DialogListener callback)
    {
        this.game = game;

        guiCam = new OrthographicCamera(480, 800);
        // Camera centre (240, 400) with an 480x800 view gives world x 0..480 and y 0..800 from the
        // bottom-left.
        guiCam.position.set(480 / 2, 800 / 2, 0);
        batcher = new SpriteBatch();
        batcher.setColor(1, 1, 1, 0);
        previousBounds = new Rectangle(0, 100, 149, 120);
        nextBounds = new Rectangle(150, 100, 169, 120);
        backBounds = new Rectangle(320, 100, 139, 120);
        touchPoint = new Vector3();
		this.callback = callback;
		// Without this the Android system would handle Back itself instead of handleInput.
		Gdx.input.setCatchBackKey(true);
    }

    public void update (float deltaTime)
    {
		handleInput(deltaTime);
        if(Gdx.input.justTouched())
        {
            // Window pixels go to camera space; with a full-window 960x1600 viewport, pixel (700,
            // 1500) becomes (350, 50), under all three rectangles, so that tap does nothing.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            // The three rectangles share no x range, so a tap can trigger at most one setScreen.
            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new BScreen(game, callback));
            }
            if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Bf139Screen(game, callback));
            }
            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new BminScreen(game, callback));
            }
        }
    }
	
	private void handleInput(float delta) {
		time += delta;
		// Back counts only after 0.5 s, so a press held over from the previous screen is not acted
		// on again.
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

        batcher.enableBlending();
        batcher.begin();
        batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);		
        batcher.draw(Assets.previous, 5, 92, 128, 128);
        batcher.draw(Assets.next, 170, 92, 128, 128);
        batcher.draw(Assets.back, 345, 92, 128, 128);
		batcher.draw(Assets.b, 320, 720, 64, 64);
        batcher.draw(Assets.maj, 370, 709, 64, 64);
		batcher.draw(Assets.circle, 56, 690, 64, 64);		
        batcher.draw(Assets.circle, 94, 690, 64, 64);
        batcher.draw(Assets.circle, 145, 629, 40, 40);
        batcher.draw(Assets.circle, 185, 629, 40, 40);
        batcher.draw(Assets.circle, 225, 629, 40, 40);
        batcher.draw(Assets.circle, 249, 690, 64, 64);
        // Each 40x40 square at y 609 reaches y 649 and is drawn after the circle at y 629 above
        // it, so it covers that circle's lower half.
        batcher.draw(Assets.square, 145, 609, 40, 40);
        batcher.draw(Assets.square, 185, 609, 40, 40);
        batcher.draw(Assets.square, 225, 609, 40, 40);
        batcher.draw(Assets.square, 260, 492, 40, 40);		
        batcher.draw(Assets.rhombus, 56, 470, 64, 64);
        batcher.draw(Assets.rhombus, 94, 370, 64, 64);
        batcher.draw(Assets.rhombus, 133, 370, 64, 64);
        batcher.draw(Assets.rhombus, 173, 420, 64, 64);
        batcher.draw(Assets.rhombus, 213, 470, 64, 64);
        batcher.draw(Assets.rhombus, 260, 472, 40, 40);
		// Because sprites take the tint when drawn, this alpha applies to the next frame's
		// sprites; it steps from 0 to 1 in tenths as time runs from 0.2 to 1.1 s, e.g. 0.95 s
		// gives 0.8.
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
        // Nulling the field makes a second dispose harmless and tells render and show that the
        // batch is gone.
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
        // A screen switch in update calls hide, which frees and nulls the batch, so this check
        // skips drawing in that frame.
        if (batcher != null)
            draw(delta);
    }

    @Override
    public void hide ()
    {
        // dispose frees the batch, so show must run before this screen can draw again.
        dispose();
    }

    @Override
    public void show ()
    {
        // A new batch has the library's default white tint, not the constructor's zero alpha.
        if (batcher == null)
            batcher = new SpriteBatch();
    }
}
