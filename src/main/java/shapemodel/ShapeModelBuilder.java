package shapemodel;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

/** Edits a shape's corner sizes; build() gives the shape with the corners set here replaced. */
public final class ShapeModelBuilder {
    private final ShapeAppearanceModel base;
    public CornerSize topLeftCorner;
    public CornerSize topRightCorner;
    public CornerSize bottomRightCorner;
    public CornerSize bottomLeftCorner;

    public ShapeModelBuilder(ShapeAppearanceModel base) {
        this.base = base;
    }

    public ShapeAppearanceModel build() {
        ShapeAppearanceModel.Builder builder = base.toBuilder();
        if (topLeftCorner != null) builder.setTopLeftCornerSize(topLeftCorner);
        if (topRightCorner != null) builder.setTopRightCornerSize(topRightCorner);
        if (bottomRightCorner != null) builder.setBottomRightCornerSize(bottomRightCorner);
        if (bottomLeftCorner != null) builder.setBottomLeftCornerSize(bottomLeftCorner);
        return builder.build();
    }
}
