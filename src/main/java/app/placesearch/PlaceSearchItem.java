/*
 * Adapts one PlaceSearchResult into a search list row. Title, subtitle and icon are LiveData
 * seeded once at construction from the result and a drawable resource. The coordinate text is
 * LiveData derived lazily from the shared location LiveData and formatted as a distance to the
 * result's point. Clicks go to an optional listener, and equality depends only on the wrapped
 * result.
 */
package app.placesearch;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.dialog.host.ChartData;
import app.location.LocationSample;
import app.search.PlaceSearchResult;

import com.esri.fieldmaps.beta.R;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceSearchItem implements SearchListItem {
    public final PlaceSearchResult placeSearchResult;
    public final Context context;
    public final LiveData<LocationSample> location;

    public final MutableLiveData<ChartData> sheetTitleLive;
    public final MutableLiveData titleLive;
    public final MutableLiveData subtitleLive;
    public final MutableLiveData iconLive;

    /**
     * Set from outside after construction; while it is null, clicks are dropped.
     */
    public SearchListItem.SearchListItemListener listener;

    /**
     * Holds the coordinate LiveData built by LocationLiveDataLambda. It is created on the first
     * getCoordinateText call, and the same instance is returned on every later call.
     */
    public final kotlin.Lazy lazyLiveData;

    public PlaceSearchItem(Context context, PlaceSearchResult placeSearchResult, MutableLiveData location) {
        Intrinsics.checkNotNullParameter(placeSearchResult, "placeSearchResult");
        Intrinsics.checkNotNullParameter(location, "location");
        this.context = context;
        this.placeSearchResult = placeSearchResult;
        this.location = location;
        titleLive = new MutableLiveData<>((String) placeSearchResult.title);
        sheetTitleLive = new MutableLiveData<>();
        subtitleLive = new MutableLiveData<>((String) placeSearchResult.subtitle);
        // ContextCompat.getDrawable can return null, in which case the icon LiveData starts out
        // holding null.
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_pin_search_result_bottomsheet);
        iconLive = new MutableLiveData<>(drawable);
        lazyLiveData = kotlin.LazyKt.lazy(new LocationLiveDataLambda(this));
    }

    @Override
    public LiveData<String> getSubtitle() { return subtitleLive; }

    @Override
    public LiveData<Drawable> getIcon() { return iconLive; }

    @Override
    public LiveData<CharSequence> getTitle() { return titleLive; }

    /**
     * Returns sheetTitleLive, which this class never sets, so it has no value unless other code
     * assigns one.
     */
    @Override
    public LiveData getSections() { return sheetTitleLive; }

    @Override
    public boolean equals(Object object) {
        Object item = null;
        if (object instanceof PlaceSearchItem) item = (PlaceSearchItem) object;
        if (item != null) {
            // Two items that wrap equal results compare equal even if their context or location
            // source differ.
            return Intrinsics.areEqual(((PlaceSearchItem) item).placeSearchResult, placeSearchResult);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Based on the place search result alone, matching equals.
        return placeSearchResult.hashCode();
    }

    @Override
    public void onClick() {
        if (listener != null) listener.onItemSelected(this);
    }

    @Override
    public LiveData<String> getCoordinateText() { return (LiveData) lazyLiveData.getValue(); }
}
