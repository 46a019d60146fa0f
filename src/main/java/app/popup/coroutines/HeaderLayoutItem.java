package app.popup.coroutines;

import com.esri.fieldmaps.beta.R;

import od.q_2;
import yd.a_2;

/**
 * Popup list item drawn with the errors layout. It holds a no-argument callback.
 */
public final class HeaderLayoutItem implements PopupItem {
    public final a_2<q_2> callback;

    public HeaderLayoutItem(ErrorsItemAction callback) {
        this.callback = callback;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.popup_details_errors_item;
    }
}
