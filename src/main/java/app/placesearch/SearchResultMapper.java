/*
 * Turns a location update into distance text from the current location to the item's search-result
 * point, using AppUtilKt.formatDistance with the item's resources.
 */
package app.placesearch;

import android.content.res.Resources;

import androidx.arch.core.util.Function;

import app.location.LocationSample;
import app.map.AppUtilKt;

import com.esri.agsutilities.SimplePoint;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResultMapper<I, O> implements Function {
	public final PlaceSearchItem owner;

	public SearchResultMapper(PlaceSearchItem owner) {
		this.owner = owner;
	}

	@Override
	public final Object apply(Object coordinate) {
		LocationSample location = (LocationSample) coordinate;
		PlaceSearchItem owner = this.owner;
		Resources resources = owner.context.getResources();
		Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
		// The current location is read again from the owner's LiveData, and the mapped argument is
		// only cast. A result without a point passes null as the target.
		LocationSample current = owner.location.getValue();
		SimplePoint point = owner.placeSearchResult.resultLocation.point;

		return AppUtilKt.formatDistance(resources, current, point != null ? point.toPoint() : null);
	}
}
