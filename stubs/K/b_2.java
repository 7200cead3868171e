// Stand-in for an internal of a library that was merged into app.tasks.DispatchRunnable
// (kind 7: a font-loaded callback). Only that dead kind uses it; nothing in the tree creates that kind.
package K;

import android.graphics.Typeface;

public class b_2 {
    public Typeface typeface;

    public void i(Typeface typeface) {
        this.typeface = typeface;
    }
}
