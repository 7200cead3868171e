// Stand-in for the parts of AppCompat's ListPopupWindow that are package-private there (its popup
// window mPopup and its list mDropDownList): the list popup of DropdownTextView, whose list clicks
// ItemClickRouter kind 1 (a dead merged branch) handles, and its dismissal.
package appcompatwidget;

import android.widget.ListView;
import android.widget.PopupWindow;

public class ListPopup {
    public PopupWindow popupWindow;
    public ListView dropDownList;

    public void dismiss() {
        popupWindow.dismiss();
    }
}
