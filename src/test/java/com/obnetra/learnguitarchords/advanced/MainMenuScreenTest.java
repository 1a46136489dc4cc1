/*
 * Taps the main menu of a headless game and checks where each button leads: the twelve note
 * buttons open their root screens, the bottom row and the top button reach the DialogListener, and
 * exit asks for the offer wall once and then quits after a delay. Positions are in the 480x800
 * world with y up, which HeadlessGame.tap turns into screen coordinates.
 */
package com.obnetra.learnguitarchords.advanced;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

import org.junit.Test;

public class MainMenuScreenTest {
	/** Centres of the menu's buttons in its 480x800 world, and the screen each opens. */
	private static final Object[][] NOTES = {
		{159, 648, "CScreen"}, {322, 648, "CsDfScreen"}, {159, 570, "DScreen"}, {322, 570, "EfScreen"},
		{159, 492, "EScreen"}, {322, 492, "FScreen"}, {159, 414, "FsGfScreen"}, {322, 414, "GScreen"},
		{159, 336, "AfScreen"}, {322, 336, "AScreen"}, {159, 258, "BfScreen"}, {322, 258, "BScreen"}};
	/**
	 * Share, remove ads, rate and exit sit side by side in one row at y 160.
	 */
	private static final float SHARE_X = 60, REMOVE_ADS_X = 180, RATE_X = 300, EXIT_X = 420, ROW_Y = 160;
	private static final float MORE_APPS_X = 241, MORE_APPS_Y = 745;

	private static void showMenu(HeadlessGame headless) {
		headless.game.setScreen(new MainMenuScreen(headless.game, headless.game.callback));
		headless.game.render();
	}

	/** Renders frames of 1/60 s until the given number of seconds has passed. */
	private static void wait(HeadlessGame headless, float seconds) {
		// Rounding turns 1.4f * 60, which is just under 84 in floats, into 84 frames instead of
		// 83.
		for (int i = 0; i < Math.round(seconds * 60); i++)
			headless.game.render();
	}

	@Test
	public void eachNoteButtonOpensItsRootScreen() {
		HeadlessGame headless = new HeadlessGame(null);
		for (Object[] note : NOTES) {
			showMenu(headless);
			// Each SpriteBatch with the default shader adds one managed shader program, so an
			// unchanged count after the tap means the menu's batch was disposed as the root screen
			// made its own.
			int batches = ShaderProgram.getNumManagedShaderPrograms();
			assertEquals(note[2], HeadlessGame.name(headless.tap((Integer)note[0], (Integer)note[1])));
			assertEquals("sprite batches", batches, ShaderProgram.getNumManagedShaderPrograms());
		}
	}

	@Test
	public void exitAsksForTheOfferWallOnceAndQuitsOneAndAHalfSecondsAfterTheLastTap() {
		LearnAdvancedGuitarChords.DialogListener callback = mock(LearnAdvancedGuitarChords.DialogListener.class);
		HeadlessGame headless = new HeadlessGame(callback);
		headless.game.render();

		headless.tap(EXIT_X, ROW_Y);
		verify(callback).showOfferWall();
		wait(headless, 1);
		// A second tap one second after the first restarts the delay, so there is no exit 1.4 s
		// after it but there is one by 1.6 s.
		headless.tap(EXIT_X, ROW_Y);
		wait(headless, 1.4f);
		verify(Gdx.app, never()).exit();
		wait(headless, 0.2f);

		verify(Gdx.app, atLeastOnce()).exit();
		// Only the first exit tap asks for the offer wall; the second tap does not ask again.
		verify(callback, times(1)).showOfferWall();
	}

	@Test
	public void shareRemoveAdsRateAndMoreAppsReachTheCallback() {
		LearnAdvancedGuitarChords.DialogListener callback = mock(LearnAdvancedGuitarChords.DialogListener.class);
		HeadlessGame headless = new HeadlessGame(callback);
		headless.game.render();

		headless.tap(SHARE_X, ROW_Y);
		verify(callback).share();
		headless.tap(REMOVE_ADS_X, ROW_Y);
		verify(callback).removeAds();
		headless.tap(RATE_X, ROW_Y);
		verify(callback).rate();
		headless.tap(MORE_APPS_X, MORE_APPS_Y);
		verify(callback).showMoreApps();
		assertTrue(headless.screen() instanceof MainMenuScreen);
	}

	@Test
	public void onTheDesktopTheCallbackButtonsDoNothingAndExitStillQuits() {
		// A null callback, as when no platform layer is given; the callback buttons must tap
		// without throwing and exit must still quit.
		HeadlessGame headless = new HeadlessGame(null);
		headless.game.render();

		headless.tap(SHARE_X, ROW_Y);
		headless.tap(REMOVE_ADS_X, ROW_Y);
		headless.tap(RATE_X, ROW_Y);
		headless.tap(MORE_APPS_X, MORE_APPS_Y);
		assertTrue(headless.screen() instanceof MainMenuScreen);
		headless.tap(EXIT_X, ROW_Y);
		wait(headless, 1.6f);
		verify(Gdx.app, atLeastOnce()).exit();
	}
}
