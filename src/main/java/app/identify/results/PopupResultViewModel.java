/*
 * Row view model for one popup in the identify list, exposing title, details, attributes, summary
 * and icon as LiveData for a list row. Work is deferred to the first onBind: it sets the summary
 * and nearest-position title at once, then launches coroutines in the given scope to load the
 * popup summary and, for results that are not track points, the icon. The listener is the list
 * view model, whose onPopupSelected posts selections. currentLocation is read at first bind for
 * the title; later location changes reach the title through ResultListObserver.
 */
package app.identify.results;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.MutableLiveData;

import app.dialog.host.BaseItemViewModel;
import app.dialog.host.ChartData;
import app.location.LocationSample;
import app.map.AppUtilKt;
import app.map.MapUtils;
import app.map.UnitFormatter;
import app.session2.SessionManager;
import app.settings2.AppSettings2;

import com.esri.account.User;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.fieldmaps.beta.R;


import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class PopupResultViewModel extends BaseItemViewModel {
    /**
     * Snapshot set by SectionsObserver when the row is built; read only on the first bind.
     */
    public LocationSample currentLocation;
    /**
     * Makes onBind one-shot; later binds of the same instance do nothing.
     */
    public boolean isLoaded;
    public final SpatialReference spatialReference;
    public final Popup popup;
    public final Point location;
    public final PopupListener listener;
    public final MutableLiveData<String> mutableTitle;
    public final MutableLiveData title;
    public final MutableLiveData<CharSequence> mutableDetails;
    public final MutableLiveData details;
    public final MutableLiveData<ChartData> mutableAttributes;
    public final MutableLiveData attributes;
    public final MutableLiveData<String> mutableSummary;
    public final MutableLiveData summary;
    public final MutableLiveData<Drawable> mutableIcon;
    public final MutableLiveData icon;
    /**
     * Null when the popup has no geo element; rows without geometry never get a position title.
     */
    public final Geometry geometry;

    /**
     * Implemented by IdentifyResultListViewModel, which posts the popup as a click event.
     */
    public interface PopupListener {
        void onPopupSelected(PopupResultViewModel popupResultViewModel);
    }

    public PopupResultViewModel(CoroutineScope scope, Context context, SpatialReference spatialReference, Popup popup, Point location, IdentifyResultListViewModel listener) {
        super(context, scope);
        Intrinsics.checkNotNullParameter(popup, "popup");
        this.spatialReference = spatialReference;
        this.popup = popup;
        this.location = location;
        this.listener = listener;
        this.mutableTitle = new MutableLiveData();
        this.title = mutableTitle;
        this.mutableDetails = new MutableLiveData();
        this.details = mutableDetails;
        this.mutableAttributes = new MutableLiveData();
        this.attributes = mutableAttributes;
        this.mutableSummary = new MutableLiveData();
        this.summary = mutableSummary;
        this.mutableIcon = new MutableLiveData();
        this.icon = mutableIcon;
        GeoElement geoElement = popup.getGeoElement();
        this.geometry = geoElement != null ? geoElement.getGeometry() : null;
    }

    @Override
    public final void onBind() {
        // Setting isLoaded before any work means an exception later in this block still prevents a
        // retry on the next bind.
        if (!this.isLoaded) {
            this.isLoaded = true;
            Context context = this.context;
            Resources resources = context.getResources();
            MutableLiveData<String> mutableLiveData = this.mutableSummary;
            Popup popup = this.popup;
            GeoElement geoElement = popup.getGeoElement();
            Geometry geometry = geoElement != null ? geoElement.getGeometry() : null;
            User user = SessionManager.getUser();
            // A missing user yields null settings rather than an error, and the summary is still
            // formatted.
            AppSettings2 userSettings = user != null ? user.getUserSettings() : null;
            // The summary is set synchronously, before any coroutine starts; setValue requires the
            // main thread.
            mutableLiveData.setValue(UnitFormatter.formatGeometryAtPoint(geometry, this.location, this.spatialReference, userSettings, context));
            LocationSample sample = this.currentLocation;
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            Geometry geometry2 = this.geometry;
            // Without geometry the title is left unset here.
            if (geometry2 != null) {
                mutableTitle.setValue(AppUtilKt.nearestPositionLabel(resources, sample, geometry2));
            }
            CoroutineScope scope = this.scope;
            // Launched with EmptyCoroutineContext, so it runs on whatever dispatcher the scope
            // carries.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, completion) -> PopupResultLoaders.loadPopupSummary(this, resources, completion));
            GeoElement geoElement2 = popup.getGeoElement();
            Graphic graphic = geoElement2 instanceof Graphic ? (Graphic) geoElement2 : null;
            // Only graphics whose isTrackPointResult attribute is exactly Boolean.TRUE take this
            // branch; a missing attribute or any other value falls through to the icon loader.
            if (graphic != null && Intrinsics.areEqual(graphic.getAttributes().get("isTrackPointResult"), Boolean.TRUE)) {
                Resources resources2 = context.getResources();
                Resources.Theme theme = null;
                // Passing a null theme resolves the drawable without theme attributes.
                Drawable drawable = ResourcesCompat.getDrawable(
                        resources2, R.drawable.ic_pin_track_bottomsheet, theme);
                if (drawable != null) {
                    // The drawable is converted to a bitmap and wrapped back as a BitmapDrawable
                    // before publishing.
                    Bitmap bitmap = MapUtils.toBitmap(drawable);
                    MutableLiveData<Drawable> mutableLiveData2 = this.mutableIcon;
                    Resources resources3 = context.getResources();
                    mutableLiveData2.setValue(new BitmapDrawable(resources3, bitmap));
                    // Both returns skip the icon loader; if the drawable is missing, the icon
                    // stays unset.
                    return;
                }
                return;
            }

            // Details load on Dispatchers.Default, while the summary loader uses the scope's default
            // context.
            kotlinx.coroutines.BuildersKt.launch(scope, Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, (s, completion) -> PopupResultLoaders.loadPopupIcon(this, resources, completion));
        }
    }
}
