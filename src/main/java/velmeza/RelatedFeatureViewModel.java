/*
 * Row view model for choosing a related feature or template. Rows are equal when their keys are
 * equal, and the row's icon is built lazily on its first bind. A FeatureTemplate on a non-spatial
 * table gets a fixed drawable. On a spatial table, a feature is created from the template, the
 * layer renderer picks its symbol, and icon generation runs as a coroutine in the inherited scope.
 * Click results and the icon are exposed through LiveData objects that several fields share.
 */
package velmeza;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.MutableLiveData;

import app.dialog.host.BaseItemViewModel;
import app.dialog.host.Event;
import app.geo.GeoUtils;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.FeatureTemplate;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.symbology.Renderer;
import com.esri.arcgisruntime.symbology.Symbol;
import com.esri.fieldmaps.beta.R;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class RelatedFeatureViewModel extends BaseItemViewModel {
    /**
     * May be null, in which case onBind produces no icon on either path.
     */
    public final FeatureTable table;
    public final String title;
    /**
     * The only input to equals; two null keys count as equal.
     */
    public final Object key;
    /**
     * Null marks a new entry, and only a FeatureTemplate value leads to an icon.
     */
    public final Object template;
    public final boolean isNew;

    public final MutableLiveData<Event<RelatedFeatureViewModel>> resultState = new MutableLiveData<Event<RelatedFeatureViewModel>>();
    /**
     * Same object as resultState, as is clickEvent, so an event set through any of the three
     * reaches the observers of all three.
     */
    public final MutableLiveData result = resultState;

    public final MutableLiveData<Boolean> isRequired;

    public final MutableLiveData<Drawable> iconDrawable = new MutableLiveData<Drawable>();
    /**
     * Same object as iconDrawable.
     */
    public final MutableLiveData icon = iconDrawable;

    /**
     * Makes onBind do its work once per instance. It is set before any early return, so a missing
     * layer, renderer or symbol is not retried on later binds.
     */
    public boolean isSymbolLoaded;

    /** resultState under the name the value picker observes: a tap on this row. */
    public final MutableLiveData<Event<RelatedFeatureViewModel>> clickEvent = resultState;

    /** The value this row stands for (the template it was built with). */
    public Object getValue() {
        return template;
    }

    public RelatedFeatureViewModel(
            final CoroutineScope coroutineScope,
            final Context context,
                       final String title,
                       final Object key,
                       final Object template,
                       final boolean isRequired,
            final ArcGISFeatureTable table) {
        super(context, coroutineScope);
        this.title = title;
        this.key = key;
        this.template = template;
        this.table = table;
        // Starts at the constructor argument and can change later for its observers.
        this.isRequired = new MutableLiveData<>(isRequired);
        this.isNew = template == null;
    }

    @Override
    public boolean equals(final Object other) {
        final RelatedFeatureViewModel relatedFeatureViewModel;

        if (other instanceof RelatedFeatureViewModel) {
            relatedFeatureViewModel = (RelatedFeatureViewModel)other;
        } else {
            relatedFeatureViewModel = null;
        }

        if (relatedFeatureViewModel == null) return false;

        // Any other type, null included, is unequal; matching rows compare only keys, so rows with
        // different titles but the same key are equal.
        return Intrinsics.areEqual(key, relatedFeatureViewModel.key);
    }

    @Override
    public void onBind() {
        if (isSymbolLoaded) return;

        isSymbolLoaded = true;

        final FeatureTemplate template = this.template instanceof FeatureTemplate ? (FeatureTemplate)this.template : null;

        // Values that are not a FeatureTemplate, null included, leave the icon unset.
        if (template == null) return;

        // A null table does not count as non-spatial; it takes the spatial branch and stops when
        // no layer is found.
        final boolean isTableANonSpatialTable = table != null && !table.hasGeometry();

        if (isTableANonSpatialTable) {
            // Every template on a table without geometry gets this same drawable.
            iconDrawable.setValue(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_related));
        } else {
            final Layer layer = table != null ? table.getLayer() : null;
            final FeatureLayer featureLayer;

            if (layer instanceof FeatureLayer) {
                featureLayer = (FeatureLayer)layer;
            } else {
                featureLayer = null;
            }

            if (featureLayer == null) return;

            final Renderer renderer = featureLayer.getRenderer();

            if (renderer == null) return;

            final ArcGISFeatureTable arcgisTable;

            if (table instanceof ArcGISFeatureTable) {
                arcgisTable = (ArcGISFeatureTable)table;
            } else {
                arcgisTable = null;
            }

            // A table that is not an ArcGISFeatureTable also ends here; the created feature is
            // used for the symbol lookup.
            final ArcGISFeature feature = arcgisTable != null ? (ArcGISFeature) arcgisTable.createFeature(template) : null;

            if (feature == null) return;

            // With no symbol for the feature, the row keeps no icon.
            final Symbol symbol = GeoUtils.getSymbolOrNull(renderer, feature);

            if (symbol == null) return;

            // onBind returns at once; the icon is produced later by GenerateIconTask inside the
            // view model's scope, with the empty context and default start.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, completion) -> new GenerateIconTask(symbol, this).generateIcon(completion));
        }
    }
}
