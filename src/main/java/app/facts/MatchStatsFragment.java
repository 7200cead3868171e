/*
 * Shows per-team match statistics for one fixture as pairs of home and away text views.
 * onCreateView binds the views, copies fixture details from the Tips_Details host and picks a
 * source by status code. LIVE, unlisted or missing statuses call fetchMatchStats. FT, AET, PEN and
 * ABD start MatchStatsCacheTask in mode 0 on a background thread. The six codes from NS to WO make
 * no request. fetchMatchStats queues a fixtures request on the app-wide queue with a
 * ResponseListener that holds this fragment. parseMatchStats fills the views from a fixtures JSON
 * object, matching each statistic to a side by team id and to a view by its type string.
 */
package app.facts;

import androidx.fragment.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.callbacks.ResponseListener;
import app.click.TaskResultHandler;

import com.android.volley.toolbox.Volley;
import com.welvavio.empire.surebetsapp.R;
import com.welvavio.empire.surebetsapp.SureBetsApp;
import com.welvavio.empire.surebetsapp.activities.Tips_Details;

import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be hosted by Tips_Details, because onCreateView casts getActivity() to it and throws
 * ClassCastException for any other activity.
 */
public class MatchStatsFragment extends Fragment {

    public View rootView;
    /**
     * There are sixteen home/away pairs, one per statistic type. parseMatchStats sets a pair only
     * when the response has an entry of that type; otherwise the layout's own text stays.
     */
    public TextView homePossession, awayPossession;
    public TextView homeShotsOnGoal, awayShotsOnGoal;
    public TextView homeTotalShots, awayTotalShots;
    public TextView homeShotsOffGoal, awayShotsOffGoal;
    public TextView homeShotsInsideBox, awayShotsInsideBox;
    public TextView homeShotsOutsideBox, awayShotsOutsideBox;
    public TextView homeBlockedShots, awayBlockedShots;
    public TextView homeCornerKicks, awayCornerKicks;
    public TextView homeOffsides, awayOffsides;
    public TextView homeFouls, awayFouls;
    public TextView homeYellowCards, awayYellowCards;
    public TextView homeRedCards, awayRedCards;
    public TextView homeTotalPasses, awayTotalPasses;
    public TextView homeAccuratePasses, awayAccuratePasses;
    public TextView homePassPercent, awayPassPercent;
    public TextView homeGoalkeeperSaves, awayGoalkeeperSaves;


    /**
     * Both values are copied from the Tips_Details host in onCreateView. Without a host they stay 0 and null,
     * and a null status falls through to a network fetch.
     */
    public int fixtureId;
    /**
     * Compared with case-sensitive equals, so only the exact upper-case codes listed in
     * onCreateView select the cache or no-request branch; any other text, such as "live", goes to
     * fetchMatchStats.
     */
    public String fixtureStatus;

    public String homeTeamName, awayTeamName;
    public RelativeLayout noStatsLayout;
    /**
     * Used as a raw prefix: fetchMatchStats appends "fixtures?id=" to it with no separator added.
     */
    public String apiBaseUrl;
    public String apiHost;
    public String apiKey;
    public NestedScrollView statsScrollView;
    public TextView noStatsText;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is not attached to container here (third argument false). onCreateView returns it instead.
        rootView = inflater.inflate(R.layout.single_tips_layout_stats, container, false);



