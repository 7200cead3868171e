// Stand-in for Crashlytics' CrashlyticsReportJsonTransform (Crashlytics is not served), the JSON
// encoder of crash reports.
package com.google.firebase.crashlytics.internal.model.serialization;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public final class CrashlyticsReportJsonTransform {
    public String reportToJson(CrashlyticsReport report) {
        return "{}";
    }
}
