// Stand-in for the Realtime Database's one-time read, the task that DatabaseReference.get() (its
// Repo.getValue) runs on the repo's run loop; Firebase is not served, and that task has no class name
// of its own there. It reads the location over the database's REST interface, {database}/{path}.json,
// and completes the task source with a DataSnapshot of the value, or with the failure.
package realtimedatabase;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.core.Repo;

import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class GetValueTask implements Runnable {
    public final Repo repo;
    public final DatabaseReference reference;
    public final TaskCompletionSource source;
    public final Repo target;
    /** 9: the one-time read, the only one stood in here. */
    public final int kind;

    public GetValueTask(Repo repo, DatabaseReference reference, TaskCompletionSource source, Repo target, int kind) {
        this.repo = repo;
        this.reference = reference;
        this.source = source;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(target.repoInfo.url + reference.path + ".json");
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new DatabaseException("Reading " + reference.path + " failed: HTTP " + code);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            source.setResult(new DataSnapshot(new JSONTokener(new String(body.toByteArray(), StandardCharsets.UTF_8)).nextValue()));
        } catch (Exception e) {
            source.setException(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
