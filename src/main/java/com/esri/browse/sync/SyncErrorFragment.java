/*
 * Shows a dialog listing sync errors, backed by a view model that is built lazily from the
 * navigation arguments. The view-model lazy gets its store and creation extras through getters
 * that each lazily wrap this fragment, and gets its factory from the inner provider, which reads
 * the arguments through the cached NavArgsLazy. onCreate sets the style, onCreateDialog adds
 * window animations, and onCreateView binds the view model, fills the list and wires the toolbar.
 */
package com.esri.browse.sync;

import androidx.navigation.NavArgsLazy;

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
import androidx.fragment.app.DialogFragment;
import kotlin.Lazy;
import androidx.recyclerview.widget.ListAdapter;

import app.browse.MenuItemClickListener;
import app.databinding3.SyncErrorFragmentBinding;
import app.dispatch.DispatchingListener;
import app.syncerror.SyncErrorFragmentArgs;
import app.syncerror.SyncErrorItem;
import app.syncerror.SyncErrorViewModel;
import app.syncerror.SyncErrorViewModelFactory;
import app.dialog.host.BaseListAdapter;

import kotlin.jvm.functions.Function0;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SyncErrorFragment extends DialogFragment {

    /**
     * Nothing is built until the first getValue(); the two NONE-mode lazies are separate, do no
     * locking, and both resolve to this fragment, one for the store and one for extras.
     */
    public final Lazy viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(SyncErrorViewModel.class),
            new ViewModelStoreGetter(kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerGetter(new FragmentGetter(this)))),
            new DefaultViewModelFactoryGetter(kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerGetter(new FragmentGetter(this)))),
            new ViewModelFactoryProvider());

    /**
     * Arguments are parsed on the first getValue() and cached; reading them while the fragment has
     * no arguments throws IllegalStateException.
     */
    public final NavArgsLazy args = new NavArgsLazy<>(
            Reflection.getOrCreateKotlinClass(SyncErrorFragmentArgs.class), new FragmentArgumentsGetter(this));

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The style is set before super.onCreate, and so before onCreateDialog builds the dialog
        // that uses it.
        setStyle(1, com.esri.fieldmaps.beta.R.style.DialogFragmentTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // With no window the default animations stay; otherwise the window's attribute object is
        // changed in place before the dialog is shown.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window != null ? window.getAttributes() : null;
        if (layoutParams != null) {
            layoutParams.windowAnimations = com.esri.fieldmaps.beta.R.style.DialogAnimationUpDown;
        }
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        SyncErrorFragmentBinding binding = SyncErrorFragmentBinding.inflate(inflater, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
        // Tying the binding to the view lifecycle lets bound observers stop when the view is
        // destroyed, even while the fragment remains.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // This first getValue() creates or fetches the view model; the factory needs the fragment
        // attached to reach the activity's application.
        binding.setViewModel((SyncErrorViewModel) viewModel.getValue());
        ListAdapter adapter = new SyncErrorAdapter();
        adapter.submitList(((SyncErrorViewModel) viewModel.getValue()).items);
        binding.errorList.setAdapter(adapter);
        Toolbar toolbar = binding.toolbar;
        toolbar.inflateMenu(com.esri.fieldmaps.beta.R.menu.share_menu);
        toolbar.setNavigationOnClickListener(new MenuItemClickListener(2, this));
        toolbar.setOnMenuItemClickListener(new DispatchingListener(this, 8));
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    public final SyncErrorFragmentArgs getArgs() {
        return (SyncErrorFragmentArgs) args.getValue();
    }


    public final class SyncErrorAdapter extends BaseListAdapter<SyncErrorItem> {
        public SyncErrorAdapter() {
            // getViewLifecycleOwner() throws IllegalStateException when no view lifecycle exists,
            // so this adapter can only be built from onCreateView onward.
            super(SyncErrorFragment.this.getViewLifecycleOwner(), 2);
        }

        // Every row uses the same item layout.
        @Override
        public final int getItemLayoutId(int position) {
            return com.esri.fieldmaps.beta.R.layout.sync_error_item;
        }
    }

    // Builds the view model factory from the fragment's navigation arguments.
    private final class ViewModelFactoryProvider extends Lambda implements Function0 {

        ViewModelFactoryProvider() {
            super(0);
        }

        /**
         * Runs only when the view-model lazy needs a factory; requireActivity() throws if the
         * fragment is not attached.
         */
        @Override
        public final Object invoke() {
            SyncErrorFragment thisFragment = SyncErrorFragment.this;
            Application application2 = thisFragment.requireActivity().getApplication();
            Intrinsics.checkNotNullExpressionValue(application2, "requireActivity().application");
            String parentTitleTmp = thisFragment.getArgs().parentTitle;
            String itemIdTmp = thisFragment.getArgs().itemId;
            String areaTitleTmp = thisFragment.getArgs().areaTitle;
            String headerTmp = thisFragment.getArgs().header;
            String errorsTmp = thisFragment.getArgs().errors;
            // All five values are Strings passed by position, so a swapped order would still
            // compile but give the view model the wrong fields.
            SyncErrorViewModelFactory factory = new SyncErrorViewModelFactory(application2, parentTitleTmp, itemIdTmp, areaTitleTmp, headerTmp, errorsTmp);
            return factory;
        }
    }
}
