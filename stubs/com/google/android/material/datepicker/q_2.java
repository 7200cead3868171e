// Stand-in for an internal of a library that was merged into app.click.ClickDispatcher
// (kind 2: the date picker's header toggle between calendar and text input, package-private in
// Material). Only that dead kind uses it; nothing in the tree creates that kind.
package com.google.android.material.datepicker;

import android.view.View;

import com.google.android.material.internal.CheckableImageButton;

public abstract class q_2 {
    public View i1;
    public CheckableImageButton g1;
    public int V0;

    public abstract Selection Y();

    public abstract void e0(CheckableImageButton toggle);

    public abstract void c0();

    public static class Selection {
        public Long z;
    }
}
