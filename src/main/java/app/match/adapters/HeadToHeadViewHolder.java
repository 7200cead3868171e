package app.match.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One head-to-head meeting. The constructor looks up no views; the adapter assigns every field.
 */
public final class HeadToHeadViewHolder extends RecyclerView.ViewHolder {
    public TextView dateView;
    public TextView leagueView;
    public TextView homeTeamView;
    public TextView scoreView;
    public TextView statusView;
    public TextView awayTeamView;
    public ImageView homeLogoView;
    public ImageView awayLogoView;

    public HeadToHeadViewHolder(View itemView) {
        super(itemView);
    }
}
