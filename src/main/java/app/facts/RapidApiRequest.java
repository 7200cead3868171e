package app.facts;

import java.util.HashMap;
import java.util.Map;

/**
 * Both modes send the same two headers; the mode only picks the branch in g().
 */
public final class RapidApiRequest extends k1.d_2 {
   public final int mode;
   public final TipsDetailFragment fragment;

   public RapidApiRequest(TipsDetailFragment fragment, String url, j1.j_2 listener, j1.i_2 errorListener, int mode) {
      super(0, url, null, listener, errorListener);
      this.mode = mode;
      this.fragment = fragment;
   }

   // Request headers carrying the RapidAPI host and key
   @Override
   public final Map g() {
      switch (this.mode) {
         case 0: {
            HashMap headers = new HashMap<>();
            TipsDetailFragment fragment = this.fragment;
            // The values are read from the fragment when the headers are built, so they are null
            // if C() found no Tips_Details activity.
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
