/*
 * Parcelable saved state for a range seek bar. It carries the view superclass state plus min and
 * max values, progress position, step count, offset and scale across a save and restore.
 */
package app.seekbar;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;


public final class RangeSeekBarSavedState extends View.BaseSavedState {
    /**
     * CREATOR rebuilds instances through the Parcel constructor, which the Parcelable contract
     * needs in order to read them back.
     */
    public static final Parcelable.Creator<RangeSeekBarSavedState> CREATOR = new Parcelable.Creator<RangeSeekBarSavedState>() {
        @Override
        public RangeSeekBarSavedState createFromParcel(Parcel parcel) {
            return new RangeSeekBarSavedState(parcel);
        }

        @Override
        public RangeSeekBarSavedState[] newArray(int size) {
            return new RangeSeekBarSavedState[size];
        }
    };
    public float minValue;
    public float maxValue;
    public float progressPosition;
    public int steps;
    public float offset;
    public float scale;

    @Override // android.view.View.BaseSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // After the superclass state come three floats, one int and two floats (min, max,
        // progress, steps, offset, scale). The Parcel constructor must read the same types in the
        // same order, or every later value is misread.
        super.writeToParcel(parcel, i);
        parcel.writeFloat(this.minValue);
        parcel.writeFloat(this.maxValue);
        parcel.writeFloat(this.progressPosition);
        parcel.writeInt(this.steps);
        parcel.writeFloat(this.offset);
        parcel.writeFloat(this.scale);
    }

    public RangeSeekBarSavedState(Parcel parcel) {
        super(parcel);
        this.minValue = parcel.readFloat();
        this.maxValue = parcel.readFloat();
        this.progressPosition = parcel.readFloat();
        this.steps = parcel.readInt();
        this.offset = parcel.readFloat();
        this.scale = parcel.readFloat();
    }

    /**
     * Fields start at 0 until assigned.
     */
    public RangeSeekBarSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
