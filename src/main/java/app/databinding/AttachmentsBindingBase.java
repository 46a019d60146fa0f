package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the attachments list binding: the attachments list and the attachment item shown.
 */
public abstract class AttachmentsBindingBase extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView attachmentsRecyclerView;
    @Nullable
    public app.attachments.AttachmentItem item;

    public AttachmentsBindingBase(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView attachmentsRecyclerView) {
        super(localFieldCount, root, bindingComponent);
        this.attachmentsRecyclerView = attachmentsRecyclerView;
    }
}
