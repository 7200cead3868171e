// Stand-in for AppCompat's AppCompatSpinner.DropdownPopup (package-private there), a spinner's
// dropdown popup whose item clicks ItemClickRouter's default kind (a dead merged branch) forwards: the
// spinner it belongs to and the adapter it lists.
package appcompatwidget;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import androidx.appcompat.widget.ListPopupWindow;

public class SpinnerDropdownPopup extends ListPopupWindow {
    public AdapterView spinner;
    public ListAdapter adapter;

    public SpinnerDropdownPopup(Context context) {
        super(context);
    }
}
