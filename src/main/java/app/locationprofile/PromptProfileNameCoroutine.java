/*
 * Shows the profile name dialog from the extent picker and wires its three callbacks to the
 * picker's view models and the user settings. invoke and create build a fresh instance per launch
 * and run invokeSuspend directly, which does its work without suspending. Text changes write
 * profileName. Dismissal resets the name, the dialog handle and the prompt flag. Saving stores a
 * new, named copy of the picked profile in the user settings.
 */
package app.locationprofile;

import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.profile.locationprofile.ExtentPickerFragment;
import app.analytics2.SettingsEvent;
import app.util.AppUtils;

// Coroutine body of promptForProfileName: shows the profile name dialog and keeps its
// handle in the fragment.
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.profile.locationprofile.ExtentPickerFragment$promptForProfileName$1", f = "ExtentPickerFragment.kt", l = {}, m = "invokeSuspend")
public final class PromptProfileNameCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public final ExtentPickerFragment fragment;

  public PromptProfileNameCoroutine(ExtentPickerFragment nav, kotlin.coroutines.Continuation<? super PromptProfileNameCoroutine> continuation) {
    super(2, (kotlin.coroutines.Continuation) continuation);
    this.fragment = nav;
  }

  @Override
  public final Object invoke(Object scopeArg, Object completion) {
    kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) scopeArg;
    kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
    return ((PromptProfileNameCoroutine) (Object) create(scope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
    return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PromptProfileNameCoroutine(this.fragment, (kotlin.coroutines.Continuation) continuation);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    kotlin.ResultKt.throwOnFailure(result);
    ExtentPickerFragment outExtentPickerFragment = this.fragment;
    // The dialog handle is stored in the fragment, and the dismiss callback clears it again.
    outExtentPickerFragment.nameDialog = LocationProfileDialogsKt.showNameDialog(
      outExtentPickerFragment,
      outExtentPickerFragment.getViewModel().profileName,
      new kotlin.jvm.functions.Function1() {
        @Override
        public final Object invoke(Object value) {
          String nameText = (String) value;
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nameText, "text");
          ExtentPickerViewModel vm = fragment.getViewModel();
          vm.getClass();
          // Each text change overwrites profileName, which is also the value the dialog is opened
          // with.
          vm.profileName = nameText;
          return kotlin.Unit.INSTANCE;
        }
      },
      new kotlin.jvm.functions.Function0() {
        @Override
        public final Object invoke() {
          int marker = ExtentPickerFragment.marker;
          fragment.nameDialog = null;
          ExtentPickerViewModel vm = fragment.getViewModel();
          vm.getClass();
          vm.profileName = "";
          // Sets the prompt flag to false along with clearing the name and the handle, so all
          // three return to their state from before the prompt.
          fragment.getViewModel().namePromptShown.setValue(Boolean.FALSE);
          return kotlin.Unit.INSTANCE;
        }
      },
      new kotlin.jvm.functions.Function1() {
        @Override
        public final Object invoke(Object value) {
          String profileName = (String) value;
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileName, "text");
          int marker = ExtentPickerFragment.marker;
          LocationProfile profile = fragment.getExtentViewModel().locationProfile;
          LocationProfile copiedProfile;
          if (profile != null) {
            // Builds a copy of the extent view model's profile carrying the entered name; without
            // a picked profile, the save fails with IllegalArgumentException below.
            copiedProfile = LocationProfile.copy(profile, profileName, null, null, null, null, false, 126);
          } else {
            copiedProfile = null;
          }
          if (copiedProfile == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
          }
          fragment.userSettings.addLocationProfile(copiedProfile);
          // Tracked only after the add call returns, so an add that throws records nothing.
          SettingsEvent.LocationProfileAdded.track();
          // Pops back to the profile list destination without removing it, which leaves the list
          // screen on top.
          AppUtils.findNavController(fragment).popBackStack(R.id.locationProfilesFragment, false);
          return kotlin.Unit.INSTANCE;
        }
      }
    );
    return kotlin.Unit.INSTANCE;
  }
}
