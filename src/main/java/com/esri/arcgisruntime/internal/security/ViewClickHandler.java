/*
 * Handles view clicks by using kind to pick one of sixteen actions, each casting the stored target
 * to the object it needs. Most cases are short: navigate up, retry a download, run a Function0, or
 * drive a bottom sheet through its helper's controller, doing nothing when the helper or
 * controller is null. Kind 11 copies the streaming choices from its view model into AppSettings2
 * before navigating up. The default kind cycles a results bottom sheet on phones and then closes
 * it.
 */
package com.esri.arcgisruntime.internal.security;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckedTextView;

import com.esri.browse.basemaps.DownloadBasemapFragment;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.droppedpin.DroppedPinFragment;
import com.esri.fieldmaps.editing.EditFeatureFragment;
import com.esri.fieldmaps.editing.FeatureTemplatePickerFragment;
import com.esri.fieldmaps.editing.velmeza.PopupValuePickerFragment;
import com.esri.fieldmaps.legend.LegendFragment;
import com.esri.fieldmaps.profile.AccuracySettingsFragment;
import com.esri.fieldmaps.profile.AveragingSettingsFragment;
import com.esri.fieldmaps.profile.GpsDeviceDetailFragment;
import com.esri.fieldmaps.profile.StreamingSettingsFragment;
import com.esri.fieldmaps.profile.locationprofile.TransformationPickerFragment;
import com.esri.mapping.tools.layers.filterEditing.LayerFilterEditorFragment;
import com.esri.popupui.details.PopupMediaFragment;
import com.esri.popupui.details.soldania.SoldaNiaResultsFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.settings.units.StreamingIntervalOption;
import app.settings2.AppSettings2;
import app.settings2.SettingKey;
import app.utils.SharedPreferencesExtensionsKt;
import app.profile.StreamingSettingsViewModel;

/* Shared click listener: kind selects the action, target is the object it works on. */
public final class ViewClickHandler implements View.OnClickListener {
    /**
     * Each kind expects one target type, and the cast in its case fails on click if the pair is
     * wrong. Kinds 0 to 14 have their own case; any other value takes the default branch, which
     * expects a SoldaNiaResultsFragment.
     */
    public final int kind;

    /**
     * It is stored without any check and cast only when the view is clicked.
     */
    public final Object target;

