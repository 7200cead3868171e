// Stand-in for Crashlytics' DataTransportCrashlyticsReportSender (Crashlytics is not served): only
// its JSON transform of crash reports, TRANSFORM, with which app.click.TaskResultHandler kind 25 (a
// dead merged branch) encodes a report.
package com.google.firebase.crashlytics.internal.send;

import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;

public final class DataTransportCrashlyticsReportSender {
    public static final CrashlyticsReportJsonTransform TRANSFORM = new CrashlyticsReportJsonTransform();

    private DataTransportCrashlyticsReportSender() {
    }
}
