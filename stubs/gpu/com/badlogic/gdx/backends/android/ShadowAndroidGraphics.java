// Stand-in for the device GPU under Robolectric, which has no EGL: a shadow whose checkGL20 answers
// true, so libGDX's AndroidGraphics can be made. Tests name it with instrumentedPackages
// "com.badlogic.gdx.backends.android". The game view is made but never renders here.
package com.badlogic.gdx.backends.android;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
