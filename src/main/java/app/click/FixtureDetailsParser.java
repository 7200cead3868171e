/*
 * Volley listener for a fixtures response. For each fixture it stores the team ids and the kickoff
 * timestamp on the Tips_Details activity, then asks that activity for goal events and match
 * details. Fixtures with one of the listed short statuses skip the goal-event request. The url,
 * header and key given at construction go to fetchGoalEvents, while loadMatchDetails gets the
 * activity's own header and key with the stored url.
 */
package app.click;

import android.util.Log;

import com.welvavio.empire.surebetsapp.activities.Tips_Details;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FixtureDetailsParser implements Response.Listener<JSONObject> {
    public final Tips_Details details;
    public final String headerValue;
    public final String urlValue;
    public final String keyValue;
    /**
     * The url comes before the header in the parameters, which differs from the order of the
     * fields.
     */
    public FixtureDetailsParser(Tips_Details details, String urlValue, String headerValue, String keyValue) {
        this.details = details;
        this.urlValue = urlValue;
        this.headerValue = headerValue;
        this.keyValue = keyValue;
    }
    @Override
    public final void onResponse(JSONObject response) {
        try {
            // A missing key anywhere throws JSONException and ends the loop, so fixtures after a
            // malformed one are skipped while earlier ones have already written to details.
            JSONArray fixtureArray = response.getJSONArray("response");
            for (int i = 0; i < fixtureArray.length(); i++) {
                JSONObject fixtureObject = fixtureArray.getJSONObject(i);
                JSONObject fixture = fixtureObject.getJSONObject("fixture");
                JSONObject statusObject = fixture.getJSONObject("status");
                JSONObject teamsObject = fixtureObject.getJSONObject("teams");
                JSONObject homeTeam = teamsObject.getJSONObject("home");
                JSONObject awayTeam = teamsObject.getJSONObject("away");
                // As in the mode 0 handler; the goal split depends on these ids.
                details.homeTeamId = homeTeam.getInt("id");
                Log.d("Tips_Details", "fetchFixtureDetails: " + details.homeTeamId);
                // Each fixture overwrites the same fields, so with several fixtures the last one's
                // ids and timestamp remain.
                details.awayTeamId = awayTeam.getInt("id");
                Log.d("Tips_Details", "fetchFixtureDetails: " + details.awayTeamId);
                Log.d("Tips_Details", "fetchFixtureDetails: " + fixture.getString("date"));
                // The timestamp is read with getInt, so it must fit in an int.
                details.kickoffTimestamp = fixture.getInt("timestamp");
                Log.d("Tips_Details", "fetchFixtureDetails: " + details.kickoffTimestamp);
                String matchTime = statusObject.getString("short");
                Log.d("Tips_Details", "fetchFixtureDetails: " + matchTime);
                // For these statuses only the match details are loaded, and then the next fixture
                // is taken.
                if (matchTime.equals("TBD") || matchTime.equals("NS") || matchTime.equals("PST") || matchTime.equals("CANC") || matchTime.equals("AWD") || matchTime.equals("WO")) {
                    details.loadMatchDetails(details.header, details.key, urlValue);
                    continue;
                }

                // Goal events are requested before the match details; both calls use the same url.
                details.fetchGoalEvents(headerValue, keyValue, urlValue);
                details.loadMatchDetails(details.header, details.key, urlValue);
            }
        } catch (JSONException e) {
            Log.e("Tips_Details", "JSON parsing error", e);
        }
    }
}
