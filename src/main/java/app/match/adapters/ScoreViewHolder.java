/*
 * Holds home and away formation and coach texts for one row; the constructor passes only the item
 * view on, leaving every field null.
 */
package app.match.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ScoreViewHolder extends RecyclerView.ViewHolder {
    public TextView homeFormationView;
    public TextView awayFormationView;
    public TextView homeCoachView;
    public TextView awayCoachView;

    public ScoreViewHolder(View itemView) {
        super(itemView);
    }
}
