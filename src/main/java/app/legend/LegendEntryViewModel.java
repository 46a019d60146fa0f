/*
 * Base row view model for a legend entry. It keeps the entry, the entry's indent copied at
 * construction, and a title that is read lazily. Two view models are equal when their entries are
 * equal, whatever their scope or context.
 */
package app.legend;

import kotlin.Lazy;
import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.dialog.host.BaseItemViewModel;
import kotlin.jvm.internal.Intrinsics;

public abstract class LegendEntryViewModel extends BaseItemViewModel {
    public final Lazy titleLazy;
    public final int indent;
    public final LegendEntry legendEntry;

    public LegendEntryViewModel(LegendEntry entry, LifecycleCoroutineScope scope, Context context) {
        super(context, scope);
        legendEntry = entry;
        TitleSupplier titleSupplier = new TitleSupplier(this);
        // The entry's title is read on first access only and cached after that.
        titleLazy = kotlin.LazyKt.lazy(titleSupplier);
        indent = entry.getIndent();
    }

    @Override
    public final boolean equals(Object other) {
        boolean equals;
        if (other instanceof LegendEntryViewModel)
            equals =
                    Intrinsics.areEqual(legendEntry, ((LegendEntryViewModel)other).legendEntry);
        else
            equals = false;

        return equals;
    }

    @Override
    public final int hashCode() {
        return legendEntry.hashCode();
    }
}
