// Stand-in for the Realtime Database's parsed URL: the database it names and the path below it.
package utilities;

import core.Path;
import core.RepoInfo;

public final class ParsedUrl {
    public final RepoInfo repoInfo;
    public final Path path;

    public ParsedUrl(RepoInfo repoInfo, Path path) {
        this.repoInfo = repoInfo;
        this.path = path;
    }
}
