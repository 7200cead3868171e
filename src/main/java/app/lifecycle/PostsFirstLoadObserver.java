package app.lifecycle;

import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.facts.PostsFragment;

/**
 * Observes a view lifecycle for its owner. Kind 1: a PostsFragment page's first load, with its
 * "date" argument, once its view has started; later loads come from refresh, the button and the
 * date picker.
 */
public final class PostsFirstLoadObserver implements DefaultLifecycleObserver {
    public final int kind;
    public final Object owner;

    public PostsFirstLoadObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onStart(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().removeObserver(this);
        PostsFragment fragment = (PostsFragment) owner;
        Bundle args = fragment.getArguments();
        fragment.loadPosts(args != null ? args.getString("date") : "");
    }
}
