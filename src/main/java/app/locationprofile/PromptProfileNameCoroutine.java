package app.locationprofile;

import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.profile.locationprofile.ExtentPickerFragment;
import app.analytics2.SettingsEvent;
import app.util.AppUtils;

// Coroutine body of promptForProfileName: shows the profile name dialog and keeps its
// handle in the fragment.
@sd.e_2(c = "com.esri.fieldmaps.profile.locationprofile.ExtentPickerFragment$promptForProfileName$1", f = "ExtentPickerFragment.kt", l = {}, m = "invokeSuspend")
public final class PromptProfileNameCoroutine extends sd.i_2 implements yd.p_2 {
  public final ExtentPickerFragment fragment;

  public PromptProfileNameCoroutine(ExtentPickerFragment nav, qd.d_2<? super PromptProfileNameCoroutine> continuation) {
    super(2, (qd.d_2) continuation);
    this.fragment = nav;
  }

  @Override
  public final Object p(Object scopeArg, Object completion) {
    kotlinx.coroutines.d0_2 scope = (kotlinx.coroutines.d0_2) scopeArg;
    qd.d_2 continuation = (qd.d_2) completion;
    return ((PromptProfileNameCoroutine) (Object) u(scope, continuation)).y(od.q_2.a);
  }

  @Override
  public final qd.d_2<od.q_2> u(Object value, qd.d_2<?> continuation) {
    return (qd.d_2<od.q_2>) (qd.d_2) new PromptProfileNameCoroutine(this.fragment, (qd.d_2) continuation);
  }

  @Override
  public final Object y(Object result) {
    rd.a_2 suspended = rd.a_2.COROUTINE_SUSPENDED;
    androidx.activity.k_2.N(result);
    ExtentPickerFragment outExtentPickerFragment = this.fragment;
    // The dialog handle is kept on the fragment until the dismiss callback below clears it.
    outExtentPickerFragment.nameDialog = LocationProfileDialogsKt.showNameDialog(
      outExtentPickerFragment,
      outExtentPickerFragment.getViewModel().profileName,
      new yd.l_2() {
        @Override
        public final Object j(Object value) {
          String nameText = (String) value;
          zd.j_2.e(nameText, "text");
          ExtentPickerViewModel vm = fragment.getViewModel();
          vm.getClass();
          // Every edit is stored, so the view model always holds the latest typed name while the
          // dialog is open.
          vm.profileName = nameText;
          return od.q_2.a;
        }
      },
      new yd.a_2() {
        @Override
        public final Object s() {
          int marker = ExtentPickerFragment.marker;
          // On dismiss, the handle, the stored name and the shown flag are all reset, so the next
          // prompt starts empty.
          fragment.nameDialog = null;
          ExtentPickerViewModel vm = fragment.getViewModel();
          vm.getClass();
          vm.profileName = "";
          fragment.getViewModel().namePromptShown.k(Boolean.FALSE);
          return od.q_2.a;
        }
      },
      new yd.l_2() {
        @Override
        public final Object j(Object value) {
          String profileName = (String) value;
          zd.j_2.e(profileName, "text");
          int marker = ExtentPickerFragment.marker;
          LocationProfile profile = fragment.getProfileViewModel().profile;
          LocationProfile copiedProfile;
          if (profile != null) {
            // The saved profile is a copy of the profile being edited, under the entered name.
            copiedProfile = LocationProfile.copy(profile, profileName, null, null, null, null, false, 126);
          } else {
            copiedProfile = null;
          }
          // Without a profile in the profile view model, saving throws IllegalArgumentException
          // and nothing is added or tracked.
          if (copiedProfile == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
          }
          // The profile is added before the event is tracked and before navigation, so a failure
          // while adding skips both.
          fragment.profileSettings.addLocationProfile(copiedProfile);
          SettingsEvent.LocationProfileAdded.track();
          AppUtils.findNavController(fragment).q(R.id.locationProfilesFragment, false);
          return od.q_2.a;
        }
      }
    );
    return od.q_2.a;
  }
}
