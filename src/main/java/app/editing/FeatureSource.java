/*
 * Contract for a source of ArcGIS features: it exposes its feature table, looks up a feature at a
 * given geometry and gives a name.
 */
package app.editing;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.geometry.Geometry;

public interface FeatureSource {
    ArcGISFeatureTable getFeatureTable();

    ArcGISFeature findFeature(Geometry position);

    String getName();
}
