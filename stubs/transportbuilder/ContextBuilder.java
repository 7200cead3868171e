// Stand-in for data-transport's TransportContext.Builder: backend name, priority and extras.
package transportbuilder;

import priorities.PriorityMapping;

import java.util.Arrays;

public final class ContextBuilder {
    public String backendName;
    public PriorityMapping priority = PriorityMapping.DEFAULT;
    public byte[] extras;

    public ContextBuilder setBackendName(String backendName) {
        this.backendName = backendName;
        return this;
    }

    /** The context, as its text: backend, priority and Base64-decoded extras. */
    public Object build() {
        return "TransportContext(" + backendName + ", " + priority + ", " + Arrays.toString(extras) + ")";
    }
}
