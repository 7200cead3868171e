// Stand-in for the Realtime Database's path checks: a key may not hold '.', '#', '$', '[' or ']'.
package utilities;

import database.DatabaseException;

public final class PathValidation {
    private PathValidation() {
    }

    /** A path under the root, which may also start with the reserved ".info". */
    public static void validateRootPath(String path) {
        String rest = path.startsWith("/") ? path.substring(1) : path;
        validatePath(rest.startsWith(".info") ? rest.substring(".info".length()) : rest);
    }

    public static void validatePath(String path) {
        for (int i = 0; i < path.length(); i++) {
            if (".#$[]".indexOf(path.charAt(i)) >= 0) {
                throw new DatabaseException("Invalid Firebase Database path: " + path
                        + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
            }
        }
    }
}
