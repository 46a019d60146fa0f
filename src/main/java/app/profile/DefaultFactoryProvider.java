/*
 * Zero-argument lambda that supplies the default ViewModel factory of the activity hosting the
 * given fragment, so view models created through it use that activity's factory.
 */
package app.profile;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.profile.SimulatedGpsDeviceDetailFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
   public final Fragment $fragment;

   public DefaultFactoryProvider(SimulatedGpsDeviceDetailFragment fragment) {
      super(0);
      this.$fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // requireActivity throws IllegalStateException if the fragment isn't attached to an activity
      // when this runs.
      return this.$fragment.requireActivity().getDefaultViewModelProviderFactory();
   }
}
