package app.popup.coroutines;

import com.esri.fieldmaps.beta.R;

/**
 * Represents a divider within a popup screen.
 *
 */
public final class PopupSeparatorItem implements PopupLayoutItem, PopupItem {

    /**
     * Stateless; every instance reports the same separator layout.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.popup_detail_separator;
    }
}
