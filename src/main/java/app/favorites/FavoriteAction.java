/*
 * Action item that reduces a favorite's geometry to one point and passes it, with the title,
 * subtitle and main view model, to the onSelected callback. Points are used as they are, while
 * lines and polygons start from their extent centre. Any other geometry type makes perform throw
 * IllegalArgumentException.
 */
package app.favorites;

import android.content.Context;

import actions.ActionItem;
import app.search2.OverflowPolicy;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.beta.R;

import kotlin.Unit;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteAction extends ActionItem {
    public final MainViewModel mainViewModel;
    public final Geometry geometry;
    /**
     * Called once per perform with the chosen point, title, subtitle and view model; its Unit
     * result is ignored.
     */
    public final kotlin.jvm.functions.Function4<Point, String, String, MainViewModel, Unit> onSelected;
    public final String subtitle;
    public final String title;

    @SuppressWarnings("unchecked")
    public FavoriteAction(Geometry geometry, String title, String subtitle, MainViewModel mainViewModel, kotlin.jvm.functions.Function4<? super Point, ? super String, ? super String, ? super MainViewModel, Unit> onSelected, Context context) {
        super(context.getString(R.string.favorites_action), AppUtils.getTintedDrawable(context, R.drawable.favorites_action_icon), OverflowPolicy.IfPresent);
        // title and subtitle are not checked and may be null; they reach onSelected exactly as
        // given.
        Intrinsics.checkNotNullParameter(geometry, "geometry");
        Intrinsics.checkNotNullParameter(mainViewModel, "mainViewModel");
        this.geometry = geometry;
        this.title = title;
        this.subtitle = subtitle;
        this.mainViewModel = mainViewModel;
        // The cast narrows the wildcard parameter types so invoke can be called with concrete
        // values; it is unchecked, hence the suppression on the constructor.
        this.onSelected = (kotlin.jvm.functions.Function4<Point, String, String, MainViewModel, Unit>) onSelected;
    }

    @Override
    public final void perform(Context context) {
        Point point;
        Intrinsics.checkNotNullParameter(context, "context");
        Geometry geometry = this.geometry;
        if (geometry instanceof Point) {
            point = (Point) geometry;
        } else if ((geometry instanceof Polyline) || (geometry instanceof Polygon)) {
            point = geometry.getExtent().getCenter();
            // Fall back to the closest point on the shape when the extent centre lies outside it
            if (!GeometryEngine.intersects(geometry, point)) {
                point = GeometryEngine.nearestCoordinate(geometry, point).getCoordinate();
            }
            Intrinsics.checkNotNullExpressionValue(point, "{\n                val ce…          }\n            }");
        } else {
            throw new IllegalArgumentException("Geometry type not supported!");
        }
        String str = this.subtitle;
        MainViewModel mainViewModel = this.mainViewModel;
        this.onSelected.invoke(point, this.title, str, mainViewModel);
    }
}
