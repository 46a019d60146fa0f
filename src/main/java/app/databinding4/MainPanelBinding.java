/*
 * Binds a start panel to a StartViewModel. Three LiveData values on the model drive what the views
 * show: pendingCount, mediatorState and isAwaitingPermission set button, title and indicator
 * visibility and loadingIndicator's progress. Clicks go through ClickListener ids into model
 * calls. setViewModel and the LiveData callbacks only set bits in dirtyFlags and request a rebind;
 * executeBindings later reads the bits, re-reads the needed values and pushes them to the views.
 * Bits 0x1, 0x2 and 0x4 mark the three LiveData values, 0x8 a new model and 0x10 a full
 * invalidation; higher bits are added during executeBindings itself.
 */
package app.databinding4;

import android.app.Application;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.esri.fieldmaps.SignInAsGuestCoroutine;
import com.esri.fieldmaps.StartViewModel;
import com.esri.fieldmaps.beta.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import signin.SignInViewModel;
import callback.ClickListener;
import app.dialog.host.EventKt;

public final class MainPanelBinding extends PanelBinding implements ClickListener.ClickCallback {

    /**
     * Views with no binding expressions are placed in slots 8–10 of the 11-slot array; slots 0–7
     * are the tagged views handed to PanelBinding.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.backgroundView, 8);
        VIEW_IDS.put(R.id.buttonView, 9);
        VIEW_IDS.put(R.id.FieldMapsLogo, 10);
    }
    /**
     * Stays -1 only until the constructor's invalidateAll sets it to 0x10.
     */
    public long dirtyFlags = -1;
    public final ClickListener primaryButtonandroidViewViewonClickAndroidViewViewjava0langRunnable;
    public final ClickListener loadingIndicatorandroidViewViewonClickAndroidViewViewjava0langRunnable;
    public final ClickListener secondaryButtonandroidViewViewonClickAndroidViewViewjava0langRunnable;
    public final ClickListener tertiaryButtonandroidViewViewonClickAndroidViewViewjava0langRunnable;

