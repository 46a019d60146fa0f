package app.placesearch;

public final class CoordinateItemSubtitleSource extends zd.k_2 implements yd.a_2 {
    public final CoordinateSearchItem itemSub;

    public CoordinateItemSubtitleSource(CoordinateSearchItem itemSub) {
        super(0);
        this.itemSub = itemSub;
    }

    @Override
    public final Object s() {
        // Maps each location update to a distance string for this item's coordinate.
        return androidx.lifecycle.y0_2.h(this.itemSub.location, new GraphicGeometryMapper<>(this.itemSub));
    }
}
