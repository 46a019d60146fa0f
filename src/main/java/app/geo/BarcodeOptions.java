/*
 * A Parcelable set of barcode detection options: a format bitmask, minimum and maximum width and
 * height, a stride, an auto-zoom flag and a label. All of these are public and mutable.
 * writeToParcel opens an object header, writes each value under its own field id from 2 through 9,
 * then closes the header. CREATOR reads the object back.
 */
package app.geo;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableBase;
import app.util.AppUtils;

public final class BarcodeOptions extends ParcelableBase {
    public static final Parcelable.Creator<BarcodeOptions> CREATOR = new BarcodeOptionsCreator();
    public int formatMask;
    public int minWidth;
    public int minHeight;
    public int maxWidth;
    public int maxHeight;
    public int stride;
    public boolean autoZoom;
    public String label;

    /**
     * Leaves every int at 0, autoZoom false and label null.
     */
    public BarcodeOptions() {
    }

    public BarcodeOptions(int formatMask, int minWidth, int minHeight, int maxWidth, int maxHeight, int stride, boolean autoZoom, String label) {
        this.formatMask = formatMask;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.stride = stride;
        this.autoZoom = autoZoom;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position must be passed to finishObjectHeader once the fields are written;
        // the same header constant opens every object written in these files.
        int beginObjectHeader = AppUtils.beginObjectHeader(parcel, 20293);
        AppUtils.writeIntValue(parcel, 2, this.formatMask);
        AppUtils.writeIntValue(parcel, 3, this.minWidth);
        AppUtils.writeIntValue(parcel, 4, this.minHeight);
        AppUtils.writeIntValue(parcel, 5, this.maxWidth);
        AppUtils.writeIntValue(parcel, 6, this.maxHeight);
        AppUtils.writeIntValue(parcel, 7, this.stride);
        // Field ids 2 to 9 must match the ids BarcodeOptionsCreator reads, or values land in the
        // wrong fields.
        AppUtils.writeBoolean(parcel, 8, this.autoZoom);
        AppUtils.writeString(parcel, 9, this.label);
        AppUtils.finishObjectHeader(parcel, beginObjectHeader);
    }
}
