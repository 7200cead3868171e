// Stand-in for a spinner's dropdown popup whose item clicks ItemClickRouter's default kind (a dead merged
// branch) forwards: the spinner it belongs to and the adapter it lists.
package popupwidget;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import androidx.appcompat.widget.ListPopupWindow;

public class SpinnerPopup extends ListPopupWindow {
    public AdapterView spinner;
    public ListAdapter adapter;

    public SpinnerPopup(Context context) {
        super(context);
    }
}
