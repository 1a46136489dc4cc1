/*
 * Shows one chord diagram on a fixed 480x800 camera and moves to a neighbouring screen on a touch
 * or the Back key. Each render calls update, which advances the shared clock and checks input, and
 * then calls draw, which paints the diagram while the same clock drives a fade-in. hide releases
 * the sprite batch and show rebuilds it, so drawing only happens while a batch exists.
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

public class D7Screen implements Screen, ApplicationListener {
    /**
     * Seconds since construction, only ever increased, so a screen shown again keeps its finished
     * fade.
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
	
	public D7Screen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
		this.game = game;
		// Centring the 480x800 view at (240, 400) puts world (0, 0) at the bottom-left, so every
		// bounds and draw position below is in plain virtual-screen units.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(240, 400, 0);
		batcher = new SpriteBatch();
		// Alpha 0 hides the sprites on the first frame, and draw raises it step by step.
		batcher.setColor(1, 1, 1, 0);
		// The three hit areas lie side by side between y 100 and 220, covering x 0 to 149, 150 to
		// 319 and 320 to 459.
		previousBounds = new Rectangle(0, 100, 149, 120);
		nextBounds = new Rectangle(150, 100, 169, 120);
		backBounds = new Rectangle(320, 100, 139, 120);
		touchPoint = new Vector3();
		this.callback = callback;
		// Catching Back stops the platform from handling the key itself, so handleInput can send
		// it to DScreen.
		Gdx.input.setCatchBackKey( true);
	}

	public void update(float deltaTime) {
		handleInput(deltaTime);
		if(Gdx.input.justTouched()) {
			// unproject turns window pixels, with y pointing down, into camera units, with y
			// pointing up.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			if(OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new DScreen(game, callback));
			}
			if(OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new DminScreen(game, callback));
			}
			if(OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new D6Screen(game, callback));
			}
		}
	}
	
	private void handleInput(float delta) {
        time+=delta;
		// Until time passes 0.5, a Back key still held from the last screen is ignored.
		if (time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK)){
			game.setScreen(new DScreen(game, callback));
		}
	}

	public void draw(float delta) {
		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
        // The opaque background is drawn without blending, and blending is turned back on for the
        // sprites that follow.
        batcher.disableBlending();
        batcher.begin();
        batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
        batcher.end();
        batcher.enableBlending();
        batcher.begin();
		// Draw the fretboard itself
        batcher.draw(Assets.fretboardRegion, 0, 60, 350, 800);
		// Now draw the navigation sprites
		batcher.draw(Assets.previous,5, 92, 128, 128);
		batcher.draw(Assets.next, 170, 92, 128, 128);
		batcher.draw(Assets.back, 345, 92, 128, 128);
        // Now draw the chord name
		batcher.draw(Assets.d, 320, 720, 64, 64);
        batcher.draw(Assets.seventh, 355, 712, 64, 64);
        // And now the dots
		batcher.draw(Assets.circle, 213, 730, 64, 64);
		batcher.draw(Assets.circle, 248, 690, 64, 64);
        batcher.draw(Assets.circle, 172, 690, 64, 64);
		batcher.draw(Assets.square, 57, 565, 64, 64);
        batcher.draw(Assets.square, 94, 565, 64, 64);
        batcher.draw(Assets.square, 133, 470, 64, 64);
        batcher.draw(Assets.square, 172, 565, 64, 64);
        batcher.draw(Assets.square, 213, 470, 64, 64);
        batcher.draw(Assets.square, 247, 565, 64, 64);
		batcher.draw(Assets.rhombus, 57, 320, 64, 64);
        batcher.draw(Assets.rhombus, 94, 220, 64, 64);
        batcher.draw(Assets.rhombus, 133, 320, 64, 64);
        batcher.draw(Assets.rhombus, 173, 270, 64, 64);
        batcher.draw(Assets.rhombus, 213, 320, 64, 64);
		batcher.draw(Assets.rhombus, 248, 320, 64, 64);
		// fade in
		if (time > 0 && time < 0.2) batcher.setColor(1, 1, 1, 0);
		if (time > 0.2 && time < 0.3) batcher.setColor(1, 1, 1, 0.1f);
		if (time > 0.3 && time < 0.4) batcher.setColor(1, 1, 1, 0.2f);
		if (time > 0.4 && time < 0.5) batcher.setColor(1, 1, 1, 0.3f);
		if (time > 0.5 && time < 0.6) batcher.setColor(1, 1, 1, 0.4f);
		if (time > 0.6 && time < 0.7) batcher.setColor(1, 1, 1, 0.5f);
		if (time > 0.7 && time < 0.8) batcher.setColor(1, 1, 1, 0.6f);
		if (time > 0.8 && time < 0.9) batcher.setColor(1, 1, 1, 0.7f);
		if (time > 0.9 && time < 1) batcher.setColor(1, 1, 1, 0.8f);
		if (time > 1 && time < 1.1) batcher.setColor(1, 1, 1, 0.9f);
		if (time > 1.1) batcher.setColor(1, 1, 1, 1);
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
		// Game.setScreen calls hide on this screen, which nulls the batch, so a screen change made
		// in update would otherwise leave draw without a batch.
		if (batcher != null) draw(delta);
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
		// A batch created here starts with SpriteBatch's default opaque white rather than the
		// constructor's alpha 0.
		if (batcher == null) batcher = new SpriteBatch();
	}

	@Override
	public void create() {		
	}

	@Override
	public void render() {		
	}
}
