/*
 * A mutable holder that pairs a string key and value with a long time; its fields are set
 * directly.
 */
package app.features;

public final class StampedPair {
    public long time;

    public String key;

    public String value;

}
