package app.click;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.ump.FormError;
import com.welvavio.empire.surebetsapp.activities.Home;

/**
 * One callback object serves several async results for Home. The mode field picks which branch
 * onSuccess runs, so each instance must be created with the mode that matches the task it is
 * attached to.
 */
public final class HomeCallbacks implements OnSuccessListener, NativeAd.OnNativeAdLoadedListener, ActivityResultCallback {
    public final int mode;
    public final Home home;

    public HomeCallbacks(Home home, int mode) {
        this.mode = mode;
        this.home = home;
    }

    /**
     * A non-null error is only logged, using its code and message fields. The consent check and AdMob start
     * run whether or not the error is null.
     */
    public void onConsentGathered(FormError error) {
        Home home = this.home;
        if (error != null) {
            Log.w("HomeActivity", error.getErrorCode() + ": " + error.getMessage());
        }
        // AdMob is started on a new background thread only when consent reports true and
        // adMobInitialized is still false.
        if (home.adSettings.consent.canRequestAds()) {
            if (home.adMobInitialized) {
                Log.d("HomeActivity", "AdMob is already initialized");
            } else {
                new Thread(new HomeInitializer(home, 2)).start();
            }
        } else {
            // Without consent AdMob never starts, so nothing would set adMobReady and
            // PreDrawWaiter would keep Home from drawing.
            home.adMobReady = true;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        Home home = this.home;
        // Mode 1 decides whether to launch the update flow. Any other mode only checks the install
        // status and calls onUpdateDownloaded when it equals 11.
        switch (mode) {
            case 1:
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
                // The flexible flow launches only when an update is available and its pending
                // intent exists; the log line below is reached otherwise.
                if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    home.updateManager.startUpdateFlowForResult(appUpdateInfo, home.resultLauncher,
                            AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build());
                    return;
                }
                Log.d("HomeActivity", "checkforPlayAppUpdtes: No update available");
                return;
            default:
                AppUpdateInfo appUpdateInfo2 = (AppUpdateInfo) obj;
                if (appUpdateInfo2.installStatus() == 11) {
                    home.onUpdateDownloaded();
                    return;
                }
                return;
        }
    }

    /**
     * Only result codes other than -1 are logged. -1 is Activity.RESULT_OK, so a successful flow
     * stays silent.
     */
    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        if (result.getResultCode() != -1) {
            Log.d("HomeActivity", "onActivityResult: Update flow failed! Result code: " + result.getResultCode());
        }
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public void onNativeAdLoaded(NativeAd nativeAd) {
        Home home = this.home;
        // An ad that arrives while the activity is finishing, destroyed or being recreated is
        // destroyed instead of stored, so it is not kept on an instance that is going away.
        if (!home.isDestroyed() && !home.isFinishing() && !home.isChangingConfigurations()) {
            home.nativeAd = nativeAd;
        } else {
            nativeAd.destroy();
        }
    }
}
