/*
 * A search list entry for one geocoder suggestion. Its title is the suggestion label, its icon is
 * the search drawable, and a click sends the suggestion to the callbacks. The callbacks parameter
 * is a PlaceSearchViewModel stored as SuggestCallbacks. Equality and hash depend only on the
 * SuggestResult, so two entries for equal suggestions count as duplicates.
 */
package app.placesearch;

import android.content.Context;

import com.esri.arcgisruntime.tasks.geocode.SuggestResult;
import com.esri.fieldmaps.beta.R;

public final class SuggestItem extends SearchItem {
    public final Context context;
    public final SuggestCallbacks callbacks;
    public final SuggestResult suggestResult;

    public SuggestItem(Context context, SuggestResult suggestResult, PlaceSearchViewModel callbacks) {
        // The label is computed by a static helper before the super call. A null suggestResult, or
        // a null label, fails construction there.
        super(SuggestItem.labelOf(suggestResult), androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_search_black_24dp));
        this.context = context;
        this.suggestResult = suggestResult;
        this.callbacks = callbacks;
    }

    private static String labelOf(SuggestResult suggestResult) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(suggestResult, "suggestResult");
        String label = suggestResult.getLabel();
        // The label is checked as non-null because SearchItem requires a non-null title.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(label, "suggestResult.label");
        return label;
    }

    @Override
    public void onClick() {
        // Selection is delegated entirely, and the item itself holds no state about having been
        // clicked.
        this.callbacks.onSuggestSelected(this.suggestResult);
    }

    @Override
    public boolean equals(Object obj) {
        SuggestItem it = obj instanceof SuggestItem ? (SuggestItem) obj : null;
        if (it != null) {
            // Anything that is not a SuggestItem, including null, gives false.
            return kotlin.jvm.internal.Intrinsics.areEqual(it.suggestResult, this.suggestResult);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses only the suggestion's hash, which matches what equals compares.
        return this.suggestResult.hashCode();
    }

    public static interface SuggestCallbacks {
        void onSuggestSelected(SuggestResult suggestResult);
    }

}
