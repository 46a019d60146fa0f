package app.detail;

import com.esri.arcgisruntime.mapping.popup.MediaPopupElement;
import com.esri.arcgisruntime.mapping.popup.PopupMedia;
import com.esri.fieldmaps.beta.R;

import talririo.TalriRioManager;

/**
 * Bar chart popup element. The list adapter uses the preview layout when several elements are
 * shown with legends, and the full layout otherwise.
 */
public final class BarChartElementItem extends CacheError {
    public BarChartElementItem(MediaPopupElement mediaPopupElement, PopupMedia popupMedia, TalriRioManager talriRioManager, ItemCallbackHost itemCallbackHost) {
        super(mediaPopupElement, popupMedia, talriRioManager, itemCallbackHost);
    }

    @Override
    public final int getPreviewLayoutId() {
        return R.layout.bar_chart_popup_element_item_preview;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bar_chart_popup_element_item;
    }
}
