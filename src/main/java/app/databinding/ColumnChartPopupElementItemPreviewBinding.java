/*
 * Inflates and binds the column chart preview card through PopupMediaItemBinding; like the other
 * previews it passes true, and it differs from them only by layout.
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
 * Binding of layout/column_chart_popup_element_item_preview.xml: a column chart entry's card among several; a tap opens it (see PopupMediaItemBinding).
 */
public class ColumnChartPopupElementItemPreviewBinding extends PopupMediaItemBinding {

    public ColumnChartPopupElementItemPreviewBinding(DataBindingComponent bindingComponent, View root) {
        // True marks this as a preview binding; the full column chart binding passes false.
        super(bindingComponent, root, true);
    }

    public static ColumnChartPopupElementItemPreviewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The cast expects the inflated preview layout to produce this binding class.
        return (ColumnChartPopupElementItemPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.column_chart_popup_element_item_preview, parent, attachToParent, null);
    }
}
