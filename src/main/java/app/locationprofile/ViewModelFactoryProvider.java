/*
 * Supplies the hosting activity's default ViewModel factory when invoked; requireActivity throws
 * unless the fragment is attached, so it may only be invoked while the fragment is attached.
 */
package app.locationprofile;

import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;

public final class ViewModelFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public final androidx.fragment.app.Fragment fragment;

  public ViewModelFactoryProvider(LocationProfilesFragment nav) {
    super(0);
    this.fragment = nav;
  }

  @Override
  public final Object invoke() {
    return fragment.requireActivity().getDefaultViewModelProviderFactory();
  }
}
