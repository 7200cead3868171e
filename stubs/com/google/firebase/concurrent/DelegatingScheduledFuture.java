// Stand-in for Firebase's DelegatingScheduledFuture (Firebase is not served), merged into
// app.tasks.DispatchRunnable (kind 6: the future a scheduled callable completes, set with a value or
// an exception). In Firebase it is an AndroidX AbstractResolvableFuture, whose set and setException
// are protected; here they are this stand-in's own. Only that dead kind uses it; nothing in the tree
// creates that kind.
package com.google.firebase.concurrent;

public class DelegatingScheduledFuture {
    public Object value;
    public Throwable exception;

    public boolean set(Object value) {
        this.value = value;
        return true;
    }

    public boolean setException(Throwable exception) {
        this.exception = exception;
        return true;
    }

    /** The Completer this future hands its resolver: it completes the future it belongs to. */
    public static class Completer {
        public Object future;
    }
}
