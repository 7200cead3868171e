// Stand-in for the Realtime Database's FirebaseDatabaseComponent (Firebase is not served), the
// component of a Firebase app that keeps one FirebaseDatabase per database URL.
package com.google.firebase.database;

import com.google.firebase.database.core.Context;
import com.google.firebase.database.core.RepoInfo;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseDatabaseComponent {
    private final Map<String, FirebaseDatabase> instances = new HashMap<>();

    public synchronized FirebaseDatabase get(RepoInfo repoInfo) {
        FirebaseDatabase database = instances.get(repoInfo.url);
        if (database == null) {
            database = new FirebaseDatabase(new Context(), repoInfo);
            instances.put(repoInfo.url, database);
        }
        return database;
    }
}
