/*
 * Shows a searchable dialog list of values for one popup field and hands the outcome to
 * PopupSelectionViewModel.onSelect. Its PopupValuePickerViewModel is built lazily from the field
 * item that PopupSelectionViewModel holds. onCreateView binds that model's filter, filtered list,
 * scroll events and pending selection to the search box and the RecyclerView. A pending selection
 * is written to selectedValue before the dialog is popped, and onDismiss then reads it, so those
 * two steps must keep that order.
 */
package com.esri.fieldmaps.editing.velmeza;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;

import app.databinding4.PopupValuePickerFragmentBinding;
import app.dialog.host.BaseListAdapter;
import app.dialog.host.EventKt;
import app.dialog.host.SwitchItem;
import app.editing.ViewModelFactoryImpl;

import com.esri.arcgisruntime.internal.security.ViewClickHandler;
import com.esri.fieldmaps.beta.R;

import velmeza.AttributePopupField;
import velmeza.FormItemDiffCallback;
import velmeza.FormObserver;
import velmeza.PopupPickerFactoryLambda;
import velmeza.PopupSelectionViewModel;
import velmeza.PopupValuePickerOwner;
import velmeza.PopupValuePickerViewModel;
import velmeza.PopupValuePickerViewModelStore;
import velmeza.PopupValueSelection;
import velmeza.RelatedFeatureViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.functions.Function1;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Dialog fragment that lists the popup values matching the search filter.
 * On dismiss, the picked value (or none) is passed to the callback of {@link PopupSelectionViewModel}.
 */
public final class PopupValuePickerFragment extends DialogFragment {

    public final kotlin.Lazy viewModelLazy;

