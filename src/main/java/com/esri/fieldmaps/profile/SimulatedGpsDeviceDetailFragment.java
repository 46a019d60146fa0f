/*
 * Shows and edits the attributes of a simulated GPS device. The fragment inflates a data-bound
 * layout, sets up a toolbar whose title depends on whether the device is new, and fills a
 * RecyclerView from the view model's card item list. The view model is built lazily by a factory
 * that first obtains a GpsDeviceEditViewModel through the activity-level providers, so this screen
 * works on the device held by the edit flow. When the view model reports a selection for fix type
 * or accuracy type, a nested handler builds labels for every enum value, marks the current value,
 * hides the keyboard and opens a single-choice dialog.
 */
package com.esri.fieldmaps.profile;

import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import solvadex.NmeaStrings;

import app.databinding4.SimulatedLocationProviderDetailFragmentBinding;
import app.dialog.SingleChoiceDialogArgs;
import app.dialog.host.BaseListAdapter;
import app.dialog.host.EventKt;
import app.dispatch.DispatchingListener;
import app.profile.ActivityViewModelStoreProvider;
import app.profile.DefaultFactoryProvider;
import app.profile.FixTypeSelectionHandler;
import app.profile.FragmentActivityAccessor;
import app.profile.GpsDeviceEditViewModel;
import app.profile.NmeaAccuracyTypeSelector;
import app.profile.SegueViewModelFactory;
import app.profile.SimulatedGpsDeviceDetailViewModel;
import app.profile.SimulatedGpsDeviceItemViewModel;
import app.profile.SimulatedGpsDeviceViewModel;
import app.profile.SimulatedGpsNumberProperty;
import app.util.AppUtils;

import com.esri.arcgisruntime.location.NmeaAccuracyType;
import com.esri.arcgisruntime.location.NmeaFixType;
import com.esri.fieldmaps.NavigationClickListener;
import com.esri.fieldmaps.SwitchObserver;
import com.esri.fieldmaps.beta.R;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


public final class SimulatedGpsDeviceDetailFragment extends Fragment {

    /**
     * Created in the constructor but resolved only on the first getViewModel() call, which happens
     * in onCreateView; by then requireActivity() inside the factory provider can succeed.
     */
    public final kotlin.Lazy viewModel;

