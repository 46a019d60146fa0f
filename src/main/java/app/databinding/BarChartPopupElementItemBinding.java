/*
 * Inflates and binds the full bar chart layout through PopupMediaItemBinding; it differs from the
 * preview binding only in its layout and the flag its constructor passes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/bar_chart_popup_element_item.xml: a bar chart entry shown whole: title, caption, chart and legend (see PopupMediaItemBinding).
 */
public class BarChartPopupElementItemBinding extends PopupMediaItemBinding {

    public BarChartPopupElementItemBinding(DataBindingComponent bindingComponent, View root) {
        // Passes false where the preview bindings pass true.
        super(bindingComponent, root, false);
    }

    public static BarChartPopupElementItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The cast holds only when the inflated layout yields this binding class.
        return (BarChartPopupElementItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bar_chart_popup_element_item, parent, attachToParent, null);
    }
}
