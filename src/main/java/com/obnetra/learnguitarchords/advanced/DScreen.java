/*
 * Shows a menu of fourteen tappable chord cells in two columns, plus previous, next and back
 * buttons, on a fixed 480 by 800 view. Each frame, render calls update and then draw. Update
 * advances the screen clock, watches the BACK key and maps a new touch to a cell or button. Draw
 * paints the background and the images, then sets the tint alpha for the next frame from the clock
 * so the images fade in. A touch or key press replaces this screen through game.setScreen with a
 * new screen built from the same game and callback, and render then releases the batch once this
 * screen is no longer current.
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
 * Implements both Screen and ApplicationListener, but only render(float) and show do any work;
 * create, the no-argument render and the other lifecycle callbacks are empty.
 */
public class DScreen implements Screen,  ApplicationListener{

	/**
	 * Seconds since this screen was created.
	 */
	float time = 0;
    /**
     * Holds the current screen; every transition out of this screen goes through its setScreen.
     */
    Game game;
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    /**
     * Rectangle arguments are x, y, width and height. The three buttons share the strip from y 100
     * to 220 and sit side by side; for example, next covers x 150 to 319.
     */
    Rectangle previousBounds;
    Rectangle nextBounds;
    Rectangle backBounds;
    /**
     * Touch areas of the chord cells, numbered row by row from the top left, so one and two form
     * the top row and thirteen and fourteen the bottom row.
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
	/**
	 * Reused for every touch so update allocates no new vector per frame.
	 */
	Vector3 touchPoint;
	/**
	 * Passed unchanged to every screen this one creates.
	 */
	LearnAdvancedGuitarChords.DialogListener callback;
	
    public DScreen(Game game, LearnAdvancedGuitarChords.DialogListener callback)
    {
        this.game = game;

        // Centering an 800 by 480 camera at (240, 400) makes world coordinates run from 0 to 480
        // across and 0 to 800 up, with the origin at the bottom left, whatever the device size;
        // all rectangles and draw calls use this space.
        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(480 / 2, 800 / 2, 0);
        batcher = new SpriteBatch();
        // Alpha starts at 0, so the first frame is drawn fully transparent and draw raises it over
        // time.
        batcher.setColor(1, 1, 1, 0);
        
        previousBounds = new Rectangle(0, 100, 149, 120);
        nextBounds = new Rectangle(150, 100, 169, 120);
        backBounds = new Rectangle(320, 100, 139, 120);
        // Left column covers x 0 to 235 and right column x 236 to 480, in seven rows from y 710 to
        // 800 at the top down to y 220 to 304 at the bottom.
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
        // Catches the Android back key so handleInput sees it instead of the system acting on it.
        Gdx.input.setCatchBackKey(true);
    }

