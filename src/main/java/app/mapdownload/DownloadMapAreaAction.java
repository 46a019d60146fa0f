package app.mapdownload;

import com.esri.browse.ondemand.DownloadMapAreaFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Started once the location settings request came back OK: starts the download screen's location
 * display so the map can recenter on the device.
 */
public final class DownloadMapAreaAction implements Function2<Object, Object, Object> {
    public final DownloadMapAreaFragment fragment;

    public DownloadMapAreaAction(DownloadMapAreaFragment fragment, Continuation continuation) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        fragment.getLocationDisplay().startAsync();
        return Unit.INSTANCE;
    }
}
