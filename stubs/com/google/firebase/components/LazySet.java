// Stand-in for Firebase components' LazySet (Firebase is not served), merged into
// app.tasks.DispatchRunnable (kind 4: a lazily resolved set of providers). Only that dead kind uses
// it; nothing in the tree creates that kind.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.HashSet;
import java.util.Set;

public class LazySet {
    public final Set<Provider> providers = new HashSet<>();
    public volatile Set<Object> actualSet;
}
