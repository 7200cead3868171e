package app.bootstrap;

import android.content.Context;

/**
 * Start-up hook run from SureBetsApp.attachBaseContext. The app targets API 23 and up, where the
 * platform loads every dex file itself, so there is nothing left to install.
 */
public final class ContextSetup {
    public static void install(Context context) {
    }
}
