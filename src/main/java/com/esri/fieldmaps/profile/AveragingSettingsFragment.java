/*
 * Shows averaging settings in a dialog whose layout is bound to an AveragingViewModel kept in this
 * dialog fragment's own store. The constructor builds the view model lazily from one owner Lazy
 * that the store, extras and factory providers all resolve, and the instance is created when
 * onCreateView first reads it. onCreate sets the dialog style before the dialog exists.
 * onCreateView then wires the positive and negative buttons to click handlers that are given this
 * fragment.
 */
package com.esri.fieldmaps.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.browse.ViewModelStoreHelper;

import com.esri.arcgisruntime.internal.security.ViewClickHandler;

import app.databinding4.DialogInputBinding;

import app.editmultiple.ActionClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.profile.AveragingViewModel;


public final class AveragingSettingsFragment extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Lazy handle to AveragingViewModel kept in this fragment's own store, so it lasts as long as
     * that store and is created on first read.
     */
    public final kotlin.Lazy settingsViewModel;

    public AveragingSettingsFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // All three providers share this Lazy, so they resolve one owner; NONE mode skips locking,
        // so the owner must be resolved from a single thread.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        settingsViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AveragingViewModel.class),
                new OwnerStoreProvider(owner), new OwnerExtrasProvider(owner), new OwnerFactoryProvider(this, owner));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Style 1 is DialogFragment.STYLE_NO_TITLE; setStyle must run before the dialog is
        // created, which happens after onCreate, so calling it here takes effect.
        setStyle(1, com.esri.fieldmaps.beta.R.style.MaterialAlertDialogStyle);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passes null as the parent, so the root's layout params are not built against any
        // container; attachToRoot is false and the dialog hosts the returned view.
        DialogInputBinding binding = (DialogInputBinding) ViewDataBinding.inflateInternal(inflater,
                com.esri.fieldmaps.beta.R.layout.averaging_settings_fragment, null, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");

        // Without a lifecycle owner, LiveData used in the layout would not update the views.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The first read of the Lazy creates the view model in this fragment's store.
        binding.setViewModel((AveragingViewModel) settingsViewModel.getValue());

        binding.positiveButton.setOnClickListener(new ActionClickListener(this, 3));
        binding.negativeButton.setOnClickListener(new ViewClickHandler(this, 9));

        return binding.getRoot();
    }

    /**
     * Supplies the fragment itself.
     */
    private static final class FragmentProvider extends Lambda implements Function0 {
        final Fragment fragment;

        @Override
        public final Object invoke() {
            return this.fragment;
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
            // A DialogFragment is a ViewModelStoreOwner, so this cast holds for the supplier the
            // constructor passes in.
            return (ViewModelStoreOwner) this.supplier.invoke();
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
            return ViewModelStoreHelper.viewModelStoreOf(this.owner, "owner.viewModelStore");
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
            // Resolving the Lazy creates the owner on first use; later calls return the cached
            // fragment.
            ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) this.owner.getValue());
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
            // CreationExtras.Empty; a fragment owner supplies its own.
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
            ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) this.owner.getValue());
            HasDefaultViewModelProviderFactory factoryOwner;
            if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
            } else {
                factoryOwner = null;
            }
            ViewModelProvider.Factory factory;
            // The fragment's default factory is used when the owner lacks the interface or reports
            // no factory; the check after this throws with the given message if the result is
            // still null.
            if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                factory = this.fragment.getDefaultViewModelProviderFactory();
            }
            Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
            return factory;
        }

        OwnerFactoryProvider(Fragment fragment, Lazy owner) {
            super(0);
            this.fragment = fragment;
            this.owner = owner;
        }

    }

}
