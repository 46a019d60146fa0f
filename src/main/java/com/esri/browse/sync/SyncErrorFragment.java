package com.esri.browse.sync;

import a2.g_2;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.n_2;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.u_2;

import app.browse.MenuItemClickListener;
import databinding.SyncErrorFragmentBinding;
import app.dispatch.DispatchingListener;
import app.syncerror.SyncErrorFragmentArgs;
import app.syncerror.SyncErrorItem;
import app.syncerror.SyncErrorViewModel;
import app.syncerror.SyncErrorViewModelFactory;
import ui.LocationProviderManager;

import kotlin.jvm.functions.Function0;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SyncErrorFragment extends n_2 {

    /**
     * Store, default extras and factory all come from this fragment. The factory reads the
     * navigation arguments, so they must be present when the view model is created.
     */
    public final ViewModelLazy viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(SyncErrorViewModel.class),
            new ViewModelStoreGetter(kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerGetter(new FragmentGetter(this)))),
            new DefaultViewModelFactoryGetter(kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerGetter(new FragmentGetter(this)))),
            new ViewModelFactoryProvider());

    /**
     * Reading args throws IllegalStateException when the fragment has no argument bundle.
     */
    public final g_2 args = new g_2<>(
            Reflection.getOrCreateKotlinClass(SyncErrorFragmentArgs.class), new FragmentArgumentsGetter(this));

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void H(Bundle savedInstanceState) {
        k0(1, com.esri.fieldmaps.beta.R.style.DialogFragmentTheme);
        super.H(savedInstanceState);
    }

    @Override
    public final Dialog i0(Bundle savedInstanceState) {
        Dialog dialog = super.i0(savedInstanceState);
        Window window = dialog.getWindow();
        // Dialog.getWindow can return null, so the animation style is only set when a window and
        // its attributes exist.
        WindowManager.LayoutParams layoutParams = window != null ? window.getAttributes() : null;
        if (layoutParams != null) {
            layoutParams.windowAnimations = com.esri.fieldmaps.beta.R.style.DialogAnimationUpDown;
        }
        return dialog;
    }

    @Override
    public final View I(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and not attached; the binding's root is what gets returned as
        // the view.
        SyncErrorFragmentBinding binding = (SyncErrorFragmentBinding) ViewDataBinding.p(inflater, com.esri.fieldmaps.beta.R.layout.sync_error_fragment, null, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
        binding.y(w());
        binding.setViewModel((SyncErrorViewModel) viewModel.getValue());
        u_2 adapter = new SyncErrorAdapter();
        // Rows come from the same view model instance that the layout binds to.
        adapter.o(((SyncErrorViewModel) viewModel.getValue()).items);
        binding.errorList.setAdapter(adapter);
        Toolbar toolbar = binding.toolbar;
        toolbar.k(com.esri.fieldmaps.beta.R.menu.share_menu);
        toolbar.setNavigationOnClickListener(new MenuItemClickListener(2, this));
        toolbar.setOnMenuItemClickListener(new DispatchingListener(this, 8));
        View root = binding.m;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    public final SyncErrorFragmentArgs getArgs() {
        return (SyncErrorFragmentArgs) args.getValue();
    }


    public final class SyncErrorAdapter extends LocationProviderManager<SyncErrorItem> {
        public SyncErrorAdapter() {
            super(SyncErrorFragment.this.w(), 2);
        }

        // Every row uses the same item layout.
        @Override
        public final int e(int position) {
            return com.esri.fieldmaps.beta.R.layout.sync_error_item;
        }
    }

    // Builds the view model factory from the fragment's navigation arguments.
    private final class ViewModelFactoryProvider extends Lambda implements Function0 {

        ViewModelFactoryProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // All five strings come from getArgs. If the bundle is missing, getArgs throws before
            // any factory is built.
            SyncErrorFragment thisFragment = SyncErrorFragment.this;
            Application application2 = thisFragment.requireActivity().getApplication();
            Intrinsics.checkNotNullExpressionValue(application2, "requireActivity().application");
            String parentTitleTmp = thisFragment.getArgs().parentTitle;
            String itemIdTmp = thisFragment.getArgs().itemId;
            String areaTitleTmp = thisFragment.getArgs().areaTitle;
            String headerTmp = thisFragment.getArgs().header;
            String errorsTmp = thisFragment.getArgs().errors;
            SyncErrorViewModelFactory factory = new SyncErrorViewModelFactory(application2, parentTitleTmp, itemIdTmp, areaTitleTmp, headerTmp, errorsTmp);
            return factory;
        }
    }
}
