/*
 * A Parcelable int code and string array, written under field ids 2 and 3 (not the 1 and 2 that
 * StringListHolder uses) and read back by StringListParcelCreator.
 */
package app.geo;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableBase;
import app.util.AppUtils;

public final class StringListParcel extends ParcelableBase {
    public static final Parcelable.Creator<StringListParcel> CREATOR = new StringListParcelCreator();
    public int code;
    public String[] names;

    /**
     * Leaves code at 0 and names null.
     */
    public StringListParcel() {
    }

    public StringListParcel(int code, String[] names) {
        this.code = code;
        this.names = names;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = AppUtils.beginObjectHeader(parcel, 20293);
        // Ids 2 and 3 must match what StringListParcelCreator reads.
        AppUtils.writeIntValue(parcel, 2, this.code);
        AppUtils.writeStringArray(parcel, 3, this.names);
        AppUtils.finishObjectHeader(parcel, beginObjectHeader);
    }
}
