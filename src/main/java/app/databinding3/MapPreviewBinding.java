/*
 * Concrete binding for the map-area download preview. It shows the download view model's title,
 * action label, info label, loading and status state, and it routes clicks. Seven LiveData values
 * of downloadViewModel are observed in slots 0 to 6. A change in slot n raises bit 1<<n,
 * setViewModel raises 128 and invalidateAll sets 256. executeBindings takes the bits, rereads only
 * the LiveData whose masks match and updates the matching views. onClick reads the current
 * viewModel at click time and either fires the info event or checks the map's layers before
 * blocking or starting a download.
 */
package app.databinding3;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.fieldmaps.beta.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Iterator;

import callback.ClickListener;
import app.dialog.host.EventKt;
import app.mapdownload.DownloadMapAreaViewModel;
import app.mapdownload.MapLoadTask;
import app.viewmodel.MapToolViewModel;
import app.util.AppUtils;

public final class MapPreviewBinding extends MapPreviewBindingBase implements ClickListener.ClickCallback {
    /**
     * Lists the one view with no binding expression, the level-of-detail label, at slot 6 of the
     * seven-slot array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Taken from slot 5 and kept here, since the base constructor receives no progress bar.
     */
    public final ProgressBar progressBar;
    /**
     * Reports clicks with source id 2. It is created once and attached to the action button during
     * a full pass.
     */
    public final ClickListener mapActionListener;
    /**
     * Reports clicks with source id 1 and is attached to infoText.
     */
    public final ClickListener infoActionListener;
    /**
     * Pending bits: 1 to 64 for LiveData slots 0 to 6, 128 for a new view model and 256 for a full
     * refresh, all guarded by synchronized(this).
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.level_of_detail_label, 6);
    }

    public MapPreviewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private MapPreviewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot indexes select the views: 1 is the title, 4 the action button, 0 the root
        // container, 3 the info text and 2 the details group.
        super(bindingComponent, view, (MaterialTextView) bindings[1], (MaterialButton) bindings[4], (ConstraintLayout) bindings[0], (MaterialTextView) bindings[3], (ConstraintLayout) bindings[2]);
        this.mDirtyFlags = -1L;
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        this.container.setTag(null);
        this.infoText.setTag(null);
        this.detailsGroup.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Both listeners must exist before invalidateAll, because the first pass, bit 256,
        // attaches them.
        this.mapActionListener = new ClickListener(this, 2);
        this.infoActionListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void setViewModel(MapToolViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 128 is part of every mask in executeBindings. A new view model therefore rereads
            // all seven LiveData and moves each observer slot onto the new instances.
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    // sourceId 1 comes from the info text, 2 from the action button
    @Override
    public final void onClick(View view, int sourceId) {
        MapToolViewModel toolViewModel;
        // Does nothing when there is no view model or no downloadViewModel.
        if (sourceId == 1) {
            MapToolViewModel toolViewModel2 = this.viewModel;
            if ((toolViewModel2 != null) && (toolViewModel2.downloadViewModel != null)) {
                EventKt.triggerEvent(toolViewModel2.downloadViewModel.infoEvent);
            }
        } else if (sourceId == 2 && (toolViewModel = this.viewModel) != null && toolViewModel.downloadViewModel != null) {
            DownloadMapAreaViewModel downloadMapAreaViewModel = toolViewModel.downloadViewModel;
            ArcGISMap map = downloadMapAreaViewModel.mapLiveData.getValue();
            // The button acts only once a map is loaded and loadingLive is not TRUE. areEqual lets
            // a null loading value count as not loading.
            if (map != null && !kotlin.jvm.internal.Intrinsics.areEqual(downloadMapAreaViewModel.loadingLive.getValue(), Boolean.TRUE)) {
                boolean anyFailedToLoad = false;
                // Keeps only the FeatureLayer instances among the map's leaf layers.
                ArrayList<FeatureLayer> featureLayers = new ArrayList<>(); for (Object leaf : app.geo.GeoUtils.collectLeafLayers(map)) if (leaf instanceof FeatureLayer) featureLayers.add((FeatureLayer) leaf);
                if (!featureLayers.isEmpty()) {
                    Iterator<FeatureLayer> iterator = featureLayers.iterator();
                    // Scans the layers and stops at the first one whose status is FAILED_TO_LOAD.
                    while (true) {
                        if (iterator.hasNext()) {
                            FeatureLayer layer = iterator.next();
                            if (layer.getLoadStatus() == LoadStatus.FAILED_TO_LOAD) {
                                anyFailedToLoad = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                // A failed layer or offline feature layers send the map to onDownloadBlocked.
                // Otherwise a download starts only when canStartDownload agrees, and if it does
                // not, the click has no effect.
                if (anyFailedToLoad || downloadMapAreaViewModel.hasOfflineFeatureLayers()) {
                    downloadMapAreaViewModel.onDownloadBlocked(map);
                } else if (downloadMapAreaViewModel.canStartDownload()) {
                    // Launches MapLoadTask as a coroutine in the view model's scope with default
                    // start, so onClick returns without waiting for it.
                    kotlinx.coroutines.BuildersKt.launch(AppUtils.scopeOf(downloadMapAreaViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MapLoadTask(downloadMapAreaViewModel, map, null));
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int statusHasValueFromBoolean;
        // Takes and clears the bits under the lock, so anything raised during the pass stays
        // pending for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MapToolViewModel mapToolViewModel = this.viewModel;
        String textContents6 = null;
        boolean shouldHideInfoIcon = false;
        int actionButtonToggleColorId2 = 0;
        int statusHasValueFromBoolean3 = 0;
        boolean actionButtonEnabled = false;
        String textContents7 = null;
        int groupVisibilityFromNull3 = 0;
        int groupVisibilityFromBoolean2 = 0;
        DownloadMapAreaViewModel downloadViewModel = null;
        boolean loading = false;
        String textContents8 = null;
        // 511 covers all nine source bits. Each block below tests 256 and 128 plus its own bit,
        // for example 385 = 256 + 128 + 1 for loadingLive.
        if ((511 & dirtyFlags) != 0) {
            long loadingDirty = dirtyFlags & 385;
            if (loadingDirty != 0) {
                if (mapToolViewModel != null) {
                    downloadViewModel = mapToolViewModel.downloadViewModel;
                }
                LiveData isLoading = downloadViewModel != null ? downloadViewModel.loadingLive : null;
                updateLiveDataRegistration(0, isLoading);
                // safeUnbox turns a null value into false. With TRUE the button gets the
                // download_button_disabled colour and is disabled, and the progress bar shows.
                // With false or null the button gets color_primary, is enabled and the bar is
                // hidden.
                loading = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
                if (loadingDirty != 0) {
                    dirtyFlags = loading ? dirtyFlags | 1024 | 4096 : dirtyFlags | 512 | 2048;
                }
                actionButtonToggleColorId2 = ViewDataBinding.getColorFromResource(this.actionButton, loading ? R.color.download_button_disabled : R.color.color_primary);
                statusHasValueFromBoolean3 = loading ? View.VISIBLE : View.GONE;
                actionButtonEnabled = ViewDataBinding.safeUnbox(!loading);
            }
            // 418 = 256 + 128 + 32 + 2, so a change in the status message or in the basemap flag
            // recomputes the container visibility.
            if ((dirtyFlags & 418) != 0) {
                if (mapToolViewModel != null) {
                    downloadViewModel = mapToolViewModel.downloadViewModel;
                }
                LiveData statusMessage = downloadViewModel != null ? downloadViewModel.statusMessage : null;
                updateLiveDataRegistration(1, statusMessage);
                // Here 1 means the status message is null, and 0 means it holds text.
                statusHasValueFromBoolean = (statusMessage != null ? (String) statusMessage.getValue() : null) == null ? 1 : 0;
                if ((dirtyFlags & 418) != 0) {
                    // Bit 16384 exists only in this local copy and gates the basemap read below.
                    // As a result, isUpdatingBasemap is observed only while the status message is
                    // null.
                    dirtyFlags |= statusHasValueFromBoolean != 0 ? 16384 : 8192;
                }
            } else {
                statusHasValueFromBoolean = 0;
            }
            if ((dirtyFlags & 388) != 0) {
                if (mapToolViewModel != null) {
                    downloadViewModel = mapToolViewModel.downloadViewModel;
                }
                LiveData actionLabel = downloadViewModel != null ? downloadViewModel.actionLabel : null;
                updateLiveDataRegistration(2, actionLabel);
                textContents6 = actionLabel != null ? (String) actionLabel.getValue() : null;
            }
            if ((dirtyFlags & 392) != 0) {
                if (mapToolViewModel != null) {
                    downloadViewModel = mapToolViewModel.downloadViewModel;
                }
                LiveData detailsVisible = downloadViewModel != null ? downloadViewModel.detailsVisible : null;
                updateLiveDataRegistration(3, detailsVisible);
                // A null detailsVisible counts as false and hides the details group.
                boolean isDownloadActive2 = ViewDataBinding.safeUnbox(detailsVisible != null ? (Boolean) detailsVisible.getValue() : null);
                if ((dirtyFlags & 392) != 0) {
                    dirtyFlags |= isDownloadActive2 ? 65536 : 32768;
                }
                groupVisibilityFromBoolean2 = isDownloadActive2 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 400) != 0) {
                if (mapToolViewModel != null) {
                    downloadViewModel = mapToolViewModel.downloadViewModel;
                }
                LiveData title = downloadViewModel != null ? downloadViewModel.title : null;
                updateLiveDataRegistration(4, title);
                textContents7 = title != null ? (String) title.getValue() : null;
            }
            if ((448 & dirtyFlags) != 0) {
                if (mapToolViewModel != null) {
                    downloadViewModel = mapToolViewModel.downloadViewModel;
                }
                LiveData infoLabel = downloadViewModel != null ? downloadViewModel.infoLabel : null;
                updateLiveDataRegistration(6, infoLabel);
                if (infoLabel != null) {
                    textContents8 = (String) infoLabel.getValue();
                }
            }
        } else {
            downloadViewModel = null;
            statusHasValueFromBoolean = 0;
        }
        if ((16384 & dirtyFlags) != 0) {
            if (mapToolViewModel != null) {
                downloadViewModel = mapToolViewModel.downloadViewModel;
            }
            LiveData updatingBasemap = downloadViewModel != null ? downloadViewModel.isUpdatingBasemap : null;
            updateLiveDataRegistration(5, updatingBasemap);
            // True when the basemap flag is false or null.
            shouldHideInfoIcon = !ViewDataBinding.safeUnbox(updatingBasemap != null ? (Boolean) updatingBasemap.getValue() : null);
        }
        if ((418 & dirtyFlags) != 0) {
            // Any status text forces false. Example: a null status with the basemap flag false
            // gives true and a VISIBLE container. A status of "x" gives GONE whatever the basemap
            // flag is.
            if (statusHasValueFromBoolean == 0) {
                shouldHideInfoIcon = false;
            }
            if ((dirtyFlags & 418) != 0) {
                dirtyFlags |= shouldHideInfoIcon ? 262144 : 131072;
            }
            groupVisibilityFromNull3 = shouldHideInfoIcon ? View.VISIBLE : View.GONE;
        }
        if ((400 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, textContents7);
        }
        if ((385 & dirtyFlags) != 0) {
            // The background tint is applied only from API 21 up. The enabled state and the
            // progress bar are set on every level.
            if (ViewDataBinding.SDK_INT >= 21) {
                this.actionButton.setBackgroundTintList(ColorStateList.valueOf(actionButtonToggleColorId2));
            }
            this.actionButton.setEnabled(actionButtonEnabled);
            this.progressBar.setVisibility(statusHasValueFromBoolean3);
        }
        // The listeners depend on nothing observed, so only a full refresh attaches them, and
        // onClick reads viewModel itself when clicked.
        if ((256 & dirtyFlags) != 0) {
            this.actionButton.setOnClickListener(this.mapActionListener);
            this.infoText.setOnClickListener(this.infoActionListener);
        }
        if ((388 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, textContents6);
        }
        if ((418 & dirtyFlags) != 0) {
            this.container.setVisibility(groupVisibilityFromNull3);
        }
        if ((448 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, textContents8);
        }
        if ((dirtyFlags & 392) != 0) {
            this.detailsGroup.setVisibility(groupVisibilityFromBoolean2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 256 alone passes every mask, so the next pass rebinds every view and reattaches
            // the listeners.
            this.mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Slot n matches the LiveData registered under n in executeBindings. When fieldId 0
        // signals a value change, the slot raises bit 1<<n and returns true so the base class
        // schedules a rebind. Slot 5 is the MutableLiveData isUpdatingBasemap.
        switch (localFieldId) {
            case 0:
                LiveData owner = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                LiveData owner2 = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            case 2:
                LiveData owner3 = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            case 3:
                LiveData owner4 = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            case 4:
                LiveData owner5 = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16L;
                    }
                    return true;
                }
                return false;
            case 5:
                MutableLiveData owner6 = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32L;
                    }
                    return true;
                }
                return false;
            case 6:
                LiveData owner7 = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 64L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only id 4, the MapToolViewModel, is accepted. Any other id returns false.
        if (4 != variableId) {
            return false;
        }
        setViewModel((MapToolViewModel) value);
        return true;
    }
}
