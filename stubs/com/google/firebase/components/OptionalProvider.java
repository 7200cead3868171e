// Stand-in for Firebase components' OptionalProvider (Firebase is not served), merged into
// app.tasks.DispatchRunnable (kind 3: an optional provider, set once). Only that dead kind uses it;
// nothing in the tree creates that kind.
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public class OptionalProvider {
    public static final Provider EMPTY_PROVIDER = () -> null;
    public Deferred.DeferredHandler handler;
    public volatile Provider delegate = EMPTY_PROVIDER;
}
