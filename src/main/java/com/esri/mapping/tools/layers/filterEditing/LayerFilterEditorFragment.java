/*
 * Shows a dialog that lists a filter's fields and opens the value picker for a field. The
 * constructor only wires lazies. On the first getViewModel call, this fragment is resolved as
 * store owner, EditorViewModelFactory builds a FilterListViewModelFactory from a
 * FilterEditorHolderViewModel and the Application, and the FieldFilterListViewModel is created.
 * onCreateView inflates the layout, hooks up the toolbar and reset button, and observes the field
 * list, the refresh event and the mediator for the life of the view. Each refresh event writes a
 * field name and the filter model into a FilterValueHolderViewModel, then navigates to the value
 * picker.
 */
package com.esri.mapping.tools.layers.filterEditing;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import kotlin.Lazy;
import androidx.recyclerview.widget.RecyclerView;

import app.browse.MenuItemClickListener;

import com.esri.arcgisruntime.internal.security.ViewClickHandler;
import com.esri.fieldmaps.beta.R;

import app.databinding2.FilterContentBinding;

import app.dispatch.LiveDataObserver;

import factory.FilterListViewModelFactory;

import filter.EditorValueHolderExtrasSupplier;
import filter.EditorValueHolderFactorySupplier;
import filter.EditorValueHolderStoreSupplier;
import app.filter.FieldFilterListViewModel;
import app.filter.FieldFilterViewModel;
import filter.FilterEditorExtrasSupplier;
import app.filter.FilterEditorFactorySupplier;
import app.filter.FilterEditorHolderViewModel;
import app.filter.FilterEditorStoreSupplier;
import app.filter.FilterValueHolderViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


import app.dialog.host.EventKt;
import app.dialog.host.BaseListAdapter;
import app.dialog.host.TitledItem;

import java.security.InvalidParameterException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.layers.LayerFilter;

import androidx.navigation.NavAction;
import androidx.navigation.NavController;

import app.viewmodel.ChangeObserver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;


/**
 * fragment for the filter editing dialog
 */
public final class LayerFilterEditorFragment extends DialogFragment {

    public static final int INITIAL_INDEX = 0;

    /**
     * click handler for field items, opens the value picker for the selected field
     */
    private final class FieldItemClickHandler extends Lambda implements Function1 {
        FieldItemClickHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            // The event content is cast to FieldFilterViewModel, so refreshEvent must carry only
            // those, and a null payload fails the null check.
            FieldFilterViewModel fieldItem = (FieldFilterViewModel) o;
            Intrinsics.checkNotNullParameter(fieldItem, "it");
            LayerFilterEditorFragment fragment = LayerFilterEditorFragment.this;

            // grab the holder view model to pass info to value picker scene
            Lazy holderLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(FilterValueHolderViewModel.class), new EditorValueHolderStoreSupplier(fragment), new EditorValueHolderExtrasSupplier(fragment), new EditorValueHolderFactorySupplier(fragment));

            // pass in info to view model
            FilterValueHolderViewModel holder = (FilterValueHolderViewModel) holderLazy.getValue();
            // The same lazy is read twice below, and Lazy caches its value, so both writes land on
            // one holder instance.
            String name = fieldItem.layerField.getName();
            Intrinsics.checkNotNullExpressionValue(name, "fieldItem.field.name");
            holder.selectedFieldName = name;
            FilterValueHolderViewModel filterHolder = (FilterValueHolderViewModel) holderLazy.getValue();
            // This resolves the list view model if it does not exist yet, and its filterModel must
            // be non-null or checkNotNullParameter throws before navigation.
            LayerFilter filterModel = fragment.getViewModel().filterModel;
            Intrinsics.checkNotNullParameter(filterModel, "value");
            filterHolder.filterModel = filterModel;

            // findNavController throws IllegalStateException when no navigation host is found, and
            // navigate runs only after both holder fields are set.
            NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
            navController.navigate(R.id.action_layersFragment_to_layerFilterValuePickerFragment);

