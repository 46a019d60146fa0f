/*
 * Holds the gallery screen's toolbar, pager and snackbar area, found through slots 1 to 3, plus
 * the PopupGalleryViewModel the screen hands in. Dirty state is a bit mask guarded by the
 * binding's monitor. setViewModel sets bit 0x1, invalidateAll replaces the mask with 0x2, and
 * executeBindings resets it to zero without touching any view. The constructor ends by
 * invalidating, so a rebind is requested as soon as the binding exists.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of popup_media_fragment.xml: the views the screen uses, found by id, and its view model. The layout
 * binds no expressions, so the view model is only held for the screen and its children.
 */
public final class PopupMediaFragmentBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.popupMediaToolbar, 1);
        VIEW_IDS.put(R.id.popupMediaViewPager, 2);
        VIEW_IDS.put(R.id.snackbarArea, 3);
    }
    public final com.google.android.material.appbar.MaterialToolbar popupMediaToolbar;
    public final androidx.viewpager2.widget.ViewPager2 popupMediaViewPager;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout snackbarArea;
    @Nullable
    public app.popup.coroutines.PopupGalleryViewModel viewModel;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending until the first
     * executeBindings. Every access goes through synchronized(this), so setters and binding passes
     * see one another's writes.
     */
    public long dirtyFlags = -1;

    public PopupMediaFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private PopupMediaFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        this.popupMediaToolbar = (com.google.android.material.appbar.MaterialToolbar) bindings[1];
        this.popupMediaViewPager = (androidx.viewpager2.widget.ViewPager2) bindings[2];
        this.snackbarArea = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3];
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static PopupMediaFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (PopupMediaFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_media_fragment, parent, attachToParent, null);
    }

    public void setViewModel(@Nullable app.popup.coroutines.PopupGalleryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 4 is the same id that setVariable routes to this setter, and listeners
        // registered for it are told the model changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (4 == variableId) {
            setViewModel((app.popup.coroutines.PopupGalleryViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 from setViewModel is folded into this one
            // bit. Either way the mask stays nonzero until the next bind.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
