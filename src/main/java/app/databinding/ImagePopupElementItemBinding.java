/*
 * Inflates and binds the full image entry layout through PopupMediaItemBinding; only its layout
 * and the false flag separate it from the image preview binding.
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
 * Binding of layout/image_popup_element_item.xml: an image entry shown whole: title, caption and image (see PopupMediaItemBinding).
 */
public class ImagePopupElementItemBinding extends PopupMediaItemBinding {

    public ImagePopupElementItemBinding(DataBindingComponent bindingComponent, View root) {
        // Passes false, as every full-entry binding does; the previews pass true.
        super(bindingComponent, root, false);
    }

    public static ImagePopupElementItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The cast needs this layout to produce this binding class.
        return (ImagePopupElementItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.image_popup_element_item, parent, attachToParent, null);
    }
}
