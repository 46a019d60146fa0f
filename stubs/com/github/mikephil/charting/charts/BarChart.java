// Stand-in for the bar chart view of the chart library MPAndroidChart (not served by Maven
// Central): a plain view that draws nothing and keeps the settings the app makes.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;

/**
 * A plain View that draws nothing, unlike MPAndroidChart's BarChart, which is a ViewGroup that
 * renders its data; each setter here only stores its value.
 */
public class BarChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private BarData data;
    private boolean touchEnabled = true;
    private boolean fitBars;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public XAxis getXAxis() { return xAxis; }
    public BarData getData() { return data; }
    public void setData(BarData data) { this.data = data; invalidate(); }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setFitBars(boolean enabled) { fitBars = enabled; }
    public void setDrawValueAboveBar(boolean enabled) { drawValueAboveBar = enabled; }
}
