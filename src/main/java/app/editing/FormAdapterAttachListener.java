/*
 * Waits until the RecyclerView is attached to a window before filling a form list. On the first
 * attach it removes itself, finds the enclosing fragment from the view, builds a VelmeZaAdapter
 * bound to that fragment's view lifecycle, installs the adapter and submits the stored items.
 */
package app.editing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.utils.MapUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("NullableProblems")
public final class FormAdapterAttachListener implements View.OnAttachStateChangeListener {

    public final View attachedView;
    public final RecyclerView recyclerView;
    public final List items;

    public FormAdapterAttachListener(
        RecyclerView attachedView,
        RecyclerView recyclerView,
        List items
    ) {
        this.attachedView = attachedView;
        this.recyclerView = recyclerView;
        this.items = items;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The listener is removed first, so a later re-attach cannot build a second adapter.
        attachedView.removeOnAttachStateChangeListener(this);
        RecyclerView recyclerView = this.recyclerView;
        // FragmentManager.findFragment throws IllegalStateException when the view is not inside a
        // fragment's view tree, so this lookup waits until attach.
        androidx.fragment.app.Fragment fragment = androidx.fragment.app.FragmentManager.findFragment(recyclerView);
        VelmeZaAdapter adapter = new VelmeZaAdapter(
            fragment.getViewLifecycleOwner()
        );
        recyclerView.setAdapter(adapter);
        adapter.submitList(items);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // Detach needs no work because the listener has already removed itself on attach.
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
