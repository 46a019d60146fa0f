package com.esri.fieldmaps.editing.velmeza;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import app.databinding4.DatePickerFragmentBinding;
import app.dialog.host.EventKt;

import com.esri.arcgisruntime.internal.security.ViewClickListener;

import kotlin.jvm.internal.Reflection;
import velmeza.ApplyDateChangesJob;
import velmeza.DatePickerActivityLambda;
import velmeza.DatePickerFactoryLambda;
import velmeza.DatePickerViewModel;
import velmeza.DatePickerViewModelStore;
import velmeza.FormItemViewModel;
import velmeza.PopupViewModelFactory;

/**
 * Date picker screen of a form's date field, written from its callers: it shows
 * date_picker_fragment for the field the form put in the activity's FormItemViewModel (its store,
 * factory and extras: velmeza.DatePickerViewModelStore, DatePickerFactoryLambda,
 * DatePickerActivityLambda), whose PopupViewModelFactory makes the DatePickerViewModel. OK applies
 * the picked date to the field (ApplyDateChangesJob) and goes back once it is picked; Cancel
 * (ViewClickListener kind 3) goes back.
 */
public final class DatePickerFragment extends Fragment {
    private DatePickerViewModel viewModel;

    public DatePickerViewModel getViewModel() {
        if (viewModel == null) {
            FormItemViewModel segue = (FormItemViewModel) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this,
                    Reflection.getOrCreateKotlinClass(FormItemViewModel.class), new DatePickerViewModelStore(this),
                    new DatePickerActivityLambda(this), new DatePickerFactoryLambda(this)).getValue();
            viewModel = new ViewModelProvider(this, new PopupViewModelFactory(segue)).get(DatePickerViewModel.class);
        }
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DatePickerFragmentBinding binding = DatePickerFragmentBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(getViewModel());
        binding.datePickerCancel.setOnClickListener(new ViewClickListener(this, 3));
        binding.datePickerDone.setOnClickListener(view -> kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> new ApplyDateChangesJob(getViewModel()).apply(continuation)));
        EventKt.observeEvent(getViewModel().pickEvent, getViewLifecycleOwner(), picked -> {
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp();
            return kotlin.Unit.INSTANCE;
        });
        return binding.getRoot();
    }
}
