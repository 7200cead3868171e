// Stand-in for the Realtime Database's core.RepoInfo (Firebase is not served): where a database
// lives (scheme and host).
package com.google.firebase.database.core;

public final class RepoInfo {
    /** The database root, e.g. "https://host", with no trailing slash. */
    public final String url;

    public RepoInfo(String url) {
        this.url = url;
    }
}
