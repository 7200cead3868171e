package app.facts;

import java.util.HashMap;
import java.util.Map;

public final class RapidApiRequest3 extends k1.d_2 {
    public final int mode;
    public final FactsFragment fragment;

    public RapidApiRequest3(FactsFragment fragment, String url, j1.j_2 listener, j1.i_2 errorListener, int mode) {
        super(0, url, null, listener, errorListener);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Map g() {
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
