// Stand-in for an internal of a library that was merged into app.tasks.DispatchRunnable
// (default kind: the date field's text watcher, package-private in Material). Only that dead kind uses it; nothing in the tree creates that kind.
package com.google.android.material.datepicker;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

public class y_2 {
    public TextInputLayout z;
    public DateFormat B;
    public TextInputLayout I;
    public Object J;
    public Callback H;

    public interface Callback {
        void a();
    }
}
