/*
 * Immutable arguments for a map zoom: the element to zoom to, its NavigationMode and the
 * awaitDefaultExpandedState flag. Equality, hashing and toString cover all three fields.
 */
package app.map;

import com.esri.arcgisruntime.mapping.GeoElement;

import kotlin.jvm.internal.Intrinsics;

/**
 * Args for the zoomMapView method.
 *
 * @property element element to zoom to.
 */
public final class ZoomEventArgs {
    public final GeoElement element;
    public final NavigationMode zoomType;
    public final boolean awaitDefaultExpandedState;

    public ZoomEventArgs(GeoElement element, NavigationMode zoomType, boolean awaitDefaultExpandedState) {
        // A null element or zoomType is rejected here, which keeps hashCode free of null checks.
        Intrinsics.checkNotNullParameter(element, "element");
        Intrinsics.checkNotNullParameter(zoomType, "zoomType");
        this.element = element;
        this.zoomType = zoomType;
        this.awaitDefaultExpandedState = awaitDefaultExpandedState;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ZoomEventArgs)) return false;
        ZoomEventArgs that = (ZoomEventArgs) other;
        if (!Intrinsics.areEqual(element, that.element)) return false;
        if (zoomType != that.zoomType) return false;
        return awaitDefaultExpandedState == that.awaitDefaultExpandedState;
    }

    @Override
    public final int hashCode() {
        int result = element.hashCode();
        result = 31 * result + zoomType.hashCode();
        // Fields fold in declaration order with a factor of 31: an element hash of 2, a zoomType
        // hash of 3 and a true flag give 31*(31*2+3)+1 = 2016.
        result = 31 * result + (awaitDefaultExpandedState ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ZoomEventArgs(element=" + element + ", zoomType=" + zoomType + ", awaitDefaultExpandedState=" + awaitDefaultExpandedState + ")";
    }
}
