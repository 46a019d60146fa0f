/*
 * Marks an OfflineItem and fails fast on a null itemId or title; the check runs after the
 * superclass has stored them.
 */
package app.items;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseItem extends OfflineItem {
    public BaseItem(String itemId, String title) {
        super(itemId, title);
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(title, "title");
    }
}
