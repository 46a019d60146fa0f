// Stand-in for the pie chart view of the chart library MPAndroidChart (not served by Maven
// Central): a plain view that draws nothing, so layouts holding it inflate.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PieChart extends View {
    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
