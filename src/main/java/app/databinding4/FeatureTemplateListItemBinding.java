/*
 * Binds a template row of the picker to a FeatureTemplateListItem. The swatch is LiveData observed
 * in slot 0, so a new drawable triggers a rebind through onFieldChange. The name and label are
 * read directly on each pass. The label line shows only for items that carry a label, and no click
 * listener is set here.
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
 * Binding of layout/feature_template_list_item.xml: a template row of the template picker: its swatch, name and, for a
 * recent template, its layer's name. The picker's adapter hands the row's tap to the item (select).
 */
public class FeatureTemplateListItemBinding extends ViewDataBinding {

    /**
     * Three named views sit in slots 1 to 3, hence the array of 4.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.templateSwatch, 1);
        VIEW_IDS.put(R.id.templateName, 2);
        VIEW_IDS.put(R.id.templateLabel, 3);
    }
    public final android.widget.ImageView templateSwatch;
    public final android.widget.TextView templateName;
    public final android.widget.TextView templateLabel;
    @Nullable
    public app.editing.FeatureTemplateListItem item;

    public FeatureTemplateListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    protected FeatureTemplateListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData slot, for the swatch.
        super(1, root, bindingComponent);
        this.templateSwatch = (android.widget.ImageView) bindings[1];
        this.templateName = (android.widget.TextView) bindings[2];
        this.templateLabel = (android.widget.TextView) bindings[3];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static FeatureTemplateListItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (FeatureTemplateListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.feature_template_list_item, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            // Variable id 2 carries the item. A value of another type throws ClassCastException,
            // and null blanks the row on the next pass.
            item = (app.editing.FeatureTemplateListItem) variable;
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
        // Any swatch change requests a rebind, which also re-reads the name and label.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Passing null when there is no item drops the observer on the previous item's swatch.
        updateLiveDataRegistration(0, item != null ? item.getSwatch() : null);
        // Reads the LiveData's current value; while no swatch has been set it is null and the
        // image is cleared.
        templateSwatch.setImageDrawable(item != null ? item.getSwatch().getValue() : null);
        templateName.setText(item != null ? item.getName() : null);
        templateLabel.setText(item != null ? item.label : null);
        // Visibility depends only on null. An empty label string keeps the line VISIBLE with no
        // text, while null makes it GONE so it takes no space.
        templateLabel.setVisibility(item != null && item.label != null ? View.VISIBLE : View.GONE);
    }
}
