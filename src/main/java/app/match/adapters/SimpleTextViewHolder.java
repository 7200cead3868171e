/*
 * Holds one text view for a row; StringListAdapter assigns it right after inflating the row.
 */
package app.match.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleTextViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public SimpleTextViewHolder(View itemView) {
        super(itemView);

    }
}
