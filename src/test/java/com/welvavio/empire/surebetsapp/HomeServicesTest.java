/*
 * Tests what Home sets up besides its grid: consent followed by AdMob, the app-open and native
 * ads, the flexible in-app update, the notification permission and the exit dialog on back. The
 * FakeUpdates shadow makes every AppUpdateManagerFactory.create call return the one
 * FakeAppUpdateManager made in setUp, so Home and the test drive the same object.
 * MobileAds.failLoads and ConsentInformation.refuse are static switches that tests flip to take
 * the failure paths, and resetSwitches restores them after each test. Most tests start Home fully
 * through startHome, then read its public fields.
 */
package com.welvavio.empire.surebetsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.ump.ConsentInformation;
import com.welvavio.empire.surebetsapp.activities.Home;

import app.features.AppOpenAdManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Job 3: what Home starts besides its grid. The in-app update library's factory hands out its own
 * FakeAppUpdateManager here, so the update states can be driven.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeServicesTest.FakeUpdates.class)
public class HomeServicesTest {

    @Implements(AppUpdateManagerFactory.class)
    public static class FakeUpdates {
        static FakeAppUpdateManager fake;

        @Implementation
        protected static AppUpdateManager create(Context context) {
            // Returns the same instance on every call, whatever the context, so the app and the
            // test share its state.
            return fake;
        }
    }

    @Before
    public void setUp() {
        // A fresh fake for each test, so no update state from an earlier test carries over.
        FakeUpdates.fake = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
    }

    @After
    public void resetSwitches() {
        // Both switches are static, so without this a test that sets one would change every later
        // test in the run.
        MobileAds.failLoads = false;
        ConsentInformation.refuse = false;
    }

    private Home home;

    private Home startHome() throws Exception {
        // setup() runs create, start, postCreate, resume and visible; settle then lets posted work
        // finish before the assertions.
        home = Robolectric.buildActivity(Home.class).setup().get();
        TestHost.settle();
        return home;
    }

    private boolean drawHeldBack() {
        // dispatchOnPreDraw returns true when a pre-draw listener cancels the draw, so true means
        // Home is still holding back its first frame.
        return home.findViewById(android.R.id.content).getViewTreeObserver().dispatchOnPreDraw();
    }

