// Stand-in for the Realtime Database's DatabaseRegistrar (Firebase is not served), its component
// registrar: its factory gives the database component (FirebaseDatabaseComponent).
package com.google.firebase.database;

import com.google.firebase.components.ComponentContainer;

public final class DatabaseRegistrar {
    private DatabaseRegistrar() {
    }

    public static Object createDatabaseComponent(ComponentContainer container) {
        return new FirebaseDatabaseComponent();
    }
}
