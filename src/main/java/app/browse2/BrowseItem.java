/*
 * Wraps an offline-capable data item as a row model for a browse list, exposing its title,
 * subtitle, thumbnail, tint, menu icon, click streams and visibility as LiveData. The companion's
 * create picks the concrete subclass from the data item's runtime type. The view layer drives
 * loading: onBind decodes a thumbnail once, starts one load coroutine in the shared scope and
 * notifies the listener, and onUnbind cancels that coroutine while it is still running. Visibility
 * depends on the menuEnabled flag and the signed-in user's offline setting, and is recomputed
 * whenever either one emits.
 */
package app.browse2;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.FlowLiveDataConversions;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.esri.account.User;
import com.esri.fieldmaps.beta.R;

import app.items.GroupItem;
import app.items.LocalItem;
import app.items.MapItem;
import app.items.MapItem2;
import app.items.OfflineItem;
import app.items.PreplannedMapAreaData;
import app.items.ServiceItem;
import app.items.TracksItem;

import java.security.InvalidParameterException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;


import app.session2.SessionManager;

import app.dialog.host.BaseItemViewModel;
import app.dialog.host.Event;

/**
 * The item passed to the constructor must really be a T, because the cast to T is unchecked.
 */
public abstract class BrowseItem<T extends OfflineItem> extends BrowseItemLoads {
    public static final BrowseItemCompanion Companion = new BrowseItemCompanion();
    public final T dataItem;
    public final MutableLiveData<Drawable> drawableData;
    /**
     * drawableLive, subtitle, clicks, menuClicks and navigationLive are the same objects as their
     * typed counterparts, so both names refer to one holder.
     */
    public final MutableLiveData drawableLive;
    public final androidx.lifecycle.LiveData title;
    public final MutableLiveData<String> subtitleData;
    public final MutableLiveData subtitle;
    public final MutableLiveData<Integer> tintColor;
    public final MutableLiveData menuIcon;
    public final MutableLiveData<Event<View>> clickEvents;
    public final MutableLiveData clicks;
    public final MutableLiveData<Event<View>> menuClickEvents;
    public final MutableLiveData menuClicks;
    /**
     * Set by onBind and cleared only by onUnbind when it cancels a running job; while it is true,
     * onBind starts no new load.
     */
    public boolean loading;
    /**
     * Handle of the load coroutine started by onBind; it is null before the first bind and after
     * onUnbind cancels it.
     */
    public Job loadJob;
    /**
     * Starts false, so visibility computes false until something sets this to true and the user
     * allows offline use.
     */
    public final MutableLiveData<Boolean> menuEnabled;
    public Listener listener;
    /**
     * Holds isOfflineAllowed, recomputed whenever menuEnabled or the user's offlineAllowed flow
     * emits; as a MediatorLiveData it only listens to those sources while it has active observers.
     */
    public final MediatorLiveData<Boolean> visibility;
    public final MutableLiveData<Event<Unit>> navigationEvents;
    public final MutableLiveData navigationLive;

