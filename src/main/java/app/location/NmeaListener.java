/*
 * Forwards raw NMEA sentences from the platform to the provider's NmeaLocationDataSource.
 */
package app.location;

import android.location.OnNmeaMessageListener;

import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.location.NmeaLocationDataSource;

import java.nio.charset.StandardCharsets;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

public final class NmeaListener implements OnNmeaMessageListener {

    public final LocationSourceProvider provider;

    public NmeaListener(LocationSourceProvider provider) {
        this.provider = provider;
    }

    public void onNmeaMessage(String nmeaSentence, long timestamp) {
        LocationSourceProvider sourceProvider = this.provider;
        Intrinsics.checkNotNullParameter(sourceProvider, "this$0");
        Lazy nmeaLocationDataSourceLazy = sourceProvider.nmeaLocationDataSourceLazy;
        // Sentences are passed on only while that source reports STARTED, so anything arriving
        // before start or after stop is dropped; reading the lazy here creates the source on the
        // first message if it does not exist yet.
        if (((NmeaLocationDataSource) nmeaLocationDataSourceLazy.getValue()).getStatus() == LocationDataSource.Status.STARTED) {
            ((NmeaLocationDataSource) nmeaLocationDataSourceLazy.getValue())
                    .pushData(nmeaSentence.getBytes(StandardCharsets.UTF_8));
        }
    }
}