    public PopupValuePickerFragment() {
        // Unsynchronized lazy whose value is this fragment. The store producer and the extras
        // producer share it, so the owner is resolved once, and it must be read from a single
        // thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerStoreProvider(new OwnerFragmentProvider(this)));
        // Nothing is created here. The factory producer below runs on the first getViewModel call,
        // so the fragment must be attached by then.
        viewModelLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PopupValuePickerViewModel.class), new OwnerViewModelStoreLazy(ownerLazy), new OwnerCreationExtrasLazy(ownerLazy), new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                // Reads the field item from PopupSelectionViewModel. A missing item aborts
                // creation with IllegalArgumentException, which surfaces from the first
                // getViewModel call in onCreateView.
                AttributePopupField item = ((PopupSelectionViewModel) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(PopupValuePickerFragment.this, Reflection.getOrCreateKotlinClass(PopupSelectionViewModel.class), new PopupValuePickerViewModelStore(PopupValuePickerFragment.this), new PopupValuePickerOwner(PopupValuePickerFragment.this), new PopupPickerFactoryLambda(PopupValuePickerFragment.this)).getValue()).item;
                if (item == null) throw new IllegalArgumentException("Required value was null.".toString());
                return new ViewModelFactoryImpl(item, PopupValuePickerFragment.this.requireActivity().getApplication());
            }
        });
    }

    public final PopupValuePickerViewModel getViewModel() {return (PopupValuePickerViewModel) this.viewModelLazy.getValue();}

    public static final int DEFAULT_RESULT = 0;

    /** The picker's "no value" position (R8 left the constant's reads behind). */
    public static final int NONE_VALUE = 0;

    /**
     * Stays null until the pending-selection observer fires, so any dismiss without a pick is
     * reported as NoneSelection.
     */
    public PopupValueSelection.SelectedValue selectedValue;

    /**
     * Rows are typed by item class, and each view type is the layout resource id to inflate. The
     * adapter is built in onCreateView, where getViewLifecycleOwner is available; that call throws
     * outside the view's lifetime.
     */
    public final class ValueListAdapter extends BaseListAdapter<Object> {
        public ValueListAdapter() {
            super(PopupValuePickerFragment.this.getViewLifecycleOwner(), 2, new FormItemDiffCallback());
        }

        @Override
        public final int getItemViewType(int position) {
            // Example: a RelatedFeatureViewModel gets the item row and a SwitchItem gets the
            // expandable header. Any other item, null included, gets the plain header.
            Object item = getItem(position);
            if (item instanceof RelatedFeatureViewModel) {
                return R.layout.popup_value_list_item;
            } else if (item instanceof SwitchItem) {
                return R.layout.popup_value_list_expandable_header;
            } else {
                return R.layout.popup_value_list_header;
            }
        }
    }

    /**
     * Set in onSaveInstanceState and cleared in onViewStateRestored. While true, onDismiss does not call the selection callback.
     */
    public boolean isSavingState;

    @Override
    public final void onCreate(Bundle bundle) {
        // Style 1 is DialogFragment.STYLE_NO_TITLE. Setting it before super.onCreate puts the
        // theme in place before onCreateDialog builds the dialog.
        setStyle(1, R.style.DialogFragmentTheme);
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final PopupValuePickerFragmentBinding binding = (PopupValuePickerFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.popup_value_picker_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(getViewModel());
        binding.closeButton.setOnClickListener(new ViewClickHandler(this, 6));
        // Update search query
        final SearchView searchView = binding.searchView;
        // Seeds the box from the current filter, showing null as empty text. The listener is
        // attached only afterwards, so this setQuery does not write the filter back.
        String query = PopupValuePickerFragment.this.getViewModel().filter.getValue();
        searchView.setQuery(query == null ? "" : query, false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public final boolean onQueryTextChange(String newText) {
                // The filter is written only when the text differs from its current value.
                if (!Intrinsics.areEqual(PopupValuePickerFragment.this.getViewModel().filter.getValue(), newText)) {
                    PopupValuePickerFragment.this.getViewModel().filter.setValue(newText);
                }
                return true;
            }
            @Override
            public final boolean onQueryTextSubmit(String query) {
                // Only drops focus; returning true marks the submit as handled, because the filter
                // already follows every keystroke.
                searchView.clearFocus();
                return true;
            }
        });
        // Set up list
        ValueListAdapter adapter = new ValueListAdapter();
        binding.recyclerView.setAdapter(adapter);
        // Updates to filteredItems reach the adapter through FormObserver while the view lifecycle
        // lasts, and result events are handed to ScrollToHeader.
        getViewModel().filteredItems.observe(getViewLifecycleOwner(), new FormObserver(adapter, 0));
        EventKt.observeEvent(getViewModel().resultEventView, getViewLifecycleOwner(), new ScrollToHeader(adapter, this, binding));
        EventKt.observeEvent(getViewModel().pendingSelectionView, getViewLifecycleOwner(), new Function1() {
            // Casts each pending-selection payload to SelectedValue, so a payload of any other
            // type fails with ClassCastException.
            @Override
            public final Object invoke(final Object it) {
                // Stored before popBackStack() runs, so onDismiss reports this value instead of
                // NoneSelection.
                PopupValuePickerFragment.this.selectedValue = (PopupValueSelection.SelectedValue) it;
                androidx.navigation.fragment.NavHostFragment.findNavController(PopupValuePickerFragment.this).popBackStack();
                return kotlin.Unit.INSTANCE;
            }
        });
        return binding.getRoot();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Any dismiss that arrives after this point, such as while the dialog is torn down for
        // recreation, is not reported.
        isSavingState = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        isSavingState = false;
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // getWindow can return null, and then the default animations are kept; otherwise
        // DialogAnimationUpDown becomes the window animation style.
        WindowManager.LayoutParams params = window == null ? null : window.getAttributes();
        if (params != null) {
            params.windowAnimations = R.style.DialogAnimationUpDown;
        }
        return dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // If there's no explicit selection, handle dismissal as a cancel.
        if (!isSavingState) {
            PopupValueSelection selection = selectedValue;
            if (selection == null) selection = PopupValueSelection.NoneSelection.INSTANCE;
            // Reads PopupSelectionViewModel from the activity's store, using the activity's
            // default extras and factory, so it reaches the instance held at activity scope.
            // Example: with no pick, NoneSelection goes to onSelect; when onSelect is null, the
            // call is skipped.
            PopupSelectionViewModel viewModel = (PopupSelectionViewModel) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PopupSelectionViewModel.class), new ViewModelStoreLazy(this), new DefaultFactoryLazy(this), new ViewModelFactoryLazy(this)).getValue();
            Function1 onSelect = viewModel.onSelect;
            if (onSelect != null) onSelect.invoke(selection);
        }
        // Runs in every case, after the callback, so the dismissal itself always completes.
        super.onDismiss(dialog);
    }
}
