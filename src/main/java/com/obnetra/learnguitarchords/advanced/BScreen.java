/*
 * Shows the chord menu for one root note: a two-column grid of fourteen labelled buttons over a
 * background, with previous, next and back buttons below, fading in like the chord screens. Each
 * frame render calls update, which checks the back key and then any tap, and draws only while the
 * batch exists, since a tap that swaps screens makes hide dispose it. A tap is unprojected into
 * the 480x800 world and tested against every rectangle; each grid cell opens its chord screen,
 * previous and next open BfScreen and CScreen, and back or the back key opens MainMenuScreen.
 * Every opened screen gets the same game and callback.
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

public class BScreen implements Screen, ApplicationListener {
	/**
	 * Seconds since construction; it delays the back key and steps the fade alpha.
	 */
	float time = 0;
	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	/**
	 * Grid cells for the fourteen chord buttons, numbered row by row from the top: odd numbers are
	 * the left column, x 0 to 235, and even numbers the right, x 236 to 480.
	 */
	Rectangle one;
	Rectangle two;
	Rectangle three;
	Rectangle four;
	Rectangle five;
	Rectangle six;
	Rectangle seven;
	Rectangle eight;
	Rectangle nine;
	Rectangle ten;
	Rectangle eleven;
	Rectangle twelve;
	Rectangle thirteen;
	Rectangle fourteen;
	Vector3 touchPoint;
	LearnAdvancedGuitarChords.DialogListener callback;

	public BScreen (Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;
		// Same 480x800 world as the chord screens, so touches and drawing share one coordinate
		// space.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(240, 400, 0);
		batcher = new SpriteBatch();
		// Starting at alpha 0 keeps the first frames' blended draws invisible.
		batcher.setColor(1, 1, 1, 0);
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);
		// Rows step down from y 710 to 220; the top row is 90 tall, the bottom 84, the middle rows
		// 79 or 84, and each row ends one unit below where the row above starts, so no two cells
		// overlap.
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
		// Lets handleInput poll the back key rather than the platform acting on it.
		Gdx.input.setCatchBackKey(true);
	}

	public void update (float deltaTime) {
		handleInput(deltaTime);
		if(Gdx.input.justTouched()) {
			// For example, on a 480x800 display a touch at pixel (300, 400) unprojects to world
			// (300, 400), which lies in ten (x 236 to 480, y 385 to 464), so Baug7Screen opens.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			// Each test is an independent if; should a point fall in two rectangles, the later
			// setScreen call decides which screen is shown.
			if (OverlapTester.pointInRectangle(one, touchPoint.x, touchPoint.y)) {
				game.setScreen(new BmajScreen(game, callback));
			}

			if (OverlapTester.pointInRectangle(two, touchPoint.x, touchPoint.y)) {
				game.setScreen(new BminScreen(game, callback));
			}

			if (OverlapTester.pointInRectangle(three, touchPoint.x, touchPoint.y)) {
				game.setScreen(new B7Screen(game, callback));
			}

			if (OverlapTester.pointInRectangle(four, touchPoint.x, touchPoint.y)) {
				game.setScreen(new B6Screen(game, callback));
			}

			if (OverlapTester.pointInRectangle(five, touchPoint.x, touchPoint.y)) {
				game.setScreen(new BdimScreen(game, callback));
			}
			
			if (OverlapTester.pointInRectangle(six, touchPoint.x, touchPoint.y)) {
				game.setScreen(new BaugScreen(game, callback));
			}
			
			if (OverlapTester.pointInRectangle(seven, touchPoint.x, touchPoint.y)) {
				game.setScreen(new Bmaj7Screen(game, callback));
			}
			
			if (OverlapTester.pointInRectangle(eight, touchPoint.x, touchPoint.y)) {
				game.setScreen(new Bmin7Screen(game, callback));
			}
			
			if (OverlapTester.pointInRectangle(nine, touchPoint.x, touchPoint.y)) {
				game.setScreen(new Bmin6Screen(game, callback));
			}
			
			if (OverlapTester.pointInRectangle(ten, touchPoint.x, touchPoint.y)) {
				game.setScreen(new Baug7Screen(game, callback));
			}
			
			if (OverlapTester.pointInRectangle(eleven, touchPoint.x, touchPoint.y)) {
				game.setScreen(new B9Screen(game, callback));
			}
			
			if (OverlapTester.pointInRectangle(twelve, touchPoint.x, touchPoint.y)) {
				game.setScreen(new B13Screen(game, callback));
			}
			
			if (OverlapTester.pointInRectangle(thirteen, touchPoint.x, touchPoint.y)) {
				game.setScreen(new B79Screen(game, callback));
			}
			
			if (OverlapTester.pointInRectangle(fourteen, touchPoint.x, touchPoint.y)) {
				game.setScreen(new B139Screen(game, callback));
			}

			// These bottom buttons use the same three rectangles as B9Screen.
			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new BfScreen(game, callback));
			}

			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new CScreen(game, callback));
			}

			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new MainMenuScreen(game, callback));
			}
		}
	}

	/**
	 * The key is polled as held, so a back press still down from the previous screen does not
	 * immediately leave this one before time passes 0.5.
	 */
	private void handleInput(float delta) {
		// The back key is only accepted after a short delay on this screen
		time += delta;
		if (time > .5 && Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			game.setScreen(new MainMenuScreen(game, callback));
		}
	}

	public void draw (float delta) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);  
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		// The background is drawn opaque in its own pass; blending is turned back on before the
		// labels.
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
		batcher.end();
		batcher.enableBlending();
		batcher.begin();
		// The buttons image spans x 50 to 474 and y 90 to 790, behind both the grid labels and the
		// bottom buttons.
		batcher.draw(Assets.buttons, 50, 90, 424, 700);
		batcher.draw(Assets.previous, 5, 92, 128, 128); //bottom left
		batcher.draw(Assets.next, 170, 92, 128, 128); //bottom middle
		batcher.draw(Assets.back, 345, 92, 128, 128); //bottom right
		// noteStart is the x of every left-column root letter, while right-column letters sit at
		// 265 or 270. Each letter is paired with a chord-type image a few units lower; maj7, min7
		// and min6 are drawn 128 wide.
		final float noteStart = 100;
		batcher.draw(Assets.b, noteStart, 717, 64, 64); 
		batcher.draw(Assets.maj, 145, 708, 64, 64);
		batcher.draw(Assets.b, 265, 717, 64, 64); 
		batcher.draw(Assets.min, 310, 708, 64, 64);
		batcher.draw(Assets.b, noteStart, 635, 64, 64); 
		batcher.draw(Assets.seventh, 130, 627, 64, 64);
		batcher.draw(Assets.b, 270, 635, 64, 64); 
		batcher.draw(Assets.sixth, 300, 628, 64, 64);
		batcher.draw(Assets.b, noteStart, 555, 64, 64);
		batcher.draw(Assets.dim, 148, 550, 64, 64);
		batcher.draw(Assets.b, 270, 555, 64, 64);
		batcher.draw(Assets.aug, 320, 545, 64, 64);
		batcher.draw(Assets.b, noteStart, 475, 64, 64); 
		batcher.draw(Assets.maj7, 147, 470, 128, 64);
		batcher.draw(Assets.b, 270, 475, 64, 64);
		batcher.draw(Assets.min7, 315, 470, 128, 64);
		batcher.draw(Assets.b, noteStart, 395, 64, 64);
		batcher.draw(Assets.min6, 145, 390, 128, 64);
		batcher.draw(Assets.b, 270, 395, 64, 64);
		batcher.draw(Assets.seventhPlus, 310, 390, 64, 64);
		batcher.draw(Assets.b, noteStart, 315, 64, 64);
		batcher.draw(Assets.ninth, 135, 309, 64, 64);
		batcher.draw(Assets.b, 270, 315, 64, 64);
		batcher.draw(Assets.thirteenth, 310, 307, 64, 64);
		batcher.draw(Assets.b, noteStart, 232, 64, 64);
		batcher.draw(Assets.seventhNinth, 145, 225, 64, 64);
		batcher.draw(Assets.b, 270, 232, 64, 64);
		batcher.draw(Assets.thirteenthNinth, 322, 227, 64, 64);
		
		
		// Fade-in: the batch alpha rises with the elapsed time
		if(time > 0 && time < .2) {
			batcher.setColor(1, 1, 1, 0);
		}
		if(time > .2 && time < .3) {
			batcher.setColor(1, 1, 1, .1f);
		}
		if(time > .3 && time < .4) {
			batcher.setColor(1, 1, 1, .2f);
		}
		if(time > .4 && time < .5) {
			batcher.setColor(1, 1, 1, .3f);
		}
		if(time > .5 && time < .6) {
			batcher.setColor(1, 1, 1, .4f);
		}
		if(time > .6 && time < .7) {
			batcher.setColor(1, 1, 1, .5f);
		}
		if(time > .7 && time < .8) {
			batcher.setColor(1, 1, 1, .6f);
		}
		if(time > .8 && time < .9) {
			batcher.setColor(1, 1, 1, .7f);
		}
		if(time > .9 && time < 1) {
			batcher.setColor(1, 1, 1, .8f);
		}
		if(time > 1 && time < 1.1) {
			batcher.setColor(1, 1, 1, .9f);
		}
		if(time > 1.1) {
			batcher.setColor(1, 1, 1, 1);
		}
	     
		batcher.end();
	}

	@Override
	public void pause () {
	}

	@Override
	public void resume () {
	}

	@Override
	public void dispose () {
	}

	@Override
	public void render (float delta) {
		update(delta);
		// When update switches screens, hide has already disposed the batch and set it to null, so
		// draw is skipped for that frame.
		if (batcher != null)
			draw(delta);	
	}

	@Override
	public void resize (int width, int height) {
	}

	@Override
	public void hide () {
		// The null check stops a second hide from disposing the batch again; show recreates it
		// when this menu is shown again.
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void show () {
		if (batcher == null)
			batcher = new SpriteBatch();
	}

	/**
	 * create and render() from ApplicationListener have no body; the screen is driven only through
	 * render(float).
	 */
	@Override
	public void create () {
	}

	@Override
	public void render () {
	}
}
