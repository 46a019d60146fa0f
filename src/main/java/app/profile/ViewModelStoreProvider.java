/*
 * Zero-argument lambda that returns the result of FragmentUtilsKt.requireViewModelStore for the
 * given TCP/IP details fragment, for use as the view model store that view models obtained through
 * it are kept in.
 */
package app.profile;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.profile.TcpIpGpsDeviceDetailsFragment;

import app.browse.FragmentUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
   public final Fragment $fragment;

   public ViewModelStoreProvider(TcpIpGpsDeviceDetailsFragment fragment) {
      super(0);
      this.$fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // The fragment is read only when invoke runs, not at construction.
      return FragmentUtilsKt.requireViewModelStore(this.$fragment, "requireActivity().viewModelStore");
   }
}
