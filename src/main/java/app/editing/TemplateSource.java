/*
 * Closed set of places a template list can come from: a specific feature table, a geometry type,
 * or none at all, with NoneSource held as one shared instance. Only TableSource rejects a null
 * argument.
 */
package app.editing;

import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.geometry.GeometryType;

public abstract class TemplateSource {

    public static final class TableSource extends TemplateSource {

        public final ArcGISFeatureTable table;

        public TableSource(ArcGISFeatureTable arcGISFeatureTable) {
            super();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arcGISFeatureTable, "table");
            this.table = arcGISFeatureTable;
        }
    }

    public static final class GeometrySource extends TemplateSource {

        public final GeometryType geometryType;

        public GeometrySource(GeometryType geometryType) {
            super();
            this.geometryType = geometryType;
        }
    }

    public static final class NoneSource extends TemplateSource {
        public static final NoneSource INSTANCE = new NoneSource();
    }
}
