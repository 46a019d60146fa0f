// Stand-in for the pie chart view of the chart library MPAndroidChart (not served by Maven
// Central): a plain view that draws nothing, so layouts holding it inflate.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain View that draws nothing, unlike MPAndroidChart's PieChart, which is a ViewGroup that
 * renders slices; the hole, label, touch and percent settings are only stored.
 */
public class PieChart extends View {
    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private final com.github.mikephil.charting.components.Description description = new com.github.mikephil.charting.components.Description();
    private final com.github.mikephil.charting.components.Legend legend = new com.github.mikephil.charting.components.Legend();
    private com.github.mikephil.charting.data.PieData data;
    private float holeRadius = 50f;
    private boolean drawHole = true;
    private boolean drawEntryLabels = true;
    private boolean touchEnabled = true;
    private boolean usePercentValues;

    public com.github.mikephil.charting.components.Description getDescription() {
        return description;
    }

    public com.github.mikephil.charting.components.Legend getLegend() {
        return legend;
    }

    public com.github.mikephil.charting.data.PieData getData() {
        return data;
    }

    public void setData(com.github.mikephil.charting.data.PieData data) {
        this.data = data;
        invalidate();
    }

    public void setHoleRadius(float radius) {
        this.holeRadius = radius;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        this.drawEntryLabels = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }
}
