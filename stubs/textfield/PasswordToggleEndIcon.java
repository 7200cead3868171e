// Stand-in for Material's PasswordToggleEndIconDelegate (package-private there), the text field's
// password visibility end icon, merged into app.click.ClickDispatcher (default kind: the icon's click
// shows or hides the password). Only that dead kind uses it; nothing in the tree creates that kind.
package textfield;

import android.widget.EditText;

public abstract class PasswordToggleEndIcon {
    public EditText editText;

    public abstract void refreshIconState();
}
