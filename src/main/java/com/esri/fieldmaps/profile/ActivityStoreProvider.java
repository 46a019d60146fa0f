/*
 * Lazily supplies a view model store by passing the held fragment to
 * FragmentUtilsKt.requireViewModelStore. TracksUploadFragment hands it to createViewModelLazy as
 * the store producer for ContinuationViewModel.
 */
package com.esri.fieldmaps.profile;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

class ActivityStoreProvider extends Lambda implements Function0 {

  private final Fragment fragment;

  ActivityStoreProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    return FragmentUtilsKt.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
  }
}
