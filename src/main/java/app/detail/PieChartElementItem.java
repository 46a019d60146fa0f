/*
 * Pie chart popup item that shows values as shares of the total of all data points. getLegendItems
 * sums the current chart data into totalValue before building the legend. The formatter returned
 * by getValueFormatter reads totalValue each time it runs, so percentages are right only after the
 * legend has been built; until then the total stays 1.0.
 */
package app.detail;

import com.esri.arcgisruntime.mapping.popup.MediaPopupElement;
import com.esri.arcgisruntime.mapping.popup.PopupMedia;
import com.esri.fieldmaps.beta.R;
import com.github.mikephil.charting.formatter.PercentFormatter;

import talririo.TalriRioManager;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PieChartElementItem extends ChartElementItem {
    // Sum of all data point values, used to turn values into percentages.
    public double totalValue = 1.0d;

    public PieChartElementItem(MediaPopupElement mediaPopupElement, PopupMedia popupMedia, TalriRioManager talriRioManager, Function1<MediaPopupItem, Unit> itemCallbackHost) {
        super(mediaPopupElement, popupMedia, talriRioManager, itemCallbackHost);
    }

    @Override
    public final int getPreviewLayoutId() {
        return R.layout.pie_chart_popup_element_item_preview;
    }

    @Override
    public final Function1<Double, String> getValueFormatter() {
        return new PieValueFormatter();
    }

    @Override
    public final List<ChartLegendItem> getLegendItems() {
        ChartData chartData = (ChartData) this.chartData.getValue();
        // With no chart data yet, the previous total is kept.
        if (chartData != null) {
            double d = 0.0d;
            for (ChartDataPoint chartDataPoint : chartData.dataPoints) {
                d += chartDataPoint.value;
            }
            this.totalValue = d;
        }
        return super.getLegendItems();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pie_chart_popup_element_item;
    }

    public final class PieValueFormatter extends Lambda implements Function1 {
        public PieValueFormatter() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            // Example: points 30 and 10 give a total of 40, so the value 30 becomes 75 before
            // PercentFormatter renders it.
            String formatted = new PercentFormatter().getFormattedValue((float) ((((Number) obj).doubleValue() / PieChartElementItem.this.totalValue) * 100.0d));
            Intrinsics.checkNotNullExpressionValue(formatted, "PercentFormatter().getFo\u2026alValue * 100).toFloat())");
            return formatted;
        }
    }
}
