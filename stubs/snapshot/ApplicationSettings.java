// Stand-in for the Realtime Database's default query settings (a reference with no ordering or
// limits): only the constant is read.
package snapshot;

public final class ApplicationSettings {
    public static final ApplicationSettings DEFAULT = new ApplicationSettings();

    private ApplicationSettings() {
    }
}
