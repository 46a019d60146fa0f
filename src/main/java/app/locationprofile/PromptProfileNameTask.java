/*
 * Coroutine body that asks the user to name a new location profile from the map spatial reference
 * picker. It passes showNameDialog the view model's current profileName and three callbacks. One
 * keeps the typed name in the view model. One clears the name and sets showNamePrompt to false.
 * One copies the held location profile under the given name, stores it, records an analytics event
 * and returns to the profiles list. The body itself finishes right after handing off the dialog.
 */
package app.locationprofile;

import app.analytics2.SettingsEvent;
import app.util.AppUtils;
import kotlin.Unit;
import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.profile.locationprofile.MapSpatialReferencePickerFragment;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.esri.fieldmaps.profile.locationprofile.MapSpatialReferencePickerFragment$promptForProfileName$1", f = "MapSpatialReferencePickerFragment.kt", l = {}, m = "invokeSuspend")
public final class PromptProfileNameTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MapSpatialReferencePickerFragment fragment;

    public PromptProfileNameTask(MapSpatialReferencePickerFragment fragment, Continuation<? super PromptProfileNameTask> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        return ((PromptProfileNameTask) (Object) create((CoroutineScope) o1, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PromptProfileNameTask(fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        final MapSpatialReferencePickerFragment pickerFragment = fragment;
        // The stored profileName is passed in, so a name kept by the first callback is handed to
        // the dialog again when this task runs again.
        LocationProfileDialogsKt.showNameDialog(pickerFragment, pickerFragment.getViewModel().profileName, (Function1) new Function1() {
            @Override
            public final Object invoke(Object nameText) {
                String name = (String) nameText;
                Intrinsics.checkNotNullParameter(name, "text");
                SpatialReferencePickerViewModel viewModel = pickerFragment.getViewModel();
                viewModel.getClass();
                viewModel.profileName = name;
                return Unit.INSTANCE;
            }
        }, (Function0) new Function0() {
            @Override
            public final Object invoke() {
                MapSpatialReferencePickerFragment fragment2 = pickerFragment;
                fragment2.getClass();
                SpatialReferencePickerViewModel viewModel = fragment2.getViewModel();
                viewModel.getClass();
                // Clearing the name to empty and setting showNamePrompt to false together reset
                // the prompt state, and the name typed so far is discarded.
                viewModel.profileName = "";
                fragment2.getViewModel().showNamePrompt.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }, (Function1) new Function1() {
            @Override
            public final Object invoke(Object nameText) {
                String name = (String) nameText;
                Intrinsics.checkNotNullParameter(name, "text");
                MapSpatialReferencePickerFragment fragment2 = pickerFragment;
                // The new profile is a copy of the holder view model's current profile carrying
                // the entered name. If the holder has no profile, this throws
                // IllegalArgumentException and nothing is saved.
                LocationProfile locationProfile = ((LocationProfileHolderViewModel) fragment2.mapViewModel.getValue()).locationProfile;
                LocationProfile profile = null;
                if (locationProfile != null) {
                    profile = LocationProfile.copy(locationProfile, name, null, null, null, null, false, 126);
                }
                if (profile == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                } else {
                    // Saved before the event is tracked and before navigation, so the profile
                    // exists by the time the list screen is shown.
                    fragment2.locationProfileSource.addLocationProfile(profile);
                    SettingsEvent.LocationProfileAdded.track();
                    // Pops back to locationProfilesFragment and keeps that destination on the
                    // stack, since inclusive is false.
                    AppUtils.findNavController(fragment2).popBackStack(R.id.locationProfilesFragment, false);
                    return Unit.INSTANCE;
                }
            }
        });
        pickerFragment.getClass();
        return Unit.INSTANCE;
    }
}
