package com.bumptech.glide;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** The build's short name under which the code starts a Volley request queue: Volley.newRequestQueue. */
public final class d_2 {

    private d_2() {
    }

    public static RequestQueue n(Context context) {
        return Volley.newRequestQueue(context);
    }
}
