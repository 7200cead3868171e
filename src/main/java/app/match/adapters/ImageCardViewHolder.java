/*
 * Caches a Material card, a title text and home and away logo images for one row; all four start
 * null until assigned after inflation.
 */
package app.match.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class ImageCardViewHolder extends RecyclerView.ViewHolder {
    public MaterialCardView cardView;
    public TextView titleView;
    public ImageView homeLogoView;
    public ImageView awayLogoView;

    public ImageCardViewHolder(View itemView) {
        super(itemView);
    }
}
