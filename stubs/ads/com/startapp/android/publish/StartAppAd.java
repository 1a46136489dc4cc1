// Stand-in for the StartApp ad SDK: logs each call and does nothing else; no ad is fetched or shown.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class StartAppAd {
	/** Inert: the activity makes it before its context is attached. */
	public StartAppAd(Context context) {
	}

	public static void init(Activity activity, String developerId, String appId) {
		Log.i("StartAppAd", "init");
	}

	public void loadAd() {
		Log.i("StartAppAd", "loadAd");
	}

	public void showAd() {
		Log.i("StartAppAd", "showAd");
	}
}
