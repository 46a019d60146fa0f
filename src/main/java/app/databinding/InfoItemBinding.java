package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views of a pie chart card (chart, title, description, divider) and the chart element it
 * shows; ItemCardBinding binds them.
 */
public abstract class InfoItemBinding extends ViewDataBinding {
    public final View chartView;
    public final View descriptionView;
    public final View divider;
    public final View titleView;

    /** The PieChartElementItem shown (set through setVariable). */
    public Object item;

    public InfoItemBinding(Object bindingComponent, View root, int localFieldCount, View chartView,
            View descriptionView, View divider, View titleView) {
        super(localFieldCount, root, bindingComponent);
        this.chartView = chartView;
        this.descriptionView = descriptionView;
        this.divider = divider;
        this.titleView = titleView;
    }
}
