/*
 * Binds a section header of the template picker to a TitledItem. The layout's root is itself the
 * title text, so the constructor takes it from slot 0 of the array mapBindings fills, and VIEW_IDS
 * stays empty. setVariable stores the item and asks for a rebind, and executeBindings writes its
 * title. Nothing is observed, so a changed title shows only after the item is set again.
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
 * Binding of layout/feature_template_list_header.xml: a section header of the template picker (a layer's name, or
 * "Recent"): the root text shows the item's title.
 */
public class FeatureTemplateListHeaderBinding extends ViewDataBinding {

    /**
     * Empty because the only view used is the root, which needs no id lookup.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final android.widget.TextView templateHeaderTitle;
    @Nullable
    public app.dialog.host.TitledItem item;

    public FeatureTemplateListHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, VIEW_IDS));
    }

    protected FeatureTemplateListHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        // Slot 0 is the root view; the cast throws ClassCastException if the layout's root is not
        // a TextView.
        this.templateHeaderTitle = (android.widget.TextView) bindings[0];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static FeatureTemplateListHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (FeatureTemplateListHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.feature_template_list_header, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 2 carries the item. Null clears the title on the next pass, and a value of
        // another type throws ClassCastException.
        if (2 == variableId) {
            item = (app.dialog.host.TitledItem) variable;
            requestRebind();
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // A null item gives null text, which leaves the header empty.
        templateHeaderTitle.setText(item != null ? item.title : null);
    }
}