    public BrowseItem(Context context, OfflineItem dataItem, CoroutineScope scope) {
        super(context, scope);
        Intrinsics.checkNotNullParameter(dataItem, "dataItem");
        this.dataItem = (T) dataItem;
        drawableData = new MutableLiveData<>();
        drawableLive = drawableData;
        title = FlowLiveDataConversions.asLiveData(dataItem.getTitleFlow());
        subtitleData = new MutableLiveData<>();
        subtitle = subtitleData;
        Resources resources = context.getResources();
        Integer integer = ResourcesCompat.getColor(resources, R.color.color_medium_emphasis, null);
        tintColor = new MutableLiveData<>(integer);
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_more_vert, null);
        menuIcon = new MutableLiveData<>(drawable);
        clickEvents = new MutableLiveData<>();
        clicks = clickEvents;
        menuClickEvents = new MutableLiveData<>();
        menuClicks = menuClickEvents;
        Boolean initialValue = Boolean.FALSE;
        menuEnabled = new MutableLiveData<>(initialValue);
        MediatorLiveData<Boolean> mediator = new MediatorLiveData<>();
        // Both sources call the same check, which reads the latest value of each source rather
        // than the value just emitted.
        mediator.addSource(menuEnabled, value -> mediator.setValue(isOfflineAllowed(this)));
        SessionManager sessionManager = SessionManager.INSTANCE;
        // A signed-in user is required: with none, construction throws IllegalArgumentException
        // before the offline source is attached.
        User user = SessionManager.INSTANCE.currentUser();
        if (user == null) {
            String s = "Required value was null.".toString();
            throw new IllegalArgumentException(s);
        }
        mediator.addSource(FlowLiveDataConversions.asLiveData(user.getUserSettings().offlineAllowed), value -> mediator.setValue(isOfflineAllowed(this)));
        visibility = mediator;
        this.navigationEvents = new MutableLiveData<>();
        navigationLive = this.navigationEvents;
    }

    /**
     * True only when a current user exists, that user's offlineAllowed flow holds true, and
     * menuEnabled is TRUE. For example, offline allowed with menuEnabled false gives false, and a
     * missing user gives false.
     */
    public static final <T extends OfflineItem> boolean isOfflineAllowed(BrowseItem<T> item) {
        SessionManager sessionManager = SessionManager.INSTANCE;
        User user = SessionManager.INSTANCE.currentUser();
        boolean result = true;
        kotlinx.coroutines.flow.StateFlow flow;
        int allowed;
        if (user != null && (flow = user.getUserSettings().offlineAllowed) != null && (Boolean) flow.getValue()) {
            allowed = 1;
        } else {
            allowed = 0;
        }
        return allowed == 0 || !Intrinsics.areEqual(item.menuEnabled.getValue(), Boolean.TRUE) ? false : result;
    }

    public LiveData<String> getSubtitle() {
        return subtitle;
    }

    /**
     * Two rows are equal when they wrap equal data items and their title LiveData objects are
     * equal; a null or non-BrowseItem argument is never equal.
     */
    @Override
    public final boolean equals(Object o) {
        BrowseItem<?> other;
        if (o instanceof BrowseItem) {
            other = (BrowseItem) o;
        } else {
            other = null;
        }
        return other != null && Intrinsics.areEqual(other.dataItem, dataItem) && Intrinsics.areEqual(other.getTitle(), getTitle());
    }

    public LiveData<String> getTitle() {
        return title;
    }

    /**
     * Hashes only the data item, which stays consistent with equals because equal rows always have
     * equal data items.
     */
    @Override
    public final int hashCode() {
        return dataItem.hashCode();
    }

    @Override
    public void onBind() {
        // The thumbnail is decoded at most once per row, because later binds skip this once a
        // drawable is set; a null or empty thumbnail leaves the drawable unset.
        if (drawableLive.getValue() == null) {
            byte[] thumbnail = dataItem.getThumbnail();
            if ((thumbnail != null && ((thumbnail.length == 0 ? 1 : 0) ^ 1) == 1 ? 1 : 0) != 0) {
                drawableData.setValue(new BitmapDrawable(context.getResources(), createBitmap()));
            }
        }
        // Only the first bind, or the first bind after onUnbind cleared loading, starts a load.
        if (!loading) {
            loading = true;
            kotlinx.coroutines.Job job = this.loadJob;
            if (job != null) {
                // Any leftover job is cancelled first, so loadJob refers to at most one load
                // coroutine per row.
                job.cancel(null);
            }
            ChangeType changeType = new ChangeType((BrowseItem<OfflineItem>) (BrowseItem) this, null);
            this.loadJob = BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, changeType);
        }
        // The listener is told on every bind, even when no new load was started.
        Listener listener = this.listener;
        if (listener != null) {
            listener.onItemUpdated(this);
        }
    }

    /**
     * Only a job that is still active is cancelled and clears loading. If the load already
     * finished, loading stays true and a later onBind does not reload.
     */
    @Override
    public final void onUnbind() {
        Job job = this.loadJob;
        int active;
        if (job != null) {
            boolean isActive = job.isActive();
            active = 1;
            if (!isActive) {
                active = 0;
            }
        } else {
            active = 0;
        }
        if (active == 0) {
            return;
        }
        kotlinx.coroutines.Job job1 = this.loadJob;
        if (job1 != null) {
            job1.cancel(null);
        }
        this.loadJob = null;
        loading = false;
    }

    /**
     * Decodes the whole thumbnail array; BitmapFactory returns null when the bytes are not a
     * decodable image.
     */
    public final Bitmap createBitmap() {
        T item = dataItem;
        byte[] thumbnail = item.getThumbnail();
        byte[] thumbnailForLength = item.getThumbnail();
        return BitmapFactory.decodeByteArray(thumbnail, 0, thumbnailForLength != null ? thumbnailForLength.length : 0);
    }

    /**
     * Runs GestureCallback on the Default dispatcher and waits for it. It returns Unit if that
     * work finished without suspending, or the suspension marker so that the caller suspends too.
     */
    public Object loadImage(Continuation<? super Unit> continuation) {
        Object result = BuildersKt.withContext(Dispatchers.getDefault(), new GestureCallback((BrowseItem<OfflineItem>) (BrowseItem) this, null), continuation);
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }

    public LiveData<Drawable> getMenuIcon() {
        return menuIcon;
    }

    public interface Listener {
        void onItemUpdated(BrowseItem<?> item);
    }

    public static final class BrowseItemCompanion {
        /**
         * Tests the item's runtime type in a fixed order, so the first matching check decides the
         * row type, and the scope and context are passed on to that row; an item that matches none
         * of these types throws InvalidParameterException.
         */
        public static BrowseItem<?> create(Context context, OfflineItem dataItem, CoroutineScope scope) {
            Intrinsics.checkNotNullParameter(dataItem, "dataItem");
            BrowseItem<?> browseItem;
            if (dataItem instanceof MapItem2) {
                browseItem = new WebmapBrowseItem(scope, context, (MapItem2) dataItem);
            } else if (dataItem instanceof MapItem) {
                browseItem = new MobileMapPackageBrowseItem(scope, context, (MapItem) dataItem);
            } else if (dataItem instanceof LocalItem) {
                browseItem = new OnDemandMapAreaBrowseItem(scope, context, (LocalItem) dataItem);
            } else if (dataItem instanceof PreplannedMapAreaData) {
                browseItem = new PreplannedMapAreaBrowseItem(scope, context, (PreplannedMapAreaData) dataItem);
            } else if (dataItem instanceof GroupItem) {
                browseItem = new GroupBrowseItem(scope, context, (GroupItem) dataItem);
            } else if (dataItem instanceof ServiceItem) {
                browseItem = new SideLoadedMapPackageBrowseItem(scope, context, (ServiceItem) dataItem);
            } else {
                if (!(dataItem instanceof TracksItem)) {
                    throw new InvalidParameterException();
                }
                browseItem = new TracksBrowseItem(scope, context, (TracksItem) dataItem);
            }
            return browseItem;
        }
    }
}
