// Stand-in for the Realtime Database's core.view.QueryParams (Firebase is not served): the
// default query parameters of a reference (no ordering or limits); only the constant is read.
package com.google.firebase.database.core.view;

public final class QueryParams {
    public static final QueryParams DEFAULT_PARAMS = new QueryParams();

    private QueryParams() {
    }
}
