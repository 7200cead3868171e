// Stand-in for a crash report event of the crash reporter (TaskResultHandler kind 25 encodes it).
package crashreport;

public final class CrashReport {
}
