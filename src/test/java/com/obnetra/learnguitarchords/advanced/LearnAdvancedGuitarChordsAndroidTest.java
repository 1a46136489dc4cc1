/*
 * Drives the Android activity under Robolectric and checks what it builds around the game: the
 * layout with its banner, which ad services start, the intents for share, rate and remove-ads, and
 * the survey prompt. Ad effects are seen only through ShadowLog, because each ad class on the test
 * classpath just logs its calls under its own class name as tag. Ads-off cases write the "adsOff"
 * flag into the "pollfish" preferences before launching, the same flag PollFishPrompt reads.
 */
package com.obnetra.learnguitarchords.advanced;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.ShadowAndroidGraphics;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric applies shadows only to instrumented classes, so the Android backend package is
 * named here to let ShadowAndroidGraphics replace checkGL20 in AndroidGraphics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class LearnAdvancedGuitarChordsAndroidTest {

	/** Starts the activity as a launcher does: resolves the package's launch intent and builds it. */
	private static LearnAdvancedGuitarChordsAndroid launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The activity class comes from the manifest's launcher entry, and asSubclass throws if
		// that class is not a LearnAdvancedGuitarChordsAndroid.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends LearnAdvancedGuitarChordsAndroid> activity = Class.forName(intent.getComponent().getClassName())
			.asSubclass(LearnAdvancedGuitarChordsAndroid.class);
		// setup() runs create, start, resume and makes the activity visible, so the start-up work
		// has all run when launch returns.
		return Robolectric.buildActivity(activity, intent).setup().get();
	}

	private static void storeAdsOff() {
		// commit() writes at once, so the flag is stored before the next launch reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("pollfish", 0).edit().putBoolean("adsOff", true).commit();
	}

	/** The ad stand-ins' calls so far, as "Class message", in order. */
	private static List<String> adCalls() {
		List<String> calls = new ArrayList<>();
		// ShadowLog keeps every log since the test began or since the last ShadowLog.clear(),
		// which is why later tests clear it to see only calls made after a given point.
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			if (item.tag.matches("AppBrain|AdView|AdRequest|PollFish|StartAppAd"))
				calls.add(item.tag + " " + item.msg);
		return calls;
	}

	private static RelativeLayout layout(LearnAdvancedGuitarChordsAndroid activity) {
		// The content frame's first child is taken as the activity's root layout; the cast fails
		// if the activity set any other kind of view.
		return (RelativeLayout)((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void withAdsOnTheGameViewHasABannerAtTheBottomAndTheAdServicesStart() throws Exception {
		LearnAdvancedGuitarChordsAndroid activity = launch();

		RelativeLayout layout = layout(activity);
		// The game's GLSurfaceView comes first and the banner second, so the banner is laid over
		// the game view.
		assertEquals(2, layout.getChildCount());
		assertTrue(layout.getChildAt(0) instanceof GLSurfaceView);
		View banner = layout.getChildAt(1);
		assertTrue(banner instanceof AdView);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)banner.getLayoutParams();
		// RelativeLayout.TRUE in the ALIGN_PARENT_BOTTOM slot means that rule was added without an
		// anchor view.
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		List<String> calls = adCalls();
		int startApp = calls.indexOf("StartAppAd init");
		// indexOf gives -1 for a missing call, so this fails if loadAd is absent or came before
		// init; the whole log is the failure message.
		assertTrue(calls.toString(), startApp >= 0 && calls.indexOf("StartAppAd loadAd") > startApp);
		assertTrue(calls.contains("AppBrain init"));
		assertTrue(calls.contains("AdView loadAd"));
		// BOTTOM_LEFT and 5 are the position and padding the activity passes to customInit, and
		// hide must come after it, so the survey panel starts hidden.
		int init = calls.indexOf("PollFish customInit BOTTOM_LEFT 5");
		assertTrue(calls.toString(), init >= 0 && calls.indexOf("PollFish hide") > init);
	}

	@Test
	public void withAdsOffThereIsNoBannerNoStartAppAndNoInterstitial() throws Exception {
		storeAdsOff();
		LearnAdvancedGuitarChordsAndroid activity = launch();

		assertEquals(1, layout(activity).getChildCount());
		activity.showOfferWall();
		activity.showOfferWallOne();
		activity.showMoreApps();
		// Idling the main looper runs anything these calls posted, so a posted showAd would be
		// logged before the loop below checks.
		shadowOf(Looper.getMainLooper()).idle();
		// AppBrain and PollFish calls may appear; only StartAppAd and AdView calls fail, including
		// their init and setup.
		for (String call : adCalls())
			assertFalse(call, call.startsWith("StartAppAd") || call.startsWith("AdView"));
	}

	@Test
	public void shareRateAndRemoveAdsStartTheirIntents() throws Exception {
		LearnAdvancedGuitarChordsAndroid activity = launch();

		activity.share();
		// getNextStartedActivity takes the next recorded intent off the list, so each action's
		// intent is read in the order it was started.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The shared text travels in the ACTION_SEND intent wrapped inside the chooser's
		// EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("https://play.google.com/store/apps/details?id=com.example.learnguitarchords.advanced",
			send.getStringExtra(Intent.EXTRA_TEXT));

		activity.rate();
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.example.learnguitarchords.advanced", rate.getDataString());

		activity.removeAds();
		Intent removeAds = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, removeAds.getAction());
		assertEquals("market://details?id=com.example.learnguitarchords.advanced.adfree", removeAds.getDataString());
	}

	@Test
	public void offerWallAndMoreAppsShowThenLoadAndOfferWallOneOnlyShows() throws Exception {
		LearnAdvancedGuitarChordsAndroid activity = launch();
		// Clearing the start-up logs lets each list below be compared exactly, in order.
		ShadowLog.clear();

		activity.showOfferWall();
		shadowOf(Looper.getMainLooper()).idle();
		// The offer wall and more apps show an ad and then load the next one, while the second
		// offer wall only shows.
		assertEquals(List.of("StartAppAd showAd", "StartAppAd loadAd"), adCalls());
		ShadowLog.clear();
		activity.showOfferWallOne();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("StartAppAd showAd"), adCalls());
		ShadowLog.clear();
		activity.showMoreApps();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("StartAppAd showAd", "StartAppAd loadAd"), adCalls());
	}

	@Test
	public void theSurveyPromptComesOnTheThirdLaunchAndItsButtonShowsPollfish() throws Exception {
		// Robolectric gives each test a fresh application, so the count starts at zero here:
		// launches one and two store 1 and 2, and only the third gives 3 % 3 == 0 and shows the
		// dialog.
		launch();
		launch();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		launch();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Take survey", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		ShadowLog.clear();
		// The click runs the positive button's listener, which calls PollFish.show; the log was
		// cleared just before, so that is the only call.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("PollFish show"), adCalls());
	}

	@Test
	public void withAdsOffTheSurveyPromptNeverComes() throws Exception {
		storeAdsOff();
		// With adsOff stored, app_launched returns before counting, so the launch count never
		// reaches three.
		launch();
		launch();
		launch();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
