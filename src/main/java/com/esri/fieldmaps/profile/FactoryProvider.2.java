package com.esri.fieldmaps.profile;

import androidx.fragment.app.Fragment;

import app.viewmodel.ViewModelFactoryHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the default view model factory that the helper derives from the given fragment.
 */
class FactoryProvider extends Lambda implements Function0 {

  private final Fragment fragment;

  FactoryProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    return ViewModelFactoryHelper.defaultFactoryOf(this.fragment, "requireActivity().defaultViewModelProviderFactory");
  }
}
