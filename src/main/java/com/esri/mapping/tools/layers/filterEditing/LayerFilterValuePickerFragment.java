/*
 * Shows a searchable dialog of filter values for one field and closes itself when the view model
 * signals a dismiss. Construction only wires lazies. The first getViewModel call, at the latest
 * setViewModel in onCreateView, resolves this fragment as store owner, and PickerViewModelFactory
 * then builds a ViewModelFactory from a FilterValueHolderViewModel and the Application. Query text
 * flows both ways: it is restored from searchText into the SearchView, and edits are pushed back
 * to searchText. The loaded state enables the query input, filteredItems feeds the list adapter,
 * and dismissEvent pops the navigation back stack.
 */
package com.esri.mapping.tools.layers.filterEditing;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import kotlin.Lazy;
import androidx.recyclerview.widget.RecyclerView;

import app.browse.MenuItemClickListener;
import app.browse.ViewModelFactory;

import com.esri.fieldmaps.beta.R;

import app.databinding2.SearchBarBinding;

import app.dispatch.LiveDataObserver;

import app.filter.FilterValueHolderViewModel;
import app.filter.FilterValueViewModel;
import app.filter.LayerFilterValuePickerViewModel;
import filter.PickerValueHolderExtrasSupplier;
import filter.PickerValueHolderFactorySupplier;
import filter.PickerValueHolderStoreSupplier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


import app.dialog.host.EventKt;
import app.dialog.host.BaseListAdapter;
import app.dialog.host.TitledItem;

import java.security.InvalidParameterException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.viewmodel.ChangeObserver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;


/**
 * fragment for value picker for the filter editing dialog
 */
public final class LayerFilterValuePickerFragment extends DialogFragment {

    public static final int INITIAL_INDEX = 0;

    /**
     * diffutil callback for value items
     */
    public static final class ValueItemDiffCallback<T> extends androidx.recyclerview.widget.DiffUtil.ItemCallback<T> {
        /**
         * Items match only when they are the same reference, which the lint suppression allows.
         * Two distinct but equal objects therefore count as different items, and DiffUtil treats
         * them as a removal plus an insertion.
         */
        @Override
        @SuppressLint("DiffUtilEquals")
        public final boolean areItemsTheSame(T oldItem, T newItem) {
            return oldItem == newItem;
        }

