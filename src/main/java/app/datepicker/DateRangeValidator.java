/*
 * A date-picker validator whose two bounds travel through a Parcel, so the picker can rebuild it
 * after recreation.
 */
package app.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.CalendarConstraints;

/**
 * The date picker's validator: only the days from start to end (inclusive, in milliseconds) can be
 * picked.
 */
public final class DateRangeValidator implements CalendarConstraints.DateValidator {
    public static final Parcelable.Creator<DateRangeValidator> CREATOR = new Parcelable.Creator<DateRangeValidator>() {
        @Override
        public DateRangeValidator createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first long read becomes start,
            // matching the order used by writeToParcel.
            return new DateRangeValidator(source.readLong(), source.readLong());
        }

        @Override
        public DateRangeValidator[] newArray(int size) {
            return new DateRangeValidator[size];
        }
    };

    public final long start;
    public final long end;

    public DateRangeValidator(long start, long end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean isValid(long date) {
        // Both ends are inclusive; if start is greater than end, no date passes.
        return date >= start && date <= end;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(start);
        dest.writeLong(end);
    }
}
