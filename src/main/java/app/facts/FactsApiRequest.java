/*
 * Sends a GET for a JSON object to the given URL and attaches the fragment's RapidAPI host and key
 * as headers whenever Volley asks for them. Every mode builds the same two headers, so mode only
 * decides which branch runs.
 */
package app.facts;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class FactsApiRequest extends JsonObjectRequest {
    public final int mode;
    public final FactsFragment fragment;

    public FactsApiRequest(FactsFragment fragment, String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int mode) {
        super(Request.Method.GET, url, null, listener, errorListener);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Map getHeaders() {
        // Each branch makes a fresh map and reads apiHost and apiKey at call time, so values set
        // on the fragment after construction still go out, and a null value is stored as null.
        switch (this.mode) {
            case 0:
                HashMap headers = new HashMap();
                headers.put("X-RapidAPI-Host", this.fragment.apiHost);
                headers.put("X-RapidAPI-Key", this.fragment.apiKey);
                return headers;
            case 1:
                HashMap headers2 = new HashMap();
                headers2.put("X-RapidAPI-Host", this.fragment.apiHost);
                headers2.put("X-RapidAPI-Key", this.fragment.apiKey);
                return headers2;
            default:
                HashMap headers3 = new HashMap();
                headers3.put("X-RapidAPI-Host", this.fragment.apiHost);
                headers3.put("X-RapidAPI-Key", this.fragment.apiKey);
                return headers3;
        }
    }
}
