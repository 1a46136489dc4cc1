/*
 * Shows a menu of fourteen Ab chord types in a two-column grid, plus previous, next and back
 * buttons, and each button switches the Game to another screen. Each frame, render calls update
 * and then draw. update adds to the shared time counter, checks the back key and maps a new touch
 * through the camera onto the fixed rectangles. draw paints the background, labels and icons. The
 * same time counter delays the back key and drives the fade-in alpha of the batch. hide frees the
 * SpriteBatch and show rebuilds it, so draw must not run after this screen has been replaced.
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

public class AfScreen implements Screen, ApplicationListener{
	Game game;

	OrthographicCamera guiCam;
	SpriteBatch batcher;

	/**
	 * Seconds since construction, summed from render's delta. It is never reset, so the
	 * half-second back-key delay and the fade run once per screen instance, and every navigation
	 * builds a new instance that starts again from 0.
	 */
	float time = 0;

	/**
	 * All bounds are (x, y, width, height) in the 480x800 camera space, with y growing upward. The
	 * navigation strip spans y 100 to 220, and the chord grid starts at y 220 and rises above it.
	 */
	Rectangle previousBounds, nextBounds, backBounds,
                one, two, three, four, five, six, seven, eight,
                nine, ten, eleven, twelve, thirteen, fourteen;

	Vector3 touchPoint;

	/**
	 * Handed unchanged to every screen this one opens, so the same listener travels along the
	 * whole navigation chain.
	 */
	LearnAdvancedGuitarChords.DialogListener callback;

	public AfScreen(Game game, LearnAdvancedGuitarChords.DialogListener callback){
		this.game = game;

		// A 480x800 viewport centered at (240, 400) makes world coordinates run from 0 to 480
		// across and 0 to 800 up, whatever the window size.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		// Starts fully transparent, so blended sprites stay invisible until draw raises the alpha.
		batcher.setColor(1, 1, 1, 0);

		previousBounds = new Rectangle(0, 100, 149, 120);
        nextBounds = new Rectangle(150, 100, 169, 120);
        backBounds = new Rectangle(320, 100, 139, 120);

        // Seven rows of two. The left column covers x 0 to 235 and the right column x 236 to 479,
        // and the rows step down from y 710 to y 220.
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

        // Makes the Android back key reach handleInput instead of closing the app.
        Gdx.input.setCatchBackKey(true);
	}

	/**
	 * Runs before draw each frame. A matching touch replaces the screen at once, and the remaining
	 * checks still run against the same point.
	 */
	public void update(float deltaTime) {
		handleInput(deltaTime);

		if (Gdx.input.justTouched()) {
			// unproject turns window pixels, with y down, into camera space, with y up. On a
			// 480x800 window, a touch at pixel (100, 50) becomes (100, 750), which lies in one and
			// opens AfmajScreen.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(),
					Gdx.input.getY(), 0));

            if (OverlapTester.pointInRectangle(one, touchPoint.x,
                    touchPoint.y)) {
                game.setScreen(new AfmajScreen(game, callback));
            }

            if (OverlapTester.pointInRectangle(two, touchPoint.x,
                    touchPoint.y)) {
                game.setScreen(new AfminScreen(game, callback));
            }

            if (OverlapTester.pointInRectangle(three, touchPoint.x,
                    touchPoint.y)) {
                game.setScreen(new Af7Screen(game, callback));
            }

            if (OverlapTester.pointInRectangle(four, touchPoint.x,
                    touchPoint.y)) {
                game.setScreen(new Af6Screen(game, callback));
            }

            if (OverlapTester.pointInRectangle(five, touchPoint.x,
                    touchPoint.y)) {
                game.setScreen(new AfdimScreen(game, callback));
            }

            if (OverlapTester.pointInRectangle(six, touchPoint.x,
                    touchPoint.y)) {
                game.setScreen(new AfaugScreen(game, callback));
            }

            if (OverlapTester.pointInRectangle(seven, touchPoint.x,
                    touchPoint.y)) {
                game.setScreen(new Afmaj7Screen(game, callback));
            }

            if (OverlapTester.pointInRectangle(eight, touchPoint.x,
                    touchPoint.y)) {
                game.setScreen(new Afmin7Screen(game, callback));
            }

            if (OverlapTester.pointInRectangle(nine, touchPoint.x,
                    touchPoint.y)) {
                game.setScreen(new Afmin6Screen(game, callback));
            }

            if (OverlapTester.pointInRectangle(ten, touchPoint.x,
                    touchPoint.y)) {
                game.setScreen(new Afaug7Screen(game, callback));
            }

            if (OverlapTester.pointInRectangle(eleven, touchPoint.x,
                    touchPoint.y)) {
                game.setScreen(new Af9Screen(game, callback));
            }

            if (OverlapTester.pointInRectangle(twelve, touchPoint.x,
                    touchPoint.y)) {
                game.setScreen(new Af13Screen(game, callback));
            }

            if (OverlapTester.pointInRectangle(thirteen, touchPoint.x,
                    touchPoint.y)) {
                game.setScreen(new Af79Screen(game, callback));
            }

            if (OverlapTester.pointInRectangle(fourteen, touchPoint.x,
                    touchPoint.y)) {
                game.setScreen(new Af139Screen(game, callback));
            }

			// Previous opens GScreen and next opens AScreen, while back returns to the main menu.
			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new GScreen(game, callback));
			}

            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x,
                    touchPoint.y)) {
                game.setScreen(new AScreen(game, callback));
            }

            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x,
                    touchPoint.y)) {
                //Using callback to return to Main Menu screen
                game.setScreen(new MainMenuScreen(game, callback));
            }
		}
	}

	/**
	 * Accumulates the frame time here, so time is already current when draw reads it later in the
	 * same frame.
	 */
	private void handleInput(float delta){
		time += delta;

        // The back key is ignored for the first half second, so a press still held when this
        // screen appears does not leave it straight away.
        if (time > .5) {
            if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                //Using callback to return to Main Menu screen
                game.setScreen(new MainMenuScreen(game, callback));
            }
        }
	}

	/**
	 * Clears to red, then draws the background opaque with blending off, then draws all buttons,
	 * labels and icons over it with blending on.
	 */
	public void draw(float delta) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		guiCam.update();

		batcher.setProjectionMatrix(guiCam.combined);

		// With blending off, the full-screen background is painted opaque whatever alpha the batch
		// currently holds.
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
		batcher.end();

		batcher.enableBlending();
		batcher.begin();
		//chord buttons
		batcher.draw(Assets.buttons, 50, 90, 424, 700);
		//navigation buttons
		batcher.draw(Assets.previous, 5, 92, 128, 128);
		batcher.draw(Assets.next, 170, 92, 128, 128);
		batcher.draw(Assets.back, 345, 92, 128, 128);
        //1st row:
        //Ab
        batcher.draw(Assets.aF, 90, 717, 64, 64);
        //maj
        batcher.draw(Assets.maj, 145, 708, 64, 64);
        batcher.draw(Assets.aF, 255, 717, 64, 64);
        //min
        batcher.draw(Assets.min, 310, 710, 64, 64);

        //2nd row:
        //Ab
        batcher.draw(Assets.aF, 90, 635, 64, 64);
        //7th
        batcher.draw(Assets.seventh, 130, 627, 64, 64);
        batcher.draw(Assets.aF, 260, 635, 64, 64);
        //6th
        batcher.draw(Assets.sixth, 300, 628, 64, 64);


        //3rd row:
        //Ab
        batcher.draw(Assets.aF, 90, 555, 64, 64);
        //dim
        batcher.draw(Assets.dim, 148, 550, 64, 64);
        batcher.draw(Assets.aF, 260, 555, 64, 64);
        //aug
        batcher.draw(Assets.aug, 320, 545, 64, 64);

        //4th row:
        //Ab
        batcher.draw(Assets.aF, 90, 475, 64, 64);
        //maj7
        batcher.draw(Assets.maj7, 147, 470, 128, 64);
        batcher.draw(Assets.aF, 260, 475, 64, 64);
        //min7
        batcher.draw(Assets.min7, 315, 470, 128, 64);

        //5th row:
        //Ab
        batcher.draw(Assets.aF, 90, 395, 64, 64);
        //min6
        batcher.draw(Assets.min6, 145, 390, 128, 64);
        batcher.draw(Assets.aF, 260, 395, 64, 64);
        //7+
        batcher.draw(Assets.seventhPlus, 303, 388, 64, 64);

        //6th row:
        //Ab
        batcher.draw(Assets.aF, 90, 315, 64, 64);
        //9th
        batcher.draw(Assets.ninth, 135, 309, 64, 64);
        batcher.draw(Assets.aF, 260, 315, 64, 64);
        //13th
        batcher.draw(Assets.thirteenth, 310, 307, 64, 64);

        //7th row:
        //Ab
        batcher.draw(Assets.aF, 90, 232, 64, 64);
        //7/9
        batcher.draw(Assets.seventhNinth, 145, 225, 64, 64);
        batcher.draw(Assets.aF, 260, 232, 64, 64);
        //13/9
        batcher.draw(Assets.thirteenthNinth, 322, 227, 64, 64);

		//text fade
        if (time > 0 && time < .2) {
            // The alpha chosen here is set after this frame's sprites, so the batch carries it
            // into the next frame's draws. Each 0.1 s step adds 0.1 alpha, so time 0.45 gives 0.3.
            // At an exact boundary such as 0.2, no branch matches and the previous alpha is kept.
            batcher.setColor(1, 1, 1, 0);
        }

		if (time > .2 && time < .3) {
			batcher.setColor(1, 1, 1, .1f);
		}

		if (time > .3 && time < .4) {
			batcher.setColor(1, 1, 1, .2f);
		}

		if (time > .4 && time < .5) {
			batcher.setColor(1, 1, 1, .3f);
		}

		if (time > .5 && time < .6) {
			batcher.setColor(1, 1, 1, .4f);
		}

		if (time > .6 && time < .7) {
			batcher.setColor(1, 1, 1, .5f);
		}

		if (time > .7 && time < .8) {
			batcher.setColor(1, 1, 1, .6f);
		}

		if (time > .8 && time < .9) {
			batcher.setColor(1, 1, 1, .7f);
		}

		if (time > .9 && time < 1) {
			batcher.setColor(1, 1, 1, .8f);
		}

		if (time > 1 && time < 1.1) {
			batcher.setColor(1, 1, 1, .9f);
		}

		// From 1.1 s on, sprites are drawn fully opaque.
		if (time > 1.1) {
			batcher.setColor(1, 1, 1, 1);
		}

		batcher.end();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

	@Override
	public void render(float delta) {
		// draw is skipped when update has just switched screens, since hide has then released
		// the batch.
		update(delta);
		if (game.getScreen() == this) {
			draw(delta);
		}

	}

	@Override
	public void resize(int width, int height) {

	}

	/**
	 * Game calls hide on the outgoing screen during setScreen, so the batch is freed as soon as
	 * this screen is replaced. The null check makes repeated calls harmless.
	 */
	@Override
	public void hide() {
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	/**
	 * Game calls show on the incoming screen. The batch made in the constructor is kept, and a new
	 * one is created only after hide has freed it.
	 */
	@Override
	public void show() {
		if (batcher == null) {
			batcher = new SpriteBatch();
		}
	}

	/**
	 * These ApplicationListener callbacks do no work, and the screen is driven through its Screen
	 * methods.
	 */
	@Override
	public void create() {
	}

	@Override
	public void render() {
	}
}
