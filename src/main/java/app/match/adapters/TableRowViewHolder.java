package app.match.adapters;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * One team row of the league table: the header's cells plus rowLayout, which carries the highlight
 * background. The constructor looks up no views; the adapter assigns every field.
 */
public final class TableRowViewHolder extends TableHeaderViewHolder {
    public RelativeLayout rowLayout;

    public TableRowViewHolder(View itemView) {
        super(itemView);
    }
}
