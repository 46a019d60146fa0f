// Stand-in for the chart description of the chart library MPAndroidChart (not served by Maven
// Central): whether it shows.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
