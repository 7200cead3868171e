// Stand-in for the Realtime Database's RepoInfo: where a database lives (scheme and host).
package core;

public final class RepoInfo {
    /** The database root, e.g. "https://host", with no trailing slash. */
    public final String url;

    public RepoInfo(String url) {
        this.url = url;
    }
}
