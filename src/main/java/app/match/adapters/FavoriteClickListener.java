/*
 * Toggles one match in and out of the local favorites table when its favorite icon is clicked. A
 * one-element boolean array holds the current state, which lets the flag be shared by reference
 * with whoever built the listener. Each click deletes or inserts a row, swaps the icon, shows a
 * toast and flips the flag. Rows are identified by fixture id together with the tip.
 */
package app.match.adapters;

import app.click.TipsAdapter;

import app.features.FavoritesDbHelper;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import com.welvavio.empire.surebetsapp.models.Games;
import com.welvavio.empire.surebetsapp.R;

public final class FavoriteClickListener implements View.OnClickListener {
    public final TipsAdapter owner;
    /**
     * Element 0 is true while the match counts as stored; it is flipped after every click.
     */
    public final boolean[] favoriteState;
    public final FavoritesDbHelper dbHelper;
    public final Games match;
    public final MatchDetailViewHolder holder;

    public FavoriteClickListener(TipsAdapter owner, boolean[] favoriteState,
                          FavoritesDbHelper dbHelper, Games match,
                          MatchDetailViewHolder holder) {
        this.owner = owner;
        this.favoriteState = favoriteState;
        this.dbHelper = dbHelper;
        this.match = match;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (favoriteState[0]) { // Remove from favorites
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // Deletion matches both fixture_id and tip, so the same fixture saved with a different
            // tip remains.
            db.delete("favorites", "fixture_id=? AND tip=?",
                    new String[]{String.valueOf(match.fixtureId), match.tip});
            // The database is opened and closed within each click, so no connection is held
            // between clicks.
            db.close();
            holder.favoriteIcon.setImageResource(R.drawable.ic_favorite_border);
            Toast.makeText(owner.context, "Removed from favorites",
                    Toast.LENGTH_SHORT).show();
        } else { // Add to favorites
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            // Every column of the row comes from the match as it stands at click time.
            values.put("fixture_id", match.fixtureId);
            values.put("home_team", match.homeTeam);
            values.put("away_team", match.awayTeam);
            values.put("home_logo", match.homeLogo);
            values.put("away_logo", match.awayLogo);
            values.put("league_name", match.leagueName);
            values.put("league_logo", match.leagueLogo);
            values.put("fixture_time", match.fixtureTime);
            values.put("tip", match.tip);
            values.put("result", match.result);
            values.put("status", match.status);
            db.insert("favorites", null, values);
            db.close();
            holder.favoriteIcon.setImageResource(R.drawable.ic_favorite);
            Toast.makeText(owner.context, "Added to favorites",
                    Toast.LENGTH_SHORT).show();
        }
        // The flip comes after the branch, so clicks alternate; e.g. a false flag inserts and
        // becomes true, and the next click deletes.
        favoriteState[0] = !favoriteState[0];
    }
}
