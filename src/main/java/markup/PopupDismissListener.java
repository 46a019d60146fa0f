/*
 * When its popup is dismissed, clears the owning fragment's popupWindow field, so the fragment no
 * longer holds the dismissed window.
 */
package markup;

import android.widget.PopupWindow;

import com.esri.fieldmaps.markup.MarkupElementEditDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final MarkupElementEditDetailsFragment owner;

    public PopupDismissListener(MarkupElementEditDetailsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        int initMarker= MarkupElementEditDetailsFragment.initMarker;
        // A null owner throws here, before the field is cleared.
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        this.owner.popupWindow = null;
    }
}
