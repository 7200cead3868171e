// Stand-in for the Realtime Database's unchecked DatabaseException.
package database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
