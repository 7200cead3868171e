// Stand-in for Crashlytics' CrashlyticsReport (Crashlytics is not served), the crash report that
// app.click.TaskResultHandler kind 25 (a dead merged branch) encodes.
package com.google.firebase.crashlytics.internal.model;

public final class CrashlyticsReport {
}
