/*
 * Replays the points of a GPX document as a simulated location feed. start reads the document from
 * gpxUri through the content resolver on the IO dispatcher. It collects wpt, rtept and trkpt
 * points with parsePoint, picks one kind and hands that list to the lazily created
 * GpxSimulatedLocationDataSource before starting it. Status moves from Enabled to Connected, then
 * to Disabled if nothing usable was read, or to Disconnected on stop. parsePoint keeps lastTime
 * between calls, so each point's duration is measured from the previously timed point.
 */
package app.location;

import android.content.ContentResolver;
import android.net.Uri;

import kotlinx.coroutines.BuildersKt;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.location.LocationDataSource;


import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class GpxSimulatedLocationProvider implements LocationProvider, LocationFixProvider {

    public final Uri gpxUri;
    public final ContentResolver contentResolver;
    public final CoroutineScope coroutineScope;

    /**
     * Both lazies are built on first use; getting sourceLazy also gets listenerLazy and registers
     * it on the new source, so the listener exists and is attached whenever the source does.
     */
    public final Lazy sourceLazy;
    public final Lazy listenerLazy;

    /**
     * Each pair below holds one flow under two names; the ...Flow fields are the ones the getters
     * return.
     */
    public final MutableStateFlow locationState;
    public final MutableStateFlow locationStateFlow;

    public final MutableStateFlow satelliteState;
    public final MutableStateFlow satelliteStateFlow;

    public final MutableStateFlow status;
    public final MutableStateFlow statusFlow;

    /**
     * Time of the last point parsed with a time element, null until one is seen; it carries across
     * parsePoint calls and is cleared at the start of each read of the document.
     */
    public LocalDateTime lastTime;

    public GpxSimulatedLocationProvider(String name, Uri gpxUri, ContentResolver contentResolver, CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.gpxUri = gpxUri;
        this.contentResolver = contentResolver;
        this.coroutineScope = coroutineScope;
        this.locationState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        this.locationStateFlow = this.locationState;
        this.satelliteState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        this.satelliteStateFlow = this.satelliteState;
        this.status = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(ConnectionState.Enabled);
        this.statusFlow = this.status;
        // The name is used only to build the listener.
        this.listenerLazy = LazyKt.lazy(() -> new NamedLocationChangeListener(name, this));
        this.sourceLazy = LazyKt.lazy(() -> {
            LocationDataSource locationDataSource = new GpxSimulatedLocationDataSource(GpxSimulatedLocationProvider.this.coroutineScope);
            locationDataSource.addLocationChangedListener((LocationDataSource.LocationChangedListener) GpxSimulatedLocationProvider.this.listenerLazy.getValue());
            return locationDataSource;
        });
    }

    @Override
    public MutableStateFlow getFix() {
        return locationStateFlow;
    }

    @Override
    public MutableStateFlow getState() {
        return statusFlow;
    }

    @Override
    public MutableStateFlow getSatelliteCount() {
        return satelliteStateFlow;
    }

    @Override
    public MutableStateFlow getLocationFix() {
        return locationState;
    }

    /**
     * True at the start tag of a GPX point: a waypoint (wpt), route point (rtept) or track point
     * (trkpt).
     */
    public static boolean isTrackPoint(XmlPullParser parser) throws XmlPullParserException {
        String name = parser.getName();
        return parser.getEventType() == XmlPullParser.START_TAG
                && ("wpt".equals(name) || "rtept".equals(name) || "trkpt".equals(name));
    }

    @Override
    public void stop() {
        ((GpxSimulatedLocationDataSource) sourceLazy.getValue()).stopAsync();
        // stopAsync is requested and status becomes Disconnected without waiting for it; if start
        // never ran, this call creates the source and registers the listener just to stop it.
        status.setValue(ConnectionState.Disconnected);
    }

    @Override
    public Object start(Continuation<? super StartResult> continuation) {
        // Runs StartProviderContinuation on Dispatchers.IO because it opens and parses a file; the
        // caller gets Started or NotStarted back.
        return BuildersKt.withContext(Dispatchers.getIO(), new StartProviderContinuation(null), continuation);
    }

    /**
     * Reads the lat/lon attributes and the optional ele and time children of a GPX point.
     * The duration is the time elapsed since the previously parsed point (0 for the first one).
     */
    public final GpxPoint parsePoint(XmlPullParser parser) throws IOException, XmlPullParserException {
        Double latitude = null;
        Double longitude = null;

        // Other attributes are ignored; a missing lat or lon makes the method return null, while
        // an unparsable value throws NumberFormatException.
        for (int i = 0, count = parser.getAttributeCount(); i < count; i++) {
            String name = parser.getAttributeName(i);
            if (Intrinsics.areEqual(name, "lat")) {
                String value = parser.getAttributeValue(i);
                Intrinsics.checkNotNullExpressionValue(value, "parser.getAttributeValue(attrIdx)");
                latitude = Double.parseDouble(value);
            } else if (Intrinsics.areEqual(name, "lon")) {
                String value = parser.getAttributeValue(i);
                Intrinsics.checkNotNullExpressionValue(value, "parser.getAttributeValue(attrIdx)");
                longitude = Double.parseDouble(value);
            }
        }

        // nextTag skips whitespace and moves to the first child element, or to the point's end tag
        // when it has none; it throws XmlPullParserException on other text.
        int tagEvent = parser.nextTag();

        double elevation = 0.0;

        // Elevation stays 0.0 when ele is absent or blank, and ele is only recognised before time.
        if (tagEvent == XmlPullParser.START_TAG && parser.getName().equals("ele")) {
            parser.next();
            String text = parser.getText();
            Intrinsics.checkNotNullExpressionValue(text, "parser.text");
            if (!kotlin.text.StringsKt.isBlank(text)) {
                elevation = Double.parseDouble(parser.getText());
            }
            // Skips the ele text and end tag to the next start tag, so the time check below can
            // see a following time element; this may instead land on the next point's start tag,
            // which the caller rechecks.
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT && parser.getEventType() != XmlPullParser.START_TAG) {
                parser.next();
            }
            tagEvent = parser.getEventType();
        }

        Long duration = null;
        LocalDateTime time = null;
        if (tagEvent == XmlPullParser.START_TAG && parser.getName().equals("time")) {
            parser.next();

            // The text must carry a zone or offset, as in 2020-01-01T10:00:00Z; converting to
            // LocalDateTime drops it, so times with different offsets are compared as local clock
            // times.
            time = LocalDateTime.parse(parser.getText(), DateTimeFormatter.ISO_ZONED_DATE_TIME);
            // Example: points timed 10:00:00Z and then 10:00:05Z get 0 and 5000 ms. A point
            // without time gets null and leaves lastTime unchanged, so the next timed point is
            // measured from the earlier one, whatever element kind it was.
            duration = this.lastTime == null ? 0 : Duration.between(this.lastTime, time).toMillis();

            this.lastTime = time;
        }

        // ArcGIS Point takes x before y, hence longitude first, with elevation as z in WGS84.
        if (latitude != null && longitude != null) {
            return new GpxPoint(new Point(longitude.doubleValue(), latitude.doubleValue(), elevation, SpatialReferences.getWgs84()), duration);
        }

        return null;
    }

    @DebugMetadata(c = "com.esri.mapping.tools.location.GpxSimulatedLocationProvider$start$2", f = "GpxSimulatedLocationProvider.kt", l = {}, m = "invokeSuspend")
    final class StartProviderContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

        GpxSimulatedLocationProvider provider = GpxSimulatedLocationProvider.this;

        StartProviderContinuation(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            return new StartProviderContinuation(continuation);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            return ((StartProviderContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(result);

            // Connected is published before the file is read; it is replaced by Disabled below if
            // no points come out.
            this.provider.status.setValue(ConnectionState.Connected);
            this.provider.lastTime = null;

            // Each GPX element kind is collected into its own list in document order.
            List trackPoints = new ArrayList();
            List routePoints = new ArrayList();
            List wayPoints = new ArrayList();

            List pointsToUse;
            try {
                // A null stream skips parsing and leaves every list empty.
                InputStream inputStream = provider.contentResolver.openInputStream(provider.gpxUri);
                if (inputStream != null) {
                    try {
                        XmlPullParser newPullParser = XmlPullParserFactory.newInstance().newPullParser();
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                        try {
                            newPullParser.setInput(bufferedReader);

                            int eventType = newPullParser.getEventType();
                            while (eventType != XmlPullParser.END_DOCUMENT) {
                                if (isTrackPoint(newPullParser)) {
                                    String name = newPullParser.getName();
                                    GpxPoint parsePoint = provider.parsePoint(newPullParser);

                                    // The switch tests the name's hash and then confirms with
                                    // equals; points with any other element name are dropped.
                                    if (parsePoint != null && name != null) {
                                        switch (name.hashCode()) {
                                            case 117947:
                                                if (name.equals("wpt")) {
                                                    wayPoints.add(parsePoint);
                                                }
                                                break;
                                            case 108837799:
                                                if (name.equals("rtept")) {
                                                    routePoints.add(parsePoint);
                                                }
                                                break;
                                            case 110631025:
                                                if (name.equals("trkpt")) {
                                                    trackPoints.add(parsePoint);
                                                }
                                                break;
                                        }
                                    }

                                    // parsePoint has already advanced the parser, so the current
                                    // event is rechecked rather than skipped; it may already be
                                    // the start tag of the next point.
                                    eventType = newPullParser.getEventType();
                                } else {
                                    eventType = newPullParser.next();
                                }
                            }

                            Unit value = Unit.INSTANCE;
                        } catch (Throwable th) {
                            // On failure the reader is closed with the pending throwable and the
                            // throwable is rethrown to the outer handler, which does the same for
                            // the stream.
                            kotlin.io.CloseableKt.closeFinally(bufferedReader, th);
                            throw th;
                        }
                        // On success the reader is closed first, then the stream.
                        kotlin.io.CloseableKt.closeFinally(bufferedReader, null);
                    } catch (Throwable th) {
                        kotlin.io.CloseableKt.closeFinally(inputStream, th);
                        throw th;
                    }
                    kotlin.io.CloseableKt.closeFinally(inputStream, null);
                }

                // Track points are preferred, then route points, then waypoints.
                pointsToUse = trackPoints.isEmpty()
                        ? (routePoints.isEmpty() ? wayPoints : routePoints)
                        : trackPoints;
            } catch (Exception ex) {
                // Any exception while opening or parsing discards every point already collected; a
                // single unparsable lat value, for instance, leaves the list empty and the
                // provider ends up NotStarted.
                pointsToUse = (List) EmptyList.INSTANCE;
            }

            if (pointsToUse.isEmpty()) {
                this.provider.status.setValue(ConnectionState.Disabled);
                return StartResult.NotStarted.INSTANCE;
            }

            // The list is assigned before startAsync so the source starts with these points.
            GpxSimulatedLocationProvider location = this.provider;
            ((GpxSimulatedLocationDataSource) location.sourceLazy.getValue()).waypoints = pointsToUse;
            ((GpxSimulatedLocationDataSource) location.sourceLazy.getValue()).startAsync();
            return StartResult.Started.INSTANCE;
        }
    }
}
