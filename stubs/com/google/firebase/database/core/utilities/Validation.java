// Stand-in for the Realtime Database's core.utilities.Validation (Firebase is not served), its path
// checks: a key may not hold '.', '#', '$', '[' or ']'.
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.DatabaseException;

public final class Validation {
    private Validation() {
    }

    /** A path under the root, which may also start with the reserved ".info". */
    public static void validateRootPathString(String path) {
        String rest = path.startsWith("/") ? path.substring(1) : path;
        validatePathString(rest.startsWith(".info") ? rest.substring(".info".length()) : rest);
    }

    public static void validatePathString(String path) {
        for (int i = 0; i < path.length(); i++) {
            if (".#$[]".indexOf(path.charAt(i)) >= 0) {
                throw new DatabaseException("Invalid Firebase Database path: " + path
                        + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
            }
        }
    }
}
