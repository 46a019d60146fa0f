/*
 * Shows cellular data settings in a full-screen fragment whose layout is bound to a
 * CellularSettingsViewModel kept in this fragment's own store. The constructor only prepares the
 * lazy view model; creation happens when onCreateView first reads it. From then on the binding
 * follows the view's lifecycle. The toolbar's navigation listener is the only listener set here,
 * so any other behaviour comes from the layout's bindings and the view model.
 */
package com.esri.fieldmaps.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.browse.MenuItemClickListener;
import app.browse.ViewModelStoreHelper;

import app.databinding4.SettingsBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.profile.CellularSettingsViewModel;


/**
 * Fragment to configure cellular data settings
 */
public final class CellularDataSettingsFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created on the first getValue in onCreateView and kept in this fragment's own store.
     */
    public final kotlin.Lazy cellularViewModel;

    public CellularDataSettingsFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // One Lazy owner shared by the store, extras and factory providers; NONE mode means it is
        // not synchronised, so it must be resolved from a single thread.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        cellularViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(CellularSettingsViewModel.class),
                new OwnerStoreProvider(owner),
                new OwnerExtrasProvider(owner),
                new OwnerFactoryProvider(this, owner)
        );
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        SettingsBinding binding = (SettingsBinding) ViewDataBinding.inflateInternal(inflater,
                com.esri.fieldmaps.beta.R.layout.cellular_data_settings, container, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");

        // This first read of the Lazy creates the view model.
        CellularSettingsViewModel settingsModel = (CellularSettingsViewModel) cellularViewModel.getValue();
        binding.setViewModel(settingsModel);


        // Without a lifecycle owner, LiveData used in the layout would not update the views.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.toolbar.setNavigationOnClickListener(new MenuItemClickListener(10, this));

        return binding.getRoot();
    }

    /**
     * Supplies the fragment itself.
     */
    private static final class FragmentProvider extends Lambda implements Function0 {
        final Fragment fragment;

        @Override
        public final Object invoke() {
            return fragment;
        }

        FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Supplies the fragment as the view model store owner.
     */
    private static final class OwnerProvider extends Lambda implements Function0 {
        final Function0 supplier;

        @Override
        public final Object invoke() {
            // A Fragment is a ViewModelStoreOwner, so this cast holds for the FragmentProvider the
            // constructor passes in.
            return (ViewModelStoreOwner) supplier.invoke();
        }

        OwnerProvider(FragmentProvider supplier) {
            super(0);
            this.supplier = supplier;
        }
    }

    /**
     * Supplies the view model store of the owner.
     */
    private static final class OwnerStoreProvider extends Lambda implements Function0 {
        final Lazy owner;

        @Override
        public final Object invoke() {
            // Hands the shared owner Lazy and a label string to ViewModelStoreHelper, tying the
            // store to the same owner that the extras and factory use.
            return ViewModelStoreHelper.viewModelStoreOf(owner, "owner.viewModelStore");
        }

        OwnerStoreProvider(Lazy owner) {
            super(0);
            this.owner = owner;
        }
    }

    /**
     * Supplies the owner's view model creation extras, or empty extras if it has none.
     */
    private static final class OwnerExtrasProvider extends Lambda implements Function0 {
        final Lazy owner;

        @Override
        public final Object invoke() {
            // Resolving the Lazy creates the owner on first use; later reads return the cached
            // fragment.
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
            // Never returns null: missing or null default extras become CreationExtras.Empty.
            return extras == null ? CreationExtras.Empty.INSTANCE : extras;
        }

        OwnerExtrasProvider(Lazy owner) {
            super(0);
            this.owner = owner;
        }
    }

    /**
     * Supplies the owner's view model factory, falling back to the fragment's default factory.
     */
    private static final class OwnerFactoryProvider extends Lambda implements Function0 {
        final Fragment fragment;
        final Lazy owner;

        @Override
        public final Object invoke() {
            ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) owner.getValue());
            HasDefaultViewModelProviderFactory hasDefault;
            if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                hasDefault = (HasDefaultViewModelProviderFactory) storeOwner;
            } else {
                hasDefault = null;
            }
            ViewModelProvider.Factory defaultFactory;
            // The owner's own factory wins when the owner implements the interface and returns
            // one; otherwise the fragment's default factory is used, and the check after this
            // throws if that is still null.
            if (hasDefault == null || (defaultFactory = hasDefault.getDefaultViewModelProviderFactory()) == null) {
                defaultFactory = fragment.getDefaultViewModelProviderFactory();
            }
            Intrinsics.checkNotNullExpressionValue(defaultFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
            return defaultFactory;
        }

        OwnerFactoryProvider(Fragment fragment, Lazy owner) {
            super(0);
            this.fragment = fragment;
            this.owner = owner;
        }

    }

}
