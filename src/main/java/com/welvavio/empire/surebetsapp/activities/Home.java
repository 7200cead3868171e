/*
 * Runs the launch screen. onCreate holds back drawing with PreDrawWaiter, starts consent
 * gathering, registers the update launcher and posts the HomeInitializer steps to the main looper.
 * HomeCallbacks instances, picked by type number, take the consent outcome, the update results and
 * loaded native ads. The public fields are shared with those helpers: nativeAd feeds the exit
 * dialog and is cleared by cleanupAds, adMobInitialized decides whether a new ad is requested, and
 * updateManager must be set before onResume queries for updates.
 */
package com.welvavio.empire.surebetsapp.activities;

import android.app.AlertDialog;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ActionClickListener;
import app.click.AdDialogCancelListener;
import app.click.DialogButtonClickListener;
import app.click.DismissClickListener;
import app.click.EmptyAdListener;
import app.click.EmptyVideoCallback;
import app.click.HomeActionClickListener;
import app.click.HomeCallbacks;
import app.click.HomeDialogListener;
import app.click.HomeInitializer;
import app.click.OpenUrlListener;
import app.click.PreDrawWaiter;
import app.click.UpdateStateListener;
import app.consent.AdSettings;
import app.dialog.RoundedAlertDialogBuilder;
import app.features.EventDispatcher;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.welvavio.empire.surebetsapp.R;
import com.welvavio.empire.surebetsapp.models.Model_Main;

import java.util.ArrayList;

/**
 * The launcher: the category grid, the ads consent and AdMob start, the in-app update, the
 * notification permission and the exit dialog with a native ad. The start-up steps are the
 * HomeInitializer types: 4 (update check and permission, run on the UI thread as 0), 1 (grid),
 * 5 (ready); 2 and 3 follow the consent through HomeCallbacks.onConsentGathered.
 */
public class Home extends AppCompatActivity {
    /** The notification permission request. */
    public static int requestCode = 1;

    /**
     * Null until a start-up step sets it; while it is null, onResume skips the update query.
     */
    public AppUpdateManager updateManager;
    public UpdateStateListener updateListener;
    public ActivityResultLauncher<IntentSenderRequest> resultLauncher;

    public View progressView;
    public View progressText;
    public RecyclerView tipsList;
    public boolean ready;

    public AdSettings adSettings;
    /**
     * Read by cleanupAds: a replacement native ad is only requested once this is true.
     */
    public boolean adMobInitialized;
    public boolean adMobReady;
    /**
     * The exit dialog's ad. While it is null, the dialog hides the ad area; onDestroy destroys it
     * when present.
     */
    public NativeAd nativeAd;

    /** The grid's categories; the titles are the keys PostViewHolder opens them by. */
    public static ArrayList<Model_Main> getTips() {
        // Each call builds a new list of ten entries in grid order, so a caller may change its
        // copy without affecting later calls.
        ArrayList<Model_Main> tips = new ArrayList<>();
        tips.add(new Model_Main("Favorites", "Your saved tips", R.drawable.ic_cat_favorites));
        tips.add(new Model_Main("Home/Win/Draw", "1X2 tips", R.drawable.ic_cat_home_win_draw));
        tips.add(new Model_Main("Double Chance", "Two outcomes in one tip", R.drawable.ic_cat_double_chance));
        tips.add(new Model_Main("Over/Under 1.5", "Goals over or under 1.5", R.drawable.ic_cat_over_under_15));
        tips.add(new Model_Main("Over/Under 2.5", "Goals over or under 2.5", R.drawable.ic_cat_over_under_25));
        tips.add(new Model_Main("Over/Under 3.5", "Goals over or under 3.5", R.drawable.ic_cat_over_under_35));
        tips.add(new Model_Main("BTTS/GG", "Both teams to score", R.drawable.ic_cat_btts));
        tips.add(new Model_Main("Combo Tips", "Combined tips", R.drawable.ic_cat_combo));
        tips.add(new Model_Main("Top Picks", "The day's best tips", R.drawable.ic_cat_top_picks));
        tips.add(new Model_Main("Safe 2+", "Safe picks at odds of 2+", R.drawable.ic_cat_safe));
        return tips;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        progressView = findViewById(R.id.home_progress);
        progressText = findViewById(R.id.home_progress_text);

        // Nothing is drawn until AdMob has started, so the app-open ad can come first.
        View content = findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnPreDrawListener(new PreDrawWaiter(this, content));

        // Registered during onCreate because result launchers must be registered before the
        // activity is started; results go to HomeCallbacks type 2.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartIntentSenderForResult(), new HomeCallbacks(this, 2));
        updateListener = new UpdateStateListener(this);

        adSettings = new AdSettings(this);
        // Consent gathering runs alongside the posted steps below; its outcome reaches
        // HomeCallbacks type 0 through EventDispatcher.
        adSettings.gatherConsent(this, new EventDispatcher(new HomeCallbacks(this, 0)));

        Handler handler = new Handler(Looper.getMainLooper());
        // The steps are posted, not run, so they start after onCreate returns and run on the main
        // thread in the order 4, 1, 5.
        handler.post(new HomeInitializer(this, 4));
        handler.post(new HomeInitializer(this, 1));
        handler.post(new HomeInitializer(this, 5));

        // The callback is enabled and tied to this activity's lifecycle, so every back press opens
        // the exit dialog instead of finishing the activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showExitDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An update downloaded while the app was away is offered again.
        if (updateManager != null) {
            // The same HomeCallbacks type 2 also serves as the launcher result callback and the
            // native ad listener.
            updateManager.getAppUpdateInfo().addOnSuccessListener(new HomeCallbacks(this, 2));
        }
    }

