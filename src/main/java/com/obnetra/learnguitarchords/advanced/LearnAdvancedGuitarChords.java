/*
 * Game entry point: create loads the assets and saved settings, asks the platform listener to hide
 * ads, then opens the main menu screen; render defers to Game, which drives the current screen.
 */
package com.obnetra.learnguitarchords.advanced;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;

import java.util.Random;

public class LearnAdvancedGuitarChords extends Game implements ApplicationListener {
	boolean firstTimeCreate = true;
	public final Random rand = new Random();
	DialogListener callback;
	
	public LearnAdvancedGuitarChords (DialogListener callback) {
		this.callback = callback;
	}

	@Override
	public void create() {		
		Assets.load();
		Settings.load();
		// callback is null when the game is launched from the desktop launcher.
		if(callback!=null) {
			callback.showAds(false);
		}
		setScreen(new MainMenuScreen(this, callback));
	}

	@Override
	public void render() {
		super.render();
	}

	@Override
	public void dispose() {
		super.dispose();
		getScreen().dispose();
	}
	
	/**
	 * Platform hooks that the screens call for ads, sharing, rating and store pages.
	 */
	public interface DialogListener {
        public void showAds(boolean show);
        public void showMoreApps();
        public void share();
        public void rate();
        public void showOfferWall();
        public void showOfferWallOne();
        public void removeAds();
    }
}
