// Stand-in for the Realtime Database's unchecked DatabaseException (Firebase is not served).
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
