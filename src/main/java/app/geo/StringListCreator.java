/*
 * Reads a StringListHolder back from a parcel. validateHeader returns where the object ends, and
 * fields are read until the parcel reaches that position: id 1 as the int count and id 2 as the
 * string array. Any other id is skipped. A missing field leaves 0 or null.
 */
package app.geo;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class StringListCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        int i = 0;
        String[] names = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of the header carry the field id
            char c = (char) readInt;
            if (c != 1) {
                if (c != 2) {
                    // An unknown id is skipped using its header, so reading continues with the
                    // next field.
                    ParcelReader.skipField(parcel, readInt);
                } else {
                    names = ParcelReader.readStringArray(parcel, readInt);
                }
            } else {
                i = ParcelReader.readInt(parcel, readInt);
            }
        }
        // The parcel position is checked against the object's end after the loop.
        ParcelReader.ensureAtEnd(parcel, end);
        return new StringListHolder(i, names);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of nulls of length i, as Parcelable.Creator requires.
        return new StringListHolder[i];
    }
}
