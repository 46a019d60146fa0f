/*
 * Waits for the map view to report a completed draw, then finishes the extent picker's map setup
 * in a single pass. Other draw statuses are ignored. On COMPLETED the listener unregisters itself,
 * turns off the magnifier and rotation, attaches the fragment's lazily created viewpoint listener,
 * and hides the location accuracy and ping visuals. It then wires the view-model observers to the
 * fragment's view lifecycle and finally sets drawPending to false.
 */
package com.esri.fieldmaps.profile.locationprofile;


import com.esri.arcgisruntime.mapping.view.DrawStatus;
import com.esri.arcgisruntime.mapping.view.DrawStatusChangedEvent;
import com.esri.arcgisruntime.mapping.view.DrawStatusChangedListener;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedListener;
import com.esri.fieldmaps.SwitchObserver;

import app.dialog.host.EventKt;

import app.dispatch.LiveDataObserver;

import app.locationprofile.ExtentPickerStartAction;
import app.locationprofile.GpsSettingsErrorHandler;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for draw status changes of the MapView; once drawing has completed, it removes itself
 * and finishes setting up the map view and its observers.
 */
public final class ExtentDrawStatusListener implements DrawStatusChangedListener {
    public final ExtentPickerFragment fragment;

    public ExtentDrawStatusListener(ExtentPickerFragment extentPickerFragment) {
        this.fragment = extentPickerFragment;
    }

    @Override
    public final void drawStatusChanged(DrawStatusChangedEvent drawStatusChangedEvent) {
        Intrinsics.checkNotNullParameter(drawStatusChangedEvent, "drawStatusChangedEvent");
        if (drawStatusChangedEvent.getDrawStatus() == DrawStatus.COMPLETED) {
            ExtentPickerFragment extentPickerFragment = this.fragment;
            // Removal comes before the view check, so the listener is gone even when setup is
            // skipped, and the setup below runs at most once per registration.
            extentPickerFragment.getMapView().removeDrawStatusChangedListener(this);
            // Without a view, getViewLifecycleOwner would throw, so the rest of the setup is
            // abandoned.
            if (extentPickerFragment.getView() == null) {
                return;
            }
            // getInteractionOptions may return null; in that case the magnifier and rotation
            // settings are left as they are.
            MapView.InteractionOptions interactionOptions = extentPickerFragment.getMapView().getInteractionOptions();
            if (interactionOptions != null) {
                interactionOptions.setMagnifierEnabled(false);
            }
            MapView.InteractionOptions rotationOptions = extentPickerFragment.getMapView().getInteractionOptions();
            if (rotationOptions != null) {
                rotationOptions.setRotateEnabled(false);
            }
            // The lazy builds the viewpoint listener on first access and returns that same
            // instance later, so adding and removing it elsewhere refer to one object.
            extentPickerFragment.getMapView().addViewpointChangedListener((ViewpointChangedListener) extentPickerFragment.viewpointListenerLazy.getValue());
            LocationDisplay locationDisplay = extentPickerFragment.locationDisplay;
            // A null locationDisplay means the late-initialised property was never assigned; the
            // Kotlin helper throws instead of continuing with a null.
            if (locationDisplay == null) {
                Intrinsics.throwUninitializedPropertyAccessException("locationDisplay");
                throw null;
            }
            locationDisplay.setShowAccuracy(false);
            LocationDisplay locationDisplay2 = extentPickerFragment.locationDisplay;
            if (locationDisplay2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("locationDisplay");
                throw null;
            }
            locationDisplay2.setShowPingAnimation(false);
            extentPickerFragment.getViewModel().viewpointState.observe(extentPickerFragment.getViewLifecycleOwner(), new LiveDataObserver(extentPickerFragment, 14));
            // distinctUntilChanged forwards only values that differ from the previous one, so
            // re-posting equal extent options does not re-run the observer.
            androidx.lifecycle.Transformations.distinctUntilChanged(extentPickerFragment.getViewModel().extentOptions).observe(extentPickerFragment.getViewLifecycleOwner(), new SwitchObserver(extentPickerFragment, 9));
            EventKt.observeEvent(extentPickerFragment.getViewModel().gpsStartAction, extentPickerFragment.getViewLifecycleOwner(), new ExtentPickerStartAction(extentPickerFragment));
            EventKt.observeEvent(extentPickerFragment.getViewModel().gpsErrorAction, extentPickerFragment.getViewLifecycleOwner(), new GpsSettingsErrorHandler(extentPickerFragment));
            // drawPending is cleared only after every observer is attached.
            extentPickerFragment.getViewModel().drawPending.setValue(Boolean.FALSE);
        }
    }
}
