package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import com.esri.arcgisruntime.mapping.view.ViewpointChangedEvent;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedListener;
import com.esri.fieldmaps.measure.MeasureFragment;

/**
 * A map view's viewpoint listener for a screen; kind names the screen. Kind 1, the measure screen:
 * the measurement's graphics follow the map (the preview line ends at the map's centre).
 */
public final class ViewpointListener implements ViewpointChangedListener {
    public final Fragment fragment;
    public final int kind;

    public ViewpointListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void viewpointChanged(ViewpointChangedEvent event) {
        switch (this.kind) {
            case 1:
                ((MeasureFragment) this.fragment).getViewModel().updateGraphics();
                return;
            default:
                return;
        }
    }
}
