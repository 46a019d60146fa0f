/*
 * Binds one picked-feature row to an InfoRow. The title text follows the row's title field, a tap
 * on the row calls its select, and the remove button calls its remove. Both listeners read item at
 * tap time, so they follow whichever row was bound last. setItem stores the row and asks for a
 * rebind, and executeBindings copies the title. Nothing is observed, so a later change to the
 * title shows only after another rebind.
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
 * Binding of layout/edit_multiple_item.xml: a picked feature's row on the edit-multiple page, its
 * title and remove button. Tapping the row shows the feature's popup; the remove button takes the
 * feature off the picked ones.
 */
public class EditMultipleItemBinding extends ViewDataBinding {

    /**
     * Slots 1 and 2 hold the two named views; the constructor asks for 3 entries to cover slot 2.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.featureTitle, 1);
        VIEW_IDS.put(R.id.removeButton, 2);
    }
    public final android.widget.TextView featureTitle;
    public final android.widget.ImageButton removeButton;
    @Nullable
    public app.editmultiple.InfoRow item;

    public EditMultipleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    protected EditMultipleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No LiveData slots are reserved, matching executeBindings, which registers none.
        super(0, root, bindingComponent);
        this.featureTitle = (android.widget.TextView) bindings[1];
        this.removeButton = (android.widget.ImageButton) bindings[2];
        // The null checks make taps between inflation and the first setItem, or after
        // setItem(null), do nothing.
        root.setOnClickListener(view -> {
            if (item != null) {
                item.select();
            }
        });
        removeButton.setOnClickListener(view -> {
            if (item != null) {
                item.remove();
            }
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static EditMultipleItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (EditMultipleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_multiple_item, parent, attachToParent, null);
    }

    public void setItem(@Nullable app.editmultiple.InfoRow item) {
        this.item = item;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 2 carries the row. The cast throws ClassCastException for a value of any
        // other type, and null clears the row and blanks the title.
        if (2 == variableId) {
            setItem((app.editmultiple.InfoRow) variable);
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
        // A null row gives null text, which leaves the TextView empty.
        featureTitle.setText(item != null ? item.title : null);
    }
}
