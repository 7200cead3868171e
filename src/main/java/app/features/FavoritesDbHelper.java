/*
 * Creates and versions the SQLite database that holds favorite fixtures, one row per fixture and
 * tip.
 */
package app.features;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class FavoritesDbHelper extends SQLiteOpenHelper {

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // UNIQUE (fixture_id, tip) lets one fixture be saved with several tips but rejects a
        // second row with the same pair.
        db.execSQL("CREATE TABLE favorites (_id INTEGER PRIMARY KEY AUTOINCREMENT, fixture_id INTEGER, home_team TEXT, away_team TEXT, home_logo TEXT, away_logo TEXT, league_name TEXT, league_logo TEXT, fixture_time TEXT, tip TEXT, result TEXT, status TEXT, UNIQUE (fixture_id, tip));");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops all saved favorites and recreates the table, so this schema
        // must match the one in onCreate.
        db.execSQL("DROP TABLE IF EXISTS favorites");
        db.execSQL("CREATE TABLE favorites (_id INTEGER PRIMARY KEY AUTOINCREMENT, fixture_id INTEGER, home_team TEXT, away_team TEXT, home_logo TEXT, away_logo TEXT, league_name TEXT, league_logo TEXT, fixture_time TEXT, tip TEXT, result TEXT, status TEXT, UNIQUE (fixture_id, tip));");
    }
    public FavoritesDbHelper(Context context) {
        super(context, "favorites.db", null, 1);
    }

}