    public void update(float deltaTime) 
    {
    	// handleInput runs before the touch check, so a back press and a touch can both call
    	// setScreen in the same frame, and the later call decides the screen.
    	handleInput(deltaTime);
    	if(Gdx.input.justTouched())
        {
            // Converts the touch from screen pixels (y down) to world units (y up). For example,
            // on a 960 by 1600 display a touch at pixel (100, 100) maps to world (50, 750), which
            // lies inside cell one.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),0));
            
            // Each check is a separate if rather than else-if, so every rectangle is tested, and
            // if several match, the last setScreen call wins.
            if(OverlapTester.pointInRectangle(one, touchPoint.x, touchPoint.y))
            {
               	game.setScreen(new DmajScreen(game, callback));
            }
            if(OverlapTester.pointInRectangle(two, touchPoint.x, touchPoint.y))
            {
               	game.setScreen(new DminScreen(game, callback));
            }
         	if(OverlapTester.pointInRectangle(three, touchPoint.x, touchPoint.y))
            {
               	game.setScreen(new D7Screen(game, callback));
            }
            if(OverlapTester.pointInRectangle(four, touchPoint.x, touchPoint.y))
            {
                game.setScreen(new D6Screen(game, callback));
            }
           	if(OverlapTester.pointInRectangle(five, touchPoint.x, touchPoint.y))
            {
               	game.setScreen(new DdimScreen(game, callback));
            }
            if(OverlapTester.pointInRectangle(six, touchPoint.x, touchPoint.y))
            {
              	game.setScreen(new DaugScreen(game, callback));
            }
         	if(OverlapTester.pointInRectangle(seven, touchPoint.x, touchPoint.y))
            {
               	game.setScreen(new Dmaj7Screen(game, callback));
            }
            if(OverlapTester.pointInRectangle(eight, touchPoint.x, touchPoint.y))
            {
                game.setScreen(new Dmin7Screen(game, callback));
            }
         	if(OverlapTester.pointInRectangle(nine, touchPoint.x, touchPoint.y))
            {
                game.setScreen(new Dmin6Screen(game, callback));
            }
            if(OverlapTester.pointInRectangle(ten, touchPoint.x, touchPoint.y))
            {
               	game.setScreen(new Daug7Screen(game, callback));
            }
         	if(OverlapTester.pointInRectangle(eleven, touchPoint.x, touchPoint.y))
            {
               	game.setScreen(new D9Screen(game, callback));
            }
            if(OverlapTester.pointInRectangle(twelve, touchPoint.x, touchPoint.y))
            {
               	game.setScreen(new D13Screen(game, callback));
            }
          	if(OverlapTester.pointInRectangle(thirteen, touchPoint.x, touchPoint.y))
            {
               	game.setScreen(new D79Screen(game, callback));
            }
            if(OverlapTester.pointInRectangle(fourteen, touchPoint.x, touchPoint.y))
            {
               	game.setScreen(new D139Screen(game, callback));
            }
            // Previous opens CsDfScreen, next opens EfScreen and back returns to MainMenuScreen.
            if(OverlapTester.pointInRectangle(previousBounds, touchPoint.x, touchPoint.y))
            {
                game.setScreen(new CsDfScreen(game, callback));
            }
            if(OverlapTester.pointInRectangle(nextBounds, touchPoint.x, touchPoint.y))
            {
                game.setScreen(new EfScreen(game, callback));
            }
            if(OverlapTester.pointInRectangle(backBounds, touchPoint.x, touchPoint.y))
            {
               	game.setScreen(new MainMenuScreen(game, callback));
            }
        }
    }
    
    private void handleInput(float delta)
    {
          // The accumulated frame deltas drive both the BACK guard below and the fade in draw.
          time += delta;

          // BACK is ignored until time passes 0.5. This keeps a back press still held from the
          // previous screen from leaving this one at once.
          if (time > 0.5)
          {
        	  if (Gdx.input.isKeyPressed(Keys.BACK))
        	  {
                  game.setScreen(new MainMenuScreen(game, callback));
        	  } 
          }
    }
    
    public void draw(float delta) 
    {
        GL20 gl = Gdx.gl;
        
        // Clears to opaque red; the full-screen background drawn next covers it.
        gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);

        // The background is drawn with blending off so it stays opaque whatever the tint alpha;
        // blending is then turned on for the images layered on top.
        batcher.disableBlending();
        batcher.begin();
        batcher.draw(Assets.backgroundRegion, 0, 0, 480, 800);
        batcher.end();

        batcher.enableBlending();
        
