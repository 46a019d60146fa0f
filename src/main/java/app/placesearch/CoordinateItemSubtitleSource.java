/*
 * A zero-argument function that, when called, maps the item's location LiveData through a
 * GraphicGeometryMapper, yielding LiveData whose text is recomputed on each location change.
 */
package app.placesearch;

public final class CoordinateItemSubtitleSource extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final CoordinateSearchItem itemSub;

    public CoordinateItemSubtitleSource(CoordinateSearchItem itemSub) {
        super(0);
        this.itemSub = itemSub;
    }

    @Override
    public final Object invoke() {
        return androidx.lifecycle.Transformations.map(this.itemSub.location, new GraphicGeometryMapper<>(this.itemSub)::apply);
    }
}
