/*
 * Wraps one media entry of a popup media element as an observable list item. Title, caption and
 * loading state are each held in a MutableLiveData, with a second field pointing at the same
 * holder for readers. updateTitleAndCaption copies the media's title and caption into those
 * holders, and invokeChanged reports the item to the change callback given at construction.
 */
package app.detail;

import androidx.lifecycle.MutableLiveData;

import com.esri.arcgisruntime.mapping.popup.MediaPopupElement;
import com.esri.arcgisruntime.mapping.popup.PopupMedia;

import kotlin.Unit;
import talririo.TalriRioManager;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public abstract class MediaPopupItem implements PopupItem {

    public static final Companion Companion = new Companion();

    public final MediaPopupElement popupElement;

    public final PopupMedia popupMedia;

    public final TalriRioManager mediaItemHost;

    /**
     * May be null; invokeChanged checks for null before calling it.
     */
    public final Function1<MediaPopupItem, Unit> onChanged;

    public final MutableLiveData<String> mutableTitle;

    public final MutableLiveData title;

    public final MutableLiveData<String> mutableCaption;

    public final MutableLiveData caption;

    public final MutableLiveData<Boolean> mutableLoading;

    public final MutableLiveData loading;

    /**
     * Sets both values at once and returns Unit directly, so it never suspends; LiveData.setValue
     * must run on the main thread.
     */
    public Object updateTitleAndCaption(Continuation<? super Unit> $completion) {
        this.mutableTitle.setValue(this.popupMedia.getTitle());
        this.mutableCaption.setValue(this.popupMedia.getCaption());
        return Unit.INSTANCE;
    }

    public final void invokeChanged() {
        // Read into a local so the null check and the call use the same reference.
        Function1<MediaPopupItem, Unit> callback = this.onChanged;
        if (callback != null) {
            callback.invoke(this);
        }

    }

    public static final class Companion {
    }

    public MediaPopupItem(MediaPopupElement popupElement, PopupMedia popupMedia, TalriRioManager mediaItemHost, Function1 onChanged) {
        super();
        this.popupElement = popupElement;
        this.popupMedia = popupMedia;
        this.mediaItemHost = mediaItemHost;
        this.onChanged = onChanged;
        this.mutableTitle = new MutableLiveData();
        // Same object as mutableTitle, so any value set through one is seen through the other;
        // caption and loading are paired the same way.
        this.title = this.mutableTitle;
        this.mutableCaption = new MutableLiveData();
        this.caption = this.mutableCaption;
        // Loading starts false, unlike title and caption, which start with no value.
        this.mutableLoading = new MutableLiveData(false);
        this.loading = this.mutableLoading;
    }
}
