// Stand-in for data-transport's TransportContext.builder().
package transportcontext;

import transportbuilder.ContextBuilder;

public final class TransportContextFactory {
    private TransportContextFactory() {
    }

    public static ContextBuilder builder() {
        return new ContextBuilder();
    }
}
