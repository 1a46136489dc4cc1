// Stand-in for the Pollfish SDK's panel positions: only the one the project uses.
package com.pollfish.constants;

public enum Position {
	BOTTOM_LEFT
}
