/*
 * Adapter for a list of attachment items that uses the same attachment row layout at every
 * position and leaves all other behaviour to the shared base list adapter.
 */
package app.editing;

import androidx.lifecycle.LifecycleOwner;

import app.attachments.AttachmentItem;
import app.dialog.host.BaseListAdapter;

import com.esri.fieldmaps.beta.R;

public final class AttachmentListAdapter extends BaseListAdapter<AttachmentItem> {
    public AttachmentListAdapter(LifecycleOwner fragmentManager) {
        super(fragmentManager, 2);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.attachment_list_item;
    }
}
