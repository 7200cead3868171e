// Stand-in for an internal of a library that was merged into app.tasks.DispatchRunnable
// (kind 25: the transport runtime and its uploader). Only that dead kind uses it; nothing in the tree creates that kind.
package S1;

public class p_2 {
    private static final p_2 INSTANCE = new p_2();
    public final Uploader d = new Uploader();

    public static p_2 a() {
        return INSTANCE;
    }

    public static class Uploader {
        public j_2 lastRequest;
        public int lastAttempt;

        public void a(j_2 request, int attempt) {
            this.lastRequest = request;
            this.lastAttempt = attempt;
        }
    }
}
