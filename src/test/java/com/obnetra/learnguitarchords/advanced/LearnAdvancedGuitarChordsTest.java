/*
 * Runs the game's start-up on the headless backend and checks that it loads the art and the stored
 * settings and ends on the main menu, and that framesDone reaches its preferences file at once.
 * Each test points Settings.prefs at a file in a fresh temporary folder, so no stored state
 * carries over between tests.
 */
package com.obnetra.learnguitarchords.advanced;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

public class LearnAdvancedGuitarChordsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static HeadlessPreferences preferences(File file) {
		return new HeadlessPreferences(Gdx.files.absolute(file.getPath()));
	}

	@Test
	public void startLoadsTheArtAndStoredSettingsThenShowsTheMainMenu() {
		HeadlessGame.start();
		File file = new File(folder.getRoot(), "settings");
		// True is written through one preferences object, then a fresh one is opened on the same
		// file and the field is cleared, so true can only come back by reading the file.
		Settings.prefs = preferences(file);
		Settings.setFramesDone(true);
		Settings.prefs = preferences(file);
		Settings.framesDone = false;
		LearnAdvancedGuitarChords.DialogListener callback = mock(LearnAdvancedGuitarChords.DialogListener.class);

		HeadlessGame headless = new HeadlessGame(callback);

		assertTrue(Settings.framesDone);
		assertTrue(headless.screen() instanceof MainMenuScreen);
		verify(callback).showAds(false);
		assertTrue(Assets.background.getWidth() >= 980);
		assertEquals(800, Assets.background.getHeight());
		assertEquals(1024, Assets.template.getWidth());
		assertEquals(1024, Assets.template.getHeight());
		headless.game.render();
	}

	@Test
	public void framesDoneIsStoredAtOnceAndIsFalseWhenNothingIsStored() {
		HeadlessGame.start();
		File file = new File(folder.getRoot(), "settings");
		Settings.prefs = preferences(file);
		Settings.load();
		assertFalse(Settings.framesDone);

		Settings.setFramesDone(true);
		// A new preferences object on the same file reads true, showing setFramesDone wrote
		// through without a later save.
		assertTrue(preferences(file).getBoolean("framesDone"));
	}
}
