package app.search2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.dialog.host.Event;
import app.dialog.host.EventKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Data for a single item in an action sheet shown by {@link ActionSheetFragment}.
 *
 * @property title Title of the item
 * @property icon Icon of the item
 * @property overflowPreference Overflow button preference of the item
 * @property subtitle Optional subtitle of the item
 * @property contentDescription Optional content description of the item
 * @property enabled While this holds {@code false}, clicks are ignored
 * @property clickListener Click handler for the item
 */
public final class ActionSheetItem {
    public final String title;

    public Drawable icon;

    public final OverflowPolicy overflowPreference;

    public final String subtitle;

    public final String contentDescription;

    public final LiveData<Boolean> enabled;

    public Function1<? super View, Unit> clickListener;

    public final MutableLiveData<Event<Unit>> clickEvent;

    /**
     * This is the same object as clickEvent, exposed under a raw type for observers such as the
     * fragment.
     */
    public final MutableLiveData clickEventLive;

    /** Items of one group share a popup menu group; null puts the item in no group. */
    public String group;

    /** Title in the overflow popup; the title is used when this is null. */
    public String menuTitle;

    public ActionSheetItem(String title, Drawable icon, OverflowPolicy overflowPreference, String subtitle, String contentDescription, LiveData<Boolean> enabled, Function1<? super View, Unit> clickListener) {
        // Only title and overflowPreference must be non-null; every other argument may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(overflowPreference, "overflowPreference");
        this.title = title;
        this.icon = icon;
        this.overflowPreference = overflowPreference;
        this.subtitle = subtitle;
        this.contentDescription = contentDescription;
        this.enabled = enabled;
        this.clickListener = clickListener;
        MutableLiveData<Event<Unit>> mutableLiveData = new MutableLiveData<>();
        this.clickEvent = mutableLiveData;
        this.clickEventLive = mutableLiveData;
    }

    // Set bits of i replace the matching optional arguments with their defaults.
    public ActionSheetItem(String title, Drawable icon, OverflowPolicy overflowPreference, String subtitle, MutableLiveData enabled, Function1 clickListener, int i) {
        // contentDescription is always null here. Example: i = 0x24 gives OverflowPolicy.None and
        // no enabled LiveData, so the item stays clickable.
        this(title, icon, (i & 4) != 0 ? OverflowPolicy.None : overflowPreference, (i & 8) != 0 ? null : subtitle, null,
                (i & 0x20) != 0 ? null : enabled, clickListener);
    }

    /**
     * A click is dropped only when enabled exists and its value equals Boolean.FALSE. A null
     * enabled, or any other value, lets the click through.
     */
    public final void onClick(View view) {
        LiveData<Boolean> liveData = this.enabled;
        boolean booleanValue = false;
        if (liveData != null && kotlin.jvm.internal.Intrinsics.areEqual(liveData.getValue(), Boolean.FALSE)) {
            booleanValue = true;
        }
        if (!booleanValue) {
            // The event fires before the listener and also when clickListener is null, so
            // observers still see clicks on items that have no handler.
            EventKt.triggerEvent(this.clickEvent);
            Function1<? super View, Unit> listener = this.clickListener;
            if (listener != null) {
                listener.invoke(view);
            }
        }
    }
}
