/*
 * Static registry of tracked offline items: the set itself, an id lookup that scans it, and two
 * LiveData names for one holder of a set of items.
 */
package app.browse;

import androidx.lifecycle.MutableLiveData;
import app.items.OfflineItem;
import kotlin.collections.CollectionsKt;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class TrackingItemsHolder {
    /**
     * Insertion-ordered mutable set; the static field itself can also be reassigned.
     */
    public static Set<OfflineItem> trackedItems = (Set) (new LinkedHashSet());
    /**
     * Its value is built from trackedItems once, when the class initialises.
     */
    public static final MutableLiveData<Set<OfflineItem>> trackedItemsLiveData = new MutableLiveData(CollectionsKt.toSet(trackedItems));
    public static final MutableLiveData trackedItemsState;


    public static boolean containsItemId(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        Set<OfflineItem> items = trackedItems;
        Iterator iterator;
        Object element;
        // An empty set returns false at once; otherwise items are scanned in order until one has
        // an equal itemId, so with ids a and b, looking up b returns true on the second step.
        if (items instanceof Collection && ((Collection) items).isEmpty()) {
            return false;
        } else {
            iterator = items.iterator();

            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                element = iterator.next();
            } while (!Intrinsics.areEqual(((OfflineItem) element).itemId, id));

            return true;
        }
    }

    static {
        // trackedItemsState is the very same LiveData object, not a second holder.
        trackedItemsState = trackedItemsLiveData;
    }
}
