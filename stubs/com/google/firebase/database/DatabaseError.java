/* Small working replacement for the Firebase Realtime Database client: a local JSON file. */
package com.google.firebase.database;

public class DatabaseError {
    private final Exception cause;

    DatabaseError(Exception cause) {
        this.cause = cause;
    }

    public Exception toException() {
        return new RuntimeException("The database could not be read: " + cause.getMessage(), cause);
    }
}
