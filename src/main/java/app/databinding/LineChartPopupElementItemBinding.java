/*
 * Inflates and binds the full line chart layout through PopupMediaItemBinding; apart from its
 * layout it matches the other full chart bindings.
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
 * Binding of layout/line_chart_popup_element_item.xml: a line chart entry shown whole: title, caption, chart and legend (see PopupMediaItemBinding).
 */
public class LineChartPopupElementItemBinding extends PopupMediaItemBinding {

    public LineChartPopupElementItemBinding(DataBindingComponent bindingComponent, View root) {
        // Passes false like the other full-entry bindings; the line chart preview passes true.
        super(bindingComponent, root, false);
    }

    public static LineChartPopupElementItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The cast holds only when this layout yields this binding class.
        return (LineChartPopupElementItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.line_chart_popup_element_item, parent, attachToParent, null);
    }
}
