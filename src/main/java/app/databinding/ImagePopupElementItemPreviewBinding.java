/*
 * Inflates and binds the image preview card through PopupMediaItemBinding; its true flag and its
 * layout are all that set it apart from the full image binding.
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
 * Binding of layout/image_popup_element_item_preview.xml: an image entry's card among several; a tap opens it (see PopupMediaItemBinding).
 */
public class ImagePopupElementItemPreviewBinding extends PopupMediaItemBinding {

    public ImagePopupElementItemPreviewBinding(DataBindingComponent bindingComponent, View root) {
        // Passes true, as every preview binding does; the full image binding passes false.
        super(bindingComponent, root, true);
    }

    public static ImagePopupElementItemPreviewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The cast relies on this layout yielding this binding class.
        return (ImagePopupElementItemPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.image_popup_element_item_preview, parent, attachToParent, null);
    }
}
