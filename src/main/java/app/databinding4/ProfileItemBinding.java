/*
 * Binds the profile row to a ProfileItem. setItem stores the item and requests a rebind, and
 * executeBindings fills the texts and observes the item's thumbnail LiveData under id 0. While the
 * thumbnail has no drawable, the initials are shown in its place. Once it loads, onFieldChange
 * returns true, the row rebinds and the two views swap. The click listener reads the item at tap
 * time and does nothing while no item is set.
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
 * Binding of layout/profile_item.xml: the views the screen uses, found by id, and item. The row shows the signed-in user's thumbnail (or initials until it loads), full name and user name; a click runs the item's action.
 */
public class ProfileItemBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.thumbnailImage, 1);
        VIEW_IDS.put(R.id.initialsText, 2);
        VIEW_IDS.put(R.id.fullNameText, 3);
        VIEW_IDS.put(R.id.usernameText, 4);
    }
    public final android.widget.ImageView thumbnailImage;
    public final com.google.android.material.textview.MaterialTextView initialsText;
    public final com.google.android.material.textview.MaterialTextView fullNameText;
    public final com.google.android.material.textview.MaterialTextView usernameText;
    @Nullable
    public app.profile.ProfileItem item;

    public ProfileItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    protected ProfileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One matches the single LiveData id that executeBindings registers.
        super(1, root, bindingComponent);
        this.thumbnailImage = (android.widget.ImageView) bindings[1];
        this.initialsText = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.fullNameText = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.usernameText = (com.google.android.material.textview.MaterialTextView) bindings[4];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        root.setOnClickListener(view -> {
            if (item != null) {
                item.onClick.invoke();
            }
        });
    }

    public static ProfileItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (ProfileItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profile_item, parent, attachToParent, null);
    }

    public void setItem(@Nullable app.profile.ProfileItem item) {
        this.item = item;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 2 goes through setItem, so the rebind request is not skipped.
        if (2 == variableId) {
            setItem((app.profile.ProfileItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always true, so each executePendingBindings pass rebinds even when nothing changed.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return true;
    }

    @Override
    protected void executeBindings() {
        androidx.lifecycle.LiveData<? extends android.graphics.drawable.Drawable> thumbnail = item != null ? item.thumbnail : null;
        // A null item or thumbnail passes null, which drops any earlier observation under id 0, so
        // a recycled row stops following the previous item's image.
        updateLiveDataRegistration(0, thumbnail);
        android.graphics.drawable.Drawable image = thumbnail != null ? thumbnail.getValue() : null;
        thumbnailImage.setImageDrawable(image);
        // Exactly one of the two views is visible. A null drawable gives the thumbnail GONE and
        // the initials VISIBLE, and a loaded drawable gives the reverse; GONE also frees the
        // hidden view's space.
        thumbnailImage.setVisibility(image == null ? View.GONE : View.VISIBLE);
        initialsText.setVisibility(image == null ? View.VISIBLE : View.GONE);
        initialsText.setText(item != null ? item.initials : null);
        fullNameText.setText(item != null ? item.fullName : null);
        usernameText.setText(item != null ? item.username : null);
    }
}
