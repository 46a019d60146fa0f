package com.esri.fieldmaps.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.n_2;
import androidx.lifecycle.a1_2;

import app.browse.MenuItemClickListener;
import app.databinding4.SettingsLayoutBinding;
import app.dialog.DialogRequest;
import app.dialog.host.EventKt;
import app.editmultiple.ActionClickListener;
import app.mapdownload.LiveDataDispatcher;
import app.profile.AppSettingsViewModel;
import app.util.AppUtils;

import com.esri.arcgisruntime.internal.security.t_2;
import com.esri.fieldmaps.beta.R;

import od.g_2;
import od.q_2;

import yd.l_2;

import za.f6_2;

import zd.j_2;
import zd.k_2;
import zd.y_2;

/**
 * Developer settings screen. It uses an AppSettingsViewModel scoped to this fragment and shows the
 * prompts that view model requests.
 */
public final class DeveloperSettingsFragment extends n_2 {

  public static final int defaultIndex = 0;

  public final a1_2 viewModel;

  public DeveloperSettingsFragment() {
    FragmentProvider fragmentProvider = new FragmentProvider(this);
    // One lazy owner is shared by the store, extras and factory providers, so all three resolve
    // against the same owner.
    od.e_2 ownerLazy = od.f.a(g_2.NONE, new OwnerProvider(fragmentProvider));
    this.viewModel = f6_2.f(
            this, y_2.a(AppSettingsViewModel.class),
            new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(ownerLazy),
            new FactoryProvider(this, ownerLazy)
    );
  }

  public final AppSettingsViewModel getViewModel() {
    // The view model is created on the first call, not in the constructor.
    return (AppSettingsViewModel) this.viewModel.getValue();
  }

  @Override
  public final View I(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    j_2.e(inflater, "inflater");
    // The layout is inflated without attaching it to the container. The returned root becomes this
    // fragment's view.
    SettingsLayoutBinding binding = (SettingsLayoutBinding) ViewDataBinding.p(
            inflater, R.layout.developer_settings_fragment, container, false, null);
    j_2.d(binding, "inflate(inflater, container, false)");
    binding.setViewModel(getViewModel());

    binding.y(w());

    // set navigation for back buttons
    ActionClickListener navListener = new ActionClickListener(this, 4);
    binding.toolbar.setNavigationOnClickListener(navListener);

    getViewModel().isBusy.e(w(), new LiveDataDispatcher(
            this, 8
    ));

    // Navigation and error events are handled the same way: each request is shown as a single-line
    // input prompt.
    final class NavigationPromptHandler extends k_2 implements l_2 {
      public NavigationPromptHandler() {
        super(1);
      }

      @Override
      public final Object j(Object o) {
        DialogRequest prompt = (DialogRequest) o;
        j_2.e(prompt, "prompt");
        AppUtils.showSingleLineInputPrompt(DeveloperSettingsFragment.this, prompt);
        return q_2.a;
      }
    }
    EventKt.observeEvent(getViewModel().navigationEventState, w(), new NavigationPromptHandler());

    final class ErrorPromptHandler extends k_2 implements l_2 {
      public ErrorPromptHandler() {
        super(1);
      }

      @Override
      public final Object j(Object o) {
        DialogRequest prompt = (DialogRequest) o;
        j_2.e(prompt, "prompt");
        AppUtils.showSingleLineInputPrompt(DeveloperSettingsFragment.this, prompt);
        return q_2.a;
      }
    }
    EventKt.observeEvent(getViewModel().errorEventState, w(), new ErrorPromptHandler());

    MenuItemClickListener clickListener = new MenuItemClickListener(11, this);
    // The primary and secondary buttons get separate listeners, each bound to this fragment.
    binding.primaryButton.setOnClickListener(clickListener);

    t_2 secondaryListener = new t_2(this, 10);
    binding.secondaryButton.setOnClickListener(secondaryListener);

    // The binding root is the view returned to the fragment.
    View view = binding.m;
    j_2.d(view, "binding.root");
    return view;
  }
}
