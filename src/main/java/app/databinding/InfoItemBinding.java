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
    /** The title's text view (the generated name of the card's title slot). */
    public final View divider;
    public final View imageOverlay;

    /** The PieChartElementItem shown (set through setVariable). */
    public Object item;

    public InfoItemBinding(Object bindingComponent, View root, int localFieldCount, View chartView,
            View descriptionView, View imageOverlay, View divider) {
        super(localFieldCount, root, bindingComponent);
        this.chartView = chartView;
        this.descriptionView = descriptionView;
        this.divider = divider;
        this.imageOverlay = imageOverlay;
    }
}
