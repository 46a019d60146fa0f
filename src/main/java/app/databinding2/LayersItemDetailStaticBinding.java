/*
 * Binds the row of a layer whose visibility cannot be switched, reusing all of the dynamic row's
 * binding logic with a layout that has no switch.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/layers_item_detail_static.xml: a layer whose visibility cannot be switched: the dynamic row's views
 * (see LayersItemDetailDynamicBinding) without the switch.
 */
public class LayersItemDetailStaticBinding extends LayersItemDetailDynamicBinding {

    public LayersItemDetailStaticBinding(DataBindingComponent bindingComponent, View root) {
        // Uses the parent's VIEW_IDS; since this layout has no switch id, slot 5 stays null and
        // the parent skips the switch listener and the checked state.
        super(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    public static LayersItemDetailStaticBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (LayersItemDetailStaticBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layers_item_detail_static, parent, attachToParent, null);
    }
}
