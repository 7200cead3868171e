// Stand-in for the Realtime Database's core.utilities.Utilities (Firebase is not served): its
// parseUrl splits a database URL into the database (scheme and host) and the path below its root.
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.RepoInfo;

import java.net.URI;
import java.net.URISyntaxException;

public final class Utilities {
    private Utilities() {
    }

    public static ParsedUrl parseUrl(String url) {
        try {
            URI uri = new URI(url);
            if (uri.getScheme() == null || uri.getRawAuthority() == null) {
                throw new DatabaseException("Invalid Firebase Database url specified: " + url);
            }
            String path = uri.getPath() == null ? "" : uri.getPath();
            return new ParsedUrl(new RepoInfo(uri.getScheme() + "://" + uri.getRawAuthority()), new Path(path));
        } catch (URISyntaxException e) {
            throw new DatabaseException("Invalid Firebase Database url specified: " + url);
        }
    }
}
