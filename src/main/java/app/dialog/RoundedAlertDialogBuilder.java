/*
 * Prepares an AlertDialog.Builder whose dialogs get a tinted, optionally rounded Material
 * background drawn inset from the window edges. The constructor reads the four background insets
 * from the MaterialAlertDialog style, swapping left and right under right-to-left layout. It also
 * resolves the surface or tint color and, on API 28 and later, the platform dialog corner radius,
 * then keeps the insets and the prepared drawable in fields. create() wraps that drawable in an
 * InsetDrawable on the dialog window and attaches a DialogTouchListener built from the same
 * insets, so the margin around the body behaves as outside the dialog.
 */
package app.dialog;

import android.app.AlertDialog;

import com.google.android.material.resources.MaterialAttributes;

import androidx.core.view.ViewCompat;

import com.google.android.material.internal.ThemeEnforcement;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import com.welvavio.empire.surebetsapp.R;
import com.welvavio.empire.surebetsapp.activities.Home;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.MaterialShapeDrawable;

import com.google.android.material.shape.ShapeAppearanceModel;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * Builds a dialog whose window background is a MaterialShapeDrawable wrapped in an InsetDrawable. Touches
 * in the inset margin are forwarded as outside touches.
 */
public final class RoundedAlertDialogBuilder extends AlertDialog.Builder {

    public final Rect insets;
    public final MaterialShapeDrawable backgroundDrawable;

    public RoundedAlertDialogBuilder(Home home, int themeResId) {
        // Both helpers are static because they run inside the super call, before any instance
        // state exists.
        super(createThemedContext(home, themeResId), resolveTheme(home, themeResId));
        Context context = getContext();
        Resources.Theme theme = context.getTheme();
        int[] attrs = R.styleable.MaterialAlertDialog;
        int[] emptyArray = new int[] {};
        // Confirms the themed context carries an AppCompat theme before any styled attributes are
        // read.
        ThemeEnforcement.checkAppCompatTheme(context);
        // The array from this call is recycled at once and no value is read from it; the values
        // come from the second array below.
        ThemeEnforcement.obtainStyledAttributes(context, null, attrs, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents, emptyArray).recycle();
        TypedArray a = context.obtainStyledAttributes(null, attrs, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        // Background inset start, top, end and bottom supply the left, top, right and bottom insets. Each
        // falls back to a dimension resource when it is unset.
        int insetLeft = a.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetStart, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        int insetTop = a.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetTop, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        int insetRight = a.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetEnd, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        int insetBottom = a.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetBottom, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
        a.recycle();
        // Under right-to-left layout, start is the right edge, so the insets swap; e.g. start 24
        // and end 16 become left 16 and right 24.
        if (context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            int start = insetRight;
            insetRight = insetLeft;
            insetLeft = start;
        }
        this.insets = new Rect(insetLeft, insetTop, insetRight, insetBottom);
        String canonicalName = RoundedAlertDialogBuilder.class.getCanonicalName();
        // colorSurface must resolve, or the call throws with this class name in its message.
        TypedValue tv = MaterialAttributes.resolveTypedValueOrThrow(context, R.attr.colorSurface, canonicalName);
        // A color resource reference is loaded from resources, otherwise the raw data is the color
        // itself.
        int defaultBackgroundColor = tv.resourceId != 0 ? context.getColor(tv.resourceId) : tv.data;
        // A fresh array is needed because the first one was recycled; backgroundTint, when set,
        // overrides the surface color.
        a = context.obtainStyledAttributes(null, attrs, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        int backgroundColor = a.getColor(R.styleable.MaterialAlertDialog_backgroundTint, defaultBackgroundColor);
        a.recycle();
        MaterialShapeDrawable backgroundDrawable = new MaterialShapeDrawable(context, null, R.attr.alertDialogStyle,
                R.style.MaterialAlertDialog_MaterialComponents);
        // Enables elevation overlay tinting, which takes effect once create() copies the window
        // elevation onto the drawable.
        backgroundDrawable.initializeElevationOverlay(context);
        backgroundDrawable.setFillColor(ColorStateList.valueOf(backgroundColor));
        if (Build.VERSION.SDK_INT >= 28) {
            TypedValue value = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, value, true);
            float dialogCornerRadius = value.getDimension(getContext().getResources().getDisplayMetrics());
            // Only a non-negative dimension-typed radius is applied, to all four corners;
            // otherwise the style's own shape stays.
            if (value.type == TypedValue.TYPE_DIMENSION && dialogCornerRadius >= 0) {
                ShapeAppearanceModel.Builder shapeBuilder = backgroundDrawable.getShapeAppearanceModel().toBuilder();
                shapeBuilder.setTopLeftCornerSize(new AbsoluteCornerSize(dialogCornerRadius));
                shapeBuilder.setTopRightCornerSize(new AbsoluteCornerSize(dialogCornerRadius));
                shapeBuilder.setBottomRightCornerSize(new AbsoluteCornerSize(dialogCornerRadius));
                shapeBuilder.setBottomLeftCornerSize(new AbsoluteCornerSize(dialogCornerRadius));
                backgroundDrawable.setShapeAppearanceModel(shapeBuilder.build());
            }
        }
        this.backgroundDrawable = backgroundDrawable;
    }


    /**
     * Wraps the activity with the Material theme overlay from alertDialogStyle, and if
     * materialAlertDialogTheme resolves to nonzero data, layers that value on top as a
     * ContextThemeWrapper theme.
     */
    private static Context createThemedContext (Home home, int themeResId) {
        TypedValue value = MaterialAttributes.resolve(home, R.attr.materialAlertDialogTheme);
        int dialogCornerRadius = 0;
        if (value != null) {
            dialogCornerRadius = value.data;
        }
        Context context = MaterialThemeOverlay.wrap(home, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        if (dialogCornerRadius != 0) {
            context = new ContextThemeWrapper(context, dialogCornerRadius);
        }
        return context;
    }

    /**
     * An explicit nonzero theme id wins; otherwise the data resolved from materialAlertDialogTheme
     * is used, or 0 when it does not resolve.
     */
    private static int resolveTheme(Home home, int themeResId) {
        if (themeResId != 0) {
            return themeResId;
        }
        TypedValue value = MaterialAttributes.resolve(home, R.attr.materialAlertDialogTheme);
        return value == null ? 0 : value.data;
    }

    @Override
    public AlertDialog create() {
        AlertDialog dialog = super.create();
        Window window = dialog.getWindow();
        View dialogContent = window.getDecorView();
        if (backgroundDrawable != null) {
            // Uses the decor view's elevation so the overlay shading matches the window.
            float elevation = ViewCompat.getElevation(dialogContent);
            backgroundDrawable.setElevation(elevation);
        }
        // The same insets feed the InsetDrawable and the touch listener, so the touch bounds line
        // up with the drawn margin.
        window.setBackgroundDrawable(new InsetDrawable(backgroundDrawable, insets.left, insets.top, insets.right, insets.bottom));
        dialogContent.setOnTouchListener(new DialogTouchListener(dialog, insets));
        return dialog;
    }
}
