// Stand-in for one more callback type the merged TaskResultHandler was declared with; none of
// its methods is called.
package textfield;

public interface FieldCallback {
}
