/*
 * Lazily produces one string that joins the input labels of a group's items, using the joining
 * rule of the group's host editor. The host is looked up at invoke time, not at construction.
 */
package velmeza;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectedValuesSupplier extends Lambda implements Function0 {
    public final VelmeZaGroupListItem $formState;
    public final List<AttributeListItem> $items;

    public SelectedValuesSupplier(VelmeZaGroupListItem formState, ArrayList items) {
        super(0);
        this.$formState = formState;
        this.$items = items;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FeatureEditor velmeZaManager = this.$formState.getHost();
        List<AttributeListItem> list = this.$items;
        Iterable<AttributeListItem> iterable = list;
        // Sized from the item count, or 10 if the iterable is not a collection. One label is added
        // per item, in list order.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (AttributeListItem attributeListItem : iterable) {
            arrayList.add(attributeListItem.item.getInputLabel());
        }
        return velmeZaManager.joinLabels(arrayList);
    }
}
