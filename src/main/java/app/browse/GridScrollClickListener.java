/*
 * Click handler that scrolls the browse grid back to its first item, with an animated scroll only
 * when the first visible position is below 50.
 */
package app.browse;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding3.FragmentBrowseBinding;

import kotlin.jvm.internal.Intrinsics;

public final class GridScrollClickListener implements View.OnClickListener {
    public final GridLayoutManager layoutManager;
    public final FragmentBrowseBinding binding;

    public GridScrollClickListener(GridLayoutManager gridLayoutManager, FragmentBrowseBinding browseBinding) {
        this.layoutManager = gridLayoutManager;
        this.binding = browseBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = BrowseFragment.defaultValue;

        GridLayoutManager layoutManager = this.layoutManager;
        Intrinsics.checkNotNullParameter(layoutManager, "$layoutManager");
        FragmentBrowseBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "$binding");
        // Position of the first visible item; RecyclerView.NO_POSITION (-1) on an empty grid,
        // which falls under the animated branch.
        int position = layoutManager.findFirstVisibleItemPosition();
        RecyclerView recyclerView = binding.recyclerView;
        // Near the top and far down the list scroll back to the start in different ways
        if (position < 50) {
            // For example, a first visible position of 12 scrolls smoothly back through the few
            // rows above it.
            recyclerView.smoothScrollToPosition(0);
        } else {
            // A first visible position of 50 or more, say 400, jumps straight to the top with no
            // animation.
            recyclerView.scrollToPosition(0);
        }
    }
}
