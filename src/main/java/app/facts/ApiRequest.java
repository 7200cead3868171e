/*
 * Builds a Volley GET request for a JSON object whose two RapidAPI headers, host and key, are read
 * from the fragment that issued it. The constructor only stores the owner and a mode number. The
 * headers are built later, each time Volley calls getHeaders. At that point owner is cast to the
 * fragment class that mode selects, and its apiHost and apiKey fields are copied into a fresh map.
 */
package app.facts;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Its headers come from the fragment that owns it. mode chooses the fragment class that owner is
 * cast to, so a mismatched pair throws ClassCastException when getHeaders() runs, not at construction.
 */
public final class ApiRequest extends JsonObjectRequest {
  /**
   * Held as a plain Fragment and cast on every getHeaders call, so it must stay an instance of the
   * class matching mode for the whole life of the request.
   */
  public final Fragment owner;

  /**
   * Each of 0 to 7 selects one fragment class; every other value, negative ones included, falls
   * through to LeagueTablesFragment.
   */
  public final int mode;

  public ApiRequest(
      Fragment owner,
      String url,
      Response.Listener<JSONObject> listener,
      Response.ErrorListener errorListener, int mode) {
    // The method is always GET with a null JSON body, so only the url and the headers below carry
    // request data.
    super(Request.Method.GET, url, null, listener, errorListener);
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final Map<String, String> getHeaders() {
    // Each branch builds a new map and reads apiHost and apiKey at call time, so values the
    // fragment sets after construction are still sent; for example mode 3 casts owner to
    // MatchEventsFragment and copies its two fields.
    switch (mode) {
      case 0: {

        HashMap headers = new HashMap<>();
        {
          DoubleChanceFragment fragment =
              (DoubleChanceFragment) owner;

          headers.put("X-RapidAPI-Host", fragment.apiHost);
          headers.put("X-RapidAPI-Key", fragment.apiKey);
        }
        return headers;
      }
      case 1: {

        HashMap headers = new HashMap<>();
        {
          HeadToHeadFragment fragment =
              (HeadToHeadFragment) owner;

          headers.put("X-RapidAPI-Host", fragment.apiHost);
          headers.put("X-RapidAPI-Key", fragment.apiKey);
        }
        return headers;
      }
      case 2: {

        HashMap headers = new HashMap<>();
        {
          LineupsFragment fragment =
              (LineupsFragment) owner;

          headers.put("X-RapidAPI-Host", fragment.apiHost);
          headers.put("X-RapidAPI-Key", fragment.apiKey);
        }
        return headers;
      }
      case 3: {

        HashMap headers = new HashMap<>();
        {
          MatchEventsFragment fragment =
              (MatchEventsFragment) owner;

          headers.put("X-RapidAPI-Host", fragment.apiHost);
          headers.put("X-RapidAPI-Key", fragment.apiKey);
        }
        return headers;
      }
      case 4: {

        HashMap headers = new HashMap<>();
        {
          MatchStatsFragment fragment =
              (MatchStatsFragment) owner;

          headers.put("X-RapidAPI-Host", fragment.apiHost);
          headers.put("X-RapidAPI-Key", fragment.apiKey);
        }
        return headers;
      }
      case 5: {

        HashMap headers = new HashMap<>();
        {
          DnbTipsFragment fragment =
              (DnbTipsFragment) owner;

          headers.put("X-RapidAPI-Host", fragment.apiHost);
          headers.put("X-RapidAPI-Key", fragment.apiKey);
        }
        return headers;
      }
      case 6: {

        HashMap headers = new HashMap<>();
        {
          GgTipsFragment fragment =
              (GgTipsFragment) owner;

          headers.put("X-RapidAPI-Host", fragment.apiHost);
          headers.put("X-RapidAPI-Key", fragment.apiKey);
        }
        return headers;
      }
      case 7: {

        HashMap headers = new HashMap<>();
        {
          OverUnderTipsFragment fragment =
              (OverUnderTipsFragment) owner;

          headers.put("X-RapidAPI-Host", fragment.apiHost);
          headers.put("X-RapidAPI-Key", fragment.apiKey);
        }
        return headers;
      }
      // Reached for mode 8 and above and for negatives; another fragment type needs its own case
      // above this one or it will be cast to LeagueTablesFragment.
      default: {

        HashMap headers = new HashMap<>();
        {
          LeagueTablesFragment fragment =
              (LeagueTablesFragment) owner;

          headers.put("X-RapidAPI-Host", fragment.apiHost);
          headers.put("X-RapidAPI-Key", fragment.apiKey);
        }
        return headers;
      }
    }
  }
}
