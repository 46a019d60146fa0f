/*
 * Chart popup item that provides only the column chart's preview and full layout ids; everything
 * else comes from ChartElementItem.
 */
package app.detail;

import com.esri.arcgisruntime.mapping.popup.MediaPopupElement;
import com.esri.arcgisruntime.mapping.popup.PopupMedia;
import com.esri.fieldmaps.beta.R;

import talririo.TalriRioManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColumnChartElementItem extends ChartElementItem {
    public ColumnChartElementItem(MediaPopupElement mediaPopupElement, PopupMedia popupMedia, TalriRioManager talriRioManager, Function1<MediaPopupItem, Unit> itemCallbackHost) {
        super(mediaPopupElement, popupMedia, talriRioManager, itemCallbackHost);
    }

    @Override
    public final int getPreviewLayoutId() {
        // Layout used for the preview form of the chart.
        return R.layout.column_chart_popup_element_item_preview;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.column_chart_popup_element_item;
    }
}
