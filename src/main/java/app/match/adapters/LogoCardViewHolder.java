/*
 * Keeps a card, title text and two team logo images for a row; the constructor only passes the
 * view upward, leaving every field null.
 */
package app.match.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class LogoCardViewHolder extends RecyclerView.ViewHolder {
    public MaterialCardView cardView;
    public TextView titleView;
    public ImageView homeLogoView;
    public ImageView awayLogoView;

    public LogoCardViewHolder(View itemView) {
        super(itemView);
    }
}
