/*
 * Builds a developer settings screen bound to a view model scoped to this fragment. The view model
 * is created lazily through a chain of providers. FragmentProvider yields the fragment,
 * OwnerProvider casts it to a ViewModelStoreOwner inside one lazy, and the store, extras and
 * factory providers all read that same lazy. onCreateView inflates the binding, attaches the view
 * model and the view lifecycle, wires the toolbar and row clicks, observes the busy state, and
 * turns two event streams of dialog requests into prompts.
 */
package com.esri.fieldmaps.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.browse.MenuItemClickListener;
import app.databinding4.SettingsLayoutBinding;
import app.dialog.DialogRequest;
import app.dialog.host.EventKt;
import app.editmultiple.ActionClickListener;
import app.mapdownload.LiveDataDispatcher;
import app.profile.AppSettingsViewModel;
import app.util.AppUtils;

import com.esri.arcgisruntime.internal.security.ViewClickListener;
import com.esri.fieldmaps.beta.R;

import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DeveloperSettingsFragment extends Fragment {

  public static final int defaultIndex = 0;

  public final kotlin.Lazy viewModel;

  public DeveloperSettingsFragment() {
    FragmentProvider fragmentProvider = new FragmentProvider(this);
    // LazyThreadSafetyMode.NONE takes no lock, so the owner must be resolved on a single thread.
    // The three providers below share this one lazy, so the store, extras and factory all come
    // from the same owner.
    kotlin.Lazy ownerLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
    // Nothing is created here. The view model is built on the first getValue, which has to come
    // after the fragment is attached.
    this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(AppSettingsViewModel.class),
            new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(ownerLazy),
            new FactoryProvider(this, ownerLazy)
    );
  }

  /**
   * The first call creates the view model, and every later call returns that same instance, cast
   * from the untyped lazy.
   */
  public final AppSettingsViewModel getViewModel() {
    return (AppSettingsViewModel) this.viewModel.getValue();
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToParent is false because the fragment framework adds the returned root to the
    // container itself. Attaching here as well would make the view's parent conflict.
    SettingsLayoutBinding binding = (SettingsLayoutBinding) ViewDataBinding.inflateInternal(
            inflater, R.layout.developer_settings_fragment, container, false, null);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
    binding.setViewModel(getViewModel());

    // Data binding needs a lifecycle owner for the layout's LiveData expressions to update. Using
    // the view lifecycle stops those updates once the view is destroyed, even if the fragment
    // itself lives on.
    binding.setLifecycleOwner(getViewLifecycleOwner());

    // set navigation for back buttons
    ActionClickListener navListener = new ActionClickListener(this, 4);
    binding.toolbar.setNavigationOnClickListener(navListener);

    // The busy observer is bound to the view lifecycle, so it stops when the view is destroyed.
    getViewModel().isBusy.observe(getViewLifecycleOwner(), new LiveDataDispatcher(
            this, 8
    ));

    final class NavigationPromptHandler extends Lambda implements Function1 {
      public NavigationPromptHandler() {
        super(1);
      }

      @Override
      public final Object invoke(Object o) {
        DialogRequest prompt = (DialogRequest) o;
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        AppUtils.showSingleLineInputPrompt(DeveloperSettingsFragment.this, prompt);
        return Unit.INSTANCE;
      }
    }
    // navigationEventState and errorEventState are handled the same way: each DialogRequest is
    // shown through AppUtils.showSingleLineInputPrompt with this fragment as host.
    EventKt.observeEvent(getViewModel().navigationEventState, getViewLifecycleOwner(), new NavigationPromptHandler());

    final class ErrorPromptHandler extends Lambda implements Function1 {
      public ErrorPromptHandler() {
        super(1);
      }

      @Override
      public final Object invoke(Object o) {
        DialogRequest prompt = (DialogRequest) o;
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        AppUtils.showSingleLineInputPrompt(DeveloperSettingsFragment.this, prompt);
        return Unit.INSTANCE;
      }
    }
    EventKt.observeEvent(getViewModel().errorEventState, getViewLifecycleOwner(), new ErrorPromptHandler());

    MenuItemClickListener clickListener = new MenuItemClickListener(11, this);
    binding.locationSharingRow.setOnClickListener(clickListener);

    ViewClickListener secondaryListener = new ViewClickListener(this, 10);
    binding.signInRow.setOnClickListener(secondaryListener);

    // mRoot is the inflated layout's root view. It is what the fragment manager places in the
    // container.
    View view = binding.mRoot;
    Intrinsics.checkNotNullExpressionValue(view, "binding.root");
    return view;
  }

    /** Read by the shared click handlers before they act (the value the compiled companion starts with). */
    public static final int initMarker = 0;
}
