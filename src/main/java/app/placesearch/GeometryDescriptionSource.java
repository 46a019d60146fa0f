package app.placesearch;

public final class GeometryDescriptionSource extends zd.k_2 implements yd.a_2 {
    public final FeatureSearchItem source;

    public GeometryDescriptionSource(FeatureSearchItem source) {
        super(0);
        this.source = source;
    }

    @Override
    public final Object s() {
        // Maps each location update of the feature item to a nearest-position label.
        return androidx.lifecycle.y0_2.h(this.source.location, new GeometryDescriptionMapper<>(this.source));
    }
}
