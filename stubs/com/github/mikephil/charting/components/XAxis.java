// Stand-in for the x axis of the chart library MPAndroidChart (not served by Maven Central).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
