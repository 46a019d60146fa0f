/*
 * Holds the views that a list-with-title binding shares: the item recycler view, the label, the
 * validation message and its divider, plus a nullable RadioButtonsViewModel. Subclasses find these
 * views and pass them up with their local field count, and the constructor only stores them.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the radio button list binding: the item list, validation message, label and validation divider, and the radio buttons view model (mSecondView).
 */
public abstract class ListWithTitlesBindingBase extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView itemsRecyclerView;
    public final com.google.android.material.textview.MaterialTextView validationMessageView;
    public final com.google.android.material.textview.MaterialTextView labelView;
    public final android.view.View validationDivider;
    @Nullable
    public velmeza.RadioButtonsViewModel mSecondView;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its observer slots from it.
     * Each view argument is stored exactly as given.
     */
    public ListWithTitlesBindingBase(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView itemsRecyclerView, com.google.android.material.textview.MaterialTextView validationMessageView, com.google.android.material.textview.MaterialTextView labelView, android.view.View validationDivider) {
        super(localFieldCount, root, bindingComponent);
        this.itemsRecyclerView = itemsRecyclerView;
        this.validationMessageView = validationMessageView;
        this.labelView = labelView;
        this.validationDivider = validationDivider;
    }
}