    /**
     * The target comes first and then the kind, and both stay fixed for the listener's lifetime.
     */
    public ViewClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // Both the stored checked view and the clicked view are handed over; this case
                // makes no null check of its own.
                CheckedTextHelper.onCheckedTextClick((CheckedTextView) obj, it);
                return;
            case 1:
                DownloadBasemapFragment basemapFragment = (DownloadBasemapFragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(basemapFragment, "this$0");
                // Only calls retry on the fragment's view model; the click does nothing else.
                basemapFragment.getViewModel().retry();
                return;
            case 2:
                DroppedPinFragment droppedPinFragment = (DroppedPinFragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(droppedPinFragment, "this$0");
                BottomSheetHelper droppedPinHelper = droppedPinFragment.bottomSheetHelper;
                // onBackPressed(true) is called only when both the helper and its controller are
                // set; otherwise the click is ignored.
                if (droppedPinHelper != null) {
                    BottomSheetFragment.BottomSheetController droppedPinController = droppedPinHelper.controller;
                    if (droppedPinController != null) {
                        droppedPinController.onBackPressed(true);
                    }
                }
                return;
            case 3:
                EditFeatureFragment editFragment = (EditFeatureFragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editFragment, "this$0");
                BottomSheetHelper editHelper = editFragment.bottomSheetHelper;
                if (editHelper != null) {
                    BottomSheetFragment.BottomSheetController editController = editHelper.controller;
                    if (editController != null) {
                        // Cycles the sheet to its next state; kinds 5 and 7 use the same
                        // null-guarded pattern on their own fragments' helpers.
                        editController.cycleSheetState();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                Function0 action = (Function0) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                // The action runs with no arguments, and any result is discarded.
                action.invoke();
                return;
            case 5:
                FeatureTemplatePickerFragment templateFragment = (FeatureTemplatePickerFragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(templateFragment, "this$0");
                BottomSheetHelper templateHelper = templateFragment.bottomSheetHelper;
                if (templateHelper != null) {
                    BottomSheetFragment.BottomSheetController templateController = templateHelper.controller;
                    if (templateController != null) {
                        templateController.cycleSheetState();
                        return;
                    }
                    return;
                }
                return;
            case 6:
                PopupValuePickerFragment valuePickerFragment = (PopupValuePickerFragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valuePickerFragment, "this$0");
                // Kinds 6, 8, 9, 10, 13 and 14 only move the navigation stack up one step from
                // their fragment.
                androidx.navigation.fragment.FragmentKt.findNavController(valuePickerFragment).navigateUp();
                return;
            case 7:
                LegendFragment legendFragment = (LegendFragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(legendFragment, "this$0");
                BottomSheetHelper legendHelper = legendFragment.bottomSheetHelper;
                if (legendHelper != null) {
                    BottomSheetFragment.BottomSheetController legendController = legendHelper.controller;
                    if (legendController != null) {
                        legendController.cycleSheetState();
                        return;
                    }
                    return;
                }
                return;
            case 8:
                AccuracySettingsFragment accuracyFragment = (AccuracySettingsFragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accuracyFragment, "this$0");
                androidx.navigation.fragment.FragmentKt.findNavController(accuracyFragment).navigateUp();
                return;
            case 9:
                AveragingSettingsFragment averagingFragment = (AveragingSettingsFragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(averagingFragment, "this$0");
                androidx.navigation.fragment.FragmentKt.findNavController(averagingFragment).navigateUp();
                return;
            case 10:
                GpsDeviceDetailFragment gpsDeviceFragment = (GpsDeviceDetailFragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gpsDeviceFragment, "this$0");
                androidx.navigation.fragment.FragmentKt.findNavController(gpsDeviceFragment).navigateUp();
                return;
            case 11:
                StreamingSettingsFragment streamingFragment = (StreamingSettingsFragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(streamingFragment, "this$0");
                // The view model is obtained through the fragment's lazy holder, and the chosen
                // mode index is read first.
                StreamingSettingsViewModel viewModel = (StreamingSettingsViewModel) streamingFragment.viewModel.getValue();
                Integer modeIndex = (Integer) viewModel.selectedModeIndex.getValue();
                // With no mode selected, no setting is written, and the screen only navigates up.
                if (modeIndex != null) {
                    int mode = modeIndex.intValue();
                    // The index selects an enum constant by declaration order, so index 2 picks
                    // the third option; an index past the end throws
                    // ArrayIndexOutOfBoundsException.
                    StreamingIntervalOption streamingIntervalOption = StreamingIntervalOption.values()[mode];
                    AppSettings2 settings = viewModel.getSettings();
                    // The interval option is written before the distance is parsed, so it stays
                    // saved even if the distance step below fails.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(streamingIntervalOption, "streamingInterval");
                    ((MutableStateFlow) settings.streamingIntervalOption.getValue(settings, AppSettings2.propertyRefs[24])).setValue(streamingIntervalOption);
                    // Any exception from parsing or saving the distance is caught and dropped, so
                    // a text such as "abc" leaves the stored distance as it was, and the interval
                    // step below still runs.
                    try {
                        String str = viewModel.distanceText.getValue();
                        Double parsedDistance = str != null ? Double.valueOf(Double.parseDouble(str)) : null;
                        // A null text counts as 0.0, and only values above zero are stored, so "0"
                        // or "-5" changes nothing.
                        double distance = parsedDistance != null ? parsedDistance.doubleValue() : 0.0d;
                        if (distance > 0.0d) {
                            AppSettings2 distanceSettings = viewModel.getSettings();
                            // The entered number is in the view model's linear unit and is
                            // converted to meters before being stored.
                            double meters = viewModel.linearUnit.toMeters(distance);
                            ((MutableStateFlow) distanceSettings.streamingDistanceState.getValue()).setValue(Double.valueOf(meters));
                            // The same meters value goes into the in-memory state and into
                            // SharedPreferences under the StreamingDistance key; apply writes to
                            // disk in the background.
                            SharedPreferences.Editor editor = distanceSettings.preferences.edit();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editor, "editor");
                            SharedPreferencesExtensionsKt.putDouble(editor, SettingKey.StreamingDistance.getValue(), meters);
                            editor.apply();
                        }
                    } catch (Exception ignored) {
                    }
                    // The time interval is saved only when a mode was chosen and an interval is
                    // also selected.
                    Integer intervalIndex = (Integer) viewModel.selectedIntervalIndex.getValue();
                    if (intervalIndex != null) {
                        int intervalPosition = intervalIndex.intValue();
                        AppSettings2 intervalSettings = viewModel.getSettings();
                        // The value at the selected position is stored, not the position itself;
                        // for example, with values 1, 5 and 10, position 2 stores 10.
                        int interval = ((Number) viewModel.intervalValues.get(intervalPosition)).intValue();
                        ((MutableStateFlow) intervalSettings.streamingTime.getValue(intervalSettings, AppSettings2.propertyRefs[23])).setValue(Integer.valueOf(interval));
                    }
                }
                // Navigation up happens in every path through this case, whether or not any
                // setting was saved.
                androidx.navigation.fragment.FragmentKt.findNavController(streamingFragment).navigateUp();
                return;
            case 12:
                TransformationPickerFragment transformationFragment = (TransformationPickerFragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transformationFragment, "this$0");
                // Opens the system wireless settings screen with an implicit intent built from its
                // action string.
                transformationFragment.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
                return;
            case 13:
                LayerFilterEditorFragment filterEditorFragment = (LayerFilterEditorFragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterEditorFragment, "this$0");
                androidx.navigation.fragment.FragmentKt.findNavController(filterEditorFragment).navigateUp();
                return;
            case 14:
                PopupMediaFragment mediaFragment = (PopupMediaFragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaFragment, "this$0");
                androidx.navigation.fragment.FragmentKt.findNavController(mediaFragment).navigateUp();
                return;
            default:
                SoldaNiaResultsFragment resultsFragment = (SoldaNiaResultsFragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultsFragment, "this$0");
                // On tablets the cycling step is skipped entirely, and the sheet is only closed.
                Resources resources = resultsFragment.getResources();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "resources");
                // On phones the sheet is cycled first unless its state is 6; then it is closed.
                if (!resources.getBoolean(R.bool.isTablet)) {
                    BottomSheetHelper resultsHelper = resultsFragment.bottomSheetHelper;
                    BottomSheetFragment.BottomSheetController resultsController;
                    BottomSheetHelper cycleHelper;
                    // The inner test is true only when the helper and controller exist and the
                    // sheet state is 6; in that case cycling is skipped, while any other state, or
                    // a missing controller, leads to an attempt to cycle.
                    if (!((resultsHelper == null || (resultsController = resultsHelper.controller) == null || resultsController.getSheetState() != 6) ? false : true) && (cycleHelper = resultsFragment.bottomSheetHelper) != null) {
                        BottomSheetFragment.BottomSheetController cycleController = cycleHelper.controller;
                        if (cycleController != null) {
                            cycleController.cycleSheetState();
                        }
                    }
                }
                // The helper is read again here, because on tablets the branch above never read
                // it.
                BottomSheetHelper closeHelper = resultsFragment.bottomSheetHelper;
                BottomSheetFragment.BottomSheetController closeController;
                if (closeHelper != null && (closeController = closeHelper.controller) != null) {
                    // onBackPressed(true) closes the sheet after any cycling; if the helper or
                    // controller is null, the click ends without further effect.
                    closeController.onBackPressed(true);
                    return;
                }
                return;
        }
    }
}
