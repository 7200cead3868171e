// Stand-in for an internal of a library that was merged into app.click.ClickDispatcher
// (default kind: the text field's password visibility end icon, package-private in Material). Only
// that dead kind uses it; nothing in the tree creates that kind.
package app.textfield;

import android.widget.EditText;

public abstract class PasswordVisibilityField {
    public EditText textField;

    public abstract void refreshIcon();
}
