// Stand-in for a failure callback of the merged Firebase code (TaskResultHandler ignores failures).
package failures;

public interface FailureListener {
    void onFailure(Exception exception);
}
