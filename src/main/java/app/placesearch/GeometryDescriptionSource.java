/*
 * A zero-argument function that maps the item's location LiveData through
 * GeometryDescriptionMapper, so the position label is recomputed whenever the location changes.
 */
package app.placesearch;

public final class GeometryDescriptionSource extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final FeatureSearchItem source;

    public GeometryDescriptionSource(FeatureSearchItem source) {
        super(0);
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return androidx.lifecycle.Transformations.map(this.source.location, new GeometryDescriptionMapper<>(this.source));
    }
}