    private static boolean logged(String tag, String text) {
        // Matches a substring of each message logged under the tag, so the text need not be the
        // whole log line.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void consentStartsAdMobThenTheAppOpenAdAndTheNativeAd() throws Exception {
        // Only create has run, so the first check sees Home before consent and the ads are
        // handled; after the rest of the lifecycle and settling, AdMob is up, both ads are loaded
        // and the draw goes ahead.
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class).create();
        home = controller.get();
        assertTrue(drawHeldBack());
        controller.start().resume().visible();
        TestHost.settle();
        assertTrue(home.adMobInitialized);
        assertNotNull(((SureBetsApp) home.getApplication()).appOpenAdManager.ad);
        assertNotNull(home.nativeAd);
        assertFalse(drawHeldBack());
    }

    @Test
    public void consentRefusedIsLoggedAndHomeStillDrawsWithoutAdMob() throws Exception {
        // With consent refused, Home logs the failure and skips AdMob and the native ad, yet still
        // stops holding the draw and still requests its permission.
        ConsentInformation.refuse = true;
        startHome();
        assertTrue(logged("HomeActivity", "2: Consent information could not be updated."));
        assertFalse(home.adMobInitialized);
        assertNull(home.nativeAd);
        assertFalse(drawHeldBack());
        assertNotNull(shadowOf(home).getLastRequestedPermission());
    }

    @Test
    public void appOpenAdIsShownWhenFreshElseLoadedAndReloadedAfterDismissalOrFailure() throws Exception {
        startHome();
        SureBetsApp app = (SureBetsApp) home.getApplication();
        AppOpenAdManager manager = app.appOpenAdManager;
        AppOpenAd fresh = manager.ad;
        assertNotNull(fresh);

        // The application's onStart, as the process lifecycle calls it when the app comes to the
        // foreground, shows the loaded ad at once; settling dismisses it and a different ad is
        // loaded in its place.
        app.onStart(ProcessLifecycleOwner.get());
        assertTrue(manager.showing);
        TestHost.settle();
        assertFalse(manager.showing);
        assertNotNull(manager.ad);
        assertNotSame(fresh, manager.ad);

        manager.ad = fresh; // already shown once: showing it again fails
        app.onStart(ProcessLifecycleOwner.get());
        TestHost.settle();
        // The failed show is logged, showing is cleared and another ad replaces the used one.
        assertTrue(logged("AppOpenAdManager", "onAdFailedToShowFullScreenContent"));
        assertFalse(manager.showing);
        assertNotSame(fresh, manager.ad);

        AppOpenAd old = manager.ad;
        // Moves the load time back 5 * 3600_000 ms, which is five hours; an ad that old is not
        // shown, and a new one is loaded instead.
        manager.loadedAt -= 5 * 3600_000L;
        app.onStart(ProcessLifecycleOwner.get());
        assertFalse(manager.showing);
        TestHost.settle();
        assertNotSame(old, manager.ad);
    }

    @Test
    public void updateAvailableRunsTheFlexibleFlowAndTheRestartCompletesIt() throws Exception {
        // Makes an update with version code 2 available, so Home's update check starts the
        // flexible flow and the fake shows its confirmation dialog.
        FakeUpdates.fake.setUpdateAvailable(2);
        startHome();
        assertTrue(FakeUpdates.fake.isConfirmationDialogVisible());
        FakeUpdates.fake.userAcceptsUpdate();
        FakeUpdates.fake.downloadStarts();
        FakeUpdates.fake.downloadCompletes();
        TestHost.settle();
        // Once the download completes, Home shows a view with the update_restart text; clicking it
        // completes the update, which the fake reports as its install splash screen. find returns
        // null when no such view exists, and the click then throws.
        View restart = find(home.getWindow().getDecorView(), home.getString(R.string.update_restart));
        restart.performClick();
        assertTrue(FakeUpdates.fake.isInstallSplashScreenVisible());
    }

    @Test
    public void noUpdateIsLoggedAndHomeGoesOn() throws Exception {
        FakeUpdates.fake.setUpdateNotAvailable();
        startHome();
        assertFalse(FakeUpdates.fake.isConfirmationDialogVisible());
        assertTrue(logged("HomeActivity", "No update available"));
        // Without an update Home logs the fact and still reaches its ready state.
        assertTrue(home.ready);
    }

    @Test
    public void notificationPermissionIsAskedAndARefusalOffersTheSettings() throws Exception {
        startHome();
        // Home asks for POST_NOTIFICATIONS as it starts; the same permissions array is answered
        // below.
        String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked[0]);

        // A denial sent back with Home's own request code brings up a dialog; its positive button
        // opens this package's app notification settings and dismisses the dialog.
        home.onRequestPermissionsResult(Home.requestCode, asked, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.settle();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(home.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void grantedNotificationPermissionIsNotAskedAgain() throws Exception {
        // With the permission already granted, Home starts without requesting anything.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        startHome();
        assertNull(shadowOf(home).getLastRequestedPermission());
    }

    @Test
    public void backShowsTheExitDialogWithTheNativeAdAndItsButtonsDestroyIt() throws Exception {
        startHome();
        NativeAd first = home.nativeAd;
        AlertDialog dialog = exitDialog();
        assertEquals("Test Ad", ((TextView) dialog.findViewById(R.id.exit_ad_headline)).getText().toString());
        // Closing through exit_close destroys the shown ad, so its headline reads null, without
        // finishing Home, and a new native ad is loaded for the next dialog.
        dialog.findViewById(R.id.exit_close).performClick();
        TestHost.settle();
        assertNull(first.getHeadline());
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        NativeAd second = home.nativeAd;
        assertNotNull(second);
        dialog = exitDialog();
        // Cancelling the dialog destroys that ad too and still leaves a new one loaded.
        dialog.cancel();
        TestHost.settle();
        assertNull(second.getHeadline());
        assertFalse(dialog.isShowing());
        assertNotNull(home.nativeAd);

        // Only the positive button finishes Home.
        exitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.settle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void exitDialogWithoutANativeAdHidesTheAdAndStillExits() throws Exception {
        // With every ad load failing there is no native ad, so the dialog hides its ad view and
        // exiting still works.
        MobileAds.failLoads = true;
        startHome();
        AlertDialog dialog = exitDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.exit_native_ad).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.settle();
        assertTrue(home.isFinishing());
    }

    private AlertDialog exitDialog() throws Exception {
        // Back goes through the dispatcher as the system back does, and settling lets the dialog
        // show before it is fetched.
        home.getOnBackPressedDispatcher().onBackPressed();
        TestHost.settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static View find(View view, String text) {
        // Depth-first search of the view tree for the first TextView whose text equals the given
        // string; null when nothing matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
