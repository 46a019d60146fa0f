/*
 * Adapter for attachment items whose row layout follows a DisplayType LiveData; each layout id
 * also serves as the view type.
 */
package app.detail;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.attachments.AttachmentItem;
import app.dialog.host.BaseListAdapter;

import com.esri.fieldmaps.beta.R;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentAdapter extends BaseListAdapter<AttachmentItem> {
    public final LiveData<DisplayType> displayType;

    public AttachmentAdapter(LifecycleOwner owner, MutableLiveData<DisplayType> mutableLiveData) {
        super(owner, 2);
        // The parameter must not be null; it is kept read-only as a LiveData.
        Intrinsics.checkNotNullParameter(mutableLiveData, "displayType");
        this.displayType = mutableLiveData;
    }

    @Override
    public final int getItemViewType(int i) {
        // Read at each call: List picks the list row, and Preview or a null value picks the
        // gallery layout.
        if (this.displayType.getValue() == DisplayType.List) {
            return R.layout.popup_attachment_list_item;
        }
        return R.layout.attachment_gallery_item;
    }
}
