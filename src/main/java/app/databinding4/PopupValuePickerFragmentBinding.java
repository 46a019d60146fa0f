/*
 * Holds the value picker screen's views and view model, and tracks pending work in dirtyFlags
 * under the binding's monitor. The constructor calls invalidateAll, which sets the flags to 0x2
 * and schedules a pass. setViewModel adds 0x1, notifies property 4 and schedules another pass.
 * executeBindings only resets the flags to 0, and hasPendingBindings reports true exactly while
 * they are nonzero.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of popup_value_picker_fragment.xml: the views the screen uses, found by id, and its view model. The layout
 * binds no expressions, so the view model is only held for the screen and its children.
 */
public final class PopupValuePickerFragmentBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.closeButton, 1);
        VIEW_IDS.put(R.id.searchView, 2);
        VIEW_IDS.put(R.id.recyclerView, 3);
    }
    public final android.widget.ImageButton closeButton;
    public final androidx.appcompat.widget.SearchView searchView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /** recyclerView under the name the picker's scrolling reads. */
    public final androidx.recyclerview.widget.RecyclerView valueList;
    @Nullable
    public velmeza.PopupValuePickerViewModel viewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * the binding is used.
     */
    public long dirtyFlags = -1;

    public PopupValuePickerFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private PopupValuePickerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        this.closeButton = (android.widget.ImageButton) bindings[1];
        this.searchView = (androidx.appcompat.widget.SearchView) bindings[2];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.valueList = this.recyclerView;
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static PopupValuePickerFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (PopupValuePickerFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_value_picker_fragment, parent, attachToParent, null);
    }

    public void setViewModel(@Nullable velmeza.PopupValuePickerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Ors in bit 0x1, so after setViewModel on a fresh binding the flags are 0x2 | 0x1 =
            // 0x3 until the next pass.
            dirtyFlags |= 0x1L;
        }
        // Notifies with id 4, the same id that setVariable accepts for the view model.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (4 == variableId) {
            setViewModel((velmeza.PopupValuePickerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ors, so a pending 0x1 is replaced by 0x2. Either way the flags
            // are nonzero and a pass follows.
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
            // Resetting to 0 is all a pass does, so hasPendingBindings turns false until the next
            // setViewModel or invalidateAll.
            dirtyFlags = 0;
        }
    }
}
