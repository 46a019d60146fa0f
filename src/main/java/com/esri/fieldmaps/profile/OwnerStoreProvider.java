/*
 * Extras producer for ContinuationViewModel. It returns the hosting activity's default creation
 * extras, read again each time it is invoked.
 */
package com.esri.fieldmaps.profile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

class OwnerStoreProvider extends Lambda implements Function0 {

  private final Fragment fragment;

  OwnerStoreProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    // requireActivity throws IllegalStateException when the fragment is not attached.
    return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
  }
}
