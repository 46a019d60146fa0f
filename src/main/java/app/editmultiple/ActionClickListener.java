/*
 * Routes a View click to one screen's action, chosen by the integer kind given at construction.
 * The stored object is cast to the type that kind expects, and then the screen navigates up, its
 * bottom sheet is cycled or handed a back press, or the object is run as a retry callback. Two
 * kinds save settings before closing: the averaging count goes into the signed-in user's settings,
 * and the location accuracy options go into the app settings and preferences. Kind and object must
 * agree, because each branch casts without checking.
 */
package app.editmultiple;

import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.esri.account.User;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.fieldmaps.editing.editmultiple.MultiVelmeZaFragment;
import com.esri.fieldmaps.legend.LegendFragment;
import com.esri.fieldmaps.profile.AccuracySettingsFragment;
import com.esri.fieldmaps.profile.AveragingSettingsFragment;
import com.esri.fieldmaps.profile.DeveloperSettingsFragment;
import com.esri.fieldmaps.profile.ProfileFragment;
import com.esri.fieldmaps.profile.locationprofile.TransformationPickerFragment;
import com.esri.fieldmaps.resultlist.IdentifyResultListFragment;
import com.esri.fieldmaps.sync.CellularDataSettingsDialogFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;

import app.analytics2.SettingsEvent;
import androidx.navigation.ActivityKt;
import app.utils.SharedPreferencesExtensionsKt;
import app.profile.AveragingViewModel;
import app.profile.SimulatedUnitsViewModel;
import app.session2.SessionManager;
import app.settings2.AppSettings2;
import app.settings2.SettingKey;
import app.util.AppUtils;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * The click's target. Its expected type depends on kind (for example a ProfileFragment for 5,
     * a retry Function0 for 6), and a mismatch fails with ClassCastException when clicked.
     */
    public final Object actionListener;
    /**
     * Selects the branch in onClick. Values 0 to 7 each pick a specific screen, and any other
     * value falls to the default branch, which treats the target as a
     * CellularDataSettingsDialogFragment.
     */
    public final int kind;

    public ActionClickListener(Object actionListener, int kind) {
        this.kind = kind;
        this.actionListener = actionListener;
    }

    @Override
    public final void onClick(View view) {
        int n = this.kind;
        Object object = this.actionListener;
        switch (n) {
            default: {
                // Any kind without its own case closes the cellular data settings dialog by
                // navigating up.
                CellularDataSettingsDialogFragment this$0 = (CellularDataSettingsDialogFragment)object;
                n = 0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                AppUtils.findNavController(this$0).navigateUp();
                return;
            }
            case 7: {
                // Kind 7 toggles the result list's bottom sheet state; with no helper or no
                // controller yet, the click has no effect.
                IdentifyResultListFragment this$02 = (IdentifyResultListFragment)object;
                n = 0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                BottomSheetHelper helper = this$02.bottomSheetHelper;
                if (helper != null) {
                    BottomSheetFragment.BottomSheetController controller = helper.controller;
                    if (controller != null) {
                        controller.cycleSheetState();
                    }
                }

                return;
            }
            case 6: {
                // Kind 6: the target is the retry action itself and is run directly.
                kotlin.jvm.functions.Function0 retryCallback = (kotlin.jvm.functions.Function0)object;
                n = TransformationPickerFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retryCallback, "$retryCallback");
                retryCallback.invoke();
                return;
            }
            case 5: {
                androidx.fragment.app.Fragment this$03 = (ProfileFragment)object;
                n = 0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$03, "this$0");
                // When navigateUp() on the fragment's own controller returns false, it is called on the
                // activity's controller.
                if (!AppUtils.findNavController(this$03).navigateUp()) {
                    ActivityKt.findNavController(this$03.requireActivity(), com.esri.fieldmaps.beta.R.id.nav_host_fragment).navigateUp();
                }

                return;
            }
            case 4: {
                // Kind 4 only navigates up from the developer settings screen.
                DeveloperSettingsFragment this$04 = (DeveloperSettingsFragment)object;
                n = DeveloperSettingsFragment.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$04, "this$0");
                AppUtils.findNavController(this$04).navigateUp();
                return;
            }
            case 3: {
                // Kind 3 saves the averaging count typed on the screen, then closes the screen
                // whether or not the save happened.
                AveragingSettingsFragment this$05 = (AveragingSettingsFragment)object;
                n = AveragingSettingsFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$05, "this$0");
                AveragingViewModel averagingViewModel = (AveragingViewModel)this$05.settingsViewModel.getValue();
                // Throws NullPointerException on a null view model, before anything is saved or
                // navigated.
                averagingViewModel.getClass();

                // Every failure in this block is swallowed: a NumberFormatException from
                // non-numeric text, or the exception thrown for a missing user, leaves the stored
                // count unchanged.
                try {
                    String countText = (String)averagingViewModel.countText.getValue();
                    Integer count = countText != null ? Integer.parseInt(countText) : null;
                    // Counts below 2 are not stored: "1" is dropped, while "5" writes 5 into the
                    // user's averagingLocationCount flow; null text also skips the write.
                    if (count != null && count >= 2) {
                        User user = SessionManager.getUser();
                        if (user == null) {
                            throw new IllegalArgumentException("Required value was null.".toString());
                        }

                        AppSettings2 userSettings = user.getUserSettings();
                        kotlinx.coroutines.flow.MutableStateFlow countFlow = userSettings.averagingLocationCount.getValue(userSettings, AppSettings2.propertyRefs[22]);
                        ((MutableStateFlow)countFlow).setValue(count);
                    }
                } catch (Exception ignored) {
                }

                // Placed after the try so the screen closes even when parsing or the user lookup
                // failed.
                AppUtils.findNavController(this$05).navigateUp();
                return;
            }
            case 2: {
                // Kind 2 checks whether the accuracy options differ from the stored settings and
                // records an event if they do. It then writes the confidence flag, the unit and
                // the required distance, and closes the screen.
                AccuracySettingsFragment this$06 = (AccuracySettingsFragment)object;
                n = AccuracySettingsFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$06, "this$0");
                SimulatedUnitsViewModel accuracyViewModel = (SimulatedUnitsViewModel)this$06.viewModel.getValue();
                List<LinearUnit> units = accuracyViewModel.units;
                // selectedIndex must be a valid index into units, otherwise get throws.
                LinearUnit unit = units.get(accuracyViewModel.selectedIndex);
                LiveData distanceText = accuracyViewModel.distanceText;
                String distance = (String)distanceText.getValue();
                double requiredDistance = 0.0;
                double enteredDistance;
                // Null or empty text counts as 0.0. This value feeds only the change check below;
                // the saved distance is parsed again inside the try.
                if (distance != null && !distance.isEmpty()) {
                    enteredDistance = Double.parseDouble(distance);
                } else {
                    enteredDistance = 0.0;
                }

                double meters = unit.toMeters(enteredDistance);
                // Stays true only if all three match: stored and on-screen 95% confidence flags,
                // stored and selected units, and the stored number against the entered distance in
                // meters. The checks stop at the first difference.
                boolean unchanged = true;
                Object confidenceEnabled = accuracyViewModel.getSettings().is95ConfidenceEnabledFlow.getValue();
                LiveData flagLiveData = accuracyViewModel.flagLiveData;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(confidenceEnabled, flagLiveData.getValue())) {
                    unchanged = false;
                } else {
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(accuracyViewModel.getSettings().getLinearUnitFlow().getValue(), units.get(accuracyViewModel.selectedIndex))) {
                        unchanged = false;
                    } else if (((Number)((StateFlow)accuracyViewModel.getSettings().unitSystemFlow.getValue()).getValue()).doubleValue() != meters) {
                        unchanged = false;
                    }
                }

                if (!unchanged) {
                    // Fires only on a change, and before anything is written, so the comparison
                    // above sees the old settings.
                    SettingsEvent.LocationAccuracyChanged.track();
                }

                unit = units.get(accuracyViewModel.selectedIndex);
                AppSettings2 settings = accuracyViewModel.getSettings();
                // A null or false flag stores false; only Boolean.TRUE stores true.
                boolean confidence = kotlin.jvm.internal.Intrinsics.areEqual(flagLiveData.getValue(), Boolean.TRUE);
                kotlinx.coroutines.flow.MutableStateFlow confidenceFlow = settings.is95ConfidenceEnabled.getValue(settings, AppSettings2.propertyRefs[25]);
                ((MutableStateFlow)confidenceFlow).setValue(Boolean.valueOf(confidence));
                // The unit is saved even when the distance below is rejected.
                accuracyViewModel.getSettings().setRequiredAccuracyUnit(unit);

                // Parse failures are swallowed here; the confidence flag and unit written above
                // stay saved.
                try {
                    String accuracyText = (String)distanceText.getValue();
                    if (accuracyText != null) {
                        requiredDistance = Double.parseDouble(accuracyText);
                    }

                    // Zero, negative or missing distances leave the stored value as it was. For
                    // example, 10 with the unit feet converts to 3.048 meters, which is pushed
                    // into the settings state and written to preferences.
                    if (requiredDistance > 0.0) {
                        settings = accuracyViewModel.getSettings();
                        double requiredMeters = unit.toMeters(requiredDistance);
                        ((kotlinx.coroutines.flow.MutableStateFlow)settings.unitSystemState.getValue()).setValue(requiredMeters);
                        SharedPreferences.Editor editor = settings.preferences.edit();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editor, "editor");
                        SharedPreferencesExtensionsKt.putDouble(editor, SettingKey.RequiredAccuracy.getValue(), requiredMeters);
                        // apply writes the preference in the background; the state flow set above
                        // already holds the new value.
                        editor.apply();
                    }
                } catch (Exception ignored) {
                }

                // Closes the screen even when the distance was not saved.
                AppUtils.findNavController(this$06).navigateUp();
                return;
            }
            case 1: {
                // Kind 1 passes a back press, with true, to the legend's bottom sheet controller;
                // without a helper or controller nothing happens.
                LegendFragment this$07 = (LegendFragment)object;
                n = LegendFragment.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$07, "this$0");
                BottomSheetHelper helper = this$07.bottomSheetHelper;
                if (helper != null) {
                    BottomSheetFragment.BottomSheetController controller = helper.controller;
                    if (controller != null) {
                        controller.onBackPressed(true);
                    }
                }

                return;
            }
            case 0: {
                // Kind 0 does the same sheet toggle as kind 7, for the MultiVelmeZaFragment
                // screen.
                MultiVelmeZaFragment this$08 = (MultiVelmeZaFragment)object;
                n = MultiVelmeZaFragment.DEFAULT_INDEX2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$08, "this$0");
                BottomSheetHelper helper = this$08.bottomSheetHelper;
                if (helper != null) {
                    BottomSheetFragment.BottomSheetController controller = helper.controller;
                    if (controller != null) {
                        controller.cycleSheetState();
                    }
                }

            }
        }
    }
}
