/*
 * A GET request with no body whose JSON reply goes to the given listener; each request sends the
 * API host and key as the X-RapidAPI-Host and X-RapidAPI-Key headers.
 */
package app.click;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class RapidApiRequest extends JsonObjectRequest {
    public final String apiHost;
    public final String apiKey;
    /**
     * Picks a branch in getHeaders, but all four branches build the same two headers, so any value
     * gives the same request.
     */
    public final int apiVariant;
    public RapidApiRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, String apiHost, String apiKey, int apiVariant) {
        super(Request.Method.GET, url, null, listener, errorListener);
        this.apiVariant = apiVariant;
        this.apiHost = apiHost;
        this.apiKey = apiKey;
    }
    @Override
    public final Map getHeaders() {
        switch (this.apiVariant) {
            case 0:
                Map<String, String> params = new HashMap<>();
                params.put("X-RapidAPI-Host", this.apiHost);
                params.put("X-RapidAPI-Key", this.apiKey);
                return params;
            case 1:
                Map<String, String> args = new HashMap<>();
                args.put("X-RapidAPI-Host", this.apiHost);
                args.put("X-RapidAPI-Key", this.apiKey);
                return args;
            case 2:
                Map<String, String> map = new HashMap<>();
                map.put("X-RapidAPI-Host", this.apiHost);
                map.put("X-RapidAPI-Key", this.apiKey);
                return map;
            default:
                Map<String, String> params5 = new HashMap<>();
                params5.put("X-RapidAPI-Host", this.apiHost);
                params5.put("X-RapidAPI-Key", this.apiKey);
                return params5;
        }
    }
}
