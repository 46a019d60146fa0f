/*
 * Popup list entry that holds a title string and renders with the popup_details_header layout.
 */
package app.popup.coroutines;

import com.esri.fieldmaps.beta.R;

public final class HeaderItem implements PopupLayoutItem, PopupItem {
    public final String title;

    public HeaderItem(String str) {
        this.title = str;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.popup_details_header;
    }
}
