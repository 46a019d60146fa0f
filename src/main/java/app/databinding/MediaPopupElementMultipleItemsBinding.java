package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/media_popup_element_multiple_items.xml: a media popup element with several
 * entries, their cards in a row (bound as MediaPopupElementItemBinding binds one entry).
 */
public class MediaPopupElementMultipleItemsBinding extends MediaPopupElementItemBinding {

    public MediaPopupElementMultipleItemsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static MediaPopupElementMultipleItemsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (MediaPopupElementMultipleItemsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.media_popup_element_multiple_items, parent, attachToParent, null);
    }
}
