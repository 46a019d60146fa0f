/*
 * Binds a section header of the value picker. setVariable with id 2 stores the item and requests a
 * rebind, and executeBindings writes the item's title into valueHeaderTitle.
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
 * Binding of layout/popup_value_list_header.xml: a section header of the form's value picker (recent, other): the root
 * text shows the item's title.
 */
public class PopupValueListHeaderBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final android.widget.TextView valueHeaderTitle;
    @Nullable
    public app.dialog.host.TitledItem item;

    public PopupValueListHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // VIEW_IDS is empty, so the single slot holds the view at index 0, which is used as the
        // title text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, VIEW_IDS));
    }

    protected PopupValueListHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        this.valueHeaderTitle = (android.widget.TextView) bindings[0];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static PopupValueListHeaderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (PopupValueListHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_value_list_header, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            // A variable that is null or not a TitledItem leaves item null instead of failing the
            // cast. The call still reports success, so the header shows no title.
            item = variable instanceof app.dialog.host.TitledItem ? (app.dialog.host.TitledItem) variable : null;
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
        // Always reports pending work, so each executePendingBindings pass rewrites the title. No
        // observed fields are registered, so onFieldChange has nothing to respond to.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return true;
    }

    @Override
    protected void executeBindings() {
        valueHeaderTitle.setText(item != null ? item.title : null);
    }
}
