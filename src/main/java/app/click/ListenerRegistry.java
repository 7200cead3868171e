/*
 * Handles the back button in one of two ways, chosen by the constructor: popping a
 * FragmentManager's back stack, or finishing an activity. The boolean constructor passes its flag
 * as the callback's starting enabled state. The FragmentManager form starts disabled, and the
 * activity form starts enabled.
 */
package app.click;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

public final class ListenerRegistry extends OnBackPressedCallback {
    public boolean immediate;
    public final CopyOnWriteArrayList listeners;
    public int kind;
    public Function0 callback;
    public Object source;

    public ListenerRegistry(boolean hasDefault) {
        super(hasDefault);
        // Keeps a copy of the starting enabled flag passed to super.
        immediate = hasDefault;
        listeners = new CopyOnWriteArrayList();
    }

    public ListenerRegistry(FragmentManager owner) {
        this(false);
        // Kind 2 makes handleOnBackPressed cast source to FragmentManager.
        kind = 2;
        source = owner;
    }

    /**
     * Callers must not pass kind 2 here, because handleOnBackPressed would then cast the activity
     * to FragmentManager.
     */
    public ListenerRegistry(AppCompatActivity activity, int kind) {
        this(true);
        this.kind = kind;
        source = activity;
    }

    /**
     * Kind 2 pops the owner's back stack. Any other kind finishes the activity, so back goes through
     * its finish(), where PostDetails shows its interstitial.
     */
    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 2:
                ((FragmentManager) source).popBackStackImmediate();
                break;
            default:
                ((AppCompatActivity) source).finish();
        }
    }
}
