/*
 * Popup list entry that carries a no-argument callback and renders with the
 * popup_details_errors_item layout, not a header layout.
 */
package app.popup.coroutines;

import com.esri.fieldmaps.beta.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HeaderLayoutItem implements PopupItem {
    public final Function0<Unit> callback;

    public HeaderLayoutItem(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.popup_details_errors_item;
    }
}
