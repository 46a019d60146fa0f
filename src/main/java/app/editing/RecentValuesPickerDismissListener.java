/*
 * Clears the fragment's recentValuesPicker reference when the popup is dismissed, so the fragment
 * stops holding a picker that has already closed.
 */
package app.editing;

import android.widget.PopupWindow;

public final class RecentValuesPickerDismissListener implements PopupWindow.OnDismissListener {

    public final BaseEditFragment owner;


    public RecentValuesPickerDismissListener(BaseEditFragment editFeatureFragment) {
        this.owner = editFeatureFragment;
    }

    @Override
    public final void onDismiss() {

        BaseEditFragment fragment = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.recentValuesPicker = null;
    }
}
