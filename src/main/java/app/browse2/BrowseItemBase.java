/*
 * Base state for a browse list item that wraps a BaseItem. On top of ItemLoadingBrowseItem it
 * keeps one LiveData per visible trait: preview image, download and loading flags, expansion,
 * selection, visibility, second subtitle and status text. The constructor gives each a starting
 * value, other code updates the mutable fields, and getSubtitle2 and getDownloaded hand them out
 * as read-only LiveData. isDownloadEnabled alone is derived, and it follows the inherited
 * tintColor.
 */
package app.browse2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.esri.fieldmaps.beta.R;

import app.items.BaseItem;
import app.dialog.host.Result;

import kotlinx.coroutines.CoroutineScope;

public abstract class BrowseItemBase<T extends BaseItem> extends ItemLoadingBrowseItem<T> {
    public final MutableLiveData<Drawable> previewDrawable;
    public final MutableLiveData<Boolean> isDownloaded;
    public final MutableLiveData isLoading;
    public final MediatorLiveData<Boolean> isDownloadEnabled;
    public final MutableLiveData<Boolean> isExpanded;
    public final MutableLiveData<Boolean> isSelected;
    public final MutableLiveData<Boolean> isVisible;
    public final MutableLiveData<String> subtitle2;
    public final MutableLiveData statusText;
    public fd.DownloadGuard downloadJob;

    public BrowseItemBase(CoroutineScope contentScope, final Context context, T dataItem) {
        super(context, dataItem, contentScope);
        // The check runs only after super has already received dataItem, because the constructor
        // call must come first.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataItem, "dataItem");

        Resources resources = context.getResources();
        Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_downloaded, null);

        MutableLiveData<Drawable> drawableLiveData = new MutableLiveData<>(drawable);
        this.previewDrawable = drawableLiveData;

        this.isDownloaded = new MutableLiveData<>(Boolean.FALSE);

        MutableLiveData isLoadingLiveData = new MutableLiveData<>(Boolean.FALSE);
        this.isLoading = isLoadingLiveData;

        // Enabled only while the tint color is the medium-emphasis color
        MediatorLiveData<Boolean> downloadEnabledLiveData = new MediatorLiveData<>();
        // The boxed color is unboxed for the int comparison, so a null tint yields false instead
        // of throwing. Until tintColor has a value, isDownloadEnabled has none either.
        downloadEnabledLiveData.addSource(tintColor, color -> downloadEnabledLiveData.setValue(
                color != null && color == ResourcesCompat.getColor(context.getResources(), R.color.color_medium_emphasis, null)));

        this.isDownloadEnabled = downloadEnabledLiveData;
        this.isExpanded = new MutableLiveData<>(Boolean.TRUE);
        this.isSelected = new MutableLiveData<>(Boolean.FALSE);
        this.isVisible = new MutableLiveData<>(Boolean.FALSE);
        this.subtitle2 = new MutableLiveData<>("");

        // Status text starts as null, not the empty string used for subtitle2.
        MutableLiveData statusTextLiveData = new MutableLiveData<>(null);
        this.statusText = statusTextLiveData;

        this.downloadJob = new fd.DownloadGuard();
    }

    public LiveData<String> getSubtitle2() {
        return this.subtitle2;
    }

    public LiveData<Boolean> getDownloaded() {
        return this.isDownloaded;
    }

}
