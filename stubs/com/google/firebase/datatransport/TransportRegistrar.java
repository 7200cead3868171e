// Stand-in for Firebase's data-transport component registrar: its factory gives the transport
// factory, which this app never uses.
package com.google.firebase.datatransport;

import app.common.ComponentLookup;

public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    public static Object c(ComponentLookup container) {
        return new Object();
    }
}
