/*
 * Handles list item clicks for three kinds of owner chosen by kind. Kind 0 opens the detailed
 * contact screen with the tapped item's text, kind 1 handles a pick in a DropdownTextView's popup
 * list, and any other kind selects the row on a SpinnerDropdownPopup's spinner. The owner is cast
 * according to kind, so an owner of the wrong type throws ClassCastException. Kind 1 and the
 * default close their popup after handling the click.
 */
package app.click;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welvavio.empire.surebetsapp.activities.ContactUsActivity;
import com.welvavio.empire.surebetsapp.activities.ContactUsDetailedActivity;

import appcompatwidget.ListPopup;
import appcompatwidget.SpinnerDropdownPopup;
import textfield.DropdownTextView;

public final class ItemClickRouter implements AdapterView.OnItemClickListener {
    /**
     * Typed as Object because the owner's class depends on kind.
     */
    public final Object owner;
    public final int kind;
    public ItemClickRouter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public final void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
        switch (this.kind) {
            case 0:
                ContactUsActivity contactUsActivity = (ContactUsActivity) owner;
                Intent intent = new Intent(contactUsActivity, ContactUsDetailedActivity.class);
                // The item goes in the "quiz" extra as its toString() text.
                intent.putExtra("quiz", contactUsActivity.listView.getItemAtPosition(position).toString());
                contactUsActivity.startActivity(intent);
                return;
            case 1:
                DropdownTextView dropDownSpinner = (DropdownTextView) owner;
                Object selectedItem;
                // A negative position means no row came with the click, so the popup's current
                // selection is read instead, or null while the popup is hidden.
                if (position < 0) {
                    final ListPopup popup = dropDownSpinner.listPopup;
                    selectedItem = !popup.popupWindow.isShowing() ? null : popup.dropDownList.getSelectedItem();
                } else {
                    selectedItem = dropDownSpinner.getAdapter().getItem(position);
                }
                // The text is updated before the owner's own listener runs, so that listener
                // already sees the new value.
                DropdownTextView.updateText(dropDownSpinner, selectedItem);
                AdapterView.OnItemClickListener itemClickListener = dropDownSpinner.getOnItemClickListener();
                ListPopup popup = dropDownSpinner.listPopup;
                if (itemClickListener != null) {
                    // When the view or position is missing, view, position and id are taken from
                    // the popup's selection and fall back to null, -1 and Long.MIN_VALUE while it
                    // is hidden; in both branches the parent passed on is the popup's list.
                    if (view == null || position < 0) {
                        final View selectedView = !popup.popupWindow.isShowing() ? null : popup.dropDownList.getSelectedView();
                        final int selectedItemPosition = !popup.popupWindow.isShowing() ? -1 : popup.dropDownList.getSelectedItemPosition();
                        final long selectedItemId = !popup.popupWindow.isShowing() ? Long.MIN_VALUE : popup.dropDownList.getSelectedItemId();
                        itemClickListener.onItemClick(popup.dropDownList, selectedView, selectedItemPosition, selectedItemId);
                    } else {
                        itemClickListener.onItemClick(popup.dropDownList, view, position, id);
                    }
                }
                // The popup is dismissed only after the listener has been called.
                popup.dismiss();
                return;
            default:
                SpinnerDropdownPopup dropdownPopup = (SpinnerDropdownPopup) owner;
                // The spinner's selection changes whether or not a listener is set.
                dropdownPopup.spinner.setSelection(position);
                if (dropdownPopup.spinner.getOnItemClickListener() != null) {
                    // The id comes from the popup's adapter for the same position.
                    dropdownPopup.spinner.performItemClick(view, position, dropdownPopup.adapter.getItemId(position));
                }
                dropdownPopup.dismiss();
                return;
        }
    }
}
