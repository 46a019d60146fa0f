/*
 * Shows the collection settings screen as a dialog. It reuses the parent fragment's view and view
 * model and adds navigation for three one-shot click events, leading to the accuracy, averaging
 * and streaming settings destinations. The dialog window also gets an up-down animation. Each
 * event is observed on the view lifecycle, so navigation stops once the view is gone.
 */
package com.esri.fieldmaps.editing;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.ActionOnlyNavDirections;

import androidx.navigation.fragment.NavHostFragment;
import app.profile.CollectionSettingsFragment;
import app.dialog.host.EventKt;

import com.esri.fieldmaps.beta.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CollectionSettingsDialogFragment extends CollectionSettingsFragment {

	public CollectionSettingsDialogFragment() {
		super();
	}

	@Override public final void onCreate(Bundle savedInstanceState) {
		// The style is set before super.onCreate so it is already in place when the dialog is
		// built.
		setStyle(1, R.style.DialogFragmentTheme);
		super.onCreate(savedInstanceState);
	}

	@Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The parent builds the view and binds the view model; this override only adds observers
		// and then returns that same view.
		var defaultView = super.onCreateView(inflater, container, savedInstanceState);
		// Each opener ignores the event value and navigates with the current nav controller; if
		// the current destination does not have the action, navigate throws an
		// IllegalArgumentException.
		final class AccuracySettingsOpener extends Lambda implements Function1 {
			AccuracySettingsOpener() {
				super(1);
			}

			@Override public final Object invoke(Object obj) {
				var navController = NavHostFragment.findNavController(CollectionSettingsDialogFragment.this);
				navController.navigate(new ActionOnlyNavDirections(R.id.action_collection_settings_to_accuracy_settings));
				return Unit.INSTANCE;
			}
		}
		EventKt.observeEvent(getViewModel().accuracyClicked, getViewLifecycleOwner(), new AccuracySettingsOpener());
		final class AveragingSettingsOpener extends Lambda implements Function1 {
			AveragingSettingsOpener() {
				super(1);
			}

			@Override public final Object invoke(Object obj) {
				var navController = NavHostFragment.findNavController(CollectionSettingsDialogFragment.this);
				navController.navigate(new ActionOnlyNavDirections(R.id.action_collection_settings_to_averaging_settings));
				return Unit.INSTANCE;
			}
		}
		EventKt.observeEvent(getViewModel().averagingClicked, getViewLifecycleOwner(), new AveragingSettingsOpener());
		final class StreamingSettingsOpener extends Lambda implements Function1 {
			StreamingSettingsOpener() {
				super(1);
			}

			@Override public final Object invoke(Object obj) {
				var navController = NavHostFragment.findNavController(CollectionSettingsDialogFragment.this);
				navController.navigate(new ActionOnlyNavDirections(R.id.action_collection_settings_to_streaming_settings));
				return Unit.INSTANCE;
			}
		}
		EventKt.observeEvent(getViewModel().streamingClicked, getViewLifecycleOwner(), new StreamingSettingsOpener());
		return defaultView;
	}

	@Override public final Dialog onCreateDialog(Bundle savedInstanceState) {
		var dialog = super.onCreateDialog(savedInstanceState);
		var window = dialog.getWindow();
		// A dialog with no window, or a window with no attributes, keeps its default animation.
		var attributes = window != null ? window.getAttributes() : null;
		if (attributes != null) {
			attributes.windowAnimations = R.style.DialogAnimationUpDown;
		}
		return dialog;
	}
}
