/*
 * Shows the rows of the SQLite favorites table in a RecyclerView through TipsAdapter, which is
 * given the same list that reloadFavorites clears and refills. onCreate reads the table once on
 * the main thread, then starts FavoritesUpdater on a background thread. The ad fields are read
 * here but not set in this class: the lifecycle methods forward pause, resume and destroy to
 * adView when present, and finish shows interstitialAd when present.
 */
package com.welvavio.empire.surebetsapp.activities;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ActionClickListener;
import app.click.ClickDispatcher;
import app.click.FavoritesUpdater;
import app.click.TipsAdapter;
import app.features.FavoritesDbHelper;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.welvavio.empire.surebetsapp.R;
import com.welvavio.empire.surebetsapp.models.Games;

import java.util.ArrayList;

/**
 * The saved tips (table favorites), listed like the tips pages. FavoritesUpdater switches between
 * the list and the empty view and brings the ads; the reload button reads the table again.
 */
public class FavoritesActivity extends AppCompatActivity {

    /**
     * Final, so the instance handed to TipsAdapter in onCreate is the one reloadFavorites clears
     * and fills again.
     */
    public final ArrayList<Games> favorites = new ArrayList<>();
    public TipsAdapter adapter;

    public View emptyView;
    public View contentView;
    public View loadingView;
    public ViewGroup adContainer;

    public boolean isLoadingAd;
    /**
     * Null until an interstitial has loaded; finish shows it only when it is set.
     */
    public InterstitialAd interstitialAd;
    /**
     * Null until a banner exists; each lifecycle method below checks for null before forwarding to
     * it.
     */
    public AdView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);

        emptyView = findViewById(R.id.favorites_empty);
        contentView = findViewById(R.id.favorites_list);
        loadingView = findViewById(R.id.favorites_loading);
        adContainer = findViewById(R.id.ad_container);

        // The same view as contentView (both are favorites_list), looked up again with the
        // RecyclerView type.
        RecyclerView recyclerView = findViewById(R.id.favorites_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before reloadFavorites runs, because that method ends by calling
        // adapter.notifyDataSetChanged().
        adapter = new TipsAdapter(this, favorites);
        recyclerView.setAdapter(adapter);

        findViewById(R.id.favorites_reload).setOnClickListener(new ClickDispatcher(0, this));
        findViewById(R.id.favorites_rate).setOnClickListener(new ActionClickListener(0, this));

        // The first read happens on the main thread before the background FavoritesUpdater thread
        // starts.
        reloadFavorites();
        new Thread(new FavoritesUpdater(this, 0)).start();
    }

    /**
     * Reads every row of the favorites table into the list, in the order they were saved.
     */
    public final void reloadFavorites() {
        // Cleared first so a reload replaces the rows instead of adding to them; an empty table
        // leaves an empty list.
        favorites.clear();
        SQLiteDatabase db = new FavoritesDbHelper(this).getReadableDatabase();
        // A null projection returns every column, so each getColumnIndexOrThrow below finds its
        // name; a missing column throws IllegalArgumentException. Ordering is by _id.
        Cursor cursor = db.query("favorites", null, null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            Games game = new Games();
            game.fixtureId = cursor.getInt(cursor.getColumnIndexOrThrow("fixture_id"));
            game.homeTeam = cursor.getString(cursor.getColumnIndexOrThrow("home_team"));
            game.awayTeam = cursor.getString(cursor.getColumnIndexOrThrow("away_team"));
            game.homeLogo = cursor.getString(cursor.getColumnIndexOrThrow("home_logo"));
            game.awayLogo = cursor.getString(cursor.getColumnIndexOrThrow("away_logo"));
            game.leagueName = cursor.getString(cursor.getColumnIndexOrThrow("league_name"));
            game.leagueLogo = cursor.getString(cursor.getColumnIndexOrThrow("league_logo"));
            game.fixtureTime = cursor.getString(cursor.getColumnIndexOrThrow("fixture_time"));
            game.tip = cursor.getString(cursor.getColumnIndexOrThrow("tip"));
            game.result = cursor.getString(cursor.getColumnIndexOrThrow("result"));
            game.status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
            // The table keeps no result label or value, so the row's result line shows the saved
            // status and result.
            game.resultLabel = game.status;
            game.resultValue = game.result;
            favorites.add(game);
        }
        // Every row is in a Games object by now, so the cursor and database are closed before the
        // adapter is told.
        cursor.close();
        db.close();
        // A full refresh, since any number of rows may have been added or removed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public final void onDestroy() {
        // The banner is destroyed before super.onDestroy() so it is released while the activity is
        // still valid.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void finish() {
        // As on PostDetails, the interstitial FavoritesUpdater loaded is shown on the way out.
        super.finish();
        // Runs after super.finish(); with no loaded ad only a debug line is logged.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("FavoritesActivity", "showInterstitial: Ad did not load");
        }
    }
}
