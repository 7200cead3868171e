/*
 * Runs once AdMob reports that initialization is done and records it on Home by setting two flags.
 */
package app.click;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.welvavio.empire.surebetsapp.activities.Home;

public final class AdMobInitListener implements OnInitializationCompleteListener {
    public final Home home;

    public AdMobInitListener(Home home) {
        this.home = home;
    }

    @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
    public final void onInitializationComplete(InitializationStatus status) {
        Log.d("HomeActivity", "AdMob initialized: " + status);
        // HomeCallbacks reads this flag to skip starting AdMob a second time.
        home.adMobInitialized = true;
        // This flag releases PreDrawWaiter, so Home can draw.
        home.adMobReady = true;
    }
}
