package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views of a pie chart's detail (empty status, chart, legend list, subtitle), the chart
 * element it shows and the legend adapter; FeatureDetailBinding binds them.
 */
public abstract class SectionBinding extends ViewDataBinding {
    public final View emptyStatusView;
    public final View pieChart;
    public final View pieChartLegend;
    public final View subtitleView;

    /** The PieChartElementItem shown (set through setVariable). */
    public Object item;
    /** The ChartLegendAdapter of the legend list (set through setVariable). */
    public Object mAdapter;

    public SectionBinding(Object bindingComponent, View root, View emptyStatusView, View pieChart,
            View pieChartLegend, View subtitleView) {
        super(4, root, bindingComponent);
        this.emptyStatusView = emptyStatusView;
        this.pieChart = pieChart;
        this.pieChartLegend = pieChartLegend;
        this.subtitleView = subtitleView;
    }
}
