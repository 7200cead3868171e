package com.welvavio.empire.surebetsapp;

import app.tasks.DatabaseBuilders;

import app.startup.ActivityRunnable;

import app.features.AppOpenAdManager;
import app.features.AppOpenContentCallback;
import app.features.LoggingDiskCache;

import app.ads.AdDismissHandler;

import app.jobs.PeriodicJobRequest;
import app.jobs.JobConstraints;
import app.jobs.JobLogger;
import app.jobs.PeriodicJobBuilder;

import app.jobs.runtime.JobContinuation;
import app.jobs.runtime.JobManager;

import app.util.CollectionUtils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.B_2;
import androidx.lifecycle.d_2;
import androidx.lifecycle.r_2;

import com.bumptech.glide.load.data.l;
import com.google.android.gms.internal.measurement.M1;

import app.jobs.spec.JobSpec;

import app.jobs.network.NetworkRequestSpec;

import app.net.NetworkQueue;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import app.theme.ThemeHelper;

import app.bootstrap.ContextSetup;

public class SureBetsApp extends Application implements Application.ActivityLifecycleCallbacks, d_2 {

    public static SureBetsApp instance;

    // Static WeakReference to hold the application context
    public static WeakReference<Context> appContext;

    /**
     * Throws before onCreate sets appContext and returns null if the reference has been cleared.
     */
    public static Context getAppContext() {
        return appContext.get();  // Retrieve the Context from WeakReference
    }

    public Activity currentActivity;
    public static AppDatabase database;

    @Override
    public final void attachBaseContext(Context base) {
        // Call super first to ensure the context is attached properly
        attachContext(base);
        ContextSetup.install(this);
    }

    public final void attachContext(Context base) {
        // Call super to ensure the context is attached first
        super.attachBaseContext(base);
        ContextSetup.install(this);
    }

    public AppOpenAdManager appOpenAdManager;
    public NetworkQueue imageLoader;

    /**
     * Created lazily without locking, so concurrent first calls could each start a queue.
     */
    public final NetworkQueue getImageLoader() {
        if (imageLoader == null) {
            // Set up with a disk cache in the app's cache directory
            LoggingDiskCache diskCache = new LoggingDiskCache(
                    getCacheDir(),
                    2
            );

            M1 diskHeap = new M1(
                    new l(false)
            );

            imageLoader = new NetworkQueue(diskCache, diskHeap);
            imageLoader.start();
        }
        return imageLoader;

    }

