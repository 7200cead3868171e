package app.common;

/**
 * What runs once an app-open ad has finished showing; AppOpenContentCallback only checks that it
 * is set.
 */
public final class AdDismissHandler {
    public final int kind;

    public AdDismissHandler(int kind) {
        this.kind = kind;
    }
}