        // Every id must exist in single_tips_layout_stats. A missing id makes findViewById return
        // null, and the first setText or setVisibility on that field then throws
        // NullPointerException.
        awayShotsOnGoal = rootView.findViewById(R.id.stats_away_shots);
        homeShotsOnGoal = rootView.findViewById(R.id.stats_home_shots);
        homePossession = rootView.findViewById(R.id.stats_home_possession);
        awayPossession = rootView.findViewById(R.id.stats_away_possession);
        homeTotalShots = rootView.findViewById(R.id.stats_home_total_shots);
        awayTotalShots = rootView.findViewById(R.id.stats_away_total_shots);
        homeShotsOffGoal = rootView.findViewById(R.id.stats_home_shots_off_goal);
        awayShotsOffGoal = rootView.findViewById(R.id.stats_away_shots_off_goal);
        homeShotsInsideBox = rootView.findViewById(R.id.stats_home_shots_inside_box);
        awayShotsInsideBox = rootView.findViewById(R.id.stats_away_shots_inside_box);
        homeShotsOutsideBox = rootView.findViewById(R.id.stats_home_shots_outside_box);
        awayShotsOutsideBox = rootView.findViewById(R.id.stats_away_shots_outside_box);
        homeBlockedShots = rootView.findViewById(R.id.stats_home_blocked_shots);
        awayBlockedShots = rootView.findViewById(R.id.stats_away_blocked_shots);
        homeCornerKicks = rootView.findViewById(R.id.stats_home_corner_kicks);
        awayCornerKicks = rootView.findViewById(R.id.stats_away_corner_kicks);
        homeOffsides = rootView.findViewById(R.id.stats_home_offsides);
        awayOffsides = rootView.findViewById(R.id.stats_away_offsides);
        homeFouls = rootView.findViewById(R.id.stats_home_fouls);
        awayFouls = rootView.findViewById(R.id.stats_away_fouls);
        homeYellowCards = rootView.findViewById(R.id.stats_home_yellow_cards);
        awayYellowCards = rootView.findViewById(R.id.stats_away_yellow_cards);
        homeRedCards = rootView.findViewById(R.id.stats_home_red_cards);
        awayRedCards = rootView.findViewById(R.id.stats_away_red_cards);
        homeTotalPasses = rootView.findViewById(R.id.stats_home_total_passes);
        awayTotalPasses = rootView.findViewById(R.id.stats_away_total_passes);
        homeAccuratePasses = rootView.findViewById(R.id.stats_home_accurate_passes);
        awayAccuratePasses = rootView.findViewById(R.id.stats_away_accurate_passes);
        homePassPercent = rootView.findViewById(R.id.stats_home_pass_percent);
        awayPassPercent = rootView.findViewById(R.id.stats_away_pass_percent);
        homeGoalkeeperSaves = rootView.findViewById(R.id.stats_home_goalkeeper_saves);
        awayGoalkeeperSaves = rootView.findViewById(R.id.stats_away_goalkeeper_saves);
        noStatsLayout = rootView.findViewById(R.id.no_event_layout);
        noStatsText = rootView.findViewById(R.id.no_stats_text);
        statsScrollView = rootView.findViewById(R.id.statsScrollView);



        /**
         * Handle when no stats
         */

        noStatsLayout.setVisibility(View.GONE);





        if (getContext() != null) {
            Volley.newRequestQueue(getContext());
        }


        /**
         * Get data from Activity
         */
        Tips_Details details =  (Tips_Details) getActivity();
        // fixtureStatus is read as a public field of the host, while the other values come through
        // getters. All seven are copied once per view creation, so a later status change in the
        // host is only seen when the view is recreated.
        if (details != null) {
            fixtureId = details.getFixtureId();
            homeTeamName = details.getHomeName();
            awayTeamName =  details.getAwayName();
            apiBaseUrl =  details.getUrl();
            apiHost = details.getHeader();
            apiKey = details.getKey();
            fixtureStatus  =   details.fixtureStatus;


        }




        // Checks run in order: LIVE first, then FT, AET, PEN and ABD, then the six codes NS to WO.
        // For example, "HT" matches none and, like LIVE, gets a fresh network fetch.
        if (fixtureStatus != null) {
            if (fixtureStatus.equals("LIVE")) {
                fetchMatchStats();
            } else if (fixtureStatus.equals("FT") || fixtureStatus.equals("AET") || fixtureStatus.equals("PEN") || fixtureStatus.equals("ABD")) {
                // MatchStatsCacheTask runs on a new single-thread executor, off the UI thread; no
                // network request is made from this branch.
                Executors.newSingleThreadExecutor().execute(new MatchStatsCacheTask(this, 0));

            } else if (fixtureStatus.equals("NS") || fixtureStatus.equals("TBD") || fixtureStatus.equals("PST") || fixtureStatus.equals("CANC") || fixtureStatus.equals("AWD") || fixtureStatus.equals("WO")) {

                statsScrollView.setVisibility(View.VISIBLE);
                // No request is made for these six statuses; the only text change is the no_stats
                // string placed in noStatsText.
                noStatsText.setText(getString(R.string.no_stats));
                noStatsLayout.setVisibility(View.GONE);

            } else {
                fetchMatchStats();
            }
        } else {
            fetchMatchStats();
        }




