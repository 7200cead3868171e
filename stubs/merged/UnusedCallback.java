// Stand-in for one more callback type the merged TaskResultHandler was declared with; which
// library's, its use does not show, and none of its methods is called.
package merged;

public interface UnusedCallback {
}
