// Stand-in for an axis of the chart library MPAndroidChart (not served by Maven Central): keeps
// the settings the app makes.
package com.github.mikephil.charting.components;

public class AxisBase {
    private boolean enabled = true;
    private int textColor;
    private int gridColor;
    private float gridLineWidth = 1f;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int color) { textColor = color; }
    public int getGridColor() { return gridColor; }
    public void setGridColor(int color) { gridColor = color; }
    public float getGridLineWidth() { return gridLineWidth; }
    public void setGridLineWidth(float width) { gridLineWidth = width; }
    /**
     * Empty in this stub, unlike MPAndroidChart, which makes grid lines dashed with these lengths
     * and this phase; nothing here records the call.
     */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) { }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }
}
