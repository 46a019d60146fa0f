/*
 * Wraps one coordinate search result as a list entry, exposing its title, subtitle, icon and a
 * sections holder as LiveData. The distance text is built lazily: the first getCoordinateText call
 * runs CoordinateItemSubtitleSource, which maps the location LiveData through
 * GraphicGeometryMapper, and later calls get that same LiveData back. Equality and hash depend
 * only on the wrapped result, and a click hands that result to the callbacks.
 */
package app.placesearch;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.dialog.host.ChartData;
import app.location.LocationSample;
import app.search.CoordinateSearchResult;

import com.esri.fieldmaps.beta.R;

public final class CoordinateSearchItem implements SearchListItem {
    public final Context context;
    public final CoordinateSearchResult coordinateSearchResult;
    public final LiveData<LocationSample> location;
    public final CoordinateSearchCallbacks callbacks;
    public final MutableLiveData<CharSequence> title;
    public final MutableLiveData<ChartData> sections;
    public final MutableLiveData<String> subtitle;
    public final MutableLiveData<Drawable> icon;
    /**
     * Kotlin lazy, computed on the first getValue and reused after that, so every observer of the
     * coordinate text shares one mapped LiveData.
     */
    public final kotlin.Lazy coordinateText;

    public CoordinateSearchItem(Context context, CoordinateSearchResult coordinateSearchResult, MutableLiveData<LocationSample> location, CoordinateSearchCallbacks callbacks) {
        // Only these three parameters are null-checked; context is passed on to getDrawable as it
        // is.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coordinateSearchResult, "coordinateSearchResult");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(location, "location");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        this.context = context;
        this.coordinateSearchResult = coordinateSearchResult;
        this.location = location;
        this.callbacks = callbacks;
        this.title = new MutableLiveData<>((String) coordinateSearchResult.title);
        // Created with no initial value, so getValue returns null until something sets it.
        this.sections = new MutableLiveData<>();
        this.subtitle = new MutableLiveData<>((String) coordinateSearchResult.subtitle);
        // The drawable is resolved once, at construction, from the given context.
        this.icon = new MutableLiveData<>(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_pin_search_result_bottomsheet));
        this.coordinateText = kotlin.LazyKt.lazy(new CoordinateItemSubtitleSource(this));
    }

    @Override
    public LiveData<String> getSubtitle() {
        return this.subtitle;
    }

    @Override
    public LiveData getSections() {
        return this.sections;
    }

    @Override
    public LiveData<Drawable> getIcon() {
        return this.icon;
    }

    @Override
    public LiveData<CharSequence> getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        CoordinateSearchItem other = obj instanceof CoordinateSearchItem ? (CoordinateSearchItem) obj : null;
        if (other != null) {
            // Two items wrapping equal results are equal even if their callbacks or location
            // sources differ, which matches hashCode below.
            return kotlin.jvm.internal.Intrinsics.areEqual(other.coordinateSearchResult, this.coordinateSearchResult);
        }
        return false;
    }

    @Override
    public LiveData<String> getCoordinateText() {
        // The first call triggers the lazy mapping; the cast relies on
        // CoordinateItemSubtitleSource returning LiveData.
        return (LiveData) this.coordinateText.getValue();
    }

    @Override
    public int hashCode() {
        return this.coordinateSearchResult.hashCode();
    }

    @Override
    public void onClick() {
        this.callbacks.onCoordinateSelected(this.coordinateSearchResult);
    }

    public static interface CoordinateSearchCallbacks {
        void onCoordinateSelected(CoordinateSearchResult coordSearchResult);
    }
}
