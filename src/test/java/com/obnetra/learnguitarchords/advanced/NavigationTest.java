/*
 * Walks every screen of the game in one headless run and gathers each wrong destination as a
 * message, so one failure lists every broken link instead of stopping at the first. The 12 root
 * screens form a ring in NOTES order, and the 168 chord screens form one ring of 12 notes times 14
 * types; a chord's back leads to its note's root and a root's back to the main menu. Each step
 * reopens its screen fresh and also checks that no sprite batch is left behind.
 */
package com.obnetra.learnguitarchords.advanced;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class NavigationTest {
	private static final String[] NOTES = {"C", "CsDf", "D", "Ef", "E", "F", "FsGf", "G", "Af", "A", "Bf", "B"};
	private static final String[] TYPES = {"maj", "min", "7", "6", "dim", "aug", "maj7", "min7", "min6", "aug7", "9", "13", "79", "139"};
	/** Centres of the previous, next and back buttons, and of the root screens' two columns and seven rows. */
	private static final float PREVIOUS_X = 75, NEXT_X = 235, BACK_X = 390, BUTTON_Y = 160;
	private static final float[] COLUMN_X = {117, 358};
	private static final float[] ROW_Y = {755, 667, 585, 505, 425, 345, 262};

	static String root(int note) {
		// Adding the length before the modulo wraps both ways: root(-1) gives "BScreen" and
		// root(12) gives "CScreen".
		return NOTES[(note + NOTES.length) % NOTES.length] + "Screen";
	}

	static String chord(int index) {
		// The index is note * 14 + type, wrapped over 168: chord(15) is note 1, type 1,
		// "CsDfminScreen", and chord(-1) is "B139Screen".
		int i = (index + 168) % 168;
		return NOTES[i / 14] + TYPES[i % 14] + "Screen";
	}

	private static void expect(List<String> faults, String from, String action, String expected, Screen actual) {
		if (!expected.equals(HeadlessGame.name(actual)))
			faults.add(from + " " + action + " opened " + HeadlessGame.name(actual) + ", not " + expected);
	}

	@Test
	public void eachRootScreenOpensItsFourteenChords() throws Exception {
		HeadlessGame headless = new HeadlessGame(null);
		List<String> faults = new ArrayList<>();
		for (int note = 0; note < 12; note++)
			for (int type = 0; type < 14; type++) {
				headless.open(root(note));
				// Boxes go left to right, then down: type 5 is column 5 % 2 = 1 and row 5 / 2 = 2,
				// tapped at (358, 585).
				expect(faults, root(note), "box " + (type + 1), chord(note * 14 + type),
					headless.tap(COLUMN_X[type % 2], ROW_Y[type / 2]));
			}
		assertEquals(new ArrayList<String>(), faults);
	}

	/**
	 * Opens the screen afresh, acts on it, and checks the screen that this leads to and that no
	 * sprite batch is left behind.
	 */
	private static void check(HeadlessGame headless, List<String> faults, String screen, String action, String expected,
		Supplier<Screen> act) throws Exception {
		headless.open(screen);
		int batches = ShaderProgram.getNumManagedShaderPrograms();
		expect(faults, screen, action, expected, act.get());
		if (ShaderProgram.getNumManagedShaderPrograms() != batches)
			faults.add(screen + " " + action + " left a sprite batch undisposed");
	}

	/** Previous, next, back, and the BACK key, which a new screen ignores for its first half second. */
	private static void walk(HeadlessGame headless, List<String> faults, String screen, String previous, String next,
		String back) throws Exception {
		check(headless, faults, screen, "previous", previous, () -> headless.tap(PREVIOUS_X, BUTTON_Y));
		check(headless, faults, screen, "next", next, () -> headless.tap(NEXT_X, BUTTON_Y));
		check(headless, faults, screen, "back", back, () -> headless.tap(BACK_X, BUTTON_Y));
		// 28 frames is about 0.47 s, inside the half second a new screen ignores BACK, so the
		// screen stays; 31 frames is about 0.52 s, so BACK then acts like the back button.
		check(headless, faults, screen, "BACK key held under half a second", screen, () -> headless.holdBack(28));
		check(headless, faults, screen, "BACK key", back, () -> headless.holdBack(31));
	}

	@Test
	public void previousNextBackAndTheBackKeyWalkTheChainOfRootsAndChords() throws Exception {
		HeadlessGame headless = new HeadlessGame(null);
		List<String> faults = new ArrayList<>();
		for (int note = 0; note < 12; note++)
			walk(headless, faults, root(note), root(note - 1), root(note + 1), "MainMenuScreen");
		for (int i = 0; i < 168; i++)
			walk(headless, faults, chord(i), chord(i - 1), chord(i + 1), root(i / 14));
		assertEquals(new ArrayList<String>(), faults);
	}
}
