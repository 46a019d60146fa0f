/*
 * Cleans up after a related-record popup menu closes. For each MenuActionState it stops the click
 * observer watching the record's propertiesLoaded LiveData and drops its record and menu item
 * references. Then it empties the list.
 */
package app.popup.coroutines;

import android.widget.PopupWindow;

import androidx.lifecycle.LiveData;

import app.popup.related.RelatedRecord;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HelperDismissListener implements PopupWindow.OnDismissListener {
    public final List<PopupDetailsFragment.MenuActionState> helpers;

    public HelperDismissListener(ArrayList arrayList) {
        this.helpers = arrayList;
    }

    @Override
    public final void onDismiss() {
        List<PopupDetailsFragment.MenuActionState> list = this.helpers;
        Intrinsics.checkNotNullParameter(list, "$helpers");
        for (PopupDetailsFragment.MenuActionState actionState : list) {
            RelatedRecord relatedRecord = actionState.selectedResult;
            if (relatedRecord != null) {
                LiveData liveData = relatedRecord.propertiesLoaded;
                if (liveData != null) {
                    liveData.removeObserver(actionState.clickAction);
                }
            }
            actionState.selectedResult = null;
            actionState.menuItem = null;
        }
        // This is the same list PopupMenuLambda filled, so clearing it releases the states and
        // makes a repeated dismiss a no-op.
        list.clear();
    }
}
