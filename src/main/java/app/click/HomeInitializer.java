/*
 * Runs one step of Home's startup, chosen by type, and some steps hop threads by posting another
 * instance. Type 2 starts Mobile Ads initialization and posts type 3 to the UI thread, which shows
 * the app-open ad and calls onAdsInitialized. Type 4 posts type 0, which creates the update
 * manager, registers the update listener, queries update info and, on Android 13 and later,
 * requests notification permission. Type 1 hides the progress views and fills the tips grid. Every
 * other value only sets ready.
 */
package app.click;

import app.decor.ListItemDecoration;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.MobileAds;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.welvavio.empire.surebetsapp.R;
import com.welvavio.empire.surebetsapp.SureBetsApp;
import com.welvavio.empire.surebetsapp.activities.Home;

import java.util.ArrayList;

public final class HomeInitializer implements Runnable {
    public final int type;
    public final Home home;

    public HomeInitializer(Home home, int type) {
        this.type = type;
        this.home = home;
    }

    @Override
    public final void run() {
        Home activity = home;
        switch (this.type) {
            case 0: {
                AppUpdateManager manager = AppUpdateManagerFactory.create(activity.getApplicationContext());
                activity.updateManager = manager;
                UpdateStateListener listener = activity.updateListener;
                // The manager is stored on the activity before use, and the listener already held
                // by the activity is registered on it.
                manager.registerListener(listener);

                // The update info result is handled asynchronously by HomeCallbacks type 1.
                activity.updateManager.getAppUpdateInfo().addOnSuccessListener(new HomeCallbacks(activity, 1));
                // POST_NOTIFICATIONS is requested at runtime only from API 33; Home.requestCode
                // identifies this request when the permission result comes back.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        && ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, Home.requestCode);
                }
                break;
            }
            case 1: {
                activity.progressView.setVisibility(View.GONE);
                activity.progressText.setVisibility(View.GONE);

                // The list is looked up before its decoration, layout manager and adapter are
                // attached.
                activity.tipsList = activity.findViewById(R.id.tips_list);

                activity.tipsList.addItemDecoration(new ListItemDecoration());
                Home.getTips();

                // Lays the tips out in two columns.
                GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
                activity.tipsList.setLayoutManager(layoutManager);
                ArrayList adapterData = Home.getTips();
                // Adapter fields are assigned directly and set before setAdapter, so the first
                // layout already has context and items.
                TipsAdapter tipsAdapter = new TipsAdapter();
                tipsAdapter.context = activity;
                tipsAdapter.items = adapterData;
                activity.tipsList.setAdapter(tipsAdapter);

                break;
            }
            // Case order has no effect; values 0 to 4 each have a branch, and the default covers
            // all others.
            case 3: {
                SureBetsApp app = (SureBetsApp) activity.getApplication();
                app.appOpenAdManager.showAd(activity);
                activity.onAdsInitialized();
                break;
            }
            case 4: {
                activity.runOnUiThread(new HomeInitializer(activity, 0));
                break;
            }
            case 2: {
                // initialize does not block; completion goes to AdMobInitListener, while type 3 is
                // posted at once without waiting for it.
                MobileAds.initialize(activity, new AdMobInitListener(activity));
                activity.runOnUiThread(new HomeInitializer(activity, 3));
                break;
            }
            default:
                // Any type outside 0 to 4, negatives included, only marks Home as ready.
                activity.ready = true;
        }
    }
}
