// Stand-in for Firebase's com.google.firebase.inject.Provider (Firebase is not served), merged into
// app.tasks.DispatchRunnable (kinds 3 and 4: a provider of a component). Only those dead kinds use
// it; nothing in the tree creates them.
package com.google.firebase.inject;

public interface Provider {
    Object get();
}
