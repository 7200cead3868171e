/*
 * Holds a player, minute and detail text plus an icon for one row; the fields stay null until the
 * inflating code assigns them.
 */
package app.match.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MatchInfoViewHolder extends RecyclerView.ViewHolder {
    public TextView playerText;
    public TextView minuteText;
    public TextView detailText;
    public ImageView iconView;

    public MatchInfoViewHolder(View itemView) {
        super(itemView);
    }
}
