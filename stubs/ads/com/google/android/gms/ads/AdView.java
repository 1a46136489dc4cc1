// Stand-in for the AdMob SDK's banner view: a plain, empty View that logs each call; no ad is fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		Log.i("AdView", "setAdSize");
	}

	public void setAdUnitId(String adUnitId) {
		Log.i("AdView", "setAdUnitId " + adUnitId);
	}

	public void loadAd(AdRequest request) {
		Log.i("AdView", "loadAd");
	}
}
