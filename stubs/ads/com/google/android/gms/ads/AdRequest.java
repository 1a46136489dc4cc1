// Stand-in for the AdMob SDK's ad request: an empty request; nothing is fetched.
package com.google.android.gms.ads;

import android.util.Log;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			Log.i("AdRequest", "build");
			return new AdRequest();
		}
	}
}
