// Stand-in for the Pollfish survey SDK: logs each call and does nothing else; no survey is fetched or shown.
package com.pollfish.main;

import android.app.Activity;
import android.util.Log;

import com.pollfish.constants.Position;

public class PollFish {
	public static void customInit(Activity activity, String apiKey, Position position, int padding) {
		Log.i("PollFish", "customInit " + position + " " + padding);
	}

	public static void hide() {
		Log.i("PollFish", "hide");
	}

	public static void show() {
		Log.i("PollFish", "show");
	}
}
