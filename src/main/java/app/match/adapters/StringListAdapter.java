/*
 * Shows a list of strings, one per row, using the item_goal layout. onCreateViewHolder inflates a
 * row and stores its goal_text view in a SimpleTextViewHolder. onBindViewHolder casts the holder
 * back and each item to CharSequence, so every element must be a CharSequence or binding throws
 * ClassCastException.
 */
package app.match.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import com.welvavio.empire.surebetsapp.R;

public final class StringListAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, so edits to the list appear only after the adapter is notified.
     */
    public final ArrayList items;

    public StringListAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SimpleTextViewHolder) holder).textView.setText((CharSequence) items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goal, parent, false);
        SimpleTextViewHolder holder = new SimpleTextViewHolder(view);
        holder.textView = view.findViewById(R.id.goal_text);
        return holder;
    }
}