        /**
         * Contents are compared with Intrinsics.areEqual, which is a null-aware equals, so two
         * null items have the same contents.
         */
        @Override
        public final boolean areContentsTheSame(T oldItem, T newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    /**
     * recycler view adapter to use
     */
    public final class ValueItemAdapter extends BaseListAdapter<Object> {
        public ValueItemAdapter() {
            // ValueItemDiffCallback drives list diffs. getViewLifecycleOwner throws unless the
            // fragment has a view, so the adapter is built in onCreateView.
            super(LayerFilterValuePickerFragment.this.getViewLifecycleOwner(), 2, new ValueItemDiffCallback());
        }

        @Override
        public final int getItemViewType(int position) {
            // The layout resource ID is returned as the view type: a FilterValueViewModel maps to
            // the value row, a TitledItem maps to the header, and any other item throws
            // InvalidParameterException.
            int layoutResource;
            Object item = getItem(position);
            if (item instanceof FilterValueViewModel) {
                layoutResource = R.layout.layer_filter_value_picker_item;
            } else if (item instanceof TitledItem) {
                layoutResource = R.layout.layer_filter_value_picker_header;
            } else {
                throw new InvalidParameterException("Unknown item type");
            }

            return layoutResource;
        }
    }

    // view model for this fragment
    public final Lazy viewModel;

    public LayerFilterValuePickerFragment() {
        PickerViewModelFactory factoryProducer = new PickerViewModelFactory();
        LayerFilterValuePickerFragment$OwnerFragmentSupplier ownerSupplier = new LayerFilterValuePickerFragment$OwnerFragmentSupplier(this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LayerFilterValuePickerFragment$ViewModelStoreOwnerSupplier(ownerSupplier));
        viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LayerFilterValuePickerViewModel.class), new LayerFilterValuePickerFragment$ViewModelStoreSupplier(ownerLazy), new LayerFilterValuePickerFragment$DefaultViewModelFactorySupplier(ownerLazy), factoryProducer);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setStyle must come before the dialog is created to take effect, so it is called in
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.DialogFragmentTheme);

        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // The view is inflated without a parent, and the dialog fragment places the returned root
        // itself.
        SearchBarBinding binding = (SearchBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layer_filter_value_picker_fragment, null, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Setting the view model resolves the lazy, so PickerViewModelFactory runs here if it has
        // not run already, and it needs an attached activity.
        binding.setViewModel(getViewModel());

        binding.clearButton.setOnClickListener(new MenuItemClickListener(21, this));

        SearchView searchView = binding.searchView;
        Intrinsics.checkNotNullExpressionValue(searchView, "binding.searchView");

        // restore the query text from the view model
        String query = getViewModel().searchText.getValue();
        // A null searchText becomes an empty query. Passing false for submit keeps
        // onQueryTextSubmit from firing, and since the listener is not set yet, no change callback
        // reaches the view model.
        searchView.setQuery(query == null ? "" : query, false);

        // listen for changes and apply to query
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // clears focus from the search view
            @Override
            public final boolean onQueryTextSubmit(String query) {
                // Returning true marks the submit as handled, so the SearchView skips its default
                // submit action.
                searchView.clearFocus();
                return true;
            }

            // pushes changed query text to the view model
            @Override
            public final boolean onQueryTextChange(String value) {
                // The value is written only when it differs from searchText and the view is
                // expanded. For example, with searchText "oak" and a reported "oak", nothing is
                // set and no redundant LiveData update fires; any change while iconified is also
                // ignored.
                if (!Intrinsics.areEqual(getViewModel().searchText.getValue(), value) && !searchView.isIconified()) {
                    getViewModel().searchText.setValue(value);
                }

                return true;
            }
        });

        // The inner text field is looked up by ID and may be null. It is enabled only when loaded
        // is true, and a null loaded counts as false.
        SearchView.SearchAutoComplete queryInput = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        if (queryInput != null) {
            Boolean value = getViewModel().loaded.getValue();

            queryInput.setEnabled(value != null ? value.booleanValue() : false);
        }
        // Later loaded changes are handed to a ChangeObserver built around the same input view.
        getViewModel().loaded.observe(getViewLifecycleOwner(), new ChangeObserver(queryInput, 12));

        ValueItemAdapter adapter = new ValueItemAdapter();
        RecyclerView recyclerView = binding.resultsRecyclerView;
        recyclerView.setAdapter(adapter);
        // Each filteredItems update, for the life of the view, is delivered to a LiveDataObserver
        // built around the adapter.
        getViewModel().filteredItems.observe(getViewLifecycleOwner(), new LiveDataObserver(adapter, 16));

        // Each dismissEvent runs PickerDismissHandler, which pops this picker off the navigation
        // back stack.
        EventKt.observeEvent(getViewModel().dismissEvent, getViewLifecycleOwner(), new PickerDismissHandler());

        View result = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(result, "binding.root");

        return result;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // getWindow can return null, and the dialog is then returned without the custom animation.
        WindowManager.LayoutParams attrs = window != null ? window.getAttributes() : null;
        if (attrs != null) {
            attrs.windowAnimations = R.style.DialogAnimationUpDown;
        }

        return dialog;
    }

    /**
     * view model showing list of filter values for a field from a filter
     * @return {@link LayerFilterValuePickerViewModel}
     */
    public final LayerFilterValuePickerViewModel getViewModel() {
        // The first call creates the view model through PickerViewModelFactory, so the fragment
        // must be attached by then; later calls return the cached instance.
        return (LayerFilterValuePickerViewModel) viewModel.getValue();
    }

    /**
     * handler that closes the picker on a dismiss event
     */
    private final class PickerDismissHandler extends Lambda implements Function1 {
        PickerDismissHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object it) {
            // The event payload must be a non-null Unit, and the cast throws ClassCastException
            // for any other type.
            Intrinsics.checkNotNullParameter((Unit) it, "it");

            // findNavController throws IllegalStateException when no navigation host is found;
            // otherwise popBackStack returns to the previous destination.
            androidx.navigation.fragment.NavHostFragment.findNavController(LayerFilterValuePickerFragment.this).popBackStack();

            return Unit.INSTANCE;
        }
    }

    /**
     * supplies the factory for the picker view model, built from the shared holder view model
     */
    private final class PickerViewModelFactory extends Lambda implements Function0 {
        PickerViewModelFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            LayerFilterValuePickerFragment fragment = LayerFilterValuePickerFragment.this;
            // The holder lazy is created and read at once, so the holder is fetched from the store
            // supplied by PickerValueHolderStoreSupplier at this moment.
            FilterValueHolderViewModel holder = (FilterValueHolderViewModel) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(FilterValueHolderViewModel.class), new PickerValueHolderStoreSupplier(fragment), new PickerValueHolderExtrasSupplier(fragment), new PickerValueHolderFactorySupplier(fragment)).getValue();
            // requireActivity throws IllegalStateException if the fragment is not attached when
            // the picker view model is first created.
            Application application = fragment.requireActivity().getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");

            return new ViewModelFactory(holder, application);
        }
    }
}
