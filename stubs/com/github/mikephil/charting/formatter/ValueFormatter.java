// Stand-in for the value formatter of the chart library com.github.PhilJay:MPAndroidChart (not
// served by Maven Central): turns a chart value into its label.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
