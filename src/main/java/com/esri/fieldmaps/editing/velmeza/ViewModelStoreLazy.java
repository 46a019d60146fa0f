package com.esri.fieldmaps.editing.velmeza;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;

import zd.k_2;

/**
 * Supplies the activity's view model store. Models fetched through it are shared by every fragment
 * of that activity.
 */
public final class ViewModelStoreLazy extends k_2 implements yd.a_2 {

    public final Fragment fragment;

    public ViewModelStoreLazy(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object s() {return FragmentUtilsKt.requireViewModelStore(fragment, "requireActivity().viewModelStore");}
}