    @Override
    protected void onDestroy() {
        // Native ads must be destroyed to free their resources; null means none loaded or
        // cleanupAds already dropped it.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_options, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Settings and Feedback open their activities; any other item falls through to the
        // superclass.
        if (item.getItemId() == R.id.home_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.home_feedback) {
            startActivity(new Intent(this, FeedbackActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Called once AdMob has been started: the exit dialog's native ad is loaded. */
    public void onAdsInitialized() {
        loadNativeAd();
    }

    /** After the native ad has been destroyed: it is dropped and the next one loaded. */
    public void cleanupAds() {
        nativeAd = null;
        // Until AdMob is started no request is made, and the next exit dialog hides its ad area.
        if (adMobInitialized) {
            loadNativeAd();
        }
    }

    /** The flexible update has been downloaded: offers the restart that installs it. */
    public void onUpdateDownloaded() {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content),
                R.string.update_downloaded, Snackbar.LENGTH_INDEFINITE);
        // The restart action goes to HomeActionClickListener type 0; LENGTH_INDEFINITE keeps the
        // offer on screen until it is used or dismissed.
        snackbar.setAction(R.string.update_restart, new HomeActionClickListener(this, 0));
        snackbar.show();
    }

    @Override
    public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(code, permissions, grantResults);
        // Only this class's request code is handled. An empty grantResults, as for an interrupted
        // request, is ignored, and a denial leads to the dialog that points to the settings.
        if (code == requestCode && grantResults.length > 0
                && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            showNotificationSettingsDialog();
        }
    }

    private void loadNativeAd() {
        // Each call builds a new AdLoader. A loaded ad arrives at HomeCallbacks type 2, and load
        // events go to EmptyAdListener.
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.native_ad_unit_id))
                .forNativeAd(new HomeCallbacks(this, 2))
                .withAdListener(new EmptyAdListener())
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private void showNotificationSettingsDialog() {
        RoundedAlertDialogBuilder builder = new RoundedAlertDialogBuilder(this, 0);
        builder.setTitle(getString(R.string.notifications_title));
        builder.setMessage(getString(R.string.notifications_message));
        // The settings button goes to HomeDialogListener type 1, and the other button uses
        // DismissClickListener.
        builder.setPositiveButton(getString(R.string.notifications_settings), new HomeDialogListener(this, 1));
        builder.setNegativeButton(getString(R.string.notifications_not_now), new DismissClickListener());
        builder.create().show();
    }

    /** Back on Home asks before leaving, showing the native ad when one has loaded. */
    private void showExitDialog() {
        // Inflated with a null parent because AlertDialog places the view in its own container
        // through setView.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);
        RoundedAlertDialogBuilder builder = new RoundedAlertDialogBuilder(this, 0);
        builder.setTitle(getString(R.string.exit_title));
        builder.setMessage(getString(R.string.exit_message));
        builder.setView(view);
        // The confirm button goes to HomeDialogListener type 0; the second button opens the store
        // listing, whose address ends in this app's package name.
        builder.setPositiveButton(getString(R.string.exit_yes), new HomeDialogListener(this, 0));
        builder.setNegativeButton(getString(R.string.exit_store),
                new OpenUrlListener(this, "https://play.google.com/store/apps/details?id=" + getPackageName()));
        // The dialog is created before the custom buttons are wired, because the close listener
        // and the cancel listener both need this instance.
        AlertDialog dialog = builder.create();
        view.findViewById(R.id.exit_close).setOnClickListener(new DialogButtonClickListener(this, 0, dialog));
        // The rate link inside the dialog uses ActionClickListener type 2, which receives the
        // activity and not the dialog.
        view.findViewById(R.id.exit_rate).setOnClickListener(new ActionClickListener(2, this));
        dialog.setOnCancelListener(new AdDialogCancelListener(this, dialog));
        // The ad is bound before show(), so the dialog opens with the ad area already filled or
        // hidden.
        showNativeAd(view.findViewById(R.id.exit_native_ad));
        dialog.show();
    }

    private void showNativeAd(NativeAdView adView) {
        // Read once into a local, so the null check and the binding below use the same instance.
        NativeAd ad = nativeAd;
        if (ad == null) {
            adView.setVisibility(View.GONE);
            return;
        }
        TextView headline = adView.findViewById(R.id.exit_ad_headline);
        TextView body = adView.findViewById(R.id.exit_ad_body);
        headline.setText(ad.getHeadline());
        body.setText(ad.getBody());
        // The asset views are registered with the NativeAdView before setNativeAd, which comes
        // last, so clicks on them count for the ad.
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        VideoController videoController = ad.getMediaContent().getVideoController();
        // Video callbacks are attached only when the ad's media carries video.
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new EmptyVideoCallback());
        }
        adView.setNativeAd(ad);
    }
}
