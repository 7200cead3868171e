// Stand-in for the Realtime Database's component registrar: its factory gives the database
// component.
package com.google.firebase.database;

import app.common.ComponentLookup;

public final class DatabaseRegistrar {
    private DatabaseRegistrar() {
    }

    public static Object a(ComponentLookup container) {
        return new FirebaseDatabaseComponent();
    }
}
