/*
 * Second integer-keyed click router, where the type picks the branch and target must be of the
 * class that branch casts to. Type 0 reloads favorites and then starts a new thread running
 * FavoritesUpdater, which hands the screen refresh back to the UI thread. Type 1 reloads posts for
 * the fragment's date argument, and type 2 flips a date picker between calendar and text input.
 * Type 3 clears a text field, type 4 toggles a dropdown, and anything else toggles password
 * visibility.
 */
package app.click;

import app.facts.PostsFragment;
import textfield.ClearTextEndIcon;
import textfield.DropdownMenuEndIcon;
import textfield.PasswordToggleEndIcon;

import android.os.BaseBundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.datepicker.MaterialDatePicker;

import com.welvavio.empire.surebetsapp.activities.FavoritesActivity;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                FavoritesActivity activity = (FavoritesActivity) target;
                // Reload runs on the click thread before the updater starts; FavoritesUpdater type
                // 0 only posts type 1 back to the UI thread, so the extra thread just schedules
                // the refresh.
                activity.reloadFavorites();
                new Thread(new FavoritesUpdater(activity, 0)).start();
                break;
            }
            case 1: {
                PostsFragment fragment = (PostsFragment) this.target;
                BaseBundle params = fragment.getArguments();
                // With no arguments bundle the date is an empty string; a bundle without a "date"
                // key passes null, since getString returns null for a missing key.
                fragment.loadPosts((params != null) ? params.getString("date") : "");
                break;
            }
            case 2: {
                datepicker.DatePickerFragment picker = (datepicker.DatePickerFragment) target;
                // Confirm is enabled only while the selector holds a selected item, checked before
                // the mode switch.
                picker.confirmButton.setEnabled(picker.getDateSelector().selectedItem != null);
                picker.headerToggleButton.toggle();
                // Any mode other than text becomes text, and text becomes calendar, so repeated
                // clicks alternate between the two.
                picker.inputMode = (picker.inputMode != MaterialDatePicker.INPUT_MODE_TEXT) ? MaterialDatePicker.INPUT_MODE_TEXT : MaterialDatePicker.INPUT_MODE_CALENDAR;
                picker.updateToggleContentDescription(picker.headerToggleButton);
                // Called last, after inputMode and the toggle description are updated.
                picker.startPickerFragment();
                break;
            }
            case 3: {
                ClearTextEndIcon field = (ClearTextEndIcon) target;
                EditText editText = field.editText;
                // With no attached EditText nothing happens, and the icon state is not refreshed
                // either.
                if (editText != null) {
                    Editable text = editText.getText();
                    // clear() empties the existing Editable in place rather than replacing it.
                    if (text != null) text.clear();
                    field.refreshIconState();
                }
                break;
            }
            case 4:
                ((DropdownMenuEndIcon) target).showHideDropdown();
                break;
            // Every type above 4 lands here and expects a PasswordToggleEndIcon.
            default: {
                PasswordToggleEndIcon field = (PasswordToggleEndIcon) target;
                TextView textField = field.editText;
                if (textField != null) {
                    // The cursor end is saved before the transformation method is swapped and
                    // restored afterwards so it stays put; a negative value means no selection and
                    // is not restored.
                    int selection = textField.getSelectionEnd();
                    TextView current = field.editText;
                    // Masked text becomes plain; anything else, including no transformation
                    // method, becomes masked.
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        field.editText.setTransformationMethod(null);
                    } else {
                        field.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selection >= 0) {
                        field.editText.setSelection(selection);
                    }
                    field.refreshIconState();
                }
            }
        }
    }
}
