/*
 * Holds left, middle and right texts and an icon for one row; all of them are null until assigned
 * after inflation.
 */
package app.match.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextImageViewHolder extends RecyclerView.ViewHolder {
    public TextView leftText;
    public TextView middleText;
    public TextView rightText;
    public ImageView iconView;

    public TextImageViewHolder(View itemView) {
        super(itemView);
    }
}
