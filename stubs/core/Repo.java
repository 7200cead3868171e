// Stand-in for the Realtime Database's Repo: one database and the context its work runs in.
package core;

public final class Repo {
    public final RepoInfo repoInfo;
    public final RepoContext context;

    public Repo(RepoInfo repoInfo, RepoContext context) {
        this.repoInfo = repoInfo;
        this.context = context;
    }
}
