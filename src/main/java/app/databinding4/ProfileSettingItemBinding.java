/*
 * Binds one settings row to a SettingItem. The constructor takes the title and subtitle views from
 * the array mapBindings fills, stores the binding on the root view and sends row clicks to the
 * item's onClick. setItem or setVariable store the item and request a rebind; executeBindings then
 * writes the title and observes the subtitle LiveData. Because onFieldChange returns true, each
 * subtitle change triggers another rebind.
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
 * Binding of layout/profile_setting_item.xml: the views the screen uses, found by id, and item. The row shows the item's title and, while it has one, its subtitle; a click runs the item's action.
 */
public class ProfileSettingItemBinding extends ViewDataBinding {

    /**
     * Values are slots in the bindings array; only slots 1 and 2 are read, and the array size of 3
     * passed to mapBindings must exceed the largest slot.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.titleText, 1);
        VIEW_IDS.put(R.id.subtitleText, 2);
    }
    public final com.google.android.material.textview.MaterialTextView titleText;
    public final com.google.android.material.textview.MaterialTextView subtitleText;
    @Nullable
    public app.profile.SettingItem item;

    public ProfileSettingItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    protected ProfileSettingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, holds the subtitle LiveData registration.
        super(1, root, bindingComponent);
        this.titleText = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.subtitleText = (com.google.android.material.textview.MaterialTextView) bindings[2];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        root.setOnClickListener(view -> {
            // Clicks with no item set do nothing.
            if (item != null) {
                item.onClick.invoke();
            }
        });
    }

    public static ProfileSettingItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (ProfileSettingItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profile_setting_item, parent, attachToParent, null);
    }

    public void setItem(@Nullable app.profile.SettingItem item) {
        this.item = item;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, telling the caller the variable was not set here.
        if (2 == variableId) {
            setItem((app.profile.SettingItem) variable);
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
        return true;
    }

    @Override
    protected void executeBindings() {
        // A null item passes null, which drops any earlier subtitle registration.
        androidx.lifecycle.LiveData<String> subtitle = item != null ? item.subtitle : null;
        updateLiveDataRegistration(0, subtitle);
        String subtitleValue = subtitle != null ? subtitle.getValue() : null;
        // The title is written only when an item is present, so a null item leaves the last title
        // on screen.
        if (item != null) {
            titleText.setText(item.title);
        }
        subtitleText.setText(subtitleValue);
        // Visibility follows null, not emptiness: "Synced" or an empty string shows the view,
        // while null from a missing item or an unset value hides it with GONE.
        subtitleText.setVisibility(subtitleValue == null ? View.GONE : View.VISIBLE);
    }
}
