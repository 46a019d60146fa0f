package app.location;

import android.content.Intent;

import com.esri.fieldmaps.beta.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WelvavexFacadeFactory extends Lambda implements Function0 {
    public final LocationProviderManager manager;

    public WelvavexFacadeFactory(LocationProviderManager manager) {
        super(0);
        this.manager = manager;
    }

    @Override
    public final WelvavexFacadeContainer invoke() {
        // Each invoke builds a new container. The activity provider is invoked here to read
        // welvavex_app_id, so an activity must be available at that moment. The provider itself,
        // not that activity, goes into the container.
        LocationProviderManager locationManager = this.manager;
        Function0<androidx.appcompat.app.AppCompatActivity> activityProvider =
            locationManager.activityProvider;
        String appId = activityProvider.invoke()
            .getString(R.string.welvavex_app_id);
        Function1<Intent, Unit> intentHandler = locationManager.intentHandler;
        return new WelvavexFacadeContainer(activityProvider, appId, intentHandler);
    }
}
