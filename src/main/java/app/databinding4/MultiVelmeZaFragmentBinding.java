/*
 * Fills the list panel views of ListPanelBinding for the form that edits several features at once.
 * The constructor passes the six views found by id to the superclass, which exposes them as fields
 * such as actionButton and footerView. It also wires the action button to close the view model.
 * The title and footer text come from getFormTitle and getLayerName when bindings run; nothing is
 * observed, so the text changes only after another setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.beta.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.editmultiple.MultiVelmeZaViewModel;

/**
 * Binding of layout/multi_feature_form_fragment.xml (the form of several features): the form's
 * title ("2 features") and the features' layer, the rows of the fields they share, and the cancel
 * button, which closes the form (asking first when values were changed).
 */
public class MultiVelmeZaFragmentBinding extends ListPanelBinding {

    /**
     * These numbers are the indices the constructor below reads and casts; changing one here means
     * changing the matching cast there.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.divider, 1);
        VIEW_IDS.put(R.id.container, 2);
        VIEW_IDS.put(R.id.recyclerView, 3);
        VIEW_IDS.put(R.id.actionButton, 4);
        VIEW_IDS.put(R.id.titleView, 5);
        VIEW_IDS.put(R.id.footerView, 6);
    }

    public MultiVelmeZaFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: indices 1 to 6 hold the views named in the table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    protected MultiVelmeZaFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (View) bindings[1], (ConstraintLayout) bindings[2], (RecyclerView) bindings[3], (MaterialButton) bindings[4],
            (MaterialTextView) bindings[5], (MaterialTextView) bindings[6], bindingComponent);
        // Reads viewModel at click time, so the listener works for any model set later; with none
        // set, the click is ignored.
        actionButton.setOnClickListener(view -> {
            if (viewModel != null) {
                viewModel.close();
            }
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static MultiVelmeZaFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (MultiVelmeZaFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.multi_feature_form_fragment, parent, attachToParent, null);
    }

    @Override
    public void setViewModel(@Nullable MultiVelmeZaViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Matches on the value's type and ignores the id, so any id carrying a
        // MultiVelmeZaViewModel sets it; null fails instanceof and returns false.
        if (variable instanceof MultiVelmeZaViewModel) {
            setViewModel((MultiVelmeZaViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observed fields, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Both texts are read once per pass; a missing view model clears them.
        titleView2.setText(viewModel != null ? viewModel.getFormTitle() : null);
        footerView.setText(viewModel != null ? viewModel.getLayerName() : null);
    }
}
