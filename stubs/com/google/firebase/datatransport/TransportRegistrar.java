// Stand-in for Firebase's data-transport component registrar, TransportRegistrar (Firebase is not
// served): its factory gives the transport factory, which this app never uses.
package com.google.firebase.datatransport;

import com.google.firebase.components.ComponentContainer;

public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    public static Object createTransportFactory(ComponentContainer container) {
        return new Object();
    }
}
