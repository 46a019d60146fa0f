/*
 * Shows one attachment in a popup list as a title, a size line and a thumbnail, with a click on
 * the row opening the attachment. setVariable stores the item and requests a rebind.
 * executeBindings observes four LiveData values of the item and recomputes every view from them. A
 * change to any observed value reaches onFieldChange, which only sets the dirty flag, leaving the
 * next pass to recompute all three views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.attachments.AttachmentItem;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/popup_attachment_list_item.xml: an attachment's row in a popup, its thumbnail
 * (its type's icon until one is made), name and size (and length, for audio and video); a tap
 * opens it (AttachmentItem.showQuickLook). Slots 0-3: name, thumbnail, icon, length.
 */
public class PopupAttachmentListItemBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.thumbnailImageView, 1);
        VIEW_IDS.put(R.id.titleTextView, 2);
        VIEW_IDS.put(R.id.subtitleTextView, 3);
    }

    public final ImageView thumbnailImageView;
    public final TextView titleTextView;
    public final TextView subtitleTextView;
    @Nullable
    public AttachmentItem item;
    private boolean dirty = true;

    public PopupAttachmentListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the three views of VIEW_IDS at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    protected PopupAttachmentListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed fields, one for each registration in executeBindings.
        super(4, root, bindingComponent);
        this.thumbnailImageView = (ImageView) bindings[1];
        this.titleTextView = (TextView) bindings[2];
        this.subtitleTextView = (TextView) bindings[3];
        // The listener reads the field at click time, so it follows whichever item was bound last
        // and does nothing while none is bound.
        root.setOnClickListener(view -> {
            if (item != null) {
                item.showQuickLook();
            }
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static PopupAttachmentListItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (PopupAttachmentListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_attachment_list_item, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable id is not checked; any AttachmentItem is taken, and any other value returns
        // false.
        if (variable instanceof AttachmentItem) {
            item = (AttachmentItem) variable;
            dirty = true;
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        // Cleared before reading, so a change reported during the pass schedules another.
        dirty = false;
        AttachmentItem attachment = item;
        updateLiveDataRegistration(0, attachment != null ? attachment.titleText : null);
        updateLiveDataRegistration(1, attachment != null ? attachment.getThumbnailDrawableView() : null);
        updateLiveDataRegistration(2, attachment != null ? attachment.getFallbackDrawableView() : null);
        updateLiveDataRegistration(3, attachment != null ? attachment.getDurationTextView() : null);
        titleTextView.setText(attachment != null ? attachment.titleText.getValue() : null);
        String duration = attachment != null ? attachment.getDurationTextView().getValue() : null;
        // Example: size text "2 MB" with duration "0:45" gives "2 MB  0:45", joined by two spaces;
        // with no duration only "2 MB" is shown; with no item the text is cleared.
        subtitleTextView.setText(attachment == null ? null : duration == null ? attachment.fileSizeText : attachment.fileSizeText + "  " + duration);
        Drawable thumbnail = attachment != null ? attachment.getThumbnailDrawableView().getValue() : null;
        // The fallback drawable is used only while the thumbnail value is null; with no item the
        // image is cleared.
        thumbnailImageView.setImageDrawable(thumbnail != null || attachment == null ? thumbnail : attachment.getFallbackDrawableView().getValue());
    }
}
