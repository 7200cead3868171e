// Stand-in for data-transport's TransportContext (datatransport is not served), merged into
// app.tasks.DispatchRunnable (kind 25: a transport context, copied with a priority) and
// app.click.TaskResultHandler (the default apply branch: contexts made again with its builder()
// and Builder from the stored backend name, priority and extras). Only those dead branches use it;
// nothing in the tree creates them.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Priority;

import java.util.Arrays;

public class TransportContext {
    public Priority priority;

    public TransportContext withPriority(Priority priority) {
        TransportContext copy = new TransportContext();
        copy.priority = priority;
        return copy;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** TransportContext.Builder: backend name, priority (DEFAULT until set) and extras. */
    public static final class Builder {
        public String backendName;
        public Priority priority = Priority.DEFAULT;
        public byte[] extras;

        public Builder setBackendName(String backendName) {
            this.backendName = backendName;
            return this;
        }

        /** The context, as its text: backend, priority and Base64-decoded extras. */
        public Object build() {
            return "TransportContext(" + backendName + ", " + priority + ", " + Arrays.toString(extras) + ")";
        }
    }
}
