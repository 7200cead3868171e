package com.welvavio.empire.surebetsapp;

import com.android.volley.RequestQueue;
import androidx.room.Room;

import app.callbacks.ActivityRunnable;

import app.features.AppOpenAdManager;
import app.features.AppOpenContentCallback;
import app.features.LoggingDiskCache;

import androidx.work.BackoffPolicy;
import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import app.theme.ThemeHelper;

import app.bootstrap.ContextSetup;

public class SureBetsApp extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver, Configuration.Provider {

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
    public RequestQueue requestQueue;

    /**
     * Created lazily without locking, so concurrent first calls could each start a queue.
     */
    public final RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Set up with a disk cache in the app's cache directory
            LoggingDiskCache diskCache = new LoggingDiskCache(
                    getCacheDir(),
                    2
            );

            BasicNetwork network = new BasicNetwork(new HurlStack());

            requestQueue = new RequestQueue(diskCache, network);
            requestQueue.start();
        }
        return requestQueue;

    }

    // WorkManager's default set-up; lets WorkManager.getInstance start it on first use when no
    // start-up provider has run yet.
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    // Show the app open ad if one was loaded less than four hours ago, otherwise load a new one
    @Override
    public final void onStart(LifecycleOwner owner) {
        appOpenAdManager.showAd(currentActivity);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

            // Initialize the database
            database = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "app_database")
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
        getRequestQueue();
        // Schedule the cache cleanup worker without an initial delay
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(true)
                .build();

        TimeUnit timeUnit = TimeUnit.HOURS;

        // 24 h is 86,400,000 ms, above the 900,000 ms (15 min) minimum, so the interval warnings
        // never fire here.
        long repeatInterval = timeUnit.toMillis(24L);
        // One hour is 3,600,000 ms, inside the 10,000 to 18,000,000 ms range, so the clamp leaves
        // it unchanged.
        long backoffDelay = timeUnit.toMillis(1L);
        // Flex is clamped to between 300,000 ms and the interval; here it equals the interval at
        // 86,400,000 ms.
        PeriodicWorkRequest cleanupRequest = new PeriodicWorkRequest.Builder(CacheCleanupWorker.class, repeatInterval, TimeUnit.MILLISECONDS)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, backoffDelay, TimeUnit.MILLISECONDS)
                .build();

        // Retrieve the job manager instance and enqueue the cache cleanup work
        WorkManager workManager = WorkManager.getInstance(this);
        // Enqueued under a fixed unique name on every process start, so one named chain holds the
        // cleanup job.
        workManager.enqueueUniquePeriodicWork("CacheCleanupWork", ExistingPeriodicWorkPolicy.KEEP, cleanupRequest);

        // onStart and onActivityStarted read this field, so it has to be set before either runs.
        appOpenAdManager = new AppOpenAdManager(this);
        // Register this application as a lifecycle observer
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public synchronized static SureBetsApp getInstance() {
        return instance;
    }

    // The same instance, under the name the fragments and activities use.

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
        if (!appOpenAdManager.showing) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {}
}
