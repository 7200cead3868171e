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
    public ErrorHandler adapter;

    /**
     * The "Favorites" row opens FavoritesActivity; every other row opens PostDetails.
     */
    @Override
    public final void onClick(View view) {
        ErrorHandler handler = this.adapter;
        int position = getBindingAdapterPosition();
        // The owner must be a TipsAdapter, or this cast throws ClassCastException.
        TipsAdapter postAdapter = (TipsAdapter) handler.owner;
        ArrayList<Model_Main> arrayList = postAdapter.items;
        boolean equals = arrayList.get(position).title.equals("Favorites");
        Context context = postAdapter.context;
        if (!equals) {
            Model_Main currentItem = arrayList.get(position);
            Intent i = new Intent(context, PostDetails.class);
            // Rebuilt on every click. Keys must match item titles exactly, case included.
            HashMap map = new HashMap();
            map.put("Home/Win/Draw", "https://api.example/app_json_scrits/json_homeawaydraw.php");
            map.put("Double Chance", "https://api.example/app_json_scrits/json_doublechance.php");
            map.put("Over/Under 1.5", "https://api.example/app_json_scrits/json_ov_un_one_five.php");
            map.put("Over/Under 2.5", "https://api.example/app_json_scrits/json_ov_un_two_five.php");
            map.put("Over/Under 3.5", "https://api.example/app_json_scrits/json_ov_un_three_five.php");
            map.put("BTTS/GG", "https://api.example/app_json_scrits/json_btts.php");
            map.put("Combo Tips", "https://api.example/app_json_scrits/json_combo.php");
            map.put("Top Picks", "https://api.example/app_json_scrits/json_toppicks.php");
            map.put("Safe 2+", "https://api.example/app_json_scrits/json_betofday.php");
            String str = currentItem.title;
            // Titles missing from the map still open PostDetails, just without a "url" extra.
            if (map.containsKey(str)) {
                i.putExtra("url", ServerSetting.url((String) map.get(str)));
            }
            // The title is always passed, whether or not a url was found.
            i.putExtra("title", str);
            context.startActivity(i);
            return;
        }
        context.startActivity(new Intent(context, FavoritesActivity.class));
    }

    public PostViewHolder(View view) {
        super(view);
    }
}
