// Stand-in for the Realtime Database's core.Repo (Firebase is not served): one database and the
// context (ctx) its work runs in.
package com.google.firebase.database.core;

public final class Repo {
    public final RepoInfo repoInfo;
    public final Context ctx;

    public Repo(RepoInfo repoInfo, Context ctx) {
        this.repoInfo = repoInfo;
        this.ctx = ctx;
    }
}
