// Stand-in for the AppBrain ad SDK: logs each call and does nothing else; nothing is fetched or shown.
package com.appbrain;

import android.content.Context;
import android.util.Log;

public class AppBrain {
	public static void init(Context context) {
		Log.i("AppBrain", "init");
	}
}
