/*
 * Shows one attachment as a row: a title and a thumbnail that follow LiveData on the item, a size
 * text and an options button. Three LiveData values are observed as local fields 0 to 2 (title,
 * thumbnail and fallback icon), so a change to any of them rebinds the row. The size is a plain
 * field, read on each pass. Clicks go to the item at the moment of the tap: the row calls
 * showQuickLook and the options button calls showOptions.
 */
package app.databinding4;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/attachment_list_item.xml: an attachment's row on the form, its thumbnail (or
 * its type's icon), name and size, and its options button. Tapping the row opens the attachment;
 * the options button hands its own view over as the anchor of the attachment's menu.
 */
public class AttachmentListItemBinding extends ViewDataBinding {

    /**
     * The four views take slots 1 to 4 after the root in slot 0, hence the size 5.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.attachmentThumbnail, 1);
        VIEW_IDS.put(R.id.attachmentTitle, 2);
        VIEW_IDS.put(R.id.attachmentSize, 3);
        VIEW_IDS.put(R.id.attachmentOptions, 4);
    }
    public final android.widget.ImageView attachmentThumbnail;
    public final android.widget.TextView attachmentTitle;
    public final android.widget.TextView attachmentSize;
    public final android.widget.ImageButton attachmentOptions;
    @Nullable
    public app.attachments.AttachmentItem item;

    public AttachmentListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    protected AttachmentListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three local fields, matching the three LiveData registrations in
        // executeBindings.
        super(3, root, bindingComponent);
        this.attachmentThumbnail = (android.widget.ImageView) bindings[1];
        this.attachmentTitle = (android.widget.TextView) bindings[2];
        this.attachmentSize = (android.widget.TextView) bindings[3];
        this.attachmentOptions = (android.widget.ImageButton) bindings[4];
        // The listeners read the item when clicked, so setting a new item needs no new listener,
        // and a tap with no item does nothing.
        root.setOnClickListener(view -> {
            if (item != null) {
                item.showQuickLook();
            }
        });
        attachmentOptions.setOnClickListener(view -> {
            if (item != null) {
                item.showOptions(view);
            }
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static AttachmentListItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (AttachmentListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.attachment_list_item, parent, attachToParent, null);
    }

    public void setItem(@Nullable app.attachments.AttachmentItem item) {
        this.item = item;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            setItem((app.attachments.AttachmentItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Registering all three values before reading them keeps the observers in step with the
        // current item. With a null item, each slot's observer is dropped.
        updateLiveDataRegistration(0, item != null ? item.getTitleTextView() : null);
        updateLiveDataRegistration(1, item != null ? item.getThumbnailDrawableView() : null);
        updateLiveDataRegistration(2, item != null ? item.getFallbackDrawableView() : null);
        attachmentTitle.setText(item != null ? item.getTitleTextView().getValue() : null);
        // fileSizeText is not observed, so it updates only when setItem or a change to one of the
        // three observed values rebinds the row.
        attachmentSize.setText(item != null ? item.fileSizeText : null);
        // The thumbnail is used whenever it has a value. While it is null, the fallback drawable
        // is shown instead, and the image switches once the thumbnail LiveData emits a drawable.
        Drawable thumbnail = item != null ? item.getThumbnailDrawableView().getValue() : null;
        // With no item, both branches give null and the image is cleared.
        attachmentThumbnail.setImageDrawable(thumbnail != null ? thumbnail : item != null ? item.getFallbackDrawableView().getValue() : null);
    }
}
