package com.obnetra.learnguitarchords.advanced;

import com.badlogic.gdx.math.Rectangle;

/**
 * Hit tests for the screens' touch bounds.
 */
public class OverlapTester {
	/**
	 * True when the point lies in the rectangle, edges included.
	 */
	public static boolean pointInRectangle (Rectangle r, float x, float y) {
		return r.x <= x && r.x + r.width >= x && r.y <= y && r.y + r.height >= y;
	}
}
