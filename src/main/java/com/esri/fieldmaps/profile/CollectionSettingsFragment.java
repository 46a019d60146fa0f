/*
 * Adds navigation to a settings screen. After the parent builds the view, three click events from
 * the view model are observed for the view's lifetime, and each one sends the nav controller to a
 * different settings destination: accuracy, averaging or streaming. Before the view is returned,
 * the toolbar is given a back arrow.
 */
package com.esri.fieldmaps.profile;

import androidx.navigation.NavController;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.host.EventKt;

import app.profile.SettingsConstants;
import app.util.AppUtils;

import com.esri.fieldmaps.beta.R;
import com.google.android.material.appbar.MaterialToolbar;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CollectionSettingsFragment extends app.profile.CollectionSettingsFragment {
  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // The parent must build the view first, because the toolbar lookup below searches this view.
    // The view model used for the events also comes from the parent.
    View createdView = super.onCreateView(inflater, container, savedInstanceState);

    // handle requests to navigate to the app accuracy settings.
    final class AccuracyNavigation extends Lambda implements Function1 {
      public AccuracyNavigation() {
        super(1);
      }

      @Override
      public final Object invoke(Object event) {
        Intrinsics.checkNotNullParameter((Unit) event, "it");
        // The nav controller is looked up each time an event fires rather than cached. The lookup
        // throws if the fragment is no longer inside a navigation host.
        NavController navController = androidx.navigation.fragment.FragmentKt.findNavController(CollectionSettingsFragment.this);
        SettingsConstants.Companion.getClass();
        // ActionOnlyNavDirections carries only the action id and passes no arguments. The action
        // must be reachable from the current destination, or navigate throws
        // IllegalArgumentException.
        navController.navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.action_collection_settings_to_accuracy_settings));

        return Unit.INSTANCE;
      }
    }
    // Bound to the view lifecycle owner, so the observer is removed when the view is destroyed and
    // registered again on the next onCreateView. This avoids duplicate navigations after a view is
    // recreated.
    EventKt.observeEvent(getViewModel().accuracyClicked, getViewLifecycleOwner(), new AccuracyNavigation());

    // handle requests to navigate to the app accuracy averaging settings.
    final class AveragingNavigation extends Lambda implements Function1 {
      public AveragingNavigation() {
        super(1);
      }

      @Override
      public final Object invoke(Object event) {
        Intrinsics.checkNotNullParameter((Unit) event, "it");
        NavController navController = androidx.navigation.fragment.FragmentKt.findNavController(CollectionSettingsFragment.this);
        SettingsConstants.Companion.getClass();
        navController.navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.action_collection_settings_to_averaging_settings));

        return Unit.INSTANCE;
      }
    }
    // Same pattern as the accuracy handler, but for the averaging destination.
    EventKt.observeEvent(getViewModel().averagingClicked, getViewLifecycleOwner(), new AveragingNavigation());

    // handle requests to navigate to the app streaming settings.
    final class StreamingNavigation extends Lambda implements Function1 {
      public StreamingNavigation() {
        super(1);
      }

      @Override
      public final Object invoke(Object event) {
        Intrinsics.checkNotNullParameter((Unit) event, "it");
        NavController navController = androidx.navigation.fragment.FragmentKt.findNavController(CollectionSettingsFragment.this);
        SettingsConstants.Companion.getClass();
        navController.navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.action_collection_settings_to_streaming_settings));

        return Unit.INSTANCE;
      }
    }
    // Same pattern again, for the streaming destination.
    EventKt.observeEvent(getViewModel().streamingClicked, getViewLifecycleOwner(), new StreamingNavigation());

    // ensure toolbar has back icon.
    MaterialToolbar toolbar = createdView.findViewById(R.id.toolbar);
    // The findViewById result is not null-checked, so the layout must contain R.id.toolbar or this
    // line throws NullPointerException.
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back);

    return createdView;
  }
}
