/*
 * Shows a menu of fourteen chord screens in a fixed 480 by 800 world, laid out as a two-column,
 * seven-row grid of labelled cells, plus previous, next and back buttons. Each frame, render adds
 * the delta to a shared timer and checks touches against the grid and button rectangles, and
 * checks the back key. It then draws the button sheet and labels with a timed fade-in, and
 * disposes its batch if another screen was set. A tapped cell opens the matching chord screen,
 * previous and next open EfScreen and FScreen, and the back button or back key returns to
 * MainMenuScreen. Every new screen gets the same game and callback.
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

public class EScreen implements Screen, ApplicationListener {
    /**
     * Seconds since creation, summed from render deltas; it gates the back key and drives the
     * fade-in tint.
     */
    float time = 0.0f;
    Game game;
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    Rectangle previousBounds;
    Rectangle nextBounds;
    Rectangle backBounds;

    /**
     * Cells one to fourteen are numbered row by row from the top, odd numbers in the left column
     * from x 0 (width 235) and even numbers in the right column from x 236 (width 244).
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

    public EScreen(Game game, LearnAdvancedGuitarChords.DialogListener callback) {
        this.game = game;

        // The camera is centred at (240, 400), so the world origin is the bottom-left corner and
        // all coordinates here are in this fixed 480 by 800 space.
        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(480/2, 800/2, 0);
        batcher = new SpriteBatch();
        // The tint starts fully transparent so the fade-in in draw starts from nothing.
        batcher.setColor(1, 1, 1, 0f);
        // The navigation buttons share a 120-unit-high strip from y 100, split at x 150 and x 320.
        previousBounds = new Rectangle(0, 100, 149, 120);
        nextBounds = new Rectangle(150, 100, 169, 120);
        backBounds = new Rectangle(320, 100, 139, 120);

        // The rows run top to bottom from y 710 down to y 220 and are 90, 84, 79, 79, 79, 79 and
        // 84 units high. The grid therefore reaches the world's top edge at 800 and starts at y
        // 220, where the button strip ends.
        one = new Rectangle(0, 710, 235, 90);
        two = new Rectangle(236, 710, 244, 90);

        three = new Rectangle(0, 625, 235, 84);
        four = new Rectangle(236, 625, 244, 84);

        five= new Rectangle(0, 545, 235, 79);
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

        // Catching the back key stops the platform from handling it, so handleInput can map it to
        // the main menu.
        Gdx.input.setCatchBackKey(true);
    }


    public void update(float deltaTime) {
        handleInput(deltaTime);

        if(Gdx.input.justTouched()) {
            // unproject converts window pixels, with y pointing down, into world units, with y
            // pointing up, to match the rectangles.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            // Worked example: a touch at world (300, 400) is above y 385 and below 385 + 79, and
            // right of x 236, which is cell ten, so Eaug7Screen opens. None of these checks uses
            // else, so if several areas matched, the last setScreen would be the one left current.
            if(OverlapTester.pointInRectangle(one, touchPoint.x, touchPoint.y)) game.setScreen(new EmajScreen(game, callback));
            if(OverlapTester.pointInRectangle(two, touchPoint.x, touchPoint.y)) game.setScreen(new EminScreen(game, callback));
            if(OverlapTester.pointInRectangle(three, touchPoint.x, touchPoint.y)) game.setScreen(new E7Screen(game, callback));
            if(OverlapTester.pointInRectangle(four, touchPoint.x, touchPoint.y)) game.setScreen(new E6Screen(game, callback));
            if(OverlapTester.pointInRectangle(five, touchPoint.x, touchPoint.y)) game.setScreen(new EdimScreen(game, callback));
            if(OverlapTester.pointInRectangle(six, touchPoint.x, touchPoint.y)) game.setScreen(new EaugScreen(game, callback));
            if(OverlapTester.pointInRectangle(seven, touchPoint.x, touchPoint.y)) game.setScreen(new Emaj7Screen(game, callback));
            if(OverlapTester.pointInRectangle(eight, touchPoint.x, touchPoint.y)) game.setScreen(new Emin7Screen(game, callback));
            if(OverlapTester.pointInRectangle(nine, touchPoint.x, touchPoint.y)) game.setScreen(new Emin6Screen(game, callback));
            if(OverlapTester.pointInRectangle(ten, touchPoint.x, touchPoint.y)) game.setScreen(new Eaug7Screen(game, callback));
            // Cell eleven opens E9Screen, whose back button and back key lead to a new EScreen.
            if(OverlapTester.pointInRectangle(eleven, touchPoint.x, touchPoint.y)) game.setScreen(new E9Screen(game, callback));
            if(OverlapTester.pointInRectangle(twelve, touchPoint.x, touchPoint.y)) game.setScreen(new E13Screen(game, callback));
            if(OverlapTester.pointInRectangle(thirteen, touchPoint.x, touchPoint.y)) game.setScreen(new E79Screen(game, callback));
            if(OverlapTester.pointInRectangle(fourteen, touchPoint.x, touchPoint.y)) game.setScreen(new E139Screen(game, callback));

            // The button checks come after the grid checks, so on a shared edge point a button's
            // setScreen would override a cell's.
            if(OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y)){
                game.setScreen(new EfScreen(game, callback));
            }

            if(OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y)){
                game.setScreen(new FScreen(game, callback));
            }

            if(OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y)){
                game.setScreen(new MainMenuScreen(game, callback));
            }

        }
    }

    private void handleInput(float delta) {
        time += delta;

        // Back presses are ignored for the first half second, so a press still held from the
        // previous screen does not jump straight to the main menu.
        if(time > 0.5 && Gdx.input.isKeyPressed(Input.Keys.BACK)){

            game.setScreen(new MainMenuScreen(game, callback));
        }
    }

    @Override
    public void create() {

    }

    /**
     * Left empty; the Game drives this screen through render(float).
     */
    @Override
    public void render() {

    }

    @Override
    public void render(float delta) {
        update(delta);
        draw(delta);
        // The screen change inside update only hides this screen, so it releases its own batch
        // once the final frame is drawn.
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
        // dispose leaves batcher null, so showing this screen again rebuilds the batch before draw
        // uses it.
        if (batcher == null)
            batcher = new SpriteBatch();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        batcher.dispose();
        batcher = null;
    }

    public void draw(float delta) {
        GL20 gl = Gdx.gl;
        gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The camera is updated before its combined matrix is handed to the batch.
        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);

        // The opaque background is drawn in a pass with blending off, and the labels and buttons
        // follow in a blended pass over it.
        batcher.disableBlending();
        batcher.begin();
        batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
        batcher.end();

        batcher.enableBlending();
        batcher.begin();
        // The button sheet spans x 50 to 474 and y 90 to 790, behind the grid labels and
        // navigation buttons.
        batcher.draw(Assets.buttons, 50, 90, 424, 700);
        batcher.draw(Assets.previous, 5, 92, 128, 128);
        batcher.draw(Assets.next, 170, 92, 128, 128);
        batcher.draw(Assets.back, 345, 92, 128, 128);

        // Each cell gets two label images inside its rectangle, the same first image at x 100 or
        // about 270 and a per-cell second image to its right. For example, the top row at y 710 to
        // 800 draws them at y 717 and 708.
        batcher.draw(Assets.e, 100, 717, 64, 64);
        batcher.draw(Assets.maj, 145, 708, 64, 64);

        batcher.draw(Assets.e, 265, 717, 64, 64);
        batcher.draw(Assets.min, 310, 708, 64, 64);

        batcher.draw(Assets.e, 100, 635, 64, 64);
        batcher.draw(Assets.seventh, 130, 627, 64, 64);

        batcher.draw(Assets.e, 270, 635, 64, 64);
        batcher.draw(Assets.sixth, 300, 628, 64, 64);

        batcher.draw(Assets.e, 100, 555, 64, 64);
        batcher.draw(Assets.dim, 148, 550, 64, 64);

        batcher.draw(Assets.e, 270, 555, 64, 64);
        batcher.draw(Assets.aug, 320, 545, 64, 64);

        batcher.draw(Assets.e, 100, 475, 64, 64);
        // The second images in this row and the next are drawn 128 units wide, where the other
        // rows use 64.
        batcher.draw(Assets.maj7, 147, 470, 128, 64);

        batcher.draw(Assets.e, 270, 475, 64, 64);
        batcher.draw(Assets.min7, 315, 470, 128, 64);

        batcher.draw(Assets.e, 100, 395, 64, 64);
        batcher.draw(Assets.min6, 145, 390, 128, 64);

        batcher.draw(Assets.e, 270, 395, 64, 64);
        batcher.draw(Assets.seventhPlus, 310, 390, 64, 64);

        batcher.draw(Assets.e, 100, 315, 64, 64);
        batcher.draw(Assets.ninth, 135, 309, 64, 64);

        batcher.draw(Assets.e, 270, 315, 64, 64);
        batcher.draw(Assets.thirteenth, 310, 307, 64, 64);

        batcher.draw(Assets.e, 100, 232, 64, 64);
        batcher.draw(Assets.seventhNinth, 145, 225, 64, 64);

        batcher.draw(Assets.e, 270, 232, 64, 64);
        batcher.draw(Assets.thirteenthNinth, 322, 227, 64, 64);

        //fade in
        if(time > 0 && time < 0.2){
            // The alpha steps up 0.1 every 0.1 seconds, from 0 before 0.2 s to full after 1.1 s;
            // at time 0.45 the alpha is 0.3. An exact boundary such as 1.0 matches no band, so the
            // previous tint is kept.
            batcher.setColor(1, 1, 1, 0f);
        }
        if(time > 0.2 && time < 0.3){
            batcher.setColor(1, 1, 1, 0.1f);
        }
        if(time > 0.3 && time < 0.4){
            batcher.setColor(1, 1, 1, 0.2f);
        }
        if(time > 0.4 && time < 0.5){
            batcher.setColor(1, 1, 1, 0.3f);
        }
        if(time > 0.5 && time < 0.6){
            batcher.setColor(1, 1, 1, 0.4f);
        }
        if(time > 0.6 && time < 0.7){
            batcher.setColor(1, 1, 1, 0.5f);
        }
        if(time > 0.7 && time < 0.8){
            batcher.setColor(1, 1, 1, 0.6f);
        }
        if(time > 0.8 && time < 0.9){
            batcher.setColor(1, 1, 1, 0.7f);
        }
        if(time > 0.9 && time < 1){
            batcher.setColor(1, 1, 1, 0.8f);
        }
        if(time > 1 && time < 1.1){
            batcher.setColor(1, 1, 1, 0.9f);
        }
        if(time > 1.1){
            batcher.setColor(1, 1, 1, 1f);
        }

        // The tint chosen above only affects sprites drawn after it, which are those of the next
        // frame.
        batcher.end();
    }
}
