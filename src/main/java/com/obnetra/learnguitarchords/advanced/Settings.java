/*
 * Keeps one persisted flag: load copies the stored framesDone value (default false) into the
 * static field, and setFramesDone updates both and flushes.
 */
package com.obnetra.learnguitarchords.advanced;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Settings {
	
	public static boolean framesDone = false;
	
	static Preferences prefs = Gdx.app.getPreferences(".learnchordsadvanced");

	public static void load () {
		framesDone = prefs.getBoolean("framesDone", false);
	}
	
	public static void setFramesDone (boolean framesDone) {
		Settings.framesDone = framesDone;
		prefs.putBoolean("framesDone", framesDone);
		prefs.flush();
	}
}
