package com.google.android.gms.internal.ads;

import java.util.concurrent.CopyOnWriteArraySet;

public final class Il implements Runnable {
    public final int z;
    public final Object B;
    public final int A;
    public final Object C;

    /**
     * The first argument is stored in A as the index and the second in z as the action selector.
     */
    public Il(int index, int type, Object target, Object payload) {
        this.z = type;
        this.B = target;
        this.A = index;
        this.C = payload;
    }

    @Override
    public final void run() {
        // z selects the action; case 0 notifies every entry of the set in B
        switch (z) {
            case 0:
                for (nm entry : (CopyOnWriteArraySet<nm>) B) {
                    // Entries whose d flag is set are skipped and not marked.
                    if (!entry.d) {
                        int i = A;
                        // An index of -1 skips the f call, but the entry is still marked and
                        // handed to C.
                        if (i != -1) {
                            entry.b.f(i);
                        }
                        entry.c = true;
                        ((Tl) C).zza(entry.a);
                    }
                }
                return;
            default:
                ((Iy) B).s(A, (dispatch.EventPayload) C);
                return;
        }
    }
}
