package app.net;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

/** The app's shared Volley request queue, under the name the code gives it; a(request) queues a request. */
public class NetworkQueue extends RequestQueue {

    public NetworkQueue(Cache cache, Network network) {
        super(cache, network);
    }

    public final <T> Request<T> a(Request<T> request) {
        return add(request);
    }
}
