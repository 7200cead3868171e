// Stand-in for Firebase's FirebaseApp (Firebase is not served): the default app, its options
// (FirebaseOptions: the database URL and project id) and the Realtime Database component
// (FirebaseDatabaseComponent) that Tips_Details looks up with get(Class). Written from what
// Tips_Details calls.
package com.google.firebase;

import app.net.ServerSetting;

import com.google.firebase.database.FirebaseDatabaseComponent;

public final class FirebaseApp {
    /** The database the app is configured with; ServerSetting can point it at another server. */
    public static final String DEFAULT_DATABASE_URL = "https://rtdb.example";

    private static FirebaseApp instance;

    public final Options options;
    private final FirebaseDatabaseComponent databaseComponent = new FirebaseDatabaseComponent();

    private FirebaseApp(Options options) {
        this.options = options;
    }

    /**
     * The default app. It is made again only when the server setting now gives another database
     * URL, so one run keeps one app.
     */
    public static synchronized FirebaseApp getInstance() {
        String databaseUrl = ServerSetting.url(DEFAULT_DATABASE_URL);
        if (instance == null || !databaseUrl.equals(instance.options.databaseUrl)) {
            instance = new FirebaseApp(new Options(databaseUrl, null));
        }
        return instance;
    }

    /** Nothing deletes this stand-in's app, so every call finds it live. */
    public void checkNotDeleted() {
    }

    /** The registered component of that type, or null when the app has none. */
    public <T> T get(Class<T> type) {
        return type.isInstance(databaseComponent) ? type.cast(databaseComponent) : null;
    }

    /** The app's configuration (FirebaseOptions): the database URL, and the project id (not set here). */
    public static final class Options {
        public final String databaseUrl;
        public final String projectId;

        public Options(String databaseUrl, String projectId) {
            this.databaseUrl = databaseUrl;
            this.projectId = projectId;
        }
    }
}
