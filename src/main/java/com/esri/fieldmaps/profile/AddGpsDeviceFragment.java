/*
 * Shows a list of GPS devices that can be added, marks only the selected device as connected, and
 * enables the toolbar's next item only while some listed device is connected. The constructor
 * builds two view models lazily: AddGpsDeviceViewModel lives in this fragment's own store, and
 * GpsDeviceEditViewModel lives in the hosting activity's store. onCreateView must run before
 * updateMenuItemState or either event handler, because it assigns the toolbar and adapter fields
 * they read. Data flows from the view model's deviceList into the adapter, and each list change or
 * selection event checks the menu state again.
 */
package com.esri.fieldmaps.profile;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.browse.FragmentUtilsKt;
import app.browse.ViewModelStoreHelper;

import com.esri.fieldmaps.NavigationClickListener;

import app.databinding4.AddGpsDeviceFragmentBinding;

import app.dispatch.DispatchingListener;


import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.dialog.host.BaseListAdapter;
import app.dialog.host.EventKt;
import app.dialog.host.PermissionHelper;

import app.profile.AddGpsDeviceViewModel;
import app.profile.GpsDeviceEditViewModel;
import app.profile.LocationProviderType;


/**
 * Fragment to add a new GPS device.
 */
public final class AddGpsDeviceFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned in onCreateView; until then it is null, and reading it in the handlers below throws
     * UninitializedPropertyAccessException.
     */
    public DeviceAdapter adapter;
    /**
     * The binding's profile toolbar, assigned in onCreateView; its menu holds the next item that
     * updateMenuItemState toggles.
     */
    public Toolbar toolbar;
    /**
     * Lazy handle to AddGpsDeviceViewModel kept in this fragment's own ViewModelStore, created on
     * the first getViewModel call and kept for as long as the fragment's store.
     */
    public final kotlin.Lazy viewModel;
    /**
     * Lazy handle to GpsDeviceEditViewModel kept in the hosting activity's store, so any code
     * asking that activity's store for the same class gets the same instance.
     */
    public final kotlin.Lazy providerViewModel;

    public AddGpsDeviceFragment() {
        // The fragment supplier feeds one Lazy owner that the store, extras and factory providers
        // all read, so all three resolve against the same owner; LazyThreadSafetyMode.NONE skips
        // locking, so the owner must be resolved from a single thread.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AddGpsDeviceViewModel.class),
                new OwnerStoreProvider(owner), new OwnerExtrasProvider(owner), new OwnerFactoryProvider(this, owner));
        // These providers call requireActivity, so reading providerViewModel before the fragment
        // is attached throws IllegalStateException.
        providerViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GpsDeviceEditViewModel.class),
                new ActivityStoreProvider(this), new ActivityExtrasProvider(this), new ActivityFactoryProvider(this));
    }

    @Override
    @SuppressLint("MissingPermission")
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        AddGpsDeviceFragmentBinding binding = (AddGpsDeviceFragmentBinding) ViewDataBinding.inflateInternal(inflater,
                com.esri.fieldmaps.beta.R.layout.add_gps_device_fragment, container, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");

        // The first read of getViewModel here creates the fragment-scoped view model.
        binding.setViewModel(getViewModel());
        // The binding follows the view's lifecycle, not the fragment's, so its observers stop when
        // the view is destroyed even if the fragment remains.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        Toolbar profileToolbar = binding.profileToolbar;
        Intrinsics.checkNotNullExpressionValue(profileToolbar, "binding.profileToolbar");
        toolbar = profileToolbar;

        // Set up recycler view with new device adapter
        DeviceAdapter deviceAdapter = adapter = new DeviceAdapter();
        binding.recyclerView.setAdapter(deviceAdapter);
        // Each new device list replaces the adapter's contents and then checks the next item
        // again, since which devices are connected may change with the list.
        getViewModel().deviceList.observe(getViewLifecycleOwner(), (payload) -> {
            adapter.submitList((List<LocationProviderType>) payload);
            updateMenuItemState();
        });

        // Observe events
        EventKt.observeEvent(getViewModel().selectedDevice, getViewLifecycleOwner(), (selectedItem) -> {
            Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
            DeviceAdapter currentAdapter = adapter;
            // adapter is assigned earlier in this method, so this branch is reached only if the
            // event arrives before that assignment; throwUninitializedPropertyAccessException
            // always throws, and throw null only satisfies Java's reachability rules.
            if (currentAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            List currentList = currentAdapter.getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList, "adapter.currentList");
            // Only the selected device is marked as connected
            for (LocationProviderType provider : (List<LocationProviderType>) currentList) {
                // Example: with list [A, B, C] and B selected, A and C get false and B gets true;
                // matching uses equals, so any item equal to the selection is also marked.
                provider.getConnectedState().setValue(Intrinsics.areEqual(provider, selectedItem));
            }
            // Checked again after marking so the next item reflects the new connected state at
            // once.
            updateMenuItemState();
            return Unit.INSTANCE;
        });
        EventKt.observeEvent(getViewModel().pairingResult, getViewLifecycleOwner(), NoOpCallback.INSTANCE);

        // Set up menu
        Toolbar menuToolbar = toolbar;
        if (menuToolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        // The menu must be inflated before updateMenuItemState can find the next item; before this
        // call findItem returns null and that method changes nothing.
        menuToolbar.inflateMenu(com.esri.fieldmaps.beta.R.menu.new_location_provider);
        // Sets the first enabled state from whatever the adapter holds at this point, so next
        // starts disabled unless a listed device is already connected.
        updateMenuItemState();

        // Listen for events
        Toolbar listenerToolbar = toolbar;
        if (listenerToolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        listenerToolbar.setOnMenuItemClickListener(new DispatchingListener(this, 12));
        Toolbar navigationToolbar = toolbar;
        if (navigationToolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        navigationToolbar.setNavigationOnClickListener(new NavigationClickListener(4, this));
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Asks for a fresh device list on every resume; the list comes back through the deviceList
        // observer set in onCreateView, which resubmits it and updates the menu.
        getViewModel().refreshGpsDeviceList();
    }

    public final GpsDeviceEditViewModel getProviderViewModel() {
        // The first call creates the activity-scoped view model and needs an attached activity.
        return (GpsDeviceEditViewModel) providerViewModel.getValue();
    }

    public final AddGpsDeviceViewModel getViewModel() {
        return (AddGpsDeviceViewModel) viewModel.getValue();
    }

    /**
     * Enables the next menu item only while a listed device is connected.
     */
    public final void updateMenuItemState() {
        Toolbar menuToolbar = toolbar;
        // Throws if called before onCreateView has assigned the toolbar.
        if (menuToolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        MenuItem next = menuToolbar.getMenu().findItem(com.esri.fieldmaps.beta.R.id.next);
        // A null item means the menu has not been inflated yet or has no next entry, and the
        // enabled state is then left as it is.
        if (next != null) {
            DeviceAdapter currentAdapter = adapter;
            if (currentAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            List currentList = currentAdapter.getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList, "adapter.currentList");
            boolean anyConnected = false;
            for (Object element : currentList) {
                // Comparing with Boolean.TRUE treats null and false as not connected. Example:
                // values [false, null, true] enable next at the third item and stop the scan; an
                // empty list or [false, null] leaves it disabled.
                if (Intrinsics.areEqual(((LocationProviderType) element).getConnectedState().getValue(), Boolean.TRUE)) {
                    anyConnected = true;
                    break;
                }
            }
            next.setEnabled(anyConnected);
        }
    }

    /**
     * Adapter for the list of devices that can be added.
     */
    public final class DeviceAdapter extends BaseListAdapter<LocationProviderType> {
        public DeviceAdapter() {
            // Built in onCreateView because getViewLifecycleOwner throws IllegalStateException
            // when the fragment has no view, so constructing the adapter earlier would fail.
            super(AddGpsDeviceFragment.this.getViewLifecycleOwner(), 2);
        }

        @Override
        public final int getItemLayoutId(int viewType) {
            // Every row uses the same item layout, whatever viewType is passed.
            return com.esri.fieldmaps.beta.R.layout.add_gps_device_item;
        }
    }

    /**
     * Callback for the pairing result event.
     */
    private static final class NoOpCallback extends Lambda<Unit> implements Function1<Unit, Unit> {
        /**
         * One shared instance serves every observer, since the callback keeps no state.
         */
        public static final NoOpCallback INSTANCE = new NoOpCallback();

        NoOpCallback() {
            super(1);
        }

        @Override
        public final Unit invoke(Unit result) {
            Intrinsics.checkNotNullParameter(result, "it");
            // Runs on each pairingResult event and opens the app settings through
            // PermissionHelper, ignoring the Unit payload.
            PermissionHelper.INSTANCE.openAppSettings();
            return Unit.INSTANCE;
        }
    }

    /**
     * Supplies the fragment itself.
     */
    private static final class FragmentProvider extends Lambda implements Function0 {
        final Fragment fragment;

        FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return fragment;
        }
    }

    /**
     * Supplies the fragment as the view model store owner.
     */
    private static final class OwnerProvider extends Lambda implements Function0 {
        final Function0 supplier;

        OwnerProvider(FragmentProvider supplier) {
            super(0);
            this.supplier = supplier;
        }

        @Override
        public final Object invoke() {
            // A Fragment is a ViewModelStoreOwner, so this cast holds for the FragmentProvider the
            // constructor passes in.
            return (ViewModelStoreOwner) supplier.invoke();
        }
    }

    /**
     * Supplies the view model store of the owner.
     */
    private static final class OwnerStoreProvider extends Lambda implements Function0 {
        final Lazy owner;

        OwnerStoreProvider(Lazy owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object invoke() {
            // Hands the shared owner Lazy and a label string to ViewModelStoreHelper, tying the
            // store to the same owner that the extras and factory use.
            return ViewModelStoreHelper.viewModelStoreOf(owner, "owner.viewModelStore");
        }
    }

    /**
     * Supplies the owner's view model creation extras, or empty extras if it has none.
     */
    private static final class OwnerExtrasProvider extends Lambda implements Function0 {
        final Lazy owner;

        OwnerExtrasProvider(Lazy owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object invoke() {
            // Resolving the Lazy creates the owner on first use; later calls reuse it.
            ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) owner.getValue());
            boolean hasDefault = storeOwner instanceof HasDefaultViewModelProviderFactory;
            CreationExtras extras = null;
            HasDefaultViewModelProviderFactory factoryOwner;
            if (hasDefault) {
                factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
            } else {
                factoryOwner = null;
            }
            if (factoryOwner != null) {
                extras = factoryOwner.getDefaultViewModelCreationExtras();
            }
            // Never returns null: an owner without default extras, or with null extras, yields
            // CreationExtras.Empty; a Fragment owner supplies its own.
            return extras == null ? CreationExtras.Empty.INSTANCE : extras;
        }
    }

    /**
     * Supplies the owner's view model factory, falling back to the fragment's default factory.
     */
    private static final class OwnerFactoryProvider extends Lambda implements Function0 {
        final Fragment fragment;
        final Lazy owner;

        OwnerFactoryProvider(Fragment fragment, Lazy owner) {
            super(0);
            this.fragment = fragment;
            this.owner = owner;
        }

        @Override
        public final Object invoke() {
            ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) owner.getValue());
            HasDefaultViewModelProviderFactory factoryOwner;
            if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
            } else {
                factoryOwner = null;
            }
            ViewModelProvider.Factory factory;
            // The owner's factory is fetched only when the owner implements the interface; a
            // missing interface or a null factory both fall back to the fragment's default
            // factory.
            if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                factory = fragment.getDefaultViewModelProviderFactory();
            }
            // Enforces the Kotlin non-null contract; the string is only the message of the
            // exception thrown on null.
            Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
            return factory;
        }
    }

    /**
     * Supplies the view model store of the hosting activity.
     */
    private static final class ActivityStoreProvider extends Lambda implements Function0 {
        final Fragment fragment;

        ActivityStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            // Delegates to FragmentUtilsKt.requireViewModelStore with this fragment and a label
            // string.
            return FragmentUtilsKt.requireViewModelStore(fragment, "requireActivity().viewModelStore");
        }
    }

    /**
     * Supplies the view model creation extras of the hosting activity.
     */
    private static final class ActivityExtrasProvider extends Lambda implements Function0 {
        final Fragment fragment;

        ActivityExtrasProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // this provider must run only while it is.
            return fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }

    /**
     * Supplies the view model factory of the hosting activity.
     */
    private static final class ActivityFactoryProvider extends Lambda implements Function0 {
        final Fragment fragment;

        ActivityFactoryProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            // Uses the activity's default factory, matching the activity store and extras above,
            // so the view model is built as it would be for the activity itself.
            return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
