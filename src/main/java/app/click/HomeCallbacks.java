package app.click;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnSuccessListener;
import com.welvavio.empire.surebetsapp.activities.Home;

/**
 * One callback object serves several async results for Home. The mode field picks which branch
 * onSuccess runs, so each instance must be created with the mode that matches the task it is
 * attached to.
 */
public final class HomeCallbacks implements OnSuccessListener, NativeAd.OnNativeAdLoadedListener, g.b_2 {
    public final int mode;
    public final Home home;

    public HomeCallbacks(Home home, int mode) {
        this.mode = mode;
        this.home = home;
    }

    /**
     * A non-null event is only logged, using its b and a fields. The consent check and AdMob start
     * run whether or not the event is null.
     */
    public void onEvent(T3.a_2 event) {
        Home home = this.home;
        if (event != null) {
            int tag = Home.requestCode;
            home.getClass();
            Log.w("HomeActivity", event.b + ": " + event.a);
        }
        // AdMob is started on a new background thread only when consent reports true and
        // adMobInitialized is still false.
        if (((w2.K_2) home.adSettings.consent).a()) {
            if (home.adMobInitialized) {
                Log.d("HomeActivity", "AdMob is already initialized");
            } else {
                new Thread(new HomeInitializer(home, 2)).start();
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        Home home = this.home;
        // Mode 1 decides whether to launch the update flow. Any other mode only checks field b and
        // calls onUpdateDownloaded when it equals 11.
        switch (mode) {
            case 1:
                n3.a_2 appUpdateInfo = (n3.a_2) obj;
                int tag = Home.requestCode;
                home.getClass();
                if (appUpdateInfo.a == 2) {
                    byte typeFlag = (byte) (0 | 1);
                    byte flags = (byte) (typeFlag | 2);
                    if (flags != 3) {
                        StringBuilder sb = new StringBuilder();
                        if ((typeFlag & 1) == 0) sb.append(" appUpdateType");
                        if ((flags & 2) == 0) sb.append(" allowAssetPackDeletion");
                        throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
                    }
                    // The flow launches only when field a is 2, a pending intent exists and a
                    // launcher is set. The log line below is reached only when a is not 2 or the
                    // intent is null.
                    PendingIntent pendingIntent = appUpdateInfo.c;
                    if ((pendingIntent != null ? pendingIntent : null) != null) {
                        n3.e_2 appUpdateManager = home.appUpdateManager;
                        g.g_2 launcher = home.resultLauncher;
                        byte typeFlag2 = (byte) (0 | 1);
                        byte flags2 = (byte) (typeFlag2 | 2);
                        if (flags2 != 3) {
                            StringBuilder sb2 = new StringBuilder();
                            if ((typeFlag2 & 1) == 0) {
                                sb2.append(" appUpdateType");
                            }
                            if ((flags2 & 2) == 0) {
                                sb2.append(" allowAssetPackDeletion");
                            }
                            throw new IllegalStateException("Missing required properties:".concat(sb2.toString()));
                        }
                        appUpdateManager.getClass();
                        if (launcher != null) {
                            PendingIntent updateIntent = pendingIntent;
                            if (updateIntent == null) {
                                updateIntent = null;
                            }
                            // Field d is set before launching, so the same info object never
                            // launches the flow a second time.
                            if (updateIntent != null && !appUpdateInfo.d) {
                                appUpdateInfo.d = true;
                                PendingIntent senderIntent = pendingIntent;
                                if (senderIntent == null) {
                                    senderIntent = null;
                                }
                                IntentSender intentSender = senderIntent.getIntentSender();
                                l5.g_2.e(intentSender, "intentSender");
                                launcher.r(new g.h_2(intentSender, null, 0, 0));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                }
                Log.d("HomeActivity", "checkforPlayAppUpdtes: No update available");
                return;
            default:
                n3.a_2 appUpdateInfo2 = (n3.a_2) obj;
                int tag2 = Home.requestCode;
                home.getClass();
                if (appUpdateInfo2.b == 11) {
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
    public void b(Object obj) {
        g.a_2 result = (g.a_2) obj;
        int tag = Home.requestCode;
        home.getClass();
        if (result.z != -1) {
            Log.d("HomeActivity", "onActivityResult: Update flow failed! Result code: " + result.z);
        }
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public void onNativeAdLoaded(NativeAd nativeAd) {
        int tag = Home.requestCode;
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
