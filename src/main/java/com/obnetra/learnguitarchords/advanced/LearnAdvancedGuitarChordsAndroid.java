/*
 * Android activity that hosts the game and implements its platform hooks. onCreate reads the
 * adsOff flag from shared preferences; unless it is true, it initialises and preloads a
 * full-screen ad and places a banner at the bottom of a RelativeLayout over the game view. The
 * offer-wall and more-apps hooks re-read the flag and show the full-screen ad on the UI thread.
 * share sends the store link through a chooser, and rate and removeAds open store pages. showAds
 * does nothing, so the game's requests to show or hide ads have no effect here.
 */
package com.obnetra.learnguitarchords.advanced;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.appbrain.AppBrain;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pollfish.constants.Position;
import com.pollfish.main.PollFish;
import com.startapp.android.publish.StartAppAd;

public class LearnAdvancedGuitarChordsAndroid extends AndroidApplication implements LearnAdvancedGuitarChords.DialogListener {    
    private StartAppAd startAppAd = new StartAppAd(this);
    
    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout layout = new RelativeLayout(this);
        // Android requires this call before any content is added, so it comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        //ADFREE BLOCK
        SharedPreferences prefs = getSharedPreferences("pollfish", 0);
        // The flag defaults to false, so ads load unless it has been stored as true.
        boolean adsOff = prefs.getBoolean("adsOff", false);
        if(!adsOff){
	        // StartApp Code Block
	        StartAppAd.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");
	        startAppAd.loadAd();
        }
        
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
            WindowManager.LayoutParams.FLAG_FULLSCREEN); 
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
 
        // Passing this makes the activity the game's DialogListener; the returned GL view is added
        // first, underneath the banner.
        View gameView = initializeForView(new LearnAdvancedGuitarChords(this));
        layout.addView(gameView);
        
        // AppBrain Code Block
        AppBrain.init(this);
        
        if(!adsOff){
	        // AdMob Code Block
	        AdView adView = new AdView(this);
	        adView.setAdSize(AdSize.SMART_BANNER);
	        adView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
	        AdRequest adRequestBanner = new AdRequest.Builder().build();
	        adView.loadAd(adRequestBanner);
	        RelativeLayout.LayoutParams admobParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	        // This pins the full-width banner to the bottom; because it is added after the game
	        // view, it sits on top of it.
	        admobParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	        layout.addView(adView, admobParams);
        }
        setContentView(layout);
        
        PollFish.customInit(this, "YOUR_POLLFISH_API_KEY", Position.BOTTOM_LEFT, 5);
        // The survey panel is initialised at the bottom left and then hidden at once.
        PollFish.hide();
        
        PollFishPrompt.app_launched(this);
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }
	
	@Override
	public void showOfferWall() {
		SharedPreferences prefs = getSharedPreferences("pollfish", 0);
        // The flag is read on the calling thread and made final so that the Runnable can capture
        // it.
        final boolean adsOff = prefs.getBoolean("adsOff", false);
		
		// The game calls these hooks from its render thread, so the ad is shown from Android's UI
		// thread.
		runOnUiThread(new Runnable() {
			public void run() {
				if(!adsOff){
					startAppAd.showAd();
	    			// The next ad is preloaded after one is shown; showOfferWallOne shows an ad
	    			// without preloading.
	    			startAppAd.loadAd();
				}
        	}});
    }
	
	@Override
	public void showOfferWallOne() {
		SharedPreferences prefs = getSharedPreferences("pollfish", 0);
        final boolean adsOff = prefs.getBoolean("adsOff", false);
		
		runOnUiThread(new Runnable() {
			public void run() {
				if(!adsOff){
					startAppAd.showAd();
				}
        	}});
    }

	@Override
	public void share() {
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.learnguitarchords.advanced");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
		sharingIntent.setType("text/plain");
		startActivity(Intent.createChooser(sharingIntent, ""));
	}

	@Override
	public void rate() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		 intent.setData(Uri.parse("market://details?id=com.example.learnguitarchords.advanced"));
		 startActivity(intent);	
	}
	
	@Override
	public void removeAds() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		 intent.setData(Uri.parse("market://details?id=com.example.learnguitarchords.advanced.adfree"));
		 startActivity(intent);
	}

	@Override
	public void showAds(boolean show) {
		
	}
	
	@Override
	public void showMoreApps() {
		SharedPreferences prefs = getSharedPreferences("pollfish", 0);
        final boolean adsOff = prefs.getBoolean("adsOff", false);
		
		runOnUiThread(new Runnable() {
			public void run() {
				if(!adsOff){
					startAppAd.showAd();
	    			startAppAd.loadAd();
				}
        	}});
	}
}
