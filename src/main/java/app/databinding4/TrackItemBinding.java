/*
 * Binds one row of a GPS device list to a GpsDeviceItemViewModel. The row shows the model's name
 * and antenna height text, a tap on the row triggers the model's clickEvents, and the share button
 * posts the tapped view to the model's events. setVariable() stores the model in mLifecycleOwner
 * and sets bit 1. executeBindings() then reads the model back, refreshes both texts and points a
 * single cached ShareClickListener at it.
 */
package app.databinding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialog.host.EventKt;
import app.profile.GpsDeviceItemViewModel;
import callback.ClickListener;
import com.esri.fieldmaps.beta.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Dirty bits: 1 = view model replaced, 2 = first pass. Nothing is observed, so onFieldChange() always returns
 * false.
 */
public final class TrackItemBinding extends ControlBindingBase implements ClickListener.ClickCallback {
    public final ClickListener clickListener;
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;
    /**
     * Created on the first bind that has a view model and reused afterwards. Only its viewModel
     * field changes between binds.
     */
    public ShareClickListener shareListener;

    public TrackItemBinding(DataBindingComponent bindingComponent, View root) {
        // All four views are found by tag, so no id map is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    private TrackItemBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        // Slot 2 becomes the first view (antenna height text), slot 1 the second view (name) and
        // slot 3 the third view (share button).
        super(bindingComponent, root, 0, (MaterialTextView) objArr[2], (MaterialTextView) objArr[1], (MaterialButton) objArr[3]);

        rootLayout = (ConstraintLayout) objArr[0];
        rootLayout.setTag(null);
        mFirstView.setTag(null);
        mSecondView.setTag(null);
        mThirdView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is passed back to onClick(), which ignores it because this is the only
        // ClickListener.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the item view model. It is kept in mLifecycleOwner, which
        // executeBindings() and onClick() cast back to the model type. Other ids return false.
        if (2 == variableId) {
            mLifecycleOwner = (GpsDeviceItemViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(View view, int flags) {
        // mLifecycleOwner is null when no model has been set, and then the tap does nothing.
        GpsDeviceItemViewModel viewModel = (GpsDeviceItemViewModel) mLifecycleOwner;

        if (viewModel != null) {
            EventKt.triggerEvent(viewModel.clickEvents);
        }
    }

    /**
     * onClick has no null check. executeBindings() sets viewModel before attaching this listener.
     */
    public static final class ShareClickListener implements View.OnClickListener {
        public GpsDeviceItemViewModel viewModel;

        @Override
        public final void onClick(View view) {
            GpsDeviceItemViewModel viewModel = this.viewModel;

            EventKt.postEvent(viewModel.events, view);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ShareClickListener shareListener = null;
        String name = null;
        String antennaHeightText = null;
        GpsDeviceItemViewModel lifecycleOwner = (GpsDeviceItemViewModel) mLifecycleOwner;

        // Mask 3 matches a new model (bit 1) or a full rebind (bit 2). With no model, the name,
        // the text and shareListener all stay null, so both texts are cleared and the button loses
        // its listener.
        if ((dirtyFlags & 3) != 0) {
            if (lifecycleOwner != null) {
                // Reuse the cached share listener, creating it on first bind
                if ((shareListener = this.shareListener) == null) {
                    shareListener = new ShareClickListener();
                    this.shareListener = shareListener;
                }
                // Because the cached listener is repointed, a model that was bound to this row
                // earlier stops receiving share clicks.
                shareListener.viewModel = lifecycleOwner;
                String name2 = lifecycleOwner.name;
                name = name2;
                antennaHeightText = lifecycleOwner.antennaHeightText;
            }
        }
        // Only bit 2 attaches the row listener. Setting a new model (bit 1) leaves it as it is.
        if ((dirtyFlags & 2) != 0) {
            rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 3) != 0) {
            MaterialTextView materialTextView = (MaterialTextView) mFirstView;
            String str3 = antennaHeightText;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(materialTextView, str3);
            MaterialTextView materialTextView2 = (MaterialTextView) mSecondView;
            String str4 = name;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(materialTextView2, str4);
            ((MaterialButton) mThirdView).setOnClickListener(shareListener);
        }
    }
}
