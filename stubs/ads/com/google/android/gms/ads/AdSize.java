// Stand-in for the AdMob SDK's banner size: only the constant the project uses.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
