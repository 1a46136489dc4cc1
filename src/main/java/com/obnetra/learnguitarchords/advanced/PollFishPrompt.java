package com.obnetra.learnguitarchords.advanced;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.pollfish.main.PollFish;

/**
 * Counts launches in the "pollfish" preferences and, while ads are on, asks on every third launch
 * whether the user will take a short survey.
 */
public class PollFishPrompt {
	private final static int LAUNCHES_UNTIL_PROMPT = 3;

	public static void app_launched(Activity activity) {
		SharedPreferences prefs = activity.getSharedPreferences("pollfish", 0);
		if (prefs.getBoolean("adsOff", false)) {
			return;
		}
		long launchCount = prefs.getLong("launch_count", 0) + 1;
		prefs.edit().putLong("launch_count", launchCount).commit();
		if (launchCount % LAUNCHES_UNTIL_PROMPT == 0) {
			new AlertDialog.Builder(activity)
				.setTitle("Short survey")
				.setMessage("Would you take a short survey?")
				.setPositiveButton("Take survey", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						PollFish.show();
					}
				})
				.setNegativeButton("No, thanks", null)
				.show();
		}
	}
}
