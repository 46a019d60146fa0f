/*
 * A section header for favorites whose title depends on the count and the multipleHeader flag, and
 * whose second TitledItem argument is true when the count is above zero. The showCount flag takes
 * part in equality and hash, while the onClick action does not, so two headers with different
 * click actions but equal text, flag and showCount compare equal.
 */
package app.placesearch;

import android.content.Context;

import app.dialog.host.TitledItem;

import com.esri.fieldmaps.beta.R;

public final class FavoritesHeader extends TitledItem {
    public static final FavoritesHeaderCompanion Companion = new FavoritesHeaderCompanion();
    public final boolean showCount;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onClick;

    public FavoritesHeader(Context context, int favoritesCount, boolean multipleHeader, boolean showCount, kotlin.jvm.functions.Function0<kotlin.Unit> onClick) {
        // The header text is computed by a static helper because it has to exist before the super
        // call.
        super(headerText(context, favoritesCount, multipleHeader), favoritesCount > 0);
        this.showCount = showCount;
        this.onClick = onClick;
    }

    private static String headerText(Context context, int favoritesCount, boolean multipleHeader) {
        String it;
        // The counted format is used only when both conditions hold. For example, multipleHeader
        // true with count 3 gives the format filled with 3, while count 1 or multipleHeader false
        // gives the plain header string.
        if (multipleHeader && favoritesCount > 1) {
            it = context.getString(R.string.favorites_search_header_format, Integer.valueOf(favoritesCount));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "context.getString(R.stri\u2026r_format, favoritesCount)");
        } else {
            it = context.getString(R.string.favorites_search_header);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "{\n                contex\u2026rch_header)\n            }");
        }
        return it;
    }

    @Override
    public boolean equals(Object obj) {
        // The base equality is checked first, and then showCount must also match.
        if (super.equals(obj)) {
            FavoritesHeader header = obj instanceof FavoritesHeader ? (FavoritesHeader) obj : null;
            if (header != null && this.showCount == header.showCount) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        // Adding showCount's hash to the base hash keeps hashCode consistent with equals, which
        // also compares showCount.
        return Boolean.hashCode(this.showCount) + hashCode;
    }

    public static final class FavoritesHeaderCompanion {
    }
}
