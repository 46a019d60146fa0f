/*
 * Inflates and binds the line chart preview card through PopupMediaItemBinding; only its layout
 * and the true flag set it apart from the full line chart binding.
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
 * Binding of layout/line_chart_popup_element_item_preview.xml: a line chart entry's card among several; a tap opens it (see PopupMediaItemBinding).
 */
public class LineChartPopupElementItemPreviewBinding extends PopupMediaItemBinding {

    public LineChartPopupElementItemPreviewBinding(DataBindingComponent bindingComponent, View root) {
        // Passes true like the other preview bindings; the full line chart binding passes false.
        super(bindingComponent, root, true);
    }

    public static LineChartPopupElementItemPreviewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The cast expects this preview layout to produce this binding class.
        return (LineChartPopupElementItemPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.line_chart_popup_element_item_preview, parent, attachToParent, null);
    }
}
