/*
 * Inflates and binds the full column chart layout through PopupMediaItemBinding; apart from its
 * layout it matches the other full-entry bindings.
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
 * Binding of layout/column_chart_popup_element_item.xml: a column chart entry shown whole: title, caption, chart and legend (see PopupMediaItemBinding).
 */
public class ColumnChartPopupElementItemBinding extends PopupMediaItemBinding {

    public ColumnChartPopupElementItemBinding(DataBindingComponent bindingComponent, View root) {
        // Passes false, the value each full-entry binding gives, while each preview binding gives
        // true.
        super(bindingComponent, root, false);
    }

    public static ColumnChartPopupElementItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The cast is valid only if this layout's binding class is this one.
        return (ColumnChartPopupElementItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.column_chart_popup_element_item, parent, attachToParent, null);
    }
}
