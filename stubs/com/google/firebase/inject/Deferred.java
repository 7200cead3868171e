// Stand-in for Firebase's com.google.firebase.inject.Deferred (Firebase is not served): only its
// DeferredHandler, which app.tasks.DispatchRunnable kind 3 hands the provider it waited for. Only
// that dead kind uses it; nothing in the tree creates that kind.
package com.google.firebase.inject;

public interface Deferred {
    interface DeferredHandler {
        void handle(Provider provider);
    }
}
