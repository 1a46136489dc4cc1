/*
 * Checks that every screen, the menu, the 12 roots and the 168 chords, draws its first frame fully
 * transparent. Each screen's batcher field is swapped for a mock that records the alpha in force
 * at each blended draw, and one frame is rendered.
 */
package com.obnetra.learnguitarchords.advanced;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ScreenFadeTest {
	/** A batch that starts with the given alpha, follows setColor, and notes the alpha of each blended draw. */
	private static SpriteBatch recorder(float alpha, List<Float> drawn) {
		// One-element arrays let the answer lambda change the tint and blending state it captures.
		float[] tint = {alpha};
		boolean[] blending = {false};
		return mock(SpriteBatch.class, invocation -> {
			String name = invocation.getMethod().getName();
			// Only the four-float setColor is followed; a setColor(Color) call leaves the recorded
			// alpha as it was.
			if (name.equals("setColor") && invocation.getArguments().length == 4)
				tint[0] = invocation.getArgument(3);
			if (name.equals("enableBlending"))
				blending[0] = true;
			// Draws before enableBlending are not recorded, and once blending is on it stays on
			// for this mock.
			if (name.equals("draw") && blending[0])
				drawn.add(tint[0]);
			return null;
		});
	}

	@Test
	public void everyScreenFadesInFromATransparentFirstFrame() throws Exception {
		HeadlessGame headless = new HeadlessGame(null);
		List<String> screens = new ArrayList<>();
		screens.add("MainMenuScreen");
		for (int note = 0; note < 12; note++)
			screens.add(NavigationTest.root(note));
		for (int i = 0; i < 168; i++)
			screens.add(NavigationTest.chord(i));
		List<String> faults = new ArrayList<>();
		for (String name : screens) {
			Screen screen = (Screen)Class.forName(HeadlessGame.PACKAGE + name)
				.getConstructor(Game.class, LearnAdvancedGuitarChords.DialogListener.class)
				.newInstance(headless.game, null);
			headless.game.setScreen(screen);
			Field batcher = screen.getClass().getDeclaredField("batcher");
			List<Float> drawn = new ArrayList<>();
			// The mock starts from the alpha of the screen's own batch colour, so an alpha the
			// screen set before the swap still counts.
			batcher.set(screen, recorder(((SpriteBatch)batcher.get(screen)).getColor().a, drawn));
			headless.game.render();
			// An empty list fails too, so a screen that makes no blended draw in its first frame
			// is reported.
			if (drawn.isEmpty() || drawn.stream().anyMatch(alpha -> alpha != 0))
				faults.add(name + " drew its first frame with alphas " + drawn);
		}
		assertEquals(new ArrayList<String>(), faults);
	}
}
