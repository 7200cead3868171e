// Stand-in for the Realtime Database's URL parser: splits a database URL into the database
// (scheme and host) and the path below its root.
package utilities;

import core.Path;
import core.RepoInfo;

import database.DatabaseException;

import java.net.URI;
import java.net.URISyntaxException;

public final class DatabaseUrlParser {
    private DatabaseUrlParser() {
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
