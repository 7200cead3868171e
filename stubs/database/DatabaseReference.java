// Stand-in for a Realtime Database reference: a location (path) in one repo.
package database;

import core.Path;
import core.Repo;

public final class DatabaseReference {
    public final Repo repo;
    public final Path path;

    public DatabaseReference(Repo repo, Path path) {
        this.repo = repo;
        this.path = path;
    }
}
