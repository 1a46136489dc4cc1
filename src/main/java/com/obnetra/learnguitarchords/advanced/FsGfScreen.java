/*
 * Shows a menu of fourteen chord screens as a two-column grid of labelled buttons, with previous,
 * next and back buttons below, on a fixed 480 by 800 camera. Each frame, render calls update,
 * which adds the frame delta to the shared time counter, checks the back key, and maps a new touch
 * into camera units to pick a screen to open; draw then paints the background, the button sheet
 * and every label. The time counter also drives the fade of the batch tint. The sprite batch
 * belongs to the screen while it is visible: hide releases it and show builds a new one.
 */
package com.obnetra.learnguitarchords.advanced;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class FsGfScreen implements Screen, ApplicationListener {
    /**
     * Seconds since construction; gates the back key and picks the fade alpha.
     */
    float time = 0;
    Game game;

    OrthographicCamera guiCam;
    SpriteBatch batcher;

    /**
     * one to fourteen form a grid of seven rows in two columns: odd numbers take the left column
     * (x 0 to 235), even numbers the right (x 236 to 480), with the rows stacked from y 800 down
     * to 220.
     */
    Rectangle previousBounds, nextBounds, backBounds, one, two, three, four, five, six, seven,
            eight, nine, ten, eleven, twelve, thirteen, fourteen;
	Vector3 touchPoint;
	LearnAdvancedGuitarChords.DialogListener callback;

	public FsGfScreen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {

		this.game = game;

		// Because the camera is centred at (240, 400), camera units run 0 to 480 across and 0 to
		// 800 up, the space every rectangle below is given in.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(240, 400, 0);
		batcher = new SpriteBatch();
		// The overlays start fully transparent until the fade in draw raises the alpha.
		batcher.setColor(1, 1, 1, 0);

		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);

		// Row heights vary: the top row is 90 tall (710 to 800), the next and the bottom row 84,
		// and the four middle rows 79, so the rows meet with no gap down to y 220.
		one = new Rectangle(0, 710, 235, 90);
		two = new Rectangle(236, 710, 244, 90);
		three = new Rectangle(0, 625, 235, 84);
		four = new Rectangle(236, 625, 244, 84);
		five = new Rectangle(0, 545, 235, 79);
		six = new Rectangle(236, 545, 244, 79);
		seven = new Rectangle(0, 465, 235, 79);
		eight = new Rectangle(236, 465, 244, 79);
		nine = new Rectangle(0, 385, 235, 79);
		ten = new Rectangle(236, 385, 244, 79);
		eleven = new Rectangle(0, 305, 235, 79);
		twelve = new Rectangle(236, 305, 244, 79);
		thirteen = new Rectangle(0, 220, 235, 84);
		fourteen = new Rectangle(236, 220, 244, 84);

		touchPoint = new Vector3();
		this.callback = callback;
		// Android's back key then reaches handleInput instead of closing the app.
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void create() {   //ignore

	}

    @Override
	public void render() {      //ignore
	
	}

	@Override
	public void render(float delta) {
		update(delta);
		// After update has switched screens, hide has released the batch, so draw is skipped.
		if (batcher != null)
			draw(delta);
	}

	public void update(float deltaTime) {

		handleInput(deltaTime);

		if (Gdx.input.justTouched()) {
			// unproject turns window pixels, with y pointing down, into camera units with y
			// pointing up, the space the rectangles use.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));

			// The cells are tested in turn with separate ifs. Example: a touch at camera point
			// (300, 400) lies in the right column (x from 236) and the row from 385 to 464, which
			// is ten, so FsGfaug7Screen opens.
			if (OverlapTester.pointInRectangle(one, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new FsGfmajScreen(game, callback));
			}
			if (OverlapTester.pointInRectangle(two, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new FsGfminScreen(game, callback));
			}
			if (OverlapTester.pointInRectangle(three, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new FsGf7Screen(game, callback));
			}
			if (OverlapTester.pointInRectangle(four, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new FsGf6Screen(game, callback));
			}
			if (OverlapTester.pointInRectangle(five, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new FsGfdimScreen(game, callback));
			}
			if (OverlapTester.pointInRectangle(six, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new FsGfaugScreen(game, callback));
			}
			if (OverlapTester.pointInRectangle(seven, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new FsGfmaj7Screen(game, callback));
			}
			if (OverlapTester.pointInRectangle(eight, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new FsGfmin7Screen(game, callback));
			}
			if (OverlapTester.pointInRectangle(nine, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new FsGfmin6Screen(game, callback));
			}
			if (OverlapTester.pointInRectangle(ten, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new FsGfaug7Screen(game, callback));
			}
			if (OverlapTester.pointInRectangle(eleven, touchPoint.x,
					touchPoint.y)) {
				// FsGf9Screen's own previous and next buttons lead to the cells on either side,
				// ten and twelve, so the chord screens can be paged through in this grid's order.
				game.setScreen(new FsGf9Screen(game, callback));
			}
			if (OverlapTester.pointInRectangle(twelve, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new FsGf13Screen(game, callback));
			}
			if (OverlapTester.pointInRectangle(thirteen, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new FsGf79Screen(game, callback));
			}
			if (OverlapTester.pointInRectangle(fourteen, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new FsGf139Screen(game, callback));
			}
			// The bottom buttons step to FScreen and GScreen, and back returns to MainMenuScreen,
			// the same target as the back key.
			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x,
					touchPoint.y)) {			
				game.setScreen(new FScreen(game, callback));
            }
            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x,
                    touchPoint.y)) {
                game.setScreen(new GScreen(game, callback));
            }
			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new MainMenuScreen(game, callback));
            }
		}
	}

	private void handleInput(float delta) {

		time += delta;
		// Waiting half a second keeps a back key still held from the screen before from sending
		// the user straight to the menu.
		if (time > .5) {
			if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
				game.setScreen(new MainMenuScreen(game, callback));
			}
		}
	}

	public void draw(float delta) {

		GL20 gl = Gdx.gl;
		// The red clear is covered at once by the background, which fills the whole 480 by 800
		// view.
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);

		// The background is opaque, so it is drawn with blending off; blending goes back on for
		// the overlays.
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
		batcher.end();

		batcher.enableBlending();
		batcher.begin();
		// One sprite covers the whole grid area, from y 90 to 790, giving the buttons their look;
		// the labels are drawn on top of it.
		batcher.draw(Assets.buttons, 50, 90, 424, 700);
		batcher.draw(Assets.previous, 5, 92, 128, 128);
		batcher.draw(Assets.next, 170, 92, 128, 128);
		batcher.draw(Assets.back, 345, 92, 128, 128);
		// Each cell's label is three glyph sprites followed by a suffix sprite, placed over the
		// matching hit rectangle; wide suffixes such as maj7 and min6 use a 128-wide region.
		batcher.draw(Assets.fS, 73, 725, 45, 45);
		batcher.draw(Assets.slash, 93, 722, 55, 55);
		batcher.draw(Assets.gF, 123, 723, 45, 45);
		batcher.draw(Assets.maj, 165, 708, 64, 64);
		batcher.draw(Assets.fS, 241, 725, 45, 45);
		batcher.draw(Assets.slash, 261, 722, 55, 55);
		batcher.draw(Assets.gF, 291, 721, 45, 45);
		batcher.draw(Assets.min, 330, 708, 64, 64);	
		batcher.draw(Assets.fS, 73, 643, 45, 45);
		batcher.draw(Assets.slash, 93, 640, 55, 55);
		batcher.draw(Assets.gF, 123, 641, 45, 45);
		batcher.draw(Assets.seventh, 150, 629, 64, 64);
		batcher.draw(Assets.fS, 241, 643, 45, 45);
		batcher.draw(Assets.slash, 262, 640, 55, 55);
		batcher.draw(Assets.gF, 291, 641, 45, 45);
		batcher.draw(Assets.sixth, 320, 630, 64, 64);		
		batcher.draw(Assets.fS, 73, 563, 45, 45); 
		batcher.draw(Assets.slash, 93, 560, 55, 55);
		batcher.draw(Assets.gF, 123, 561, 45, 45);
		batcher.draw(Assets.dim, 168, 550, 64, 64); 
		batcher.draw(Assets.fS, 241, 563, 45, 45);
		batcher.draw(Assets.slash, 261, 560, 55, 55);
		batcher.draw(Assets.gF, 291, 561, 45, 45);
		batcher.draw(Assets.aug, 337, 545, 64, 64);		
		batcher.draw(Assets.fS, 73, 483, 45, 45);
		batcher.draw(Assets.slash, 93, 480, 55, 55);
		batcher.draw(Assets.gF, 118, 481, 45, 45);
		batcher.draw(Assets.maj7, 152, 470, 128, 64); 
		batcher.draw(Assets.fS, 241, 483, 45, 45);
		batcher.draw(Assets.slash, 261, 480, 55, 55);
		batcher.draw(Assets.gF, 287, 481, 45, 45);
		batcher.draw(Assets.min7, 320, 470, 128, 64);		
		batcher.draw(Assets.fS, 73, 403, 45, 45);
		batcher.draw(Assets.slash, 93, 400, 55, 55);
		batcher.draw(Assets.gF, 118, 401, 45, 45);
		batcher.draw(Assets.min6, 150, 390, 128, 64); 
		batcher.draw(Assets.fS, 241, 403, 45, 45);
		batcher.draw(Assets.slash, 261, 400, 55, 55);
		batcher.draw(Assets.gF, 291, 401, 45, 45);
		batcher.draw(Assets.seventhPlus, 330, 390, 64, 64);		
		batcher.draw(Assets.fS, 73, 323, 45, 45);
		batcher.draw(Assets.slash, 93, 320, 55, 55);
		batcher.draw(Assets.gF, 123, 321, 45, 45);
		batcher.draw(Assets.ninth, 155, 309, 64, 64);				
		batcher.draw(Assets.fS, 241, 323, 45, 45);
		batcher.draw(Assets.slash, 261, 320, 55, 55);
		batcher.draw(Assets.gF, 291, 321, 45, 45);
		batcher.draw(Assets.thirteenth, 330, 307, 64, 64);		
		batcher.draw(Assets.fS, 73, 240, 45, 45);
		batcher.draw(Assets.slash, 93, 237, 55, 55);
		batcher.draw(Assets.gF, 123, 238, 45, 45);
		batcher.draw(Assets.seventhNinth, 165, 225, 64, 64);		
		batcher.draw(Assets.fS, 241, 240, 45, 45);
		batcher.draw(Assets.slash, 261, 237, 55, 55);
		batcher.draw(Assets.gF, 291, 238, 45, 45);
		batcher.draw(Assets.thirteenthNinth, 330, 227, 64, 64);		

		// fade the batch color in over the first ~1.1 seconds
		if (time > 0 && time < .2)
			batcher.setColor(1, 1, 1, 0.0f);
		// A time exactly on a step such as 0.5 matches no branch and keeps the previous alpha;
		// since the tint is set after this frame's draws, it applies to the next frame's.
		if (time > .2 && time < .3)
			batcher.setColor(1, 1, 1, 0.1f);
		if (time > .3 && time < .4)
			batcher.setColor(1, 1, 1, 0.2f);
		if (time > .4 && time < .5)
			batcher.setColor(1, 1, 1, 0.3f);
		if (time > .5 && time < .6)
			batcher.setColor(1, 1, 1, 0.4f);
		if (time > .6 && time < .7)
			batcher.setColor(1, 1, 1, 0.5f);
		if (time > .7 && time < .8)
			batcher.setColor(1, 1, 1, 0.6f);
		if (time > .8 && time < .9)
			batcher.setColor(1, 1, 1, 0.7f);
		if (time > .9 && time < 1)
			batcher.setColor(1, 1, 1, 0.8f);
		if (time > 1 && time < 1.1)
			batcher.setColor(1, 1, 1, 0.9f);
		if (time > 1.1)
			batcher.setColor(1, 1, 1, 1);

		batcher.end();
	}

	@Override
	public void resize(int width, int height) {      //ignore

	}

	/**
	 * Left empty: the batch is released in hide instead.
	 */
	@Override
	public void dispose() {     //ignore

	}

	@Override
	public void pause() {      //ignore
		
	}

	@Override
	public void resume() {      //ignore

	}

	@Override
	public void show() {
		// A new batch starts with its default white tint, not the transparent one set in the
		// constructor.
		if (batcher == null)
			batcher = new SpriteBatch();
	}
    
    @Override
    public void hide() {
    	// libGDX's Game.setScreen calls hide on the outgoing screen, so the batch is freed when
    	// the screen is left; nulling it stops render from drawing with it later that frame.
    	if (batcher != null) {
    		batcher.dispose();
    		batcher = null;
    	}
	}
}