        batcher.begin();
        // Each chord cell draws Assets.d plus a suffix image, near x 100 in the left column and
        // near x 270 in the right, at heights that fall inside the matching rectangles from the
        // constructor.
        batcher.draw(Assets.buttons, 50, 90, 424, 700);
        batcher.draw(Assets.previous, 5, 92, 128, 128);
        batcher.draw(Assets.next, 170, 92, 128, 128);
        batcher.draw(Assets.back, 345, 92, 128, 128);
        batcher.draw(Assets.d, 100, 717, 64, 64);
        batcher.draw(Assets.maj, 145, 708, 64, 64);
        batcher.draw(Assets.d, 265, 717, 64, 64);
        batcher.draw(Assets.min, 310, 708, 64, 64);
        batcher.draw(Assets.d, 100, 635, 64, 64);
        batcher.draw(Assets.seventh, 130, 627, 64, 64);
        batcher.draw(Assets.d, 270, 635, 64, 64);
        batcher.draw(Assets.sixth, 300, 628, 64, 64);
        batcher.draw(Assets.d, 100, 555, 64, 64);
        batcher.draw(Assets.dim, 148, 550, 64, 64);
        batcher.draw(Assets.d, 270, 555, 64, 64);
        batcher.draw(Assets.aug, 320, 545, 64, 64);
        batcher.draw(Assets.d, 100, 475, 64, 64);
        batcher.draw(Assets.maj7, 147, 470, 128, 64);
        batcher.draw(Assets.d, 270, 475, 64, 64);
        batcher.draw(Assets.min7, 315, 470, 128,64);
        batcher.draw(Assets.d, 100, 395, 64, 64);
        batcher.draw(Assets.min6, 145, 390, 128,64);
        batcher.draw(Assets.d, 270, 395, 64, 64);
        batcher.draw(Assets.seventhPlus, 310, 390, 64, 64);
        batcher.draw(Assets.d, 100, 315, 64, 64);
        batcher.draw(Assets.ninth, 135, 309, 64, 64);
        batcher.draw(Assets.d, 270, 315, 64, 64);
        batcher.draw(Assets.thirteenth, 310, 307, 64, 64);
        batcher.draw(Assets.d, 100, 232, 64, 64);
        batcher.draw(Assets.seventhNinth, 145, 225, 64, 64);
        batcher.draw(Assets.d, 270, 232, 64, 64);
        batcher.draw(Assets.thirteenthNinth, 322, 227, 64, 64);
        // setColor runs after every draw of the frame, so the alpha chosen here applies from the
        // next frame on. Alpha climbs by 0.1 for each tenth of a second, from 0 at time 0.2 up to
        // 1 past 1.1; for example, time 0.45 gives 0.3. A time exactly on a boundary, such as 0.3,
        // matches no branch and keeps the previous alpha.
        if(time > 0 && time < 0.2)
        {
              batcher.setColor(1, 1, 1, 0);
        }
        if(time > 0.2 && time < 0.3)
        {
              batcher.setColor(1, 1, 1, 0.1f);
        }
        if(time > 0.3 && time < 0.4)
        {
              batcher.setColor(1, 1, 1, 0.2f);
        }
        if(time > 0.4 && time < 0.5)
        {
              batcher.setColor(1, 1, 1, 0.3f);
        }
        if(time > 0.5 && time < 0.6)
        {
              batcher.setColor(1, 1, 1, 0.4f);
        }
        if(time > 0.6 && time < 0.7)
        {
              batcher.setColor(1, 1, 1, 0.5f);
        }
        if(time > 0.7 && time < 0.8)
        {
              batcher.setColor(1, 1, 1, 0.6f);
        }
        if(time > 0.8 && time < 0.9)
        {
              batcher.setColor(1, 1, 1, 0.7f);
        }
        if(time > 0.9 && time < 1.0)
        {
              batcher.setColor(1, 1, 1, 0.8f);
        }
        if(time > 1.0 && time < 1.1)
        {
              batcher.setColor(1, 1, 1, 0.9f);
        }
        if(time > 1.1)
        {
              batcher.setColor(1, 1, 1, 1f);
        }
        
        batcher.end();
    }

	@Override
	public void pause() 
	{

	}

	@Override
	public void resume() 
	{

	}

	@Override
	public void dispose() 
	{

	}

	@Override
	public void render(float delta) 
	{
		update(delta);
        draw(delta);
        // By now setScreen has made another screen current, and draw has already made its last use
        // of the batch this frame, so the batch can be released.
        if (game.getScreen() != this)
        {
            batcher.dispose();
            batcher = null;
        }
	}

	@Override
	public void resize(int width, int height) 
	{

	}

	@Override
	public void hide() 
	{

	}

	@Override
	public void show() 
	{
		// Rebuilds the batch if render released it, so a screen shown again can draw. A fresh
		// SpriteBatch starts with the default white tint, not the transparent one set in the
		// constructor.
		if (batcher == null)
		{
			batcher = new SpriteBatch();
		}
	}

	@Override
	public void create() 
	{

	}

	@Override
	public void render() 
	{

	}
}