            return Unit.INSTANCE;
        }
    }

    // view model for this fragment
    public final Lazy viewModel;

    /**
     * Only lazies are built here, so construction needs no attached activity; requireActivity in
     * EditorViewModelFactory runs on the first getViewModel call instead.
     */
    public LayerFilterEditorFragment() {
        EditorViewModelFactory factoryProducer = new EditorViewModelFactory();
        LayerFilterEditorFragment$OwnerFragmentSupplier ownerSupplier = new LayerFilterEditorFragment$OwnerFragmentSupplier(this);
        // NONE skips locking, so this owner lazy must only be read from a single thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LayerFilterEditorFragment$ViewModelStoreOwnerSupplier(ownerSupplier));
        // The argument order is fragment, view model class, store supplier, creation extras
        // supplier, then factory supplier, so the class named DefaultViewModelFactorySupplier
        // fills the extras slot.
        viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FieldFilterListViewModel.class), new LayerFilterEditorFragment$ViewModelStoreSupplier(ownerLazy), new LayerFilterEditorFragment$DefaultViewModelFactorySupplier(ownerLazy), factoryProducer);
    }

    // recycler view adapter to use
    public final class FieldItemAdapter extends BaseListAdapter<Object> {
        public FieldItemAdapter() {
            // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so
            // the adapter must be built during or after onCreateView.
            super(LayerFilterEditorFragment.this.getViewLifecycleOwner(), 2);
        }

        @Override
        public final int getItemViewType(int position) {
            // The layout resource ID itself is returned as the view type: a FieldFilterViewModel
            // maps to the field row, a TitledItem maps to the header, and any other item throws
            // InvalidParameterException.
            int layoutResource;
            Object item = getItem(position);
            if (item instanceof FieldFilterViewModel) {
                layoutResource = R.layout.layer_filter_editor_field_item;
            } else if (item instanceof TitledItem) {
                layoutResource = R.layout.layer_filter_editor_header_item;
            } else {
                throw new InvalidParameterException("Unknown item type");
            }

            return layoutResource;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setStyle only affects a dialog that has not been created yet, so it is called here in
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.DialogFragmentTheme);

        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // The view is inflated with no parent and without attaching, and the dialog fragment
        // places the returned root itself.
        FilterContentBinding binding = (FilterContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layer_filter_editor_fragment, null, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
        binding.setLifecycleOwner(getViewLifecycleOwner());

        binding.toolbar.setNavigationOnClickListener(new ViewClickHandler(this, 13));
        binding.resetButton.setOnClickListener(new MenuItemClickListener(20, this));
        RecyclerView recyclerView = binding.listItemsRecyclerView;

        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.listItemsRecyclerView");
        FieldItemAdapter adapter = new FieldItemAdapter();
        recyclerView.setAdapter(adapter);

        // Observers use the view lifecycle owner, so they detach when the view is destroyed and a
        // fresh set is added if the view is recreated.
        getViewModel().fieldItems.observe(getViewLifecycleOwner(), new ChangeObserver(adapter, 11));
        // The content of each refreshEvent runs FieldItemClickHandler, which fills the holder and
        // opens the value picker.
        EventKt.observeEvent(getViewModel().refreshEvent, getViewLifecycleOwner(), new FieldItemClickHandler());

        getViewModel().mediator.observe(getViewLifecycleOwner(), new LiveDataObserver(binding, 15));

        View result = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(result, "binding.root");

        return result;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        Window window = dialog.getWindow();
        // getWindow can return null, and in that case the dialog is returned without the custom
        // animation.
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            attributes.windowAnimations = R.style.DialogAnimationUpDown;
        }
        return dialog;
    }

    /**
     * view model holding list of fields from a filter for showing list
     * @return {@link FieldFilterListViewModel}
     */
    public final FieldFilterListViewModel getViewModel() {
        // The first call creates the view model through EditorViewModelFactory, so the fragment
        // must be attached to an activity by then; later calls return the cached instance.
        return (FieldFilterListViewModel) viewModel.getValue();
    }

    /**
     * supplies the factory for the list view model, built from the shared holder view model
     */
    private final class EditorViewModelFactory extends Lambda implements Function0 {
        EditorViewModelFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            LayerFilterEditorFragment fragment = LayerFilterEditorFragment.this;
            // The holder lazy is created and read at once, so the holder is fetched from the store
            // supplied by FilterEditorStoreSupplier at this moment.
            FilterEditorHolderViewModel holder = (FilterEditorHolderViewModel) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(FilterEditorHolderViewModel.class), new FilterEditorStoreSupplier(fragment), new FilterEditorExtrasSupplier(fragment), new FilterEditorFactorySupplier(fragment)).getValue();
            // requireActivity throws IllegalStateException if the fragment is not attached when
            // the list view model is first created.
            Application application = fragment.requireActivity().getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");

            return new FilterListViewModelFactory(holder, application);
        }
    }

}
