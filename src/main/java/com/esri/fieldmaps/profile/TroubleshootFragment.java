/*
 * Shows the troubleshoot screen, binding its layout to an EventViewModel scoped to this fragment.
 * The constructor only builds a lazy, and the view model is fetched or created on first read from
 * the fragment's own ViewModelStore through the producer classes in this package. onCreateView
 * inflates the layout, wires the view model's event that opens the logs screen and makes the
 * toolbar navigate up.
 */
package com.esri.fieldmaps.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import com.esri.fieldmaps.beta.R;

import app.databinding4.TroubleshootFragmentBinding;

import app.dialog.host.EventKt;

import app.ui.util.FragmentExtensions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.profile.EventViewModel;


public final class TroubleshootFragment extends Fragment {
    public static final int INITIAL_INDEX;
    /**
     * Read this on the main thread only, because the owner lazy behind it uses
     * LazyThreadSafetyMode.NONE, which does no locking.
     */
    public final kotlin.Lazy viewModel$delegate;

    static {
        INITIAL_INDEX = 0;
    }

    public TroubleshootFragment() {
        TroubleshootOwner ownerProducer = new TroubleshootOwner(this);
        // The store, extras and factory producers share this one lazy owner, so the owner is
        // resolved once and all three see the same object.
        Lazy lazyOwner$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TroubleshootStoreOwner(ownerProducer));
        viewModel$delegate = (kotlin.Lazy) FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(EventViewModel.class),
                new TroubleshootViewModelStore(lazyOwner$delegate), new TroubleshootCreationExtras(lazyOwner$delegate),
                new TroubleshootFactory(this, lazyOwner$delegate));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false: the container only supplies layout parameters, and the fragment
        // manager attaches the returned root.
        TroubleshootFragmentBinding binding = (TroubleshootFragmentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.troubleshoot_fragment, group, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        binding.setViewModel((EventViewModel) viewModel$delegate.getValue());
        // Ties bound LiveData to the view's lifecycle, so updates stop when the view is destroyed
        // even if the fragment itself lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Opens the logs screen whenever the view model raises its event
        final class LogsObserver extends Lambda implements Function1 {
            public LogsObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((Unit) o, "it");
                NavController navController = androidx.navigation.fragment.FragmentKt.findNavController(TroubleshootFragment.this);
                // The action must be reachable from the current destination in the navigation
                // graph, or navigate throws.
                navController.navigate(new ActionOnlyNavDirections(R.id.action_troubleshoot_fragment_to_logs_fragment));
                return Unit.INSTANCE;
            }
        }
        EventKt.observeEvent(((EventViewModel) viewModel$delegate.getValue()).events, getViewLifecycleOwner(),
                new LogsObserver());
        binding.toolbar.setNavigationOnClickListener(view -> androidx.navigation.fragment.FragmentKt.findNavController(this).navigateUp());
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
