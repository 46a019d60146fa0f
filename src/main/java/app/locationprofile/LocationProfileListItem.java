/*
 * List row model for one LocationProfile. It resolves the profile's display name through MapUtils
 * at construction and exposes two LiveData event streams, one carrying Unit and one carrying a
 * View. Equality and hash code depend only on that display name.
 */
package app.locationprofile;

import android.app.Application;
import android.content.res.Resources;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.esri.agsutilities.locationsettings.LocationProfile;

import app.dialog.host.BaseItemViewModel;
import app.dialog.host.Event;
import app.map.MapUtils;

import kotlinx.coroutines.CoroutineScope;

final public class LocationProfileListItem extends BaseItemViewModel {

    public final LocationProfile locationProfile;
    public final String name;
    public final MutableLiveData<Event<kotlin.Unit>> mutableMessage;
    /**
     * This is the same object as mutableMessage under a second name, so a post to either reaches
     * the same observers.
     */
    public final MutableLiveData<Event<kotlin.Unit>> message;
    public final MutableLiveData<Event<View>> mutableViewState;
    public final MutableLiveData<Event<View>> viewState;

    public LocationProfileListItem(CoroutineScope scope, Application context, LocationProfile locationProfile) {
        super(context, scope);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationProfile, "locationProfile");
        this.locationProfile = locationProfile;
        Resources resources = context.getResources();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        // The name is computed once here and is not refreshed if the profile changes later.
        name = MapUtils.getProfileDisplayName(locationProfile, resources);

        mutableMessage = new MutableLiveData<>();
        message = mutableMessage;
        mutableViewState = new MutableLiveData<>();
        viewState = mutableViewState;
    }

    @Override
    public final boolean equals(Object other) {
        // A null or foreign other becomes null here, so equals returns false rather than throwing.
        // Two rows for different profiles with the same name compare equal.
        LocationProfileListItem that = (LocationProfileListItem) (other instanceof LocationProfileListItem ? other : null);
        return that != null ? kotlin.jvm.internal.Intrinsics.areEqual(that.name, name) : false;
    }

    @Override
    public final int hashCode() {
        // This matches equals, because both use only name.
        return name.hashCode();
    }
}
