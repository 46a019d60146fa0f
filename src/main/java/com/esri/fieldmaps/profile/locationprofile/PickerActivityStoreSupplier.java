/*
 * Returns, on each call, the default CreationExtras of the picker's host activity. The picker uses
 * it as the extras producer when it looks up its activity-scoped profile holder, and
 * requireActivity throws when the picker is detached.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;

import app.locationprofile.BaseSpatialReferencePickerFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PickerActivityStoreSupplier extends Lambda implements Function0 {

    public final Fragment fragment;

    public PickerActivityStoreSupplier(BaseSpatialReferencePickerFragment picker) {
        super(0);
        this.fragment = picker;
    }

    @Override
    public Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
