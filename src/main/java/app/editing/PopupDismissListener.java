/*
 * Popup dismissal callback that dispatches on a kind number. Kind 0 casts the owner to
 * EditFeatureFragment and does nothing. Any other kind casts it to
 * MarkupElementEditDetailsFragment and clears that fragment's popupWindow field. The cast happens
 * at dismissal, so a kind paired with the other fragment type throws ClassCastException then.
 */
package app.editing;

import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.editing.EditFeatureFragment;
import com.esri.fieldmaps.markup.MarkupElementEditDetailsFragment;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final int kind;
    public final Fragment owner;

    public PopupDismissListener(int kind, Fragment fragment) {
        super();
        this.kind=kind;
        this.owner=fragment;
    }

    @Override
    public final void onDismiss() {
        int kind=this.kind;
        Fragment owner=this.owner;
        switch (kind) {
            case 0:
                onDismiss0((EditFeatureFragment) owner);
                break;
            default:
                onDismiss1((MarkupElementEditDetailsFragment) owner);
                break;
        }
    }
    private final void onDismiss0(EditFeatureFragment editFeatureFragment) {
        // Nothing to clear for the edit feature fragment.
    }
    private final void onDismiss1(MarkupElementEditDetailsFragment markupElementEditDetailsFragment) {
        // Drops the fragment's reference to the window that has just been dismissed.
        markupElementEditDetailsFragment.popupWindow = null;
    }
}
