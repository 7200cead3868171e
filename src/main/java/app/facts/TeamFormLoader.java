/*
 * Reads home and away team form entries from the cache database for FactsFragment and asks it for
 * a network fetch when entries are missing. Both constructors store the same five values plus mode
 * and differ only in parameter order. Mode 0 only checks that both keys exist and calls
 * fetchFromNetwork directly if either does not. Mode 1 parses each cached entry as JSON and passes
 * it to owner.postResult with a home flag. A missing side posts a loader in mode 2 or 3 to the UI
 * thread, and each of those calls fetchFromNetwork for both teams.
 */
package app.facts;

import android.util.Log;

import app.features.CacheDao;
import app.features.StampedPair;

import com.welvavio.empire.surebetsapp.SureBetsApp;

import org.json.JSONException;
import org.json.JSONObject;

public final class TeamFormLoader implements Runnable {
    public final int mode;

    public TeamFormLoader(
            FactsFragment owner,
            String homeKey,
            String awayKey,
            int homeTeamId,
            int awayTeamId, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.homeKey = homeKey;
        this.awayKey = awayKey;
        this.homeTeamId = homeTeamId;
        this.awayTeamId = awayTeamId;

    }

    /**
     * Same fields as the constructor above with ids before keys; mode 1 uses this form when it
     * posts modes 2 and 3.
     */
    public TeamFormLoader(
            FactsFragment owner,
            int homeTeamId,
            int awayTeamId,
            String homeKey,
            String awayKey, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.homeTeamId = homeTeamId;
        this.awayTeamId = awayTeamId;
        this.homeKey = homeKey;
        this.awayKey = awayKey;
    }

    public final FactsFragment owner;

    public final String homeKey;

    public final String awayKey;

    public final int homeTeamId;

    public final int awayTeamId;

    public final void run() {
        switch (mode) {
            case 0: {
                String homeKey = this.homeKey;
                String awayKey = this.awayKey;
                int homeId = this.homeTeamId;
                int awayId = this.awayTeamId;
                FactsFragment owner = this.owner;
                try {
                    CacheDao cacheDao =
                            SureBetsApp.database.cacheDao(); //-> AppDatabase
                    StampedPair cachedHome = cacheDao.getByKey(homeKey);
                    StampedPair cachedAway = cacheDao.getByKey(awayKey);

                    // A full hit does nothing in mode 0, and fetchFromNetwork runs on the calling
                    // thread here, not on the UI thread.
                    if (cachedHome == null || cachedAway == null) {
                        owner.fetchFromNetwork(homeKey, homeId, awayKey, awayId);
                    }
                } catch (Exception e) {
                    Log.e("Fragment_Facts", "Error loading team forms from database", e);
                }
                break;
            }
            case 1: {
                String homeKey = this.homeKey;
                String awayKey = this.awayKey;
                FactsFragment owner = this.owner;
                try {
                    CacheDao cacheDao =
                            SureBetsApp.database.cacheDao(); //-> AppDatabase
                    StampedPair cachedHome = cacheDao.getByKey(homeKey);
                    StampedPair cachedAway = cacheDao.getByKey(awayKey);
                    int homeId = this.homeTeamId;
                    int awayId = this.awayTeamId;

                    // Each side is handled on its own: with only the away entry cached, the home
                    // miss posts a fetch for both teams while the cached away JSON is still passed
                    // to postResult.
                    if (cachedHome != null) {
                        Log.d("Fragment_Facts", "Home form loaded from cache: " + cachedHome.value);
                        try {
                            JSONObject homeObj = new JSONObject(cachedHome.value);
                            // true marks the home side; postResult is called on the thread running
                            // run(), not posted to the UI thread.
                            owner.postResult(homeObj, true, homeId, awayId);
                        } catch (JSONException e) {
                            // A cached entry that is not valid JSON is only logged; no fetch
                            // replaces it.
                            Log.e("Fragment_Facts", "JSON parsing error", e);
                        }
                    } else {
                        Log.d("Fragment_Facts", "No home form found in cache, fetching from network");
                        owner.requireActivity().runOnUiThread(new TeamFormLoader(owner, homeId, awayId, homeKey, awayKey, 2));
                    }

                    if (cachedAway != null) {
                        Log.d("Fragment_Facts", "Away form loaded from cache: " + cachedAway.value);
                        try {
                            JSONObject awayObj = new JSONObject(cachedAway.value);
                            owner.postResult(awayObj, false, homeId, awayId);
                        } catch (JSONException e) {
                            Log.e("Fragment_Facts", "JSON parsing error", e);
                        }
                    } else {
                        Log.d("Fragment_Facts", "No away form found in cache, fetching from network");
                        // When both sides are missing, two loaders are posted and fetchFromNetwork
                        // runs twice, each time for both teams.
                        owner.requireActivity().runOnUiThread(new TeamFormLoader(owner, homeId, awayId, homeKey, awayKey, 3));
                    }
                } catch (Exception e) {
                    // Also catches IllegalStateException from requireActivity when the fragment is
                    // detached, so nothing is posted.
                    Log.e("Fragment_Facts", "Error loading team forms from cache", e);
                }
                break;
            }
            // Mode 2 and the default are identical: fetchFromNetwork always receives both keys and
            // ids, whichever side was missing.
            case 2: {
                FactsFragment owner = this.owner;
                int homeId = this.homeTeamId;
                int awayId = this.awayTeamId;
                owner.fetchFromNetwork(homeKey, homeId, awayKey, awayId);
                break;
            }
            default: {
                FactsFragment owner = this.owner;
                int homeId = this.homeTeamId;
                int awayId = this.awayTeamId;
                owner.fetchFromNetwork(homeKey, homeId, awayKey, awayId);
                break;
            }
        }
    }
}
