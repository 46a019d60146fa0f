package com.esri.fieldmaps.editing.velmeza;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.databinding4.DatePickerFragmentBinding;

/**
 * Date picker screen of a form's date field, written from its callers: it shows
 * date_picker_fragment; its view models are activity-scoped (velmeza.DatePickerViewModelStore,
 * DatePickerFactoryLambda) and its cancel click (ViewClickListener kind 3) goes back.
 */
public final class DatePickerFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DatePickerFragmentBinding binding = DatePickerFragmentBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
