/*
 * Builds, when invoked, a LiveData that re-runs SearchResultMapper for the owning item each time
 * the item's location LiveData changes while observed. PlaceSearchItem runs this only once,
 * through kotlin.lazy.
 */
package app.placesearch;

import androidx.lifecycle.Transformations;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocationLiveDataLambda extends Lambda implements Function0 {
	public LocationLiveDataLambda(PlaceSearchItem owner) {
		super(0);
		this.owner = owner;
	}

	@Override
	public final Object invoke() {
		PlaceSearchItem owner = this.owner;
		return Transformations.map(owner.location, new SearchResultMapper<Object, Object>(owner)::apply);
	}

	public final PlaceSearchItem owner;
}
