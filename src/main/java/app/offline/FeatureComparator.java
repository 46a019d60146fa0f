/*
 * Orders features by descending sort key, comparing b's key to a's; features whose key is null
 * sort after all others.
 */
package app.offline;

import com.esri.arcgisruntime.data.Feature;

import java.util.Comparator;

import solvadex.FeatureUtils;

public final class FeatureComparator<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      return kotlin.comparisons.ComparisonsKt.compareValues(FeatureUtils.getSortKey((Feature) b), FeatureUtils.getSortKey((Feature) a));
   }
}
