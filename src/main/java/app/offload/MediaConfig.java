package app.offload;

import app.config.ConfigData;

/**
 * Fields are final, but the referenced attributes object keeps public mutable flags.
 */
public final class MediaConfig {
    public final long time;
    public final ConfigData data;
    public final OffloadAttributes attributes;
    public final double rate;
    public final double factor;
    public final int steps;

    public MediaConfig(long time, ConfigData data, OffloadAttributes attributes, double rate, double factor,
            int steps) {
        this.time = time;
        this.data = data;
        this.attributes = attributes;
        this.rate = rate;
        this.factor = factor;
        this.steps = steps;
    }
}
