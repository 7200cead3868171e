/*
 * Handles the network and Firebase steps that fill the Tips_Details screen. onComplete reads the
 * header, key and url from a Firebase snapshot, stores them on the activity and queues a request
 * to the url plus "status", answered by an OddsListener. onResponse runs in two modes: mode 0
 * stores league, season, date, team ids and status on the activity and writes the score or the
 * kickoff time into the header views, while any other mode turns an event list into goals per team
 * and binds them to the two lists. The error path and mode 0 both end by calling showContentView.
 */
package app.click;

import com.android.volley.toolbox.Volley;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.welvavio.empire.surebetsapp.R;
import com.welvavio.empire.surebetsapp.SureBetsApp;
import com.welvavio.empire.surebetsapp.activities.Tips_Details;
import com.welvavio.empire.surebetsapp.models.Goal;

import app.callbacks.OddsListener;
import app.match.adapters.StringListAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.google.firebase.database.DataSnapshot;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TipsDetailsResponseHandler implements Response.Listener<JSONObject>, Response.ErrorListener, OnCompleteListener {
    /**
     * 0 parses fixture data; any other value parses match events.
     */
    public final int mode;
    public final Tips_Details details;
    public TipsDetailsResponseHandler(Tips_Details details, int mode) {
        this.mode = mode;
        this.details = details;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        // The content view is shown on failure too, the same call mode 0 makes after parsing.
        details.showContentView();
        Log.d("Tips_Details", "onErrorResponse: " + error);
    }
    @Override
    public void onResponse(JSONObject response) {
        switch (this.mode) {
            case 0:
                try {
                    // Every element writes the same fields on details, so with several matches the
                    // last one's values remain.
                    JSONArray matchArray = response.getJSONArray("response");
                    for (int i = 0; i < matchArray.length(); i++) {
                        JSONObject matchObject = matchArray.getJSONObject(i);
                        JSONObject leagueObject = matchObject.getJSONObject("league");
                        JSONObject fixtureObject = matchObject.getJSONObject("fixture");
                        JSONObject goalsObject = matchObject.getJSONObject("goals");
                        // score.penalty must be an object for every match, not only shootouts, or
                        // the JSONException skips the rest of the array.
                        JSONObject penaltyObject = matchObject.getJSONObject("score").getJSONObject("penalty");
                        Log.d("Tips_Details", "makeVolleyRequest: " + penaltyObject);
                        JSONObject statusObject = fixtureObject.getJSONObject("status");
                        JSONObject teamsObject = matchObject.getJSONObject("teams");
                        JSONObject homeTeamObject = teamsObject.getJSONObject("home");
                        JSONObject awayTeamObject = teamsObject.getJSONObject("away");
                        details.leagueId = leagueObject.getInt("id");
                        // The event mode and the countdown below rely on these fields.
                        details.fixtureDate = fixtureObject.getString("date");
                        details.season = leagueObject.getInt("season");
                        details.homeTeamId = homeTeamObject.getInt("id");
                        Log.d("Tips_Details", "makeVolleyRequest: hometeamid " + details.homeTeamId);
                        details.awayTeamId = awayTeamObject.getInt("id");
                        details.fixtureStatus = statusObject.getString("short");
                        // Three cases: "PEN" shows the regular and penalty scores, any other
                        // status except "NS" shows the status and score, and "NS" shows a
                        // countdown and the local kickoff time.
                        if (!details.fixtureStatus.equals("NS")) {
                            if (details.fixtureStatus.equals("PEN")) {
                                // getInt throws JSONException if a goal count is not a number,
                                // which ends parsing for the whole response.
                                int homeScore = goalsObject.getInt("home");
                                int awayScore = goalsObject.getInt("away");
                                String regularScore = homeScore + " - " + awayScore;
                                int homePen = penaltyObject.getInt("home");
                                int awayPen = penaltyObject.getInt("away");
                                String penaltyScore = "Pen " + homePen + " - " + awayPen;

                                // statusView gets the penalty score alone; penTag has the same
                                // text as penaltyScore.
                                details.statusView.setText(penaltyScore);
                                String penTag = "Pen " + homePen + " - " + awayPen;
                                SpannableString smallerText = new SpannableString(penTag);
                                // Both spans cover the whole tag, and appending the
                                // SpannableString to the builder keeps them.
                                smallerText.setSpan(new RelativeSizeSpan(0.5f), 0, penTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                smallerText.setSpan(new BaselineShiftSpan(), 0, penTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                // Example: 1-1 with penalties 4-3 gives "1 Pen 4 - 3 1", with the
                                // middle part at half size and raised, for leagueNameView, while
                                // matchTimeView shows "1 - 1".
                                SpannableStringBuilder builder = new SpannableStringBuilder();
                                builder.append(String.valueOf(homeScore)).append(" ");
                                builder.append(smallerText).append(" ");
                                builder.append(String.valueOf(awayScore));

                                details.leagueNameView.setText(builder);
                                details.matchTimeView.setText(regularScore);
                            } else {
                                details.statusView.setText(details.fixtureStatus);
                                int homeScore = goalsObject.getInt("home");
                                int awayScore = goalsObject.getInt("away");
                                String score = homeScore + " - " + awayScore;
                                details.matchTimeView.setText(score);
                                // Both views get the same plain score, e.g. "2 - 0".
                                details.leagueNameView.setText(score);
                            }
                        } else {
                            try {
                                // XXX accepts an offset such as +00:00 or Z; a parse error goes to
                                // the catch below, which only logs.
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault());
                                Date matchDate = dateFormat.parse(details.fixtureDate);

                                long matchTimeInMillis = matchDate.getTime();
                                // Worked example: 3,723,000 ms gives 1 h 2 min 3 s, and 26 hours
                                // shows as 26. After kickoff the duration is
                                // negative and Java's % keeps the sign, so all three fields come
                                // out negative.
                                long countDownDuration = matchTimeInMillis - System.currentTimeMillis();
                                long countDownSeconds = (countDownDuration / 1000) % 60;
                                long countDownMinutes = (countDownDuration / (1000 * 60)) % 60;
                                long countDownHours = countDownDuration / (1000 * 60 * 60);
                                // The format string receives hours, minutes and seconds in that
                                // order.
                                details.statusView.setText(details.getString(R.string.countdownformat, countDownHours, countDownMinutes, countDownSeconds));

                                // Parsing stops after the seconds, so any trailing offset is not
                                // read and the clock time is taken as UTC.
                                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                                inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

                                SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                                SimpleDateFormat displayTimeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                                // The time is shown in the device's zone; the date format keeps
                                // its default zone.
                                displayTimeFormat.setTimeZone(TimeZone.getDefault());

                                // Reads the same date string that was stored in
                                // details.fixtureDate above.
                                Date date = inputFormat.parse(fixtureObject.getString("date"));
                                String formattedDate = displayDateFormat.format(date);
                                Log.i("DATE", " " + formattedDate);

                                String formattedTime = displayTimeFormat.format(date);
                                Log.i("DATE1", " " + formattedTime);

                                // If this parse throws, the countdown is already set but these two
                                // views keep their earlier text.
                                details.matchTimeView.setText(formattedTime);
                                details.leagueNameView.setText(formattedTime);
                            } catch (Exception e) {
                                Log.e("Tips_Details", "Exception occurred while parsing date", e);
                            }
                        }
                    }

                } catch (JSONException e) {
                    Log.e("Tips_Details", "JSON parsing error", e);
                }
                // Runs after success and after a JSON error alike.
                details.showContentView();
                break;
            default:
                try {
                    // Any missing field throws before the lists are cleared, so the earlier goal
                    // lists stay on screen.
                    JSONArray eventArray = response.getJSONArray("response");

                    ArrayList<Goal> homeGoals = new ArrayList<>();
                    ArrayList<Goal> awayGoals = new ArrayList<>();

                    for (int i = 0; i < eventArray.length(); i++) {
                        JSONObject eventObject = eventArray.getJSONObject(i);
                        int teamId = eventObject.getJSONObject("team").getInt("id");
                        String playerName = eventObject.getJSONObject("player").getString("name");
                        int elapsed = eventObject.getJSONObject("time").getInt("elapsed");
                        String type = eventObject.getString("type");
                        String detail = eventObject.getString("detail");
                        // Every event must have team id, player name, elapsed time, type, detail
                        // and comments, or the whole response is dropped.
                        String comments = eventObject.getString("comments");

                        // Only goals count, not missed penalties or shootout kicks
                        if (type.equals("Goal") && !detail.equals("Missed Penalty") && !comments.equals("Penalty Shootout")) {
                            // Goals are split by comparing with the ids stored in mode 0. Events
                            // from any other team id are dropped.
                            if (teamId == details.homeTeamId) {
                                homeGoals.add(new Goal(playerName, elapsed));
                            } else if (teamId == details.awayTeamId) {
                                awayGoals.add(new Goal(playerName, elapsed));
                            }
                        }
                    }

                    // Sort goals by elapsed time
                    Collections.sort(homeGoals, Comparator.comparingInt(new GoalElapsedExtractor(0)));
                    // Sorting is by minute, ascending; Collections.sort is stable, so goals in the
                    // same minute keep their response order.
                    Collections.sort(awayGoals, Comparator.comparingInt(new GoalElapsedExtractor(0)));

                    // Clearing first stops a repeated response from adding to earlier results; the
                    // cleared lists are then passed to groupGoalsByScorer as its targets.
                    details.homeEvents.clear();
                    details.awayEvents.clear();
                    details.groupGoalsByScorer(homeGoals, details.homeEvents);
                    details.groupGoalsByScorer(awayGoals, details.awayEvents);

                    // Each response builds new adapters and layout managers that replace the ones
                    // set before.
                    details.homeTipsAdapter = new StringListAdapter(details.homeEvents);
                    details.awayTipsAdapter = new StringListAdapter(details.awayEvents);

                    details.homeTips.setAdapter(details.homeTipsAdapter);
                    details.awayTips.setAdapter(details.awayTipsAdapter);

                    details.homeTips.setLayoutManager(new LinearLayoutManager(details));
                    details.awayTips.setLayoutManager(new LinearLayoutManager(details));
                } catch (JSONException e) {
                    Log.e("Tips_Details", "JSON parsing error", e);
                }
                break;
        }
    }
    @Override
    public void onComplete(Task task) {
        // On failure only the error is logged; nothing is stored and no request is made.
        if (!task.isSuccessful()) {
            Log.e("firebase", "Error getting data", task.getException());
        } else {
            DataSnapshot dataSnapshot = (DataSnapshot) task.getResult();
            // String.valueOf turns a null value into the text "null" instead of throwing.
            details.header = String.valueOf(dataSnapshot.child("Header").node.node.getValue());
            details.key = String.valueOf(dataSnapshot.child("Key").node.node.getValue());
            String url = String.valueOf(dataSnapshot.child("Url").node.node.getValue());
            details.url = url;
            String apiHost = details.header;
            String apiKey = details.key;
            Volley.newRequestQueue(details);
            // "status" is appended to the stored url with no separator.
            String fixtureDetailsUrl = url.concat("status");
            Log.d("Tips_Details", "makeApiCheck: " + fixtureDetailsUrl);
            // Errors go to TaskResultHandler kind 0, which logs under Tips_Details; variant 0
            // sends the host and key headers.
            RapidApiRequest statusRequest = new RapidApiRequest(fixtureDetailsUrl, new OddsListener(details, 9, url), new TaskResultHandler(0), apiHost, apiKey, 0);
            // The request goes on the app-wide queue from SureBetsApp.
            SureBetsApp.getInstance().getRequestQueue().add(statusRequest);
        }
    }
}
