/*
 * Writes a replacement item into the fragment's item list at a fixed index and refreshes that row.
 */
package audioplayer;

import com.esri.utilities.attachments.QuickLookFragment;
import com.esri.utilities.attachments.QuickLookItem;

public final class ItemReplaceCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final QuickLookFragment fragment;
    /**
     * Captured when the callback is created. If the list shifts afterwards, the replacement still
     * targets this old position.
     */
    public final int index;

    public ItemReplaceCallback(QuickLookFragment quickLookFragment, int i) {
        super(1);
        this.fragment = quickLookFragment;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        QuickLookItem it = (QuickLookItem) obj;
        int i = QuickLookFragment.START_POSITION;
        ToolbarViewModel viewModel = this.fragment.getViewModel();
        int i2 = this.index;
        viewModel.getItems().set(i2, it);
        // Only the one changed position is notified, so other rows are not rebound.
        viewModel.notifyItemChanged(i2);
        return kotlin.Unit.INSTANCE;
    }
}
