// Stand-in for the date field's text watcher (Material's DateFormatTextWatcher, package-private, as
// the single-date selector subclasses it), merged into app.tasks.DispatchRunnable (default kind: the
// date format error). Only that dead kind uses it; nothing in the tree creates that kind.
package datepicker;

import com.google.android.material.datepicker.OnSelectionChangedListener;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

public class DateTextWatcher {
    public TextInputLayout textInputLayout;
    public DateFormat dateFormat;
    public TextInputLayout dateTextInput;
    public SingleDateSelector selector;
    public OnSelectionChangedListener listener;
}
