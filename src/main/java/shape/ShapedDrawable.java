package shape;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.shape.MaterialShapeDrawable;

import shapemodel.ShapeModelBuilder;

/**
 * Material's shape drawable; drawableState.shapeModel gives its current shape for editing through
 * toBuilder().
 */
public final class ShapedDrawable extends MaterialShapeDrawable {
    public final DrawableState drawableState = new DrawableState();

    public ShapedDrawable(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        super(context, set, defStyleAttr, defStyleRes);
    }

    /** Sets up the elevation overlay colour from the context's theme. */
    public void initFromContext(Context context) {
        initializeElevationOverlay(context);
    }

    public final class DrawableState {
        public final ShapeModel shapeModel = new ShapeModel();
    }

    public final class ShapeModel {
        public ShapeModelBuilder toBuilder() {
            return new ShapeModelBuilder(getShapeAppearanceModel());
        }
    }
}
