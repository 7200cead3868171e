/*
 * Holds four text views for one recycled row; the constructor leaves them null, so they must be
 * assigned after inflation.
 */
package app.match.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FourTextViewHolder extends RecyclerView.ViewHolder {
    public TextView firstText;
    public TextView secondText;
    public TextView thirdText;
    public TextView fourthText;

    public FourTextViewHolder(View itemView) {
        super(itemView);
    }
}