        // The view is returned at once. Any request or task started above finishes later, so at
        // this point the stat views still hold their layout text.
        return rootView;




    }



    /**
     * Each call queues a new request. Unlike the odds fragments, there is no timestamp check or
     * cache key here.
     */
    public final void fetchMatchStats() {
        // With fixtureId 1234 the URL is apiBaseUrl followed by "fixtures?id=1234".
        String url =  apiBaseUrl + "fixtures?id=" + fixtureId;
        Log.d("Match_Stats", "fetchMatchStatsFromNetwork: "+url);

        // The request is added to the queue from SureBetsApp.getInstance(), shared across the app,
        // and the ResponseListener is given this fragment.
        ApiRequest fixtureRequest = new ApiRequest(this, url,
                new ResponseListener(21, this), new TaskResultHandler(19), 4
        );
        SureBetsApp.getInstance().getRequestQueue().add(fixtureRequest);

    }



    /**
     * Changes views directly, so it must be called on the UI thread.
     */
    public final void parseMatchStats(JSONObject response) {
        // When isAdded() is false nothing below runs, so no view is touched.
        if (!isAdded()) return;

        try {

            // Expects {"response":[fixture, ...]}. A missing "response" key, or any missing key
            // further in, throws JSONException, which is caught at the end.
            JSONArray fixtures = response.getJSONArray("response");
            // Each fixture in the array is handled in turn. With more than one fixture, the later
            // one's values overwrite the earlier one's in the same views.
            for(int j = 0; j < fixtures.length(); j++){

                JSONObject fixture = fixtures.getJSONObject(j);
                // The home and away team objects supply the ids that decide which side's views
                // each statistic entry goes to.
                JSONObject teams =  fixture.getJSONObject("teams");
                JSONObject home =  teams.getJSONObject("home");
                JSONObject away =  teams.getJSONObject("away");


                // Holds one block per team, and each block has a team object and its own list of
                // {type, value} entries.
                JSONArray statistics = fixture.getJSONArray("statistics");
                Log.d("Match_Stats", "onResponse: "+statistics.length());

                if (statistics.length() == 0 )
                {

                    statsScrollView.setVisibility(View.VISIBLE);
                    noStatsText.setText(getString(R.string.no_stats));
                    noStatsLayout.setVisibility(View.GONE);
                }else {

                    noStatsLayout.setVisibility(View.VISIBLE);
                    statsScrollView.setVisibility(View.GONE);

                }



                // With an empty statistics array this loop does not run, and the stat views keep
                // their previous text.
                for(int k = 0; k < statistics.length(); k++){
                    JSONObject teamStats = statistics.getJSONObject(k);
                    JSONObject team = teamStats.getJSONObject("team");
                    JSONArray statsData = teamStats.getJSONArray("statistics");

                    // Each entry's type can equal at most one of the sixteen type strings below,
                    // so at most one view is set per entry.
                    for (int l  =  0; l < statsData.length(); l++){
                        JSONObject stat = statsData.getJSONObject(l);
                        // Android's getString coerces non-string JSON values, so numeric ids
                        // compare as text: a team id of 33 becomes "33" on both sides. The home
                        // test comes first, so if both teams shared an id, only home views would
                        // be set.
                        if (team.getString("id").equals(home.getString("id")) && stat.getString("type").equals("Shots on Goal")) {
                            // A JSON null value comes back from getString as the text "null". So
                            // {"type":"Shots on Goal","value":null} shows "0", while a value of 5
                            // shows "5".
                            if (stat.getString("value").equals("null")){ homeShotsOnGoal.setText("0");} else { homeShotsOnGoal.setText(stat.getString("value")); }
                        }
                        else if (team.getString("id").equals(away.getString("id")) && stat.getString("type").equals("Shots on Goal")) {
                            if (stat.getString("value").equals("null")){ awayShotsOnGoal.setText("0");} else { awayShotsOnGoal.setText(stat.getString("value")); }
                        }

                        if (team.getString("id").equals(home.getString("id")) && stat.getString("type").equals("Ball Possession")) {
                            // Values are not parsed; a possession value such as "55%" is put into
                            // the view exactly as received.
                            if (stat.getString("value").equals("null")){ homePossession.setText("0");}else { homePossession.setText(stat.getString("value")); }
                        }
                        else if (team.getString("id").equals(away.getString("id")) && stat.getString("type").equals("Ball Possession")) {
                            if (stat.getString("value").equals("null")){ awayPossession.setText("0");}else {  awayPossession.setText(stat.getString("value")); }

                        }

                        // Type strings are compared exactly and case-sensitively, so a response
                        // typed "Total shots" would set neither view.
                        if (team.getString("id").equals(home.getString("id")) && stat.getString("type").equals("Total Shots")) {
                            if(stat.getString("value").equals("null")){ homeTotalShots.setText("0");} else { homeTotalShots.setText(stat.getString("value")); }
                        }
                        else if (team.getString("id").equals(away.getString("id")) && stat.getString("type").equals("Total Shots")) {
                            if (stat.getString("value").equals("null")){ awayTotalShots.setText("0");} else { awayTotalShots.setText(stat.getString("value")); }
                        }

                        if (team.getString("id").equals(home.getString("id")) && stat.getString("type").equals("Shots off Goal")) {
                            if (stat.getString("value").equals("null")){ homeShotsOffGoal.setText("0");} else{ homeShotsOffGoal.setText(stat.getString("value")); }
                        }
                        else if (team.getString("id").equals(away.getString("id")) && stat.getString("type").equals("Shots off Goal")) {
                            if (stat.getString("value").equals("null")){ awayShotsOffGoal.setText("0");} else { awayShotsOffGoal.setText(stat.getString("value")); }
                        }

                        // The expected text is "Shots insidebox", with no space in "insidebox".
                        // Any other spelling leaves both inside-box views unset.
                        if (team.getString("id").equals(home.getString("id")) && stat.getString("type").equals("Shots insidebox")) {
                            if (stat.getString("value").equals("null")){ homeShotsInsideBox.setText("0");} else { homeShotsInsideBox.setText(stat.getString("value")); }
                        }
                        else if (team.getString("id").equals(away.getString("id")) && stat.getString("type").equals("Shots insidebox")) {
                            if (stat.getString("value").equals("null")){ awayShotsInsideBox.setText("0");} else { awayShotsInsideBox.setText(stat.getString("value")); }
                        }

                        if (team.getString("id").equals(home.getString("id")) && stat.getString("type").equals("Shots outsidebox")) {
                            if (stat.getString("value").equals("null") ){ homeShotsOutsideBox.setText("0");} else { homeShotsOutsideBox.setText(stat.getString("value")); }
                        }
                        else if (team.getString("id").equals(away.getString("id")) && stat.getString("type").equals("Shots outsidebox")) {
                            if (stat.getString("value").equals("null")){ awayShotsOutsideBox.setText("0");} else { awayShotsOutsideBox.setText(stat.getString("value")); }
                        }

                        // Each type uses an if for home and an else-if for away, so an entry whose
                        // team id matches neither side is skipped.
                        if (team.getString("id").equals(home.getString("id")) && stat.getString("type").equals("Blocked Shots")) {
                            if (stat.getString("value").equals("null")){ homeBlockedShots.setText("0");} else { homeBlockedShots.setText(stat.getString("value")); }
                        }else if (team.getString("id").equals(away.getString("id")) && stat.getString("type").equals("Blocked Shots")) {
                            if (stat.getString("value").equals("null")){ awayBlockedShots.setText("0");} else { awayBlockedShots.setText(stat.getString("value")); }
                        }

                        if (team.getString("id").equals(home.getString("id")) && stat.getString("type").equals("Corner Kicks")) {
                            if (stat.getString("value").equals("null") ){ homeCornerKicks.setText("0");} else { homeCornerKicks.setText(stat.getString("value")); }
                        }
                        else if (team.getString("id").equals(away.getString("id")) && stat.getString("type").equals("Corner Kicks")) {
                            if (stat.getString("value").equals("null") ){ awayCornerKicks.setText("0");} else { awayCornerKicks.setText(stat.getString("value")); }
                        }

                        if (team.getString("id").equals(home.getString("id")) && stat.getString("type").equals("Offsides")) {
                            if (stat.getString("value").equals("null")){ homeOffsides.setText("0");} else { homeOffsides.setText(stat.getString("value")); }
                        }
                        else if (team.getString("id").equals(away.getString("id")) && stat.getString("type").equals("Offsides")) {
                            if (stat.getString("value").equals("null")){ awayOffsides.setText("0");} else { awayOffsides.setText(stat.getString("value")); }
                        }

                        if (team.getString("id").equals(home.getString("id")) && stat.getString("type").equals("Fouls")) {
                            if(stat.getString("value").equals("null")){ homeFouls.setText("0");} else { homeFouls.setText(stat.getString("value")); }
                        }
                        else if (team.getString("id").equals(away.getString("id")) && stat.getString("type").equals("Fouls")) {
                            if (stat.getString("value").equals("null")){ awayFouls.setText("0");} else { awayFouls.setText(stat.getString("value")); }
                        }

                        if (team.getString("id").equals(home.getString("id")) && stat.getString("type").equals("Yellow Cards")) {
                            if (stat.getString("value").equals("null")  ){ homeYellowCards.setText("0");} else{ homeYellowCards.setText(stat.getString("value")); }
                        }
                        else if (team.getString("id").equals(away.getString("id")) && stat.getString("type").equals("Yellow Cards")) {
                            if( stat.getString("value").equals("null") ){ awayYellowCards.setText("0");} else { awayYellowCards.setText(stat.getString("value")); }
                        }
                        if (team.getString("id").equals(home.getString("id")) && stat.getString("type").equals("Red Cards")) {
                            if (stat.getString("value").equals("null")){ homeRedCards.setText("0");} else { homeRedCards.setText(stat.getString("value")); }
                        }
                        else if (team.getString("id").equals(away.getString("id")) && stat.getString("type").equals("Red Cards")) {
                            if (stat.getString("value").equals("null")){ awayRedCards.setText("0");} else{ awayRedCards.setText(stat.getString("value")); }
                        }

                        // This matches "Total passes" with a lower-case p, unlike "Total Shots"
                        // above.
                        if (team.getString("id").equals(home.getString("id")) && stat.getString("type").equals("Total passes")) {
                            if (stat.getString("value").equals("null")){ homeTotalPasses.setText("0");} else { homeTotalPasses.setText(stat.getString("value")); }
                        }
                        else if (team.getString("id").equals(away.getString("id")) && stat.getString("type").equals("Total passes")) {
                            if (stat.getString("value").equals("null")){ awayTotalPasses.setText("0");} else { awayTotalPasses.setText(stat.getString("value")); }
                        }

                        if (team.getString("id").equals(home.getString("id")) && stat.getString("type").equals("Passes accurate")) {
                            if (stat.getString("value").equals("null")){ homeAccuratePasses.setText("0");} else{ homeAccuratePasses.setText(stat.getString("value")); }
                        }
                        else if (team.getString("id").equals(away.getString("id")) && stat.getString("type").equals("Passes accurate")) {
                            if(stat.getString("value").equals("null") ){ awayAccuratePasses.setText("0");} else { awayAccuratePasses.setText(stat.getString("value")); }
                        }

                        // A value like "84%" is shown as received; nothing here checks it against
                        // the total and accurate pass counts.
                        if (team.getString("id").equals(home.getString("id")) && stat.getString("type").equals("Passes %")) {
                            if(stat.getString("value").equals("null")){ homePassPercent.setText("0");} else { homePassPercent.setText(stat.getString("value")); }
                        }
                        else if (team.getString("id").equals(away.getString("id")) && stat.getString("type").equals("Passes %")) {
                            if(stat.getString("value").equals("null")){ awayPassPercent.setText("0");} else { awayPassPercent.setText(stat.getString("value")); }
                        }

                        // Goalkeeper Saves is the last recognised type; entries of any other type
                        // fall through all sixteen checks and change nothing.
                        if (team.getString("id").equals(home.getString("id")) && stat.getString("type").equals("Goalkeeper Saves")) {
                            if (stat.getString("value").equals("null")){ homeGoalkeeperSaves.setText("0");} else{ homeGoalkeeperSaves.setText(stat.getString("value")); }
                        }
                        else if (team.getString("id").equals(away.getString("id")) && stat.getString("type").equals("Goalkeeper Saves")) {
                            if(stat.getString("value").equals("null")){ awayGoalkeeperSaves.setText("0");} else{ awayGoalkeeperSaves.setText(stat.getString("value")); }
                        }

                    }

                }

            }


        }
        catch (JSONException e) {
            // Parsing stops at the first missing key or bad element. Views set earlier keep their
            // new values, and the error is only logged.
            Log.e("Match_Stats", "JSON parsing error", e);
        }
    }




}
