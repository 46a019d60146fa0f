/*
 * Row view model for a legend layer. It adds an expanded flag and a display label that
 * LayerNameSupplier builds lazily from the inherited title and the indent.
 */
package app.legend;

import kotlin.Lazy;
import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.jvm.internal.Intrinsics;

public final class LegendItemViewModel extends LegendEntryViewModel {
    public final Lazy title;
    public final boolean expanded;

    public LegendItemViewModel(LegendContent legendItem, boolean expanded, LifecycleCoroutineScope scope, Context context) {
        super(legendItem, scope, context);
        Intrinsics.checkNotNullParameter(legendItem, "legendItem");
        this.expanded = expanded;

        LayerNameSupplier supplier = new LayerNameSupplier(this, context);
        title = kotlin.LazyKt.lazy(supplier);
    }

    /**
     * Gives LayerNameSupplier access to the base class's cached title, so the label and the title
     * share one read of the entry's title.
     */
    public static final String getTitleText(LegendItemViewModel model) {
        return (String) model.titleLazy.getValue();
    }

    public final String getLabel() {
        return (String) title.getValue();
    }
}
