/*
 * Handles the editing filter checkbox on the browse screen. It writes the checked state into the
 * view model, records an analytics event for adding or removing the filter, and hides the
 * read-only control while editing is checked.
 */
package app.browse;

import android.view.View;
import android.widget.CompoundButton;

import app.analytics.CapabilityFilterAction;
import app.databinding3.FragmentBrowseBinding;

import kotlin.jvm.internal.Intrinsics;

public final class EditingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final FragmentBrowseBinding binding;

    public final BrowseFragment fragment;

    public EditingCheckedListener(BrowseFragment browseFragment, FragmentBrowseBinding browseBinding) {
        this.fragment = browseFragment;
        this.binding = browseBinding;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        BrowseFragment this$0 = this.fragment;
        int i = BrowseFragment.defaultValue;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentBrowseBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "$binding");
        // The view model is updated before the analytics event and the layout change, so the
        // filter state changes first.
        this$0.getViewModel().isEditing.setValue(Boolean.valueOf(z));
        if (z) {
            // Checking records an added event and unchecking a removed event, so every toggle
            // records exactly one event.
            CapabilityFilterAction.EditingAdded.track();
        } else {
            CapabilityFilterAction.EditingRemoved.track();
        }
        View view = binding.readOnly;
        Intrinsics.checkNotNullExpressionValue(view, "binding.readOnly");
        // Visible when unchecked, gone when checked: for z=true, z2 becomes false and the
        // read-only view is set to GONE.
        boolean z2 = true;
        if (z) {
            z2 = false;
        }
        view.setVisibility(z2 ? View.VISIBLE : View.GONE);
    }
}
