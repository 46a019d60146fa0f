/*
 * Coroutine body that switches the active location profile once the user has confirmed closing the
 * map. ShowCloseMapConfirmation launches it in the fragment's lifecycle scope. It clears the view
 * model's stored spatial reference first, then hands the captured profile to the view model's
 * profile repository. It does not suspend, so it runs to completion in one step.
 */
package app.locationprofile;

import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment$showCloseMapConfirmation$1$1", f = "LocationProfilesFragment.kt", l = {}, m = "invokeSuspend")
public final class CloseMapConfirmation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LocationProfilesFragment fragment;
    public final LocationProfile profile;

    public CloseMapConfirmation(LocationProfilesFragment fragment, LocationProfile profile, kotlin.coroutines.Continuation<? super CloseMapConfirmation> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.fragment = fragment;
        this.profile = profile;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CloseMapConfirmation) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new CloseMapConfirmation(this.fragment, this.profile, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        kotlin.ResultKt.throwOnFailure(result);
        int defaultIndex = LocationProfilesFragment.defaultIndex;
        LocationProfilesFragment fragment = this.fragment;
        fragment.getViewModel().spatialReference = null;
        LocationProfilesViewModel viewModel = fragment.getViewModel();
        LocationProfile profile = this.profile;
        viewModel.profileRepository.setActiveLocationProfile(profile);
        return kotlin.Unit.INSTANCE;
    }
}
