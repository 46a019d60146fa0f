/*
 * Waits until the RecyclerView is attached to a window before setting up a radio button list. On
 * the first attach it removes itself, finds the enclosing fragment, builds a RadioButtonAdapter
 * tied to that fragment's view lifecycle, submits the stored items and installs the adapter.
 */
package app.editing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.utils.MapUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({
    "NullableProblems",
    "Convert2Lambda"
})
public final class TemplateAdapterAttachListener implements View.OnAttachStateChangeListener {

    public final View attachedView;
    public final RecyclerView recyclerView;
    public final List items;

    public TemplateAdapterAttachListener(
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
        // The listener is removed first, so any later attach leaves the installed adapter in
        // place.
        attachedView.removeOnAttachStateChangeListener(this);
        RecyclerView recyclerView = this.recyclerView;
        // FragmentManager.findFragment throws IllegalStateException if the view is not inside a
        // fragment's view tree.
        androidx.fragment.app.Fragment fragment = androidx.fragment.app.FragmentManager.findFragment(recyclerView);
        RadioButtonAdapter adapter = new RadioButtonAdapter(
            fragment.getViewLifecycleOwner()
        );
        // The list is submitted before the adapter is set on the view.
        adapter.submitList(this.items);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // Nothing happens on detach because the listener is already gone by then.
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
