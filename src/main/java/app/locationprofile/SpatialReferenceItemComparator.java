/*
 * Orders SpatialReferenceItem objects by ascending wkid, and loadItemsFromAsset uses it to sort
 * decoded lists.
 */
package app.locationprofile;

import com.esri.fieldmaps.profile.locationprofile.SpatialReferenceItem;

import java.util.Comparator;

public final class SpatialReferenceItemComparator<T> implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        SpatialReferenceItem aItem = (SpatialReferenceItem) a;
        SpatialReferenceItem bItem = (SpatialReferenceItem) b;
        // compareValues ranks a null wkid before any non-null one.
        return kotlin.comparisons.ComparisonsKt.compareValues(aItem.wkid, bItem.wkid);
    }
}
