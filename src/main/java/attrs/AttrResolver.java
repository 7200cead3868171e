package attrs;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

/** Theme attribute look-ups (Material's MaterialAttributes). */
public final class AttrResolver {
    private AttrResolver() {
    }

    /** The attribute's value in the context's theme, or null when the theme lacks it. */
    public static TypedValue resolve(Context context, int attr) {
        return MaterialAttributes.resolve(context, attr);
    }

    /** The attribute's value; throws naming the component when the theme lacks it. */
    public static TypedValue resolveOrThrow(Context context, String component, int attr) {
        return MaterialAttributes.resolveTypedValueOrThrow(context, attr, component);
    }
}