    // Show the app open ad if one was loaded less than four hours ago, otherwise load a new one
    @Override
    public final void onStart(r_2 owner) {
        // onCreate assigns appOpenAdManager last; this callback dereferences it without a null
        // check.
        AppOpenAdManager adManager = this.appOpenAdManager;
        Activity activity = currentActivity;
        AdDismissHandler dismissHandler = new AdDismissHandler(18);
        if (adManager.isShowingAd) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
        } else if (adManager.appOpenAd != null && new Date().getTime() - adManager.loadTime < 14400000L) {
            Log.d("AppOpenAdManager", "Will show ad.");
            adManager.appOpenAd.setFullScreenContentCallback(new AppOpenContentCallback(adManager, dismissHandler, activity));
            // Set before show so onActivityStarted keeps currentActivity on the activity that
            // launched the ad.
            adManager.isShowingAd = true;
            adManager.appOpenAd.show(activity);
        } else {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            adManager.loadAd(adManager.application.currentActivity);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();

            // Initialize the database
            database = (AppDatabase) DatabaseBuilders.builder(getApplicationContext(), AppDatabase.class, "app_database")
                    .build();

        // Register activity lifecycle callbacks to manage current activity
        this.registerActivityLifecycleCallbacks(this);

        // Assigning this application instance to a static variable for global access
        instance = this;

        // Initialize App Context
        Context context = getApplicationContext();
        // The application context lives as long as the process, so the weak reference stays set
        // once assigned.
        appContext = new WeakReference<>(context);

        // Start a background thread
        new Thread(new ActivityRunnable(5, this)).start();

        // Restore the saved theme preference
        SharedPreferences sharedPreferences = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        String theme = sharedPreferences.getString("themePref", "default");
        ThemeHelper.applyTheme(theme);

        // Starts the image queue at launch rather than on first use.
        getImageLoader();
        // Schedule the cache cleanup worker without an initial delay
        Object initialDelay = NetworkRequestSpec.SHARED;
        LinkedHashSet contentUriTriggers = new LinkedHashSet();
        NetworkRequestSpec constraints = new NetworkRequestSpec(null);

        JobConstraints constraints2 = new JobConstraints(constraints, 2, false, false, true, false, -1L, -1L, CollectionUtils.toSet(contentUriTriggers));

        TimeUnit timeUnit = TimeUnit.HOURS;

        PeriodicJobBuilder request = new PeriodicJobBuilder(1, CacheCleanupWorker.class);
        JobSpec workSpec = request.spec;
        // 24 h is 86,400,000 ms, above the 900,000 ms (15 min) minimum, so the interval warnings
        // never fire here.
        long millis = timeUnit.toMillis(24L);
        String str = JobSpec.TAG;
        if (millis < 900000) {
            JobLogger.get().warning(str, "Interval duration lesser than minimum allowed value; Changed to 900000");
        }
        long intervalMillis = millis < 900000 ? 900000 : millis;
        long flexMillis = millis < 900000 ? 900000 : millis;
        if (intervalMillis < 900000) {
            JobLogger.get().warning(str, "Interval duration lesser than minimum allowed value; Changed to 900000");
        }
        workSpec.intervalDuration = intervalMillis >= 900000 ? intervalMillis : 900000;
        if (flexMillis < 300000) {
            JobLogger.get().warning(str, "Flex duration lesser than minimum allowed value; Changed to 300000");
        }
        if (flexMillis > workSpec.intervalDuration) {
            JobLogger.get().warning(str, "Flex duration greater than interval duration; Changed to " + intervalMillis);
        }
        // Flex is clamped to between 300,000 ms and the interval; here it equals the interval at
        // 86,400,000 ms.
        workSpec.flexDuration = com.bumptech.glide.d_2.e(flexMillis, 300000L, workSpec.intervalDuration);
        request.spec.constraints = constraints2;
        request.backoffCriteriaSet = true;
        JobSpec workSpec2 = request.spec;
        workSpec2.backoffPolicy = 1;
        // One hour is 3,600,000 ms, inside the 10,000 to 18,000,000 ms range, so the clamp leaves
        // it unchanged.
        long backoffDelay = timeUnit.toMillis(1L);
        if (backoffDelay > 18000000) {
            JobLogger.get().warning(str, "Backoff delay duration exceeds maximum value");
        }
        if (backoffDelay < 10000) {
            JobLogger.get().warning(str, "Backoff delay duration less than minimum value");
        }
        workSpec2.backoffDelay = com.bumptech.glide.d_2.e(backoffDelay, 10000L, 18000000L);
        PeriodicJobRequest cleanupRequest = (PeriodicJobRequest) request.build();



        // Retrieve the job manager instance and enqueue the cache cleanup work
        JobManager workManager = JobManager.getInstance(this);
        // Enqueued under a fixed unique name on every process start, so one named chain holds the
        // cleanup job.
        JobContinuation cachecleanwork = new JobContinuation(workManager, "CacheCleanupWork", 2, Collections.singletonList(cleanupRequest));
        cachecleanwork.enqueue();

        // Register this application as a lifecycle observer
        B_2.H.E.a(this);
        // onStart and onActivityStarted read this field, so it has to be set before either runs.
        appOpenAdManager = new AppOpenAdManager(this);
    }

    public synchronized static SureBetsApp getApp() {
        return instance;
    }

    // Lifecycle callback methods
    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public final void onActivityResumed(Activity activity) {}

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {}

    @Override
    public final void onActivityStarted(Activity activity) {
        // While an ad is showing, currentActivity keeps pointing at the activity that opened it.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {}
}
