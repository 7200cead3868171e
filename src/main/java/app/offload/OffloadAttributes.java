package app.offload;

import com.google.android.gms.internal.ads.uH;

/**
 * Holds offload support flags; the two secondary flags only make sense when primarySupported is
 * true.
 */
public final class OffloadAttributes {
    public boolean primarySupported;
    public boolean spatialOffload;
    public boolean gaplessOffload;

    public OffloadAttributes(boolean primarySupported, boolean spatialOffload, boolean gaplessOffload) {
        this.primarySupported = primarySupported;
        this.spatialOffload = spatialOffload;
        this.gaplessOffload = gaplessOffload;
    }

    /** True when the primary flag and at least one secondary flag are set. */
    public boolean isSecondarySupported() {
        // Requires primarySupported as well, so a secondary flag alone never counts.
        return (gaplessOffload || spatialOffload) && primarySupported;
    }

    public uH build() {
        // Rejects secondary flags without primary support; all-false or primary-only settings
        // pass.
        if (!primarySupported && (spatialOffload || gaplessOffload)) {
            throw new IllegalStateException(
                    "Secondary offload attribute fields are true but primary isFormatSupported is false");
        }
        return new uH(this);
    }

    /**
     * Leaves every flag false, which build() accepts.
     */
    public OffloadAttributes() {}
}
