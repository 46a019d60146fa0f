package app.locationprofile;

import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that saves the chosen location profile once the close-map confirmation has been
 * accepted.
 */
@sd.e_2(c = "com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment$showCloseMapConfirmation$1$1", f = "LocationProfilesFragment.kt", l = {}, m = "invokeSuspend")
public final class CloseMapConfirmation extends sd.i_2 implements yd.p_2 {
    public final LocationProfilesFragment fragment;
    public final LocationProfile profile;

    public CloseMapConfirmation(LocationProfilesFragment fragment, LocationProfile profile, qd.d_2<? super CloseMapConfirmation> completion) {
        super(2, (qd.d_2) completion);
        this.fragment = fragment;
        this.profile = profile;
    }

    @Override
    public final Object p(Object scope, Object completion) {
        return ((CloseMapConfirmation) (Object) u((CoroutineScope) scope, (qd.d_2) completion)).y(od.q_2.a);
    }

    // Builds a fresh instance holding the same fragment and profile for each new completion, so
    // separate runs never share state.
    @Override
    public final qd.d_2<od.q_2> u(Object value, qd.d_2<?> completion) {
        return (qd.d_2<od.q_2>) (qd.d_2) new CloseMapConfirmation(this.fragment, this.profile, (qd.d_2) completion);
    }

    // Nothing here suspends. The view model's spatial reference is reset first, then the profile
    // is saved through the same view model.
    @Override
    public final Object y(Object result) {
        rd.a_2 coroutineSuspended = rd.a_2.COROUTINE_SUSPENDED;
        androidx.activity.k_2.N(result);
        int defaultIndex = LocationProfilesFragment.defaultIndex;
        LocationProfilesFragment fragment = this.fragment;
        fragment.getViewModel().spatialReference = null;
        LocationProfilesViewModel viewModel = fragment.getViewModel();
        LocationProfile profile = this.profile;
        viewModel.profileRepository.saveProfile(profile);
        return od.q_2.a;
    }
}
