package com.esri.fieldmaps.editing.velmeza;

import androidx.fragment.app.Fragment;

import app.viewmodel.ViewModelFactoryHelper;

import zd.k_2;

/**
 * Supplies the activity's default factory. It pairs with ViewModelStoreLazy and DefaultFactoryLazy
 * for activity-scoped lookups.
 */
public final class ViewModelFactoryLazy extends k_2 implements yd.a_2 {

    public final Fragment fragment;

    public ViewModelFactoryLazy(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object s() {return ViewModelFactoryHelper.requireDefaultFactory(fragment, "requireActivity().defaultViewModelProviderFactory");}
}
