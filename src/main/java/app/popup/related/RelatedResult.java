package app.popup.related;

import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;

import java.util.ArrayList;

/**
 * The related records of one feature in one related table, as the related records screen lists
 * them: relatedTable is the table of the feature itself (it holds the relationship's key field),
 * featureTable the table of the records.
 */
public final class RelatedResult {
    public final RelationshipInfo relationship;
    public final ArcGISFeature feature;
    public final ArcGISFeatureTable relatedTable;
    public final ArcGISFeatureTable featureTable;
    public final ArrayList<ArcGISFeature> records = new ArrayList<>();

    public RelatedResult(RelationshipInfo relationship, ArcGISFeature feature, ArcGISFeatureTable relatedTable,
            ArcGISFeatureTable featureTable) {
        this.relationship = relationship;
        this.feature = feature;
        this.relatedTable = relatedTable;
        this.featureTable = featureTable;
    }
}
