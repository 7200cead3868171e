// Stand-in for Material's dropdown text field, MaterialAutoCompleteTextView (its list popup
// modalListPopup and its updateText are private there), whose list clicks ItemClickRouter kind 1 (a
// dead merged branch) handles: its list popup and the update of its text to the chosen item.
package textfield;

import android.content.Context;
import android.widget.AutoCompleteTextView;

import appcompatwidget.ListPopup;

public class DropdownTextView extends AutoCompleteTextView {
    public ListPopup listPopup;

    public DropdownTextView(Context context) {
        super(context);
    }

    public static void updateText(DropdownTextView view, Object selectedItem) {
        view.setText(view.convertSelectionToString(selectedItem), false);
    }
}
