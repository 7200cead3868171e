package app.click;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    public boolean immediate;
    public final CopyOnWriteArrayList listeners;
    public int kind;
    public l5.f_2 callback;
    public Object source;

    /**
     * hasDefault is stored as immediate. The owner constructor sets it false with kind 2, and the
     * activity constructor sets it true with the caller's kind.
     */
    public ListenerRegistry(boolean hasDefault) {
        immediate = hasDefault;
        listeners = new CopyOnWriteArrayList();
    }

    public ListenerRegistry(l0.F_2 owner) {
        this(false);
        kind = 2;
        source = owner;
    }

    public ListenerRegistry(AppCompatActivity activity, int i) {
        this(true);
        kind = i;
        source = activity;
    }
}
