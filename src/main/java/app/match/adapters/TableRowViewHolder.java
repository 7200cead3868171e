package app.match.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One team row of the league table; rowLayout carries the highlight background. The constructor
 * looks up no views; the adapter assigns every field.
 */
public final class TableRowViewHolder extends RecyclerView.ViewHolder {
    public TextView positionView;
    public TextView teamView;
    public TextView playedView;
    public TextView wonView;
    public TextView drawnView;
    public TextView lostView;
    public TextView goalsView;
    public TextView goalDifferenceView;
    public TextView pointsView;
    public ImageView logoView;
    public RelativeLayout rowLayout;

    public TableRowViewHolder(View itemView) {
        super(itemView);
    }
}
