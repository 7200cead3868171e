// Stand-in for the date picker's calendar fragment state that ActionClickListener kind 7 (a dead merged
// branch) toggles: the visible selector (1 = days, 2 = years) and its setter. Nothing in the app creates one.
package com.google.android.material.datepicker;

public class n_2 {
    public int y0;

    public void X(int selector) {
        this.y0 = selector;
    }
}
