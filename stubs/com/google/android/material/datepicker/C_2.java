// Stand-in for an internal of a library that was merged into app.tasks.DispatchRunnable
// (default kind: the date picker's UTC today, package-private in Material). Only that dead kind uses it; nothing in the tree creates that kind.
package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

public class C_2 {
    public static Calendar d() {
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today;
    }
}
