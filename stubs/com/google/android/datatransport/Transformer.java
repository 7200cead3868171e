// Stand-in for data-transport's Transformer (datatransport is not served), which turns an event
// payload into bytes (app.click.TaskResultHandler kind 25, a dead merged branch).
package com.google.android.datatransport;

public interface Transformer {
    Object apply(Object input);
}
