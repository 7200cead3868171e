/*
 * Holds the views of one match row: team logos and names, league logo and name, tip, match time,
 * result, status, an info icon and the favorite icon that FavoriteClickListener swaps. Every field
 * starts null and must be set after inflation.
 */
package app.match.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MatchDetailViewHolder extends RecyclerView.ViewHolder {
    public ImageView homeLogoView;
    public ImageView awayLogoView;
    public TextView tipView;
    public TextView matchTimeView;
    public ImageView infoIcon;
    public ImageView leagueLogoView;
    public TextView leagueNameView;
    public TextView homeNameView;
    public TextView awayNameView;
    public TextView resultView;
    public TextView statusView;
    public ImageView favoriteIcon;

    public MatchDetailViewHolder(View itemView) {
        super(itemView);
    }
}
