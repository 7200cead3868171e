package app.net;

/**
 * The one setting that points the code's fixed hosts (the tips host, the database URL) at another
 * server, for runs and tests: the system property {@code surebets.server}, e.g.
 * {@code http://127.0.0.1:8765}. When it is absent the fixed address stands.
 */
public final class ServerSetting {

    private ServerSetting() {
    }

    public static String url(String fixedUrl) {
        String server = System.getProperty("surebets.server");
        if (server == null || server.isEmpty()) {
            return fixedUrl;
        }
        int path = fixedUrl.indexOf('/', fixedUrl.indexOf("//") + 2);
        return server + (path < 0 ? "" : fixedUrl.substring(path));
    }
}
