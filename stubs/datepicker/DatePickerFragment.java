// Stand-in for the date picker dialog (Material's MaterialDatePicker, whose header toggle members are
// private), merged into app.click.ClickDispatcher (kind 2: the header toggle between calendar and
// text input). Only that dead kind uses it; nothing in the tree creates that kind.
package datepicker;

import android.view.View;

import com.google.android.material.internal.CheckableImageButton;

public abstract class DatePickerFragment {
    public View confirmButton;
    public CheckableImageButton headerToggleButton;
    public int inputMode;

    public abstract Selection getDateSelector();

    public abstract void updateToggleContentDescription(CheckableImageButton toggle);

    public abstract void startPickerFragment();

    public static class Selection {
        public Long selectedItem;
    }
}
