/*
 * A Parcelable pair of an int count and a string array, written as fields 1 and 2 inside an object
 * header; StringListCreator reads the same ids back.
 */
package app.geo;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableBase;
import app.util.AppUtils;

public final class StringListHolder extends ParcelableBase {
    public static final Parcelable.Creator<StringListHolder> CREATOR = new StringListCreator();
    public final int count;
    public final String[] names;

    public StringListHolder(int count, String[] names) {
        this.count = count;
        this.names = names;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The start position returned here must be passed to finishObjectHeader once both fields
        // are written.
        int beginObjectHeader = AppUtils.beginObjectHeader(parcel, 20293);
        AppUtils.writeIntValue(parcel, 1, this.count);
        AppUtils.writeStringArray(parcel, 2, this.names);
        AppUtils.finishObjectHeader(parcel, beginObjectHeader);
    }
}
