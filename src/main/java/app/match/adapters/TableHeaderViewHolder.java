package app.match.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The league table's header row. The constructor looks up no views; the adapter assigns every
 * field.
 */
public class TableHeaderViewHolder extends RecyclerView.ViewHolder {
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

    public TableHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
