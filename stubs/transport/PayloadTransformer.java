// Stand-in for data-transport's Transformer, which turns an event payload into bytes.
package transport;

public interface PayloadTransformer {
    Object apply(Object input);
}
