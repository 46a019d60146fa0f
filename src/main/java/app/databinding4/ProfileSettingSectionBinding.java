/*
 * Binds a settings section header to a SettingSectionItem, writing only its title into the single
 * text view. setItem or setVariable store the item and request a rebind, and executeBindings
 * copies the title. Nothing is observed, so a later change to the item's title reaches the screen
 * only through another rebind.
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
 * Binding of layout/profile_setting_section.xml: the views the screen uses, found by id, and item. The header shows the section's title.
 */
public class ProfileSettingSectionBinding extends ViewDataBinding {

    /**
     * Slot 1 of a two-slot bindings array, matching the size passed to mapBindings.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.titleText, 1);
    }
    public final com.google.android.material.textview.MaterialTextView titleText;
    @Nullable
    public app.profile.SettingSectionItem item;

    public ProfileSettingSectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    protected ProfileSettingSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: this binding registers no LiveData.
        super(0, root, bindingComponent);
        this.titleText = (com.google.android.material.textview.MaterialTextView) bindings[1];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static ProfileSettingSectionBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (ProfileSettingSectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profile_setting_section, parent, attachToParent, null);
    }

    public void setItem(@Nullable app.profile.SettingSectionItem item) {
        this.item = item;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 2 sets the item; other ids return false.
        if (2 == variableId) {
            setItem((app.profile.SettingSectionItem) variable);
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
        // Returns false: with no registrations there are no field changes to rebind for.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With a null item the previous title stays on screen.
        if (item != null) {
            titleText.setText(item.title);
        }
    }
}
