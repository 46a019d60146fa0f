package app.editing;

import androidx.fragment.app.u0;

import app.attachments.AttachmentItem;
import app.dialog.host.ItemListAdapter;

import com.esri.fieldmaps.beta.R;

public final class AttachmentListAdapter extends ItemListAdapter<AttachmentItem> {
    public AttachmentListAdapter(u0 fragmentManager) {
        super(fragmentManager, 2);
    }

    /**
     * Every row uses one layout, so the position is never consulted.
     */
    @Override
    public int e(int position) {
        return R.layout.attachment_list_item;
    }
}
