/*
 * Binds the edit-multiple panel's views to an EditMultipleViewModel. The constructor pulls the
 * header texts, list, divider, footer and Edit button out of the inflated tree through VIEW_IDS,
 * wires the button to the model, and marks the panel dirty. Setting a model, or a change in the
 * title, caption or selected-items LiveData it observes, sets the dirty flag and asks for a
 * rebind. executeBindings then clears the flag, re-registers those three LiveData and copies their
 * current values into the views.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.beta.R;
import com.google.android.material.textview.MaterialTextView;

import app.editmultiple.EditMultipleViewModel;

/**
 * Binding of layout/edit_multiple_fragment.xml (the edit-multiple panel): the view model's title
 * and caption in the header, the selected rows in the list, and the Edit button, enabled once
 * features are picked, which opens them in the multi-feature form.
 */
public class EditMultipleFragmentBinding extends ItemPanelBinding {

    /**
     * Maps each named view id to its slot in the array mapBindings returns; slots run 1 to 7,
     * which is why the constructor asks for an array of 8.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.titleView, 1);
        VIEW_IDS.put(R.id.recyclerView, 2);
        VIEW_IDS.put(R.id.container, 3);
        VIEW_IDS.put(R.id.subtitleView, 4);
        VIEW_IDS.put(R.id.divider, 5);
        VIEW_IDS.put(R.id.footerView, 6);
        VIEW_IDS.put(R.id.editButton, 7);
    }

    public final com.google.android.material.button.MaterialButton editButton;

    /**
     * Guarded by this binding's monitor: set by invalidateAll and onFieldChange, cleared at the
     * start of executeBindings, read by hasPendingBindings. It starts true so the first pass
     * binds.
     */
    private boolean dirty = true;

    public EditMultipleFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the array length, one past the highest slot (7) in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    protected EditMultipleFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the view type the base class expects, in its constructor's order; a
        // layout whose view at an id has another type fails here with ClassCastException.
        super(bindingComponent, root, (MaterialTextView) bindings[1], (RecyclerView) bindings[2], (ConstraintLayout) bindings[3], (MaterialTextView) bindings[4], (View) bindings[5], (MaterialTextView) bindings[6]);
        this.editButton = (com.google.android.material.button.MaterialButton) bindings[7];
        // Reads viewModel at tap time, so a tap before a model is set, or after it is set to null,
        // does nothing.
        editButton.setOnClickListener(view -> {
            if (viewModel != null) {
                viewModel.editSelected();
            }
        });
        // Clears any tag the layout put on the root, then stores this binding under
        // R.id.dataBinding so it can be found from the root view.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Forces a first pass even with no model, which leaves the button disabled and both texts
        // empty.
        invalidateAll();
    }

    public static EditMultipleFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (EditMultipleFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_multiple_fragment, parent, attachToParent, null);
    }

    @Override
    public void setViewModel(EditMultipleViewModel viewModel) {
        this.viewModel = viewModel;
        // A new model changes all three observed LiveData, so the whole panel is marked dirty and
        // rebound.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Matches on the value's type, not on variableId, so any id carrying an
        // EditMultipleViewModel is accepted; null fails instanceof and returns false, so the model
        // cannot be cleared this way.
        if (variable instanceof EditMultipleViewModel) {
            setViewModel((EditMultipleViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the model is read, so a change arriving during the pass sets the flag
            // again and is not lost.
            dirty = false;
        }
        EditMultipleViewModel model = viewModel;
        LiveData<?> title = model != null ? model.title : null;
        LiveData<?> caption = model != null ? model.caption : null;
        // Registering each LiveData on every pass, or null to drop it, keeps the observers
        // matching the current model; these slot numbers are what onFieldChange receives.
        updateLiveDataRegistration(0, title);
        updateLiveDataRegistration(1, caption);
        updateLiveDataRegistration(2, model != null ? model.selectedItems : null);
        // Enabled only with at least one selected row: one picked feature gives a non-empty value
        // and enables it, while a null or empty list disables it.
        editButton.setEnabled(model != null && model.selectedItems.getValue() != null && !model.selectedItems.getValue().isEmpty());
        titleView.setText(title != null ? (CharSequence) title.getValue() : null);
        subtitleView.setText(caption != null ? (CharSequence) caption.getValue() : null);
    }
}
