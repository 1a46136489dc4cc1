/*
 * Runs the game in a 480 by 800 desktop window, passing no platform listener.
 */
package com.obnetra.learnguitarchords.advanced;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;

public class LearnAdvancedGuitarChordsDesktop {
	public static void main (String[] argv) {
		new LwjglApplication(new LearnAdvancedGuitarChords(null), "Learn Guitar Chords - Advanced", 480, 800);
	}
}
