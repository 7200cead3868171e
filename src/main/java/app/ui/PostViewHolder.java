/*
 * Handles taps on a list row. It reads the tapped item from the adapter held in
 * adapterHolder.owner and opens either a favorites screen or a details screen for that category.
 * For the details screen, a fixed table maps known category titles to endpoint paths, and the
 * resolved address is passed along with the title.
 */
package app.ui;

import app.click.TipsAdapter;
import app.handlers.ErrorHandler;
import app.net.ServerSetting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.empire.surebetsapp.activities.FavoritesActivity;
import com.welvavio.empire.surebetsapp.activities.PostDetails;
import com.welvavio.empire.surebetsapp.models.Model_Main;

import java.util.ArrayList;
import java.util.HashMap;

public final class PostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView icon;
    public TextView title;
    public TextView subtitle;
    public ErrorHandler adapterHolder;

    @Override
    public final void onClick(View view) {
        // The bound position indexes the adapter's items list directly.
        int position = getBindingAdapterPosition();
        TipsAdapter postAdapter = (TipsAdapter) adapterHolder.owner;
        ArrayList<Model_Main> items = postAdapter.items;
        // The title "Favorites" bypasses the URL table and opens FavoritesActivity.
        boolean isFavorites = items.get(position).title.equals("Favorites");
        Context context = postAdapter.context;
        if (!isFavorites) {
            Model_Main currentItem = items.get(position);
            Intent intent = new Intent(context, PostDetails.class);
            // Keys must match item titles exactly, including case and spacing, because lookup uses
            // containsKey on the title.
            HashMap urls = new HashMap();
            urls.put("Home/Win/Draw", "https://api.example/app_json_scrits/json_homeawaydraw.php");
            urls.put("Double Chance", "https://api.example/app_json_scrits/json_doublechance.php");
            urls.put("Over/Under 1.5", "https://api.example/app_json_scrits/json_ov_un_one_five.php");
            urls.put("Over/Under 2.5", "https://api.example/app_json_scrits/json_ov_un_two_five.php");
            urls.put("Over/Under 3.5", "https://api.example/app_json_scrits/json_ov_un_three_five.php");
            urls.put("BTTS/GG", "https://api.example/app_json_scrits/json_btts.php");
            urls.put("Combo Tips", "https://api.example/app_json_scrits/json_combo.php");
            urls.put("Top Picks", "https://api.example/app_json_scrits/json_toppicks.php");
            urls.put("Safe 2+", "https://api.example/app_json_scrits/json_betofday.php");
            String categoryTitle = currentItem.title;
            if (urls.containsKey(categoryTitle)) {
                // ServerSetting.url turns the path into the value sent; an unknown title sends no
                // "url" extra, only the title.
                intent.putExtra("url", ServerSetting.url((String) urls.get(categoryTitle)));
            }
            intent.putExtra("title", categoryTitle);
            context.startActivity(intent);
            return;
        }
        context.startActivity(new Intent(context, FavoritesActivity.class));
    }

    public PostViewHolder(View view) {
        super(view);
    }
}
