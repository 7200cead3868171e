// Stand-in for the list popup of DropdownTextView (ItemClickRouter kind 1, a dead merged branch): its
// window, its list and its dismissal.
package popupwidget;

import android.widget.ListView;
import android.widget.PopupWindow;

public class ListPopup {
    public PopupWindow popupWindow;
    public ListView dropDownList;

    public void dismiss() {
        popupWindow.dismiss();
    }
}