    public MainPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }

    private MainPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
                , (android.widget.ProgressBar) bindings[5]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ProgressBar) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                );
        this.primaryButton.setTag(null);
        this.titleView.setTag(null);
        this.loadingIndicator.setTag(null);
        this.secondaryButton.setTag(null);
        this.logoView.setTag(null);
        this.syncIndicator.setTag(null);
        this.tertiaryButton.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The number is the sourceId that onClick switches on. The field name
        // does not decide which view gets it; see executeBindings.
        primaryButtonandroidViewViewonClickAndroidViewViewjava0langRunnable = new ClickListener(this, 4);
        // Ids 1–4 match the four switch cases in onClick; each listener passes its id back into
        // this binding.
        loadingIndicatorandroidViewViewonClickAndroidViewViewjava0langRunnable = new ClickListener(this, 2);
        secondaryButtonandroidViewViewonClickAndroidViewViewjava0langRunnable = new ClickListener(this, 3);
        tertiaryButtonandroidViewViewonClickAndroidViewViewjava0langRunnable = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Reads viewModel into a local once; with a null model every case does nothing.
     */
    @Override
    public void onClick(View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.esri.fieldmaps.StartViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            // Id 4 is installed on loadingIndicator in executeBindings, so tapping that indicator
            // fires the load event.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    EventKt.triggerEvent(viewModel.mutableLoadEvent);
                }
                break;
            }
            // Id 2 is installed on secondaryButton, so that button fires the start event.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    EventKt.triggerEvent(viewModel.mutableStartEvent);
                }
                break;
            }
            // Id 3 is installed on tertiaryButton: with a network transport it signs in with the
            // third flag true, otherwise it signs in as a guest.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    Application application = viewModel.mApplication;
                    // The Kotlin intrinsic throws NullPointerException with this message if the
                    // model's application is null.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(application, "getApplication<Application>()");
                    if (app.util.AppUtils.INSTANCE.hasAnyNetworkTransport(application)) {
                        viewModel.signIn("https://www.arcgis.com", false, true, app.map.support.PortalDescriptor.DescriptorSource.Default.INSTANCE);
                    } else {
                        // isLoading is set before the coroutine starts so the loading state shows
                        // at once; the coroutine runs in viewModelScope and ends when the model is
                        // cleared.
                        viewModel.isLoading.setValue(Boolean.TRUE);
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SignInAsGuestCoroutine(viewModel, null));
                    }
                }
                break;
            }
            // Id 1 is installed on primaryButton and calls the same sign-in as the networked path
            // of id 3, but with the third flag false.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.signIn("https://www.arcgis.com", false, false, app.map.support.PortalDescriptor.DescriptorSource.Default.INSTANCE);
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so changes during this pass mark the
        // binding dirty again.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.esri.fieldmaps.StartViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelIsAwaitingPermissionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsAwaitingPermission = null;
        int viewModelPendingCountGetValue;
        boolean viewModelMediatorStateGetValue;
        int viewModelIsAwaitingPermissionViewVISIBLEViewINVISIBLE;
        int viewModelMediatorStateViewINVISIBLEViewVISIBLE;

        // 0x1f is the union of all five input bits; with none set, every derived value takes the
        // defaults in the else branch.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 covers a pendingCount change (0x1), a new model (0x8) or a full invalidation
            // (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.pendingCount
                    LiveData viewModelPendingCount = (viewModel != null) ? viewModel.pendingCount : null;
                    // Re-registering with the current LiveData replaces the observer for local
                    // field 0; a null model stops observing it.
                    updateLiveDataRegistration(0, viewModelPendingCount);
                    // read ViewDataBinding.safeUnbox(viewModel.pendingCount.getValue())
                    viewModelPendingCountGetValue = ViewDataBinding.safeUnbox(viewModelPendingCount != null ? (java.lang.Integer) viewModelPendingCount.getValue() : null);
            }
            else {
                    viewModelPendingCountGetValue = 0;
            }
            // 0x1e covers mediatorState, isAwaitingPermission, a new model or invalidation;
            // mediatorState is read for all of them because the sync indicator needs both values.
            if ((dirtyFlags & 0x1eL) != 0) {

                    // read viewModel.mediatorState
                    LiveData viewModelMediatorState = (viewModel != null) ? viewModel.mediatorState : null;
                    updateLiveDataRegistration(1, viewModelMediatorState);
                    // read ViewDataBinding.safeUnbox(viewModel.mediatorState.getValue())
                    viewModelMediatorStateGetValue = ViewDataBinding.safeUnbox(viewModelMediatorState != null ? (java.lang.Boolean) viewModelMediatorState.getValue() : null);
                // Only 0x400, set below when mediatorState is true, is read later in this pass; it
                // triggers the second read of isAwaitingPermission.
                if ((dirtyFlags & 0x1aL) != 0) {
                        dirtyFlags |= viewModelMediatorStateGetValue ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x1eL) != 0) {
                    if (viewModelMediatorStateGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read viewModel.mediatorState.getValue() ? View.INVISIBLE : View.VISIBLE
                if ((dirtyFlags & 0x1aL) != 0 && viewModelMediatorStateGetValue) {
                        // Example: mediatorState true with bit 0x2 set gives INVISIBLE for the
                        // three buttons; false or null gives VISIBLE.
                        viewModelMediatorStateViewINVISIBLEViewVISIBLE = android.view.View.INVISIBLE;
                }
                else {
                        viewModelMediatorStateViewINVISIBLEViewVISIBLE = android.view.View.VISIBLE;
                }
            }
            else {
                viewModelMediatorStateGetValue = false;
                viewModelMediatorStateViewINVISIBLEViewVISIBLE = 0;
            }
            // 0x1c covers an isAwaitingPermission change, a new model or invalidation.
            long dirtyFlagsIsAwaitingPermission = dirtyFlags & 0x1cL;
            if (dirtyFlagsIsAwaitingPermission != 0) {

                    // read viewModel.isAwaitingPermission
                    viewModelIsAwaitingPermission = (viewModel != null) ? viewModel.isAwaitingPermission : null;
                    updateLiveDataRegistration(2, viewModelIsAwaitingPermission);

                    if (viewModelIsAwaitingPermission != null) {
                        // read viewModel.isAwaitingPermission.getValue()
                        viewModelIsAwaitingPermissionGetValue = viewModelIsAwaitingPermission.getValue();
                    }
                    // safeUnbox turns a null value into false, so a missing or unset LiveData
                    // counts as not awaiting permission.
                    boolean isAwaitingPermission = ViewDataBinding.safeUnbox(viewModelIsAwaitingPermissionGetValue);

                if (dirtyFlagsIsAwaitingPermission != 0) {
                    if (isAwaitingPermission) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read viewModel.isAwaitingPermission.getValue() ? View.VISIBLE : View.INVISIBLE
                if (isAwaitingPermission) {
                        viewModelIsAwaitingPermissionViewVISIBLEViewINVISIBLE = android.view.View.VISIBLE;
                }
                else {
                        viewModelIsAwaitingPermissionViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
                }
            }
            else {
                viewModelIsAwaitingPermissionGetValue = null;
                viewModelIsAwaitingPermissionViewVISIBLEViewINVISIBLE = 0;
            }
        }
        else {
            viewModelPendingCountGetValue = 0;
            viewModelMediatorStateGetValue = false;
            viewModelMediatorStateViewINVISIBLEViewVISIBLE = 0;
            viewModelIsAwaitingPermissionGetValue = null;
            viewModelIsAwaitingPermissionViewVISIBLEViewINVISIBLE = 0;
        }

        boolean viewModelIsAwaitingPermissionNot;
        // 0x400 means mediatorState was true, so isAwaitingPermission is read again, even when
        // only mediatorState changed.
        if ((dirtyFlags & 0x400L) != 0) {

            // read viewModel.isAwaitingPermission
            LiveData viewModelIsAwaitingPermission1 = (viewModel != null) ? viewModel.isAwaitingPermission : viewModelIsAwaitingPermission;
            // Registering local field 2 again is harmless when it is already bound to the same
            // LiveData; with a null model the value read in the 0x1c branch is used.
            updateLiveDataRegistration(2, viewModelIsAwaitingPermission1);
            boolean isAwaitingPermission = ViewDataBinding.safeUnbox(viewModelIsAwaitingPermission1 != null ? (java.lang.Boolean) viewModelIsAwaitingPermission1.getValue() : viewModelIsAwaitingPermissionGetValue);
            if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= isAwaitingPermission ? 0x1000L : 0x800L;
            }
            // read !viewModel.isAwaitingPermission.getValue()
            viewModelIsAwaitingPermissionNot = !isAwaitingPermission;
        }
        else {
            viewModelIsAwaitingPermissionNot = false;
        }
        // The sync indicator is shown only when mediatorState is true and isAwaitingPermission is
        // false.
        long dirtyFlagsMediatorState = dirtyFlags & 0x1eL;
        int syncIndicatorVisibility;
        if (dirtyFlagsMediatorState != 0) {
            // read viewModel.mediatorState.getValue() ? !viewModel.isAwaitingPermission.getValue() : false
            if (!viewModelMediatorStateGetValue) {
                    // Example: mediatorState false forces the result false, so the indicator is
                    // INVISIBLE whatever isAwaitingPermission holds; mediatorState true and
                    // isAwaitingPermission true also gives INVISIBLE.
                    viewModelIsAwaitingPermissionNot = false;
            }
            if (dirtyFlagsMediatorState != 0) {
                    dirtyFlags |= viewModelIsAwaitingPermissionNot ? 0x100L : 0x80L;
            }
            if (!viewModelIsAwaitingPermissionNot) {
                    syncIndicatorVisibility = android.view.View.INVISIBLE;
            }
            else {
                    syncIndicatorVisibility = android.view.View.VISIBLE;
            }
        }
        else {
            syncIndicatorVisibility = 0;
        }
        // Listeners and the logo tooltip depend on nothing observable, so they are set only on a
        // full invalidation (0x10).
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener field names do not match their views: primaryButton gets id 1,
            // loadingIndicator id 4, secondaryButton id 2 and tertiaryButton id 3, and onClick
            // acts on those ids.
            this.primaryButton.setOnClickListener(tertiaryButtonandroidViewViewonClickAndroidViewViewjava0langRunnable);
            this.loadingIndicator.setOnClickListener(primaryButtonandroidViewViewonClickAndroidViewViewjava0langRunnable);
            this.secondaryButton.setOnClickListener(loadingIndicatorandroidViewViewonClickAndroidViewViewjava0langRunnable);
            androidx.appcompat.widget.TooltipCompat.setTooltipText(this.logoView, this.logoView.getContentDescription());
            this.tertiaryButton.setOnClickListener(secondaryButtonandroidViewViewonClickAndroidViewViewjava0langRunnable);
        }
        // The three buttons share one visibility, hidden while mediatorState is true.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.primaryButton.setVisibility(viewModelMediatorStateViewINVISIBLEViewVISIBLE);
            this.secondaryButton.setVisibility(viewModelMediatorStateViewINVISIBLEViewVISIBLE);
            this.tertiaryButton.setVisibility(viewModelMediatorStateViewINVISIBLEViewVISIBLE);
        }
        // Example: isAwaitingPermission true shows titleView and loadingIndicator; false or null
        // hides them.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.titleView.setVisibility(viewModelIsAwaitingPermissionViewVISIBLEViewINVISIBLE);
            this.loadingIndicator.setVisibility(viewModelIsAwaitingPermissionViewVISIBLEViewINVISIBLE);
        }
        // A null pendingCount unboxes to 0, so the progress drops to 0.
        if ((dirtyFlags & 0x19L) != 0) {
            this.loadingIndicator.setProgress(viewModelPendingCountGetValue);
        }
        // Written when any of the 0x1e inputs changed, since the result depends on both
        // mediatorState and isAwaitingPermission.
        if ((dirtyFlags & 0x1eL) != 0) {
            this.syncIndicator.setVisibility(syncIndicatorVisibility);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than OR-ing; 0x10 lies inside every mask used in executeBindings, so
            // the next pass rebinds everything and rewires the listeners.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the view model; a value that is not a StartViewModel fails the cast.
        if (4 == variableId) {
            setViewModel((com.esri.fieldmaps.StartViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setViewModel(@Nullable com.esri.fieldmaps.StartViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in the 0x19, 0x1a, 0x1c and 0x1e masks, so a new model re-reads all three
            // LiveData values but does not rewire listeners.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    // field id 0 stands for any property of the observed value
    private boolean onChangeViewModelPendingCount(LiveData viewModelPendingCount, int fieldId) {
        // Each change callback maps its local field to one input bit: 0 to 0x1, 1 to 0x2 and 2 to
        // 0x4; returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMediatorState(LiveData viewModelMediatorState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAwaitingPermission(androidx.lifecycle.MutableLiveData viewModelIsAwaitingPermission, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // localFieldId is the first argument given to updateLiveDataRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPendingCount((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelMediatorState((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelIsAwaitingPermission((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

}
