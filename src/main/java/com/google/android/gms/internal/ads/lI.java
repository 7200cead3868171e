package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

/**
 * Equality and hashing cover the UUID, B, C and D, so two instances with equal byte contents are
 * equal.
 */
public final class lI implements Parcelable {

    public static final Parcelable.Creator<lI> CREATOR =
            new qd(20);

    public final String B;
    public final String C;
    public final byte[] D;

    public final UUID A_3;
    // Cached hash code, 0 until first computed
    public int z;

    /**
     * Fields are read in the order writeToParcel writes them: UUID high bits, low bits, B, C, then
     * D.
     */
    public lI(Parcel parcel) {
        A_3 = new UUID(parcel.readLong(), parcel.readLong());
        B = parcel.readString();
        C = parcel.readString();
        int i = pq.a;
        D = parcel.createByteArray();
    }

    public lI(UUID uuid, String mimeType, byte[] data) {
        // Rejects a null uuid up front, since hashCode and writeToParcel use A_3 without a check.
        uuid.getClass();
        this.A_3 = uuid;
        // B is always null when built through this constructor.
        this.B = null;
        this.C = w6.e(mimeType);
        this.D = data;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof lI)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        lI other = (lI) obj;
        return Objects.equals(this.B, other.B)
                && Objects.equals(this.C, other.C)
                && Objects.equals(this.A_3, other.A_3)
                && Arrays.equals(this.D, other.D);
    }

    @Override
    public final int hashCode() {
        // A result that happens to be 0 is recomputed on every call, which gives the same value
        // each time.
        if (this.z == 0) {
            int result = this.A_3.hashCode() * 31
                    + (this.B == null ? 0 : this.B.hashCode());
            result = common.Hashing.accumulate(result * 31, 31, this.C)
                    + Arrays.hashCode(this.D);
            this.z = result;
        }
        return this.z;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.A_3.getMostSignificantBits());
        dest.writeLong(this.A_3.getLeastSignificantBits());
        dest.writeString(this.B);
        dest.writeString(this.C);
        dest.writeByteArray(this.D);
    }
}
