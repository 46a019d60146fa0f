/*
 * Extends a contingency count with one contingent value and flags derived from it once, in the
 * constructor. Retirement comes from the contingency, any and null come from the value's runtime
 * type, and the display name comes from a shared utility. toString reports these along with the
 * current count.
 */
package velmeza;

import app.challenge.FieldMapsUtils;

import com.esri.arcgisruntime.data.Contingency;
import com.esri.arcgisruntime.data.ContingentAnyValue;
import com.esri.arcgisruntime.data.ContingentNullValue;
import com.esri.arcgisruntime.data.ContingentValue;

public final class ContingentValueEntry extends ContingencyCount {
    public final ContingentValue value;
    public final String description;
    public final boolean isRetired;
    public final boolean isAny;
    public final boolean isNull;

    public ContingentValueEntry(final Contingency contingency, final int count, final ContingentValue value) {
        super(contingency, count);
        this.value = value;

        // Stored as snapshots, so the entry does not follow later changes to the contingency.
        this.isRetired = contingency.isRetired();
        this.isAny = value instanceof ContingentAnyValue;
        this.isNull = value instanceof ContingentNullValue;
        this.description = FieldMapsUtils.INSTANCE.getCodedValueName(value);
    }

    @Override
    public String toString() {
        // Read at call time because count stays mutable. For example, count 3 with no flags set
        // gives the description in brackets followed by "(3) isAny=false isNull=false
        // isRetired=false".
        final int count = this.count;
        return "[" + description + "](" + count + ") " + "isAny=" + isAny + " isNull=" + isNull + " isRetired=" + isRetired;
    }
}
