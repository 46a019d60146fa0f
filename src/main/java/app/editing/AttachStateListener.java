/*
 * Builds the attachment list lazily. The first time the RecyclerView is attached to a window, the
 * listener unregisters itself. It then looks up the fragment that hosts the RecyclerView and
 * builds an AttachmentListAdapter from that fragment's item source. It submits the stored items to
 * the adapter and installs the adapter. Detach events are received but ignored.
 */
package app.editing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import app.utils.MapUtils;

import kotlin.jvm.internal.Intrinsics;

// Sets up the adapter once the view has been attached to a window.
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final RecyclerView recyclerView;
    public final List items;

    public AttachStateListener(RecyclerView view, RecyclerView recyclerView, List list) {
        this.view = view;
        this.recyclerView = recyclerView;
        this.items = list;
    }

    @Override
    public final void onViewAttachedToWindow(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Unregistering first makes the setup run only once, even if the view is later detached
        // and attached again.
        this.view.removeOnAttachStateChangeListener(this);
        // The hosting fragment is found from the RecyclerView, not from the view this listener is
        // registered on.
        AttachmentListAdapter listAdapter = new AttachmentListAdapter(MapUtils.findFragmentForView(recyclerView).getItemSource());

        listAdapter.submitList(items);
        recyclerView.setAdapter(listAdapter);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
