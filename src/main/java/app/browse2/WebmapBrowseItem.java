/*
 * Adapts a MapItem2 into a browse row whose subtitle tracks offline state. Two coroutines,
 * launched in the shared scope at construction, watch the offline status flow and the
 * offlineAvailable flag. Each emission from either one recomputes the subtitle from the current
 * values of both. The subtitle shows the offline-areas text only while offline use is available
 * and the map is offline or has offline areas in the favorite cache, and it is cleared otherwise.
 */
package app.browse2;

import androidx.lifecycle.FlowLiveDataConversions;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.offline.FavoriteCache;

import com.esri.fieldmaps.beta.R;

import app.items.MapItem2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.map.MapUtils;

public final class WebmapBrowseItem extends BrowseItem<MapItem2> {
    public final androidx.lifecycle.LiveData offlineStatus;
    /**
     * Starts TRUE, so the subtitle depends only on the offline state until something sets this to
     * false.
     */
    public final MutableLiveData<Boolean> offlineAvailable;
    /** Taps on the row's offline areas accessory (a map enabled for offline use): the list then shows the map's areas. */
    public final MutableLiveData<app.dialog.host.Event<android.view.View>> accessoryClickEvents = new MutableLiveData<>();

    public WebmapBrowseItem(CoroutineScope scope, Context context, MapItem2 dataItem) {
        super(context, dataItem, scope);
        Intrinsics.checkNotNullParameter(dataItem, "dataItem");
        offlineStatus = FlowLiveDataConversions.asLiveData(dataItem.offlineStatusFlow);
        offlineAvailable = new MutableLiveData<>(Boolean.TRUE);

        @DebugMetadata(c = "com.esri.browse.items.WebmapBrowseItem$1", f = "WebmapBrowseItem.kt", l = {}, m = "invokeSuspend")
        final class OfflineStatusCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            public OfflineStatusCollector(Continuation<? super OfflineStatusCollector> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Object invoke(Object value, Object value1) {
                boolean booleanValue = (Boolean) value;
                Continuation continuation = (Continuation) value1;
                return ((OfflineStatusCollector) (Object) create(booleanValue, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                // Each collection gets a fresh instance that is bound to the same row.
                return (Continuation<Unit>) (Continuation) new OfflineStatusCollector((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object value) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(value);
                WebmapBrowseItem.updateSubtitle(WebmapBrowseItem.this);
                return Unit.INSTANCE;
            }
        }
        MapUtils.launchLiveDataCollection(offlineStatus, scope, new OfflineStatusCollector(null));

        @DebugMetadata(c = "com.esri.browse.items.WebmapBrowseItem$2", f = "WebmapBrowseItem.kt", l = {}, m = "invokeSuspend")
        final class AvailableCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            public AvailableCollector(Continuation<? super AvailableCollector> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Object invoke(Object value, Object value1) {
                return ((AvailableCollector) (Object) create((Boolean) value, (Continuation) value1)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new AvailableCollector((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object value) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(value);
                WebmapBrowseItem.updateSubtitle(WebmapBrowseItem.this);
                return Unit.INSTANCE;
            }
        }
        MapUtils.launchLiveDataCollection(offlineAvailable, scope, new AvailableCollector(null));
    }

    /**
     * Status TRUE with available TRUE gives the offline-areas text. Status false with no cached
     * areas gives null whatever the availability. Status false with cached areas but available
     * false also gives null.
     */
    public static final void updateSubtitle(WebmapBrowseItem item) {
        Object offline = item.offlineStatus.getValue();
        Boolean trueValue = Boolean.TRUE;
        boolean isOffline = Intrinsics.areEqual(offline, trueValue);
        MutableLiveData<String> subtitle = item.subtitleData;
        // Any status other than TRUE, including one not yet delivered (null), falls back to the
        // cache check.
        if (!isOffline) {
            FavoriteCache cache = FavoriteCache.INSTANCE;
            MapItem2 mapItem = item.dataItem;
            cache.getClass();
            if (!FavoriteCache.hasOfflineAreas(mapItem)) {
                subtitle.setValue(null);
                return;
            }
        }
        if (Intrinsics.areEqual(item.offlineAvailable.getValue(), trueValue)) {
            subtitle.setValue(item.context.getResources().getString(R.string.offline_areas));
            return;
        }
        subtitle.setValue(null);
    }
}
