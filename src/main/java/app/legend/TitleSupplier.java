/*
 * Supplies the title of the legend entry held by a LegendEntryViewModel. It runs inside the base
 * class's title lazy, so only on first access.
 */
package app.legend;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TitleSupplier extends Lambda implements Function0 {
    public final LegendEntryViewModel owner;

    public TitleSupplier(LegendEntryViewModel _owner) {
        super(0);
        owner = _owner;
    }

    @Override
    public final Object invoke() {
        return owner.legendEntry.getTitle();
    }
}
