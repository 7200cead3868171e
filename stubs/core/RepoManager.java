// Stand-in for the Realtime Database's RepoManager, which makes the repo of a database.
package core;

public final class RepoManager {
    private RepoManager() {
    }

    public static Repo createRepo(RepoContext config, RepoInfo repoInfo) {
        return new Repo(repoInfo, config);
    }
}
