/*
 * Binds a row made of an icon and a label to a TrackSelectionViewModel, and turns clicks on the
 * row into a settings change. setVariable stores the view model and onFieldChange records changes
 * of its visible LiveData, each by setting a bit in dirtyFlags and asking for a rebind.
 * executeBindings takes and clears those bits, then updates only the views those bits affect:
 * title text and description, icon visibility, and the click listener. A click reaches onItemClick
 * through clickCallback, which copies the view model's tracksToDisplay into the user settings.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.esri.fieldmaps.beta.R;

import app.settings.TrackSelectionViewModel;
import app.settings2.AppSettings2;
import app.toggle.ItemClickListener;
import app.tracking2.TracksToDisplay;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLabelBinding extends ImageLabelBindingBase implements ItemClickListener.ItemCallback {
    /**
     * Built with id 1 and this binding as its callback, so clicks on the root layout end up in
     * onItemClick.
     */
    public final ItemClickListener clickCallback;
    // Bit 0: visibility LiveData changed, bit 1: view model set, bit 2: full rebind.
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public ImageLabelBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    // Receives the views found by mapBindings.
    private ImageLabelBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (ImageView) bindings[2], (TextView) bindings[1]);
        // Every bit is set until invalidateAll below narrows the flags to the full-rebind bit 4.
        this.dirtyFlags = -1;
        ((ImageView) this.icon).setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        ((TextView) this.label).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickCallback = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        TrackSelectionViewModel trackSelectionViewModel;
        String str;
        int i;
        // Flags are read and cleared under the lock, so a change flagged while the views are being
        // updated schedules another pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TrackSelectionViewModel trackSelectionViewModel2 = (TrackSelectionViewModel) this.viewModel;
        // Any of bits 1, 2 or 4 means visibility must be recomputed; the title is reread only for
        // a new view model or a full rebind (mask 6). Example: a LiveData change alone gives j =
        // 1, so str stays null, but the label is left untouched below.
        long j2 = j & 7;
        if (j2 != 0) {
            if ((j & 6) == 0 || trackSelectionViewModel2 == null) {
                trackSelectionViewModel = trackSelectionViewModel2;
                str = null;
            } else {
                str = trackSelectionViewModel2.title;
                trackSelectionViewModel = trackSelectionViewModel2;
            }
            LiveData liveData = trackSelectionViewModel != null ? trackSelectionViewModel.visible : null;
            // Registers slot 0 on the current view model's LiveData, so a replaced view model
            // stops sending changes; a null view model leaves nothing registered.
            this.updateLiveDataRegistration(0, liveData);
            // A missing LiveData or a null value unboxes to false, which hides the icon.
            boolean visible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            if (j2 != 0) {
                j = visible ? j | 16 : j | 8;
            }
            if (!visible) {
                i = View.GONE;
            } else {
                i = View.VISIBLE;
            }
        } else {
            str = null;
            i = 0;
        }
        if ((j & 6) != 0) {
            if (ViewDataBinding.SDK_INT >= 4) {
                ((ImageView) this.icon).setContentDescription(str);
            }
            TextViewBindingAdapter.setText((TextView) this.label, str);
        }
        if ((j & 7) != 0) {
            ((ImageView) this.icon).setVisibility(i);
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((j & 4) != 0) {
            this.rootLayout.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // Only local field 0, the visibility LiveData, is observed; its change sets bit 1 for the
        // next executeBindings.
        if (i != 0) {
            return false;
        }
        MediatorLiveData liveData = (MediatorLiveData) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Variable id 2 is the view model; setting it flags bit 2 and schedules a rebind.
        if (2 == i) {
            this.viewModel = (TrackSelectionViewModel) obj;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(2);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(View view, int i) {
        TrackSelectionViewModel trackSelectionViewModel = (TrackSelectionViewModel) this.viewModel;
        boolean z = trackSelectionViewModel != null;
        // With no view model the click does nothing; otherwise the view model's tracksToDisplay is
        // written to the tracksToDisplay property of its userSettings.
        if (z) {
            AppSettings2 appSettings2 = trackSelectionViewModel.userSettings;
            appSettings2.getClass();
            TracksToDisplay tracksDisplayRange = trackSelectionViewModel.tracksToDisplay;
            Intrinsics.checkNotNullParameter(tracksDisplayRange, "tracksToDisplay");
            appSettings2.tracksToDisplay.getValue(appSettings2, AppSettings2.propertyRefs[18]).setValue(tracksDisplayRange);
        }
    }
}
