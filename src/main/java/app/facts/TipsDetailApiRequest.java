package app.facts;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Both modes send the same two headers; the mode only picks the branch in getHeaders().
 */
public final class TipsDetailApiRequest extends JsonObjectRequest {
   public final int mode;
   public final TipsDetailFragment fragment;

   public TipsDetailApiRequest(TipsDetailFragment fragment, String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int mode) {
      super(Request.Method.GET, url, null, listener, errorListener);
      this.mode = mode;
      this.fragment = fragment;
   }

   // Request headers carrying the RapidAPI host and key
   @Override
   public final Map getHeaders() {
      switch (this.mode) {
         case 0: {
            HashMap headers = new HashMap<>();
            TipsDetailFragment fragment = this.fragment;
            // The values are read from the fragment when the headers are built, so they are null
            // if onCreateView() found no Tips_Details activity.
            headers.put("X-RapidAPI-Host", fragment.apiHost);
            headers.put("X-RapidAPI-Key", fragment.apiKey);
            return headers;
         }
         default: {
            HashMap headers = new HashMap<>();
            TipsDetailFragment fragment = this.fragment;
            headers.put("X-RapidAPI-Host", fragment.apiHost);
            headers.put("X-RapidAPI-Key", fragment.apiKey);
            return headers;
         }
      }
   }
}
