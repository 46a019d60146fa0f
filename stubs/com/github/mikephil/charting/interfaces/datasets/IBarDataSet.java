// Stand-in for the bar data set type of the chart library MPAndroidChart (not served by Maven
// Central).
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