    @SuppressWarnings("ConstantConditions")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Ensures DataBindingUtil is initialized before inflating.
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        SimulatedLocationProviderDetailFragmentBinding binding = (SimulatedLocationProviderDetailFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.simulated_location_provider_detail_fragment, container, false, null);
        // Reading the lazy here creates the view model, and the edit view model behind its
        // factory, before any binding or listener uses it; the returned value is not kept.
        getViewModel();
        binding.setViewModel(getViewModel());
        // Binding expressions then follow the view's lifecycle, so LiveData updates stop when the
        // view is destroyed, even while the fragment itself survives.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        Toolbar toolbar = binding.profileToolbar;
        toolbar.inflateMenu(R.menu.simulated_location_provider_menu);
        toolbar.setOnMenuItemClickListener(new DispatchingListener(this, 13));
        // A new device gets the generic provider title with its name as the subtitle, and an
        // existing device shows only its name as the title.
        if(getViewModel().isNewDevice) {
            toolbar.setTitle(getString(R.string.location_provider_toolbar_title));
            toolbar.setSubtitle(getViewModel().device.getName());
        }
        else {
            toolbar.setTitle(getViewModel().device.getName());
        }
        toolbar.setNavigationOnClickListener(new NavigationClickListener(8, this));
        // The adapter has to be built here and not in the constructor, because its constructor
        // calls getViewLifecycleOwner(), which throws until a view lifecycle exists.
        SimulatedGpsAttributesAdapter simulatedGpsAttributesAdapter = new SimulatedGpsAttributesAdapter();
        RecyclerView recyclerView = binding.simulatedProviderAttributesRecyclerView;
        recyclerView.setAdapter(simulatedGpsAttributesAdapter);
        // Each new card list emitted by the view model is passed to the adapter, and observation
        // ends with the view's lifecycle.
        getViewModel().cardItemsView.observe(getViewLifecycleOwner(), new SwitchObserver(simulatedGpsAttributesAdapter, 8));
        // Selection events are routed to StateChangeHandler for as long as the view lives.
        EventKt.observeEvent(getViewModel().selectedResultView, getViewLifecycleOwner(), new StateChangeHandler());
        View view = binding.mRoot;
        return view;
    }

    // Opens a single-choice dialog for the selected enum attribute.
    private final class StateChangeHandler extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object state) {
            // The event payload must be a SimulatedGpsDeviceViewModel; any other type fails here
            // with a ClassCastException.
            SimulatedGpsDeviceViewModel simulatedGpsDeviceViewModel = (SimulatedGpsDeviceViewModel)state;
            switch (simulatedGpsDeviceViewModel.mode) {
                case FixType: {
                    final NmeaFixType[] nmeaFixTypes = NmeaFixType.values();
                    // Labels are added in values() order, so label i matches nmeaFixTypes[i];
                    // FixTypeSelectionHandler gets the same array to map a clicked index back to
                    // an enum value.
                    ArrayList<String> stringsFixType = new ArrayList<>(nmeaFixTypes.length);
                    for(NmeaFixType nmeaFixType : nmeaFixTypes) {
                        Resources resources = getResources();
                        stringsFixType.add(NmeaStrings.toFixTypeLabel(nmeaFixType, resources));
                    }
                    // This is the index of the current fix type in values(); for example, a device
                    // set to the third constant yields 2, and a value not in the array (such as
                    // null) yields -1.
                    final int checkedItemFixType = ArraysKt.indexOf(nmeaFixTypes, getViewModel().device.getFixType());
                    String title = getResources().getString(R.string.location_provider_detail_simulated_fix_type_label);
                    FixTypeSelectionHandler onClick = new FixTypeSelectionHandler(SimulatedGpsDeviceDetailFragment.this, nmeaFixTypes);
                    SingleChoiceDialogArgs singleChoiceDialogArgs = new SingleChoiceDialogArgs(title, null, checkedItemFixType, stringsFixType, onClick);
                    // The soft keyboard is closed first so it does not stay open over the dialog
                    // after a text attribute was being edited.
                    SimulatedGpsDeviceDetailFragment.this.hideKeyboard();
                    AppUtils.showSingleChoiceItemPrompt(SimulatedGpsDeviceDetailFragment.this, singleChoiceDialogArgs);
                    break;
                }
                case AccuracyType: {
                    final NmeaAccuracyType[] nmeaAccuracyTypes = NmeaAccuracyType.values();
                    ArrayList<String> stringsAccuracyType = new ArrayList<>(nmeaAccuracyTypes.length);
                    for(NmeaAccuracyType nmeaAccuracyType : nmeaAccuracyTypes) {
                        Resources resources = getResources();
                        stringsAccuracyType.add(NmeaStrings.toAccuracyTypeLabel(nmeaAccuracyType, resources));
                    }
                    // The result is -1 when the device's accuracy type is not among the values,
                    // otherwise its position in the label list built just above.
                    final int checkedItemAccuracyType = ArraysKt.indexOf(nmeaAccuracyTypes, getViewModel().device.getAccuracyType());
                    String title2 = getResources().getString(R.string.location_provider_detail_simulated_accuracy_type_label);
                    NmeaAccuracyTypeSelector onClick2 = new NmeaAccuracyTypeSelector(SimulatedGpsDeviceDetailFragment.this, nmeaAccuracyTypes);
                    SingleChoiceDialogArgs singleChoiceDialogArgs2 = new SingleChoiceDialogArgs(title2, null, checkedItemAccuracyType, stringsAccuracyType, onClick2);
                    SimulatedGpsDeviceDetailFragment.this.hideKeyboard();
                    AppUtils.showSingleChoiceItemPrompt(SimulatedGpsDeviceDetailFragment.this, singleChoiceDialogArgs2);
                    break;
                }
                // All other modes are ignored, and no dialog opens for them.
                default:
                    break;
            }
            // Function1 has to return an object, so Unit.INSTANCE stands in for no result.
            return Unit.INSTANCE;
        }

        StateChangeHandler() {
            // The arity passed to Lambda is 1, to match Function1.
            super(1);
        }
    }

    /**
     * Chooses a row layout for each item from its runtime type, and returns the layout resource id
     * as the view type.
     */
    public final class SimulatedGpsAttributesAdapter extends BaseListAdapter<Object> {

        @Override
        public final int getItemViewType(int position) {
            Object obj = getItem(position);
            int flag;
            // The checks run in order and the first match wins; any item matching none of the
            // three types, null included, falls through to the int item layout.
            if(obj instanceof SimulatedGpsNumberProperty) {
                flag = R.layout.simulated_gps_device_float_item;
            }
            else {
                if(obj instanceof SimulatedGpsDeviceItemViewModel) {
                    flag = R.layout.simulated_gps_device_string_item;
                }
                else {
                    if(obj instanceof SimulatedGpsDeviceViewModel) {
                        flag = R.layout.simulated_gps_device_domain_item;
                    }
                    else {
                        flag = R.layout.simulated_gps_device_int_item;
                    }
                }
            }
            return flag;
        }

        public SimulatedGpsAttributesAdapter() {
            super(getViewLifecycleOwner(), 2);
        }
    }

    /**
     * The cast relies on the lazy having been created for SimulatedGpsDeviceDetailViewModel in the
     * constructor.
     */
    public final SimulatedGpsDeviceDetailViewModel getViewModel() {
        return (SimulatedGpsDeviceDetailViewModel)viewModel.getValue();
    }

    public final void hideKeyboard() {
        InputMethodManager inputMethodManager = AppUtils.getInputMethodManager(requireActivity());
        View view = getView();
        // Flags of 0 request no special hide behaviour; if the view is already gone, a null window
        // token is passed.
        inputMethodManager.hideSoftInputFromWindow(view != null ? view.getWindowToken() : null, 0);
    }

    /**
     * Only wires up the lazy view model here; nothing is resolved until the view model is first
     * read.
     */
    public SimulatedGpsDeviceDetailFragment() {
        super();
        // Builds the view model factory from the activity-scoped device edit view model.
        class GpsViewModelFactoryProvider extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // The edit view model is looked up through providers built from this fragment, so
                // it has to run while the fragment is attached to an activity.
                kotlin.Lazy deviceEditViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(SimulatedGpsDeviceDetailFragment.this, Reflection.getOrCreateKotlinClass(GpsDeviceEditViewModel.class), new ActivityViewModelStoreProvider(SimulatedGpsDeviceDetailFragment.this), new FragmentActivityAccessor(SimulatedGpsDeviceDetailFragment.this), new DefaultFactoryProvider(SimulatedGpsDeviceDetailFragment.this));
                Application application = requireActivity().getApplication();
                GpsDeviceEditViewModel value = (GpsDeviceEditViewModel) deviceEditViewModel.getValue();
                return new SegueViewModelFactory(application, value, 1);
            }
            GpsViewModelFactoryProvider() {
                super(0);
            }
        }
        Function0 viewModelConstructor = new GpsViewModelFactoryProvider();
        FragmentProvider fragmentProvider = new FragmentProvider(SimulatedGpsDeviceDetailFragment.this);
        // NONE skips synchronization, so this lazy must be read only from one thread, in practice
        // the main thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));
        // The store and the creation extras both come from ownerLazy, so the view model lives in
        // the owner that StoreOwnerProvider resolves, while viewModelConstructor supplies the
        // factory.
        this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SimulatedGpsDeviceDetailViewModel.class), new ViewModelStoreOwnerLookup(ownerLazy), new CreationExtrasProvider(ownerLazy), viewModelConstructor);
    }

    /** Read by the shared click handlers before they act (the value the compiled companion starts with). */
    public static final int DEFAULT_FLAG = 0;
}
