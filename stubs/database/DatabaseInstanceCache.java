// Stand-in for a Realtime Database instance (FirebaseDatabase): its settings, where it lives, and
// the repo that its callers create on first use.
package database;

import core.Repo;
import core.RepoContext;
import core.RepoInfo;

public final class DatabaseInstanceCache {
    public Repo repo;
    public final RepoContext config;
    public final RepoInfo repoInfo;

    public DatabaseInstanceCache(RepoContext config, RepoInfo repoInfo) {
        this.config = config;
        this.repoInfo = repoInfo;
    }
}
