/*
 * Shows one chord diagram, a fretboard with circle and square markers, plus previous, next and
 * back buttons, and switches screens on a touch or on the BACK key. Each frame, render calls
 * update, which reads input and may change screen, and then calls draw if the SpriteBatch still
 * exists. The time field is shared: handleInput advances it and uses it to delay BACK handling,
 * and draw turns it into the batch alpha that fades the overlay in. The batch is made in the
 * constructor or show and released in hide.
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

public class GaugScreen implements Screen,ApplicationListener {
	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle previousBounds;
	Rectangle nextBounds;
	Rectangle backBounds;
	Vector3 touchPoint;
	float time=0;

	LearnAdvancedGuitarChords.DialogListener callback;


	/**
	 * The camera spans a 480x800 world with its origin at the bottom left, so button rectangles
	 * and draw calls use one coordinate space. The three rectangles sit side by side along y 100
	 * to 220. Alpha starts at 0, so the first overlay frame is drawn fully transparent.
	 */
	public GaugScreen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = new SpriteBatch();
		batcher.setColor(1, 1, 1, 0);
		previousBounds = new Rectangle(0, 100, 149 ,120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);
		touchPoint = new Vector3();
		this.callback=callback;
		Gdx.input.setCatchBackKey(true);
	}

	public void update(float deltaTime) {
		handleInput(deltaTime);

		if (Gdx.input.justTouched()) {

			// unproject turns a touch in screen pixels, where y grows downward, into world units,
			// where y grows upward; on a 480x800 screen a touch at y 650 gives world y 150, inside
			// the button row.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input
					.getY(), 0));

			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x,
					touchPoint.y)) {
				// The three tests are separate ifs, so each rectangle is checked against the same
				// touch point.
				game.setScreen(new GScreen(game,callback));

			}
			if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new GdimScreen(game,callback));

			}
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x,
					touchPoint.y)) {
				game.setScreen(new Gmaj7Screen(game,callback));

			}
		}
	}
	private void handleInput(float delta) {
		// At 60 fps the 0.5 guard passes after about 30 frames.
		time += delta;
		// Until time passes 0.5, BACK is ignored, so a key still held when this screen is created
		// does not leave it at once.
		if (time>0.5 && Gdx.input.isKeyPressed(Keys.BACK)) {
			game.setScreen(new GScreen(game,callback));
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
		batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);
		batcher.draw(Assets.previous, 5, 92, 128, 128);
		batcher.draw(Assets.next, 170, 92, 128, 128);
		batcher.draw(Assets.back, 345, 92, 128, 128);
		batcher.draw(Assets.g, 320, 720, 64, 64);
		batcher.draw(Assets.aug, 365, 712, 64, 64);
		batcher.draw(Assets.circle, 133, 563, 64, 64);
		batcher.draw(Assets.circle, 173, 606, 64, 64);
		batcher.draw(Assets.circle, 213, 606, 64, 64);
		batcher.draw(Assets.circle, 249, 648, 64, 64);
		batcher.draw(Assets.square, 133, 370, 64, 64);
		batcher.draw(Assets.square, 173, 420, 64, 64);
		batcher.draw(Assets.square, 213, 420, 64, 64);
		batcher.draw(Assets.square, 248, 470, 64, 64);


		// The alpha is set after this frame's draws, so it tints the next frame's overlay; for
		// time 0.45 the 0.4 to 0.5 branch gives 0.3. Exact boundary values such as 0.2 match no
		// branch and keep the previous alpha.
		if ((time>0) && (time<0.2))
			batcher.setColor(1,1,1,0);
		if ((time>0.2) && (time<0.3))
			batcher.setColor(1,1,1,0.1f);
		if ((time>0.3) && (time<0.4))
			batcher.setColor(1,1,1,0.2f);
		if ((time>0.4) && (time<0.5))
			batcher.setColor(1,1,1,0.3f);
		if ((time>0.5) && (time<0.6))
			batcher.setColor(1,1,1,0.4f);
		if ((time>0.6) && (time<0.7))
			batcher.setColor(1,1,1,0.5f);
		if ((time>0.7) && (time<0.8))
			batcher.setColor(1,1,1,0.6f);
		if ((time>0.8) && (time<0.9))
			batcher.setColor(1,1,1,0.7f);
		if ((time>0.9) && (time<1))
			batcher.setColor(1,1,1,0.8f);
		if ((time>1) && (time<1.1))
			batcher.setColor(1,1,1,0.9f);
		if (time>1.1)
			batcher.setColor(1,1,1,1);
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
		update(delta);
		// update may call game.setScreen, which hides this screen and nulls the batcher, so draw
		// is skipped in that frame.
		if (batcher != null)
			draw(delta);
	}

	@Override
	public void resize(int width, int height) {


	}

	@Override
	public void hide() {
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void show() {
		if (batcher == null)
			batcher = new SpriteBatch();
	}

	@Override
	public void create() {


	}

	@Override
	public void render() {


	}
}
