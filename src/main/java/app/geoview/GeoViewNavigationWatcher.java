package app.geoview;

import com.esri.arcgisruntime.mapping.view.GeoView;

/**
 * Watches a GeoView's navigation: a ListenerAdapter registered as its NavigationChangedListener
 * calls onNavigationStopped once the view itself reports it is no longer navigating.
 */
public abstract class GeoViewNavigationWatcher {
    public GeoView geoView;

    public abstract void onNavigationStopped();
}
