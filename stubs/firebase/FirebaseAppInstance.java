// Stand-in for the default Firebase app (FirebaseApp): its options and the Realtime Database
// component that Tips_Details looks up. Written from what Tips_Details calls.
package firebase;

import app.net.ServerSetting;

import database.DatabaseComponent;

public final class FirebaseAppInstance {
    /** The database the app is configured with; ServerSetting can point it at another server. */
    public static final String DEFAULT_DATABASE_URL = "https://rtdb.example";

    private static FirebaseAppInstance instance;

    public final Options options;
    private final DatabaseComponent databaseComponent = new DatabaseComponent();

    private FirebaseAppInstance(Options options) {
        this.options = options;
    }

    /**
     * The default app. It is made again only when the server setting now gives another database
     * URL, so one run keeps one app.
     */
    public static synchronized FirebaseAppInstance getInstance() {
        String databaseUrl = ServerSetting.url(DEFAULT_DATABASE_URL);
        if (instance == null || !databaseUrl.equals(instance.options.databaseUrl)) {
            instance = new FirebaseAppInstance(new Options(databaseUrl, null));
        }
        return instance;
    }

    /** Nothing deletes this stand-in's app, so every call finds it live. */
    public void checkNotDeleted() {
    }

    /** The registered component of that type, or null when the app has none. */
    public <T> T getComponent(Class<T> type) {
        return type.isInstance(databaseComponent) ? type.cast(databaseComponent) : null;
    }

    /** The app's configuration: the database URL, and the project id (not set here). */
    public static final class Options {
        public final String databaseUrl;
        public final String projectId;

        public Options(String databaseUrl, String projectId) {
            this.databaseUrl = databaseUrl;
            this.projectId = projectId;
        }
    }
}
