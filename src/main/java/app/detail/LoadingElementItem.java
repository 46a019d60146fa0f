/*
 * Placeholder popup item that shows the loading layout.
 */
package app.detail;

import app.popup.coroutines.PopupLayoutItem;

import com.esri.fieldmaps.beta.R;

public final class LoadingElementItem implements app.popup.coroutines.PopupItem {
    @Override
    public final int getLayoutId() {
        return R.layout.loading_popup_elements_item;
    }
}
