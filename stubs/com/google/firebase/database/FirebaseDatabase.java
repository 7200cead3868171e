// Stand-in for a Realtime Database instance, FirebaseDatabase (Firebase is not served): its
// settings (config), where it lives (repoInfo), and the repo that its callers create on first use.
package com.google.firebase.database;

import com.google.firebase.database.core.Context;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.RepoInfo;

public final class FirebaseDatabase {
    public Repo repo;
    public final Context config;
    public final RepoInfo repoInfo;

    public FirebaseDatabase(Context config, RepoInfo repoInfo) {
        this.config = config;
        this.repoInfo = repoInfo;
    }
}
