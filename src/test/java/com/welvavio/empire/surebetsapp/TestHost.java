package com.welvavio.empire.surebetsapp;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import server.LocalServer;

/**
 * The host's part that Android would do before and around the app, for the start command and the tests: the local
 * server (one per JVM), the setting that points the app's fixed hosts at it, the start-up provider that Android
 * creates with the process, and running the main looper until the background network work has settled.
 */
public final class TestHost {

    private static LocalServer server;

    private TestHost() {
    }

    /** Starts the local server once, points the app at it and runs the start-up provider; returns the server's URL. */
    public static synchronized String start() throws Exception {
        if (server == null) {
            server = LocalServer.start(0);
        }
        System.setProperty("surebets.server", server.baseUrl());
        Robolectric.setupContentProvider(InitializationProvider.class, "com.welvavio.empire.surebetsapp.androidx-startup");
        online(true);
        return server.baseUrl();
    }

    /** Makes the active network report internet access, or no network at all. */
    public static void online(boolean online) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), online ? capabilities : null);
    }

    /** Runs the main looper until it has stayed idle for half a second (at most ten seconds). */
    public static void settle() throws InterruptedException {
        for (int quiet = 0, round = 0; quiet < 10 && round < 200; round++) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(50);
        }
    }
}
