/*
 * Shows a grid of fourteen chord buttons and a row of previous, next and back buttons, and
 * switches the game to the matching screen when one is tapped. Each frame, render calls update to
 * read the back key and taps, then draw to paint the background, button art and labels through one
 * SpriteBatch. Taps and art share a fixed 480 by 800 camera space, so the Rectangle bounds set in
 * the constructor line up with what is drawn. The time field drives both the back-key delay and a
 * fade of the batch tint from alpha 0 to 1.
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

public class AScreen implements Screen, ApplicationListener {
    /**
     * Seconds since construction, summed from render deltas in handleInput; it is never reset, so
     * the fade and the back-key delay run once per instance.
     */
    float time = 0;
    Game game;
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    /**
     * Hit areas in world units, given as the lower-left corner then width and height; the three
     * navigation rectangles sit side by side between y 100 and 220.
     */
    Rectangle previousBounds;
    Rectangle nextBounds;
    Rectangle backBounds;
    /**
     * Chord buttons in two columns, odd-numbered on the left (x 0 to 235) and even-numbered on the
     * right (x 236 to 480), with rows stepping down from y 710 at the top to y 220 at the bottom.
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

    public AScreen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
        this.game = game;

        // A 480 by 800 viewport centred at (240, 400) puts world (0, 0) at the bottom-left, so the
        // same layout numbers work whatever the device resolution.
        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(480 / 2, 800 / 2, 0);
        batcher = new SpriteBatch();
        batcher.setColor(1, 1, 1, 0);

        // previous screen, next screen, back to main menu
        previousBounds = new Rectangle(0, 100, 149, 120);
        nextBounds = new Rectangle(150, 100, 169, 120);
        backBounds = new Rectangle(320, 100, 139, 120);

        one = new Rectangle(0, 710, 235, 90);
        two = new Rectangle(236, 710, 244, 90);

        three = new Rectangle(0, 625, 235, 84);
        four = new Rectangle(236, 625, 244, 84);

        five = new Rectangle(0, 545, 235, 79);
        six = new Rectangle(236, 545, 244, 79);

        seven = new Rectangle(0, 465, 235, 79);
        eight = new Rectangle (236, 465, 244, 79);

        nine = new Rectangle(0, 385, 235, 79);
        ten = new Rectangle(236, 385, 244, 79);

        eleven = new Rectangle(0, 305, 235, 79);
        twelve = new Rectangle(236, 305, 244 , 79);

        thirteen = new Rectangle(0, 220, 235, 84);
        fourteen = new Rectangle(236, 220, 244, 84);

        touchPoint = new Vector3();
        this.callback = callback;

        // Catching the back key keeps the platform from acting on it, so handleInput can send it
        // to the main menu instead.
        Gdx.input.setCatchBackKey(true);
    }

    public void update(float deltaTime) {
        handleInput(deltaTime);

        if (Gdx.input.justTouched()) {
            // Screen y points down from the top, and unproject turns it into world units with y
            // up; on an 800-pixel-tall display, a tap at screen y 50 becomes world y 750, inside
            // one.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            // Each matching rectangle replaces the current screen with a new one built from the
            // same game and callback, so the listener reaches every screen opened from here.
            if (OverlapTester.pointInRectangle(one, touchPoint.x, touchPoint.y)) {
                game.setScreen(new AmajScreen(game, callback));
            }

            if (OverlapTester.pointInRectangle(two, touchPoint.x, touchPoint.y)) {
                game.setScreen(new AminScreen(game, callback));
            }

            if (OverlapTester.pointInRectangle(three, touchPoint.x, touchPoint.y)) {
                game.setScreen(new A7Screen(game, callback));
            }

            if (OverlapTester.pointInRectangle(four, touchPoint.x, touchPoint.y)) {
                game.setScreen(new A6Screen(game, callback));
            }

            if (OverlapTester.pointInRectangle(five, touchPoint.x, touchPoint.y)) {
                game.setScreen(new AdimScreen(game, callback));
            }

            if (OverlapTester.pointInRectangle(six, touchPoint.x, touchPoint.y)) {
                game.setScreen(new AaugScreen(game, callback));
            }

            if (OverlapTester.pointInRectangle(seven, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Amaj7Screen(game, callback));
            }

            if (OverlapTester.pointInRectangle(eight, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Amin7Screen(game, callback));
            }

            if (OverlapTester.pointInRectangle(nine, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Amin6Screen(game, callback));
            }

            if (OverlapTester.pointInRectangle(ten, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Aaug7Screen(game, callback));
            }

            if (OverlapTester.pointInRectangle(eleven, touchPoint.x, touchPoint.y)) {
                game.setScreen(new A9Screen(game, callback));
            }

            if (OverlapTester.pointInRectangle(twelve, touchPoint.x, touchPoint.y)) {
                game.setScreen(new A13Screen(game, callback));
            }

            if (OverlapTester.pointInRectangle(thirteen, touchPoint.x, touchPoint.y)) {
                game.setScreen(new A79Screen(game, callback));
            }

            if (OverlapTester.pointInRectangle(fourteen, touchPoint.x, touchPoint.y)) {
                game.setScreen(new A139Screen(game, callback));
            }

            // The navigation row leads to the neighbouring menu screens and to the main menu, in
            // the same left-to-right order as the arrow and back art drawn at y 92.
            if (OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new AfScreen(game, callback));
            }

            if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new BfScreen(game, callback));
            }

            if (OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new MainMenuScreen(game, callback));
            }
        }
    }

    private void handleInput(float delta) {
        time += delta;

        // isKeyPressed stays true while the key is held. Without the delay, the back press that
        // led here could immediately navigate again.
        if (time > 0.5 && Gdx.input.isKeyPressed(Keys.BACK)) {
            game.setScreen(new MainMenuScreen(game, callback));
        }
    }

    public void draw(float delta) {
        GL20 gl = Gdx.gl;

        gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);

        // With blending off, the full-screen background is written opaquely, whatever alpha the
        // tint holds at that moment.
        batcher.disableBlending();
        batcher.begin();

        batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);

        batcher.end();

        batcher.enableBlending();
        batcher.begin();

        // The button art spans x 50 to 474 and y 90 to 790, behind both the grid labels and the
        // navigation icons drawn on top of it.
        batcher.draw(Assets.buttons, 50, 90, 424, 700);
        batcher.draw(Assets.previous, 5, 92, 128, 128);
        batcher.draw(Assets.next, 170, 92, 128, 128);
        batcher.draw(Assets.back, 345, 92, 128, 128);

        // Each label pairs the A glyph with a suffix image inside its hit area; for example, y 717
        // lies in the 710-to-800 band of one.
        batcher.draw(Assets.a, 100, 717, 64, 64);
        batcher.draw(Assets.maj, 145, 708, 64, 64);

        batcher.draw(Assets.a, 265, 717, 64, 64);
        batcher.draw(Assets.min, 310, 708, 64, 64);

        batcher.draw(Assets.a, 100, 635, 64, 64);
        batcher.draw(Assets.seventh, 130, 627, 64, 64);

        batcher.draw(Assets.a, 270, 635, 64, 64);
        batcher.draw(Assets.sixth, 300, 628, 64, 64);

        batcher.draw(Assets.a, 100, 555, 64, 64);
        batcher.draw(Assets.dim, 148, 550, 64, 64);

        batcher.draw(Assets.a, 270, 555, 64, 64);
        batcher.draw(Assets.aug, 320, 545, 64, 64);

        batcher.draw(Assets.a, 100, 475, 64, 64);
        batcher.draw(Assets.maj7, 147, 470, 128, 64);

        batcher.draw(Assets.a, 270, 475, 64, 64);
        batcher.draw(Assets.min7, 315, 470, 128, 64);

        batcher.draw(Assets.a, 100, 395, 64, 64);
        batcher.draw(Assets.min6, 145, 390, 128, 64);

        batcher.draw(Assets.a, 270, 395, 64, 64);
        batcher.draw(Assets.seventhPlus, 310, 390, 64, 64);

        batcher.draw(Assets.a, 100, 315, 64, 64);
        batcher.draw(Assets.ninth, 135, 309, 64, 64);

        batcher.draw(Assets.a, 270, 315, 64, 64);
        batcher.draw(Assets.thirteenth, 310, 307, 64, 64);

        batcher.draw(Assets.a, 100, 232, 64, 64);
        batcher.draw(Assets.seventhNinth, 145, 225, 64, 64);

        batcher.draw(Assets.a, 270, 232, 64, 64);
        batcher.draw(Assets.thirteenthNinth, 322, 227, 64, 64);

        // fade in animation

        if (time > 0 && time < 0.2) {
            // The tint set here affects only sprites drawn after it, which belong to the next
            // frame. Time 0.45 gives alpha 0.3, and at an exact boundary such as 0.2 no band
            // matches, so the previous alpha stays.
            batcher.setColor(1, 1, 1, 0);
        }

        if (time > 0.2 && time < 0.3) {
            batcher.setColor(1, 1, 1, 0.1f);
        }

        if (time > 0.3 && time < 0.4) {
            batcher.setColor(1, 1, 1, 0.2f);
        }

        if (time > 0.4 && time < 0.5) {
            batcher.setColor(1, 1, 1, 0.3f);
        }

        if (time > 0.5 && time < 0.6) {
            batcher.setColor(1, 1, 1, 0.4f);
        }

        if (time > 0.6 && time < 0.7) {
            batcher.setColor(1, 1, 1, 0.5f);
        }

        if (time > 0.7 && time < 0.8) {
            batcher.setColor(1, 1, 1, 0.6f);
        }

        if (time > 0.8 && time < 0.9) {
            batcher.setColor(1, 1, 1, 0.7f);
        }

        if (time > 0.9 && time < 1) {
            batcher.setColor(1, 1, 1, 0.8f);
        }

        if (time > 1.0 && time < 1.1) {
            batcher.setColor(1, 1, 1, 0.9f);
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
        // Nulling the field makes a repeated dispose do nothing, and it tells show to build a new
        // batch.
        if (batcher != null) {
            batcher.dispose();
            batcher = null;
        }
    }

    @Override
    public void create() {

    }

    @Override
    public void render() {

    }

    @Override
    public void render(float delta) {
        // update may already have switched screens, yet draw still runs once with the existing
        // batch before the batch is freed below.
        update(delta);
        draw(delta);
        // Once another screen has taken over, this one's batch is no longer needed.
        if (game.getScreen() != this) {
            // The batch is freed in the same frame as the navigation that replaced this screen.
            dispose();
        }
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {
        // Only the batch is rebuilt; because time is not reset, the fade does not replay on a
        // second showing.
        if (batcher == null) {
            batcher = new SpriteBatch();
        }
    }

    @Override
    public void hide() {

    }
}
