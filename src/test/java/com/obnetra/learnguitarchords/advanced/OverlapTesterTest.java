/*
 * Checks that pointInRectangle counts edges as hits: the rectangle spans x 0 to 149 and y 100 to
 * 220, so its corners hit and points half a unit beyond any side miss.
 */
package com.obnetra.learnguitarchords.advanced;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Rectangle;

import org.junit.Test;

public class OverlapTesterTest {
	@Test
	public void pointsInsideOrOnTheEdgesHitAndOthersMiss() {
		Rectangle r = new Rectangle(0, 100, 149, 120);
		assertTrue(OverlapTester.pointInRectangle(r, 75, 160));
		assertTrue(OverlapTester.pointInRectangle(r, 0, 100));
		assertTrue(OverlapTester.pointInRectangle(r, 149, 220));
		assertFalse(OverlapTester.pointInRectangle(r, 149.5f, 160));
		assertFalse(OverlapTester.pointInRectangle(r, 75, 99.5f));
		assertFalse(OverlapTester.pointInRectangle(r, -0.5f, 160));
		assertFalse(OverlapTester.pointInRectangle(r, 75, 220.5f));
	}
}
