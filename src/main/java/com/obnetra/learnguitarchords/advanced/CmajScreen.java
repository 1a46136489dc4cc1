/*
 * Shows one chord diagram on a fixed 480 by 800 view and switches to another screen on a tap or
 * the back key. Each frame, render calls update, which advances the shared time counter and tests
 * the three button areas, then draw, which paints the background, fretboard, buttons and finger
 * markers and raises the batch alpha from that same counter so the sprites fade in. If a tap or
 * key has replaced the game's screen, render frees the sprite batch once the frame is drawn.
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

public class CmajScreen implements Screen, ApplicationListener {
    /**
     * Seconds since construction, summed from frame deltas; it gates the back key and selects the
     * fade alpha.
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

    public CmajScreen (Game game, LearnAdvancedGuitarChords.DialogListener callback) {
        this.game = game;
        // Centring a 480 by 800 viewport at (240, 400) puts world (0, 0) at the bottom-left, so
        // all coordinates below are in this fixed space on any display.
        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(480 / 2, 800 / 2, 0);
        batcher = new SpriteBatch();
        batcher.setColor(1, 1, 1, 0);
        // The three touch areas sit side by side along y 100 to 220 (previous from x 0, next from
        // 150, back from 320), beneath the button images drawn at y 92.
        previousBounds = new Rectangle(0, 100, 149, 120);
        nextBounds = new Rectangle(150, 100, 169, 120);
        backBounds = new Rectangle(320, 100, 139, 120);
        touchPoint = new Vector3();
        this.callback = callback;
        Gdx.input.setCatchBackKey(true);
    }

    public void update (float deltaTime) {
        handleInput(deltaTime);

        if (Gdx.input.justTouched()) {
            // Input reports pixels with y pointing down; unproject turns them into world units, so
            // on a 480x800 display a tap at pixel (60, 640) lands near (60, 160), inside
            // previousBounds.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new CScreen(game, callback));
            }
            if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new B139Screen(game, callback));
            }
            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new CminScreen(game, callback));
            }
        }
    }
    
    // The back key is ignored during the first half second on this screen
    private void handleInput (float delta) {
        time += delta;
        if (time > .5) {
            if (Gdx.input.isKeyPressed(Keys.BACK)) {
                game.setScreen(new CScreen(game, callback));
            }
        }
    }


    public void draw(float delta) {
        GL20 gl = Gdx.gl;
        gl.glClearColor(1, 0, 0, 1);
     	gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
     	guiCam.update();
     	batcher.setProjectionMatrix(guiCam.combined);
     	// The background is drawn with blending off, so the fading alpha never dims it; only the
     	// sprites in the second begin/end pass fade.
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
     	batcher.draw(Assets.c, 320, 720, 64, 64);
     	batcher.draw(Assets.maj, 368, 711, 64, 64);
     	batcher.draw(Assets.circle, 58, 648, 64, 64);
     	batcher.draw(Assets.circle, 94, 648, 64, 64);
     	batcher.draw(Assets.circle, 133, 690, 64, 64);
     	batcher.draw(Assets.circle, 213, 730, 64, 64);
     	batcher.draw(Assets.square, 133, 563, 64, 64);
     	batcher.draw(Assets.square, 175, 563, 64, 64);
     	batcher.draw(Assets.square, 213, 563, 64, 64);
     	batcher.draw(Assets.square, 248, 648, 64, 64);
     	batcher.draw(Assets.rhombus, 57, 420, 64, 64);
     	batcher.draw(Assets.rhombus, 94, 317, 64, 64);
     	batcher.draw(Assets.rhombus, 133, 317, 64, 64);
     	batcher.draw(Assets.rhombus, 173, 370, 64, 64);
     	batcher.draw(Assets.rhombus, 213, 420, 64, 64);
     	batcher.draw(Assets.rhombus, 248, 420, 64, 64);
     	// Alpha climbs by 0.1 per tenth of a second between 0.2 s and 1.1 s, e.g. time 0.45 gives
     	// 0.3; at an exact boundary such as 0.3 no branch matches and the earlier tint stays.
     	// setColor affects only later draws, so this value tints the next frame.
     	if (time > 0 && time < .2) {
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

	@Override
	public void dispose() {
		if (batcher != null) {
			batcher.dispose();
			batcher = null;
		}
	}

	@Override
	public void render(float delta) {
        update(delta);
        draw(delta);
        // update may already have switched screens; this frame is still drawn with the batch,
        // which is released only afterwards.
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

	@Override
	public void show() {
		if (batcher == null) {
			batcher = new SpriteBatch();
		}
	}

	@Override
	public void create() {
	}

	@Override
	public void render() {
	}
}
