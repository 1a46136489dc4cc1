/*
 * Shows one chart for the Ab 7+ chord, drawn from Assets.aF and Assets.seventhPlus, on a fretboard
 * image with circle, square and rhombus markers. Each frame, render runs update, which adds to the
 * shared time counter, handles the back key and maps touches to back, previous and next. render
 * then runs draw, which paints the chart. Previous opens Afmin6Screen and next opens Af9Screen,
 * matching the order of the grid in AfScreen. dispose frees the batch, and render calls dispose
 * itself once the Game shows another screen.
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

public class Afaug7Screen implements Screen, ApplicationListener{
	Game game;

	OrthographicCamera guiCam;
	SpriteBatch batcher;

	float time = 0;

	Rectangle previousBounds, nextBounds, backBounds;

	Vector3 touchPoint;
	
	LearnAdvancedGuitarChords.DialogListener callback;

	public Afaug7Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback){
		this.game = game;

		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		batcher.setColor(1, 1, 1, 0);
		
		previousBounds = new Rectangle(0, 100, 149, 120);
        nextBounds = new Rectangle(150, 100, 169, 120);
        backBounds = new Rectangle(320, 100, 139, 120);

		touchPoint = new Vector3();
		
		this.callback = callback;

        Gdx.input.setCatchBackKey(true);
	}

	public void update(float deltaTime) {
		handleInput(deltaTime);

		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(),
					Gdx.input.getY(), 0));

            // The on-screen back button and the hardware back key both return to AfScreen, which
            // is built anew and so starts its own fade again.
            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x,
					touchPoint.y)) {
				//Return to the A flat chord list
				game.setScreen(new AfScreen(game, callback));
			}

			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new Afmin6Screen(game, callback));
			}

            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x,
                    touchPoint.y)) {
                game.setScreen(new Af9Screen(game, callback));
            }
		}
	}

	/**
	 * A back key held when this screen appears is ignored until time passes 0.5.
	 */
	private void handleInput(float delta){
		time += delta;

        if (time > .5) {
            if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                //Return to the A flat chord list
                game.setScreen(new AfScreen(game, callback));
            }
        }
	}

	public void draw(float delta) {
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
		// The fretboard is drawn after the background and before the markers, so the markers sit
		// on top of it.
		batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);
		batcher.draw(Assets.previous, 5, 92, 128, 128);
		batcher.draw(Assets.next, 170, 92, 128, 128);
		batcher.draw(Assets.back, 345, 92, 128, 128);

        //chord name
        batcher.draw(Assets.aF, 320, 720, 64, 64);
        batcher.draw(Assets.seventhPlus, 363, 713, 64, 64);

		//circle markers
        batcher.draw(Assets.circle, 133, 690, 64, 64);
		batcher.draw(Assets.circle, 173, 730, 64, 64);
        batcher.draw(Assets.circle, 213, 730, 64, 64);
        batcher.draw(Assets.circle, 249, 690, 64, 64);

		//square markers
        batcher.draw(Assets.square, 133, 606, 64, 64);
        batcher.draw(Assets.square, 173, 563, 64, 64);
        batcher.draw(Assets.square, 213, 563, 64, 64);
        batcher.draw(Assets.square, 249, 606, 64, 64);

		//rhombus markers
        batcher.draw(Assets.rhombus, 133, 320, 64, 64);
        batcher.draw(Assets.rhombus, 173, 270, 64, 64);
        batcher.draw(Assets.rhombus, 213, 370, 64, 64);
        batcher.draw(Assets.rhombus, 249, 220, 64, 64);

        //text fade
        if (time > 0 && time < .2) {
            // The alpha set after drawing applies to the next frame, so at time 0.75 the chart is
            // drawn at 0.6 alpha on the following frame. Exact boundaries such as 0.5 match no
            // branch and keep the prior value.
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

	/**
	 * This is the only place the batch is freed. hide does nothing, so the batch stays valid for
	 * the draw that follows a screen switch.
	 */
	@Override
	public void dispose() {
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void render(float delta) {
		// update may switch screens, yet draw still runs this frame with this screen's batch. Only
		// afterwards does the check find another screen current and free the batch.
		update(delta);
		draw(delta);

		if (game.getScreen() != this) {
			dispose();
		}
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void hide() {

	}

	/**
	 * Recreates the batch only if dispose has freed it, as when this same instance is shown again.
	 */
	@Override
	public void show() {
		if (batcher == null) {
			batcher = new SpriteBatch();
		}
	}

	/**
	 * These ApplicationListener callbacks do no work, and the Game drives this screen through its
	 * Screen methods.
	 */
	@Override
	public void create() {
	}

	@Override
	public void render() {
	}
}
