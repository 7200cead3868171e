// Stand-in for an internal of a library that was merged into app.tasks.DispatchRunnable
// (kind 27: a store that stops a work token with a reason). Only that dead kind uses it; nothing in the tree creates that kind.
package f1;

public class q_2 {
    public X0.j_2 lastToken;
    public int lastReason;

    public void o(X0.j_2 token, int reason) {
        this.lastToken = token;
        this.lastReason = reason;
    }
}
