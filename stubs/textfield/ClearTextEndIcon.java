// Stand-in for Material's ClearTextEndIconDelegate (package-private there), the text field's
// clear-text end icon, merged into app.click.ClickDispatcher (kind 3: the icon's click clears the
// text). Only that dead kind uses it; nothing in the tree creates that kind.
package textfield;

import android.widget.EditText;

public abstract class ClearTextEndIcon {
    public EditText editText;

    public abstract void refreshIconState();
}
