/*
 * Looks up cached value lists by feature table and then by field name in one static,
 * insertion-ordered map. getFieldValues returns null when the table has no entry or when the field
 * has no list under it.
 */
package app.filter;

import com.esri.arcgisruntime.data.FeatureTable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FilterValueCache {

    public static final LinkedHashMap<FeatureTable, Map<String, List<Object>>> valuesByTable = new LinkedHashMap<>();

    public static List<Object> getFieldValues(String fieldName, FeatureTable featureTable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fieldName, "fieldName");
        var tableValues = valuesByTable.get(featureTable);

        if (tableValues == null) {
            return null;
        }

        return tableValues.get(fieldName);
    }

}
