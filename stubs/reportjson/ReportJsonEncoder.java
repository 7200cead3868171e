// Stand-in for the crash reporter's JSON encoder of crash reports.
package reportjson;

import crashreport.CrashReport;

public final class ReportJsonEncoder {
    public static final ReportJsonEncoder encoder = new ReportJsonEncoder();

    public String encode(CrashReport report) {
        return "{}";
    }
}
