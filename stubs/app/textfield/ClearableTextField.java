// Stand-in for an internal of a library that was merged into app.click.ClickDispatcher
// (kind 3: the text field's clear-text end icon, package-private in Material). Only that dead kind
// uses it; nothing in the tree creates that kind.
package app.textfield;

import android.widget.EditText;

public abstract class ClearableTextField {
    public EditText editText;

    public abstract void refreshIcon();
}
