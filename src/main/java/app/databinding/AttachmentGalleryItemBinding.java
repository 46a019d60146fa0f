package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/attachment_gallery_item.xml: an attachment shown as a large preview, with its
 * name and size; bound and tapped as PopupAttachmentListItemBinding's row.
 */
public class AttachmentGalleryItemBinding extends PopupAttachmentListItemBinding {

    public AttachmentGalleryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static AttachmentGalleryItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (AttachmentGalleryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.attachment_gallery_item, parent, attachToParent, null);
    }
}
