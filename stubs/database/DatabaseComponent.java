// Stand-in for the Realtime Database component of a Firebase app: one database instance per
// database URL.
package database;

import core.RepoContext;
import core.RepoInfo;

import java.util.HashMap;
import java.util.Map;

public final class DatabaseComponent {
    private final Map<String, DatabaseInstanceCache> instances = new HashMap<>();

    public synchronized DatabaseInstanceCache get(RepoInfo repoInfo) {
        DatabaseInstanceCache database = instances.get(repoInfo.url);
        if (database == null) {
            database = new DatabaseInstanceCache(new RepoContext(), repoInfo);
            instances.put(repoInfo.url, database);
        }
        return database;
    }
}
