/*
 * Builds the header title for a group of feature results from one layer, using the first result's
 * feature. The name is taken from the layer name if there is one, otherwise from the table's
 * display name, otherwise from the table name. A single result shows the name alone, while two or
 * more fill a format string with the name and the count. The second TitledItem argument is always
 * true.
 */
package app.placesearch;

import android.content.Context;

import app.dialog.host.TitledItem;
import app.search.FeatureSearchResult;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.fieldmaps.beta.R;

import java.util.Arrays;
import java.util.Collection;

public final class LayerResultsHeader extends TitledItem {
    public static final LayerResultsHeaderCompanion Companion = new LayerResultsHeaderCompanion();

    public LayerResultsHeader(Context context, Collection<FeatureSearchResult> results) {
        // The title is computed by a static helper because it must exist before the super call.
        super(layerName(context, results), true);
    }

    // Falls back from the layer name to the table's display name and then its table name
    private static String layerName(Context context, Collection<FeatureSearchResult> results) {
        // An empty collection makes CollectionsKt.first throw NoSuchElementException, so callers
        // must pass at least one result.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(results, "results");
        Companion.getClass();
        Iterable<FeatureSearchResult> iterable = results;
        FeatureSearchResult firstForLayer = (FeatureSearchResult) kotlin.collections.CollectionsKt.first(iterable);
        String layerName;
        Feature feature;
        FeatureTable featureTable;
        Layer layer;
        if (firstForLayer == null || (feature = firstForLayer.feature) == null || (featureTable = feature.getFeatureTable()) == null
                || (layer = featureTable.getLayer()) == null || (layerName = layer.getName()) == null) {
            FeatureSearchResult firstForDisplay = (FeatureSearchResult) kotlin.collections.CollectionsKt.first(iterable);
            Feature displayFeature;
            FeatureTable displayTable;
            if (firstForDisplay != null && (displayFeature = firstForDisplay.feature) != null && (displayTable = displayFeature.getFeatureTable()) != null) {
                layerName = displayTable.getDisplayName();
            } else {
                layerName = null;
            }
            if (layerName == null) {
                FeatureSearchResult firstForTable = (FeatureSearchResult) kotlin.collections.CollectionsKt.first(iterable);
                Feature tableFeature;
                FeatureTable table;
                if (firstForTable != null && (tableFeature = firstForTable.feature) != null && (table = tableFeature.getFeatureTable()) != null) {
                    layerName = table.getTableName();
                } else {
                    layerName = null;
                }
                if (layerName == null) {
                    // When every fallback is null, the empty string is returned straight away, so
                    // the count format is skipped even when there are several results.
                    return "";
                }
            }
        }
        int size = results.size();
        // With one result the bare name is returned, and the format string is not read.
        if (size == 1) {
            return layerName;
        }
        String string = context.getString(R.string.search_result_feature_layer_name);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026esult_feature_layer_name)");
        // For example, the name "Parcels" with 4 results fills the resource format with "Parcels"
        // and 4. String.format uses the default locale.
        String format = String.format(string, Arrays.copyOf(new Object[]{layerName, Integer.valueOf(size)}, 2));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }

    public static final class LayerResultsHeaderCompanion {
        public LayerResultsHeaderCompanion() {
        }
    }
}
