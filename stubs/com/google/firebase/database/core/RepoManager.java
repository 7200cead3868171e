// Stand-in for the Realtime Database's core.RepoManager (Firebase is not served), which makes the
// repo of a database.
package com.google.firebase.database.core;

public final class RepoManager {
    private RepoManager() {
    }

    public static Repo createRepo(Context config, RepoInfo repoInfo) {
        return new Repo(repoInfo, config);
    }
}
