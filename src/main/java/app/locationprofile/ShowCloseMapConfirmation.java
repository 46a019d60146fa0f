/*
 * Confirm callback for closing the map in order to switch profiles. It clears the fragment's
 * dialog field, then runs any pending callback held by the activity-scoped PendingActionViewModel,
 * and only then launches CloseMapConfirmation in the fragment's lifecycle scope to apply the
 * profile.
 */
package app.locationprofile;

import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;

import app.profile.PendingActionViewModel;

public final class ShowCloseMapConfirmation extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final LocationProfilesFragment fragment;
   public final LocationProfile profile;

   public ShowCloseMapConfirmation(LocationProfilesFragment fragment, LocationProfile profile) {
      super(0);
      this.fragment = fragment;
      this.profile = profile;
   }

   @Override
   public final Object invoke() {
      LocationProfilesFragment fragment = this.fragment;
      fragment.dialog = null;
      // The lazy is built and read at once; the three lookups make it resolve the activity's
      // store, extras and factory, so this is the same instance that the activity's other
      // fragments see.
      kotlin.jvm.functions.Function0<kotlin.Unit> callback = ((PendingActionViewModel) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PendingActionViewModel.class), new FragmentViewModelStoreLookup(fragment), new FragmentViewModelLookup(fragment), new FragmentDefaultFactoryLookup(fragment))
            .getValue()).callback;
      if (callback != null) {
         callback.invoke();
      }

      kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CloseMapConfirmation(fragment, this.profile, null));
      return kotlin.Unit.INSTANCE;
   }
}
