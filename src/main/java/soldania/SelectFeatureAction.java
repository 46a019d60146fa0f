/*
 * Zero-argument callback bound to one ArcGISFeature. Each invoke posts that feature through
 * EventKt.postEvent to the view model's featuresSource and returns Unit, so repeated calls post
 * the same feature again.
 */
package soldania;

import com.esri.arcgisruntime.data.ArcGISFeature;

import app.dialog.host.EventKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectFeatureAction extends Lambda implements Function0 {
    public final SoldaNiaResultsViewModel this$0;
    public final ArcGISFeature $feature;

    public SelectFeatureAction(SoldaNiaResultsViewModel soldaNiaResultsViewModel, ArcGISFeature arcGISFeature) {
        super(0);
        this.this$0 = soldaNiaResultsViewModel;
        this.$feature = arcGISFeature;
    }

    @Override
    public final Object invoke() {
        EventKt.postEvent(this.this$0.featuresSource, this.$feature);
        return Unit.INSTANCE;
    }
}
