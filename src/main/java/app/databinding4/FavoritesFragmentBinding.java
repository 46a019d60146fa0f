/*
 * Binds the favorites screen. The constructor hands the action button, list, content and empty
 * layouts and footer to ButtonRecyclerBinding, which holds them. The binding observes no data and
 * binds no expressions, so setting the view model only stores it in the field and changes no view.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.beta.R;
import com.google.android.material.button.MaterialButton;

import app.favorites.FavoritesViewModel;

/**
 * Binding of layout/favorites_fragment.xml: the favorites list, its empty state, footer and
 * action button (the views ButtonRecyclerBinding holds), and the favorites view model.
 */
public class FavoritesFragmentBinding extends ButtonRecyclerBinding {

    /**
     * Five named views sit in slots 1 to 5, so the constructor asks mapBindings for an array of 6.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.actionButton, 1);
        VIEW_IDS.put(R.id.recyclerView, 2);
        VIEW_IDS.put(R.id.contentLayout, 3);
        VIEW_IDS.put(R.id.emptyLayout, 4);
        VIEW_IDS.put(R.id.footerView, 5);
    }

    public FavoritesFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    protected FavoritesFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix which view type each id must have; a mismatch in the layout throws
        // ClassCastException here.
        super(bindingComponent, root, (MaterialButton) bindings[1], (RecyclerView) bindings[2],
                (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[4], (View) bindings[5]);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public void setViewModel(@Nullable FavoritesViewModel viewModel) {
        // No rebind is requested because nothing in executeBindings depends on the model.
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 4 carries the model, not the id 2 that the item bindings use.
        if (4 == variableId) {
            setViewModel((FavoritesViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // False because executeBindings has nothing to write.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
