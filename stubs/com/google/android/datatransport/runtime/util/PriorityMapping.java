// Stand-in for data-transport's runtime.util.PriorityMapping (datatransport is not served): the
// stored number of a Priority back to it (0 DEFAULT, 1 VERY_LOW, 2 HIGHEST).
package com.google.android.datatransport.runtime.util;

import com.google.android.datatransport.Priority;

public final class PriorityMapping {
    private PriorityMapping() {
    }

    public static Priority valueOf(int value) {
        return Priority.values()[value];
    }
}
