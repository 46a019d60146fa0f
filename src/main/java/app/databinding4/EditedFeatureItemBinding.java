/*
 * Binds one edited-feature row to an EditedFeatureListItem whose title, subtitle and swatch are
 * LiveData. executeBindings registers the three LiveData in slots 0 to 2 and copies their values
 * into the two texts and the image. Because onFieldChange returns true, a change in any of them
 * schedules another pass. The item's enabled state sets the root's enabled flag and also gates the
 * click listener, which hands the item to its callbacks.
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
 * Binding of layout/edited_feature_item.xml: a feature edited since the last sync, on the sync page: its symbol,
 * title and when it was edited (or deleted). A tap opens the feature's popup (the item's callbacks).
 */
public class EditedFeatureItemBinding extends ViewDataBinding {

    /**
     * Three named views sit in slots 1 to 3, hence the array of 4 the constructor requests.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.swatch, 1);
        VIEW_IDS.put(R.id.titleText, 2);
        VIEW_IDS.put(R.id.subtitleText, 3);
    }
    public final android.widget.ImageView swatch;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    @Nullable
    public app.sync.EditedFeatureListItem item;

    public EditedFeatureItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    protected EditedFeatureItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three LiveData slots, one each for the title, subtitle and swatch registered in
        // executeBindings.
        super(3, root, bindingComponent);
        this.swatch = (android.widget.ImageView) bindings[1];
        this.titleText = (android.widget.TextView) bindings[2];
        this.subtitleText = (android.widget.TextView) bindings[3];
        // The enabled check runs at tap time, so a row whose item turns disabled ignores taps even
        // before the next pass updates the root.
        root.setOnClickListener(view -> {
            if (item != null && item.isEnabled()) {
                item.callbacks.onItemSelected(item);
            }
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static EditedFeatureItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (EditedFeatureItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edited_feature_item, parent, attachToParent, null);
    }

    public void setItem(@Nullable app.sync.EditedFeatureListItem item) {
        this.item = item;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 2 carries the item; a value of another type throws ClassCastException from
        // the cast.
        if (2 == variableId) {
            setItem((app.sync.EditedFeatureListItem) variable);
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
        // Any change in the registered title, subtitle or swatch LiveData asks the framework to
        // rebind the row.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Registration runs before the null return below, so a null item drops the observers of
        // the previous one.
        updateLiveDataRegistration(0, item != null ? item.getTitleLive() : null);
        updateLiveDataRegistration(1, item != null ? item.getSubtitleLive() : null);
        updateLiveDataRegistration(2, item != null ? item.getSwatchLive() : null);
        // With no item, the views keep whatever the previous item put in them.
        if (item == null) return;
        titleText.setText(item.getTitleLive().getValue());
        subtitleText.setText(item.getSubtitleLive().getValue());
        swatch.setImageDrawable(item.getSwatchLive().getValue());
        // isEnabled is read once per pass and not observed, so a change to it reaches the view
        // only when setItem or one of the three LiveData triggers a rebind.
        getRoot().setEnabled(item.isEnabled());
    }
}
