/*
 * Bottom sheet bound to the record audio view model, which is kept in the fragment's own store. A
 * feature message view model, shared through the activity, receives the saved file path after the
 * sheet dismisses itself. onCreateView observes the recorder's events, state, saved path and
 * playback position, and the seek bar seeks only on user drags. On tablets the sheet window gets a
 * fixed width; playback pauses in onPause.
 */
package com.esri.fieldmaps.editing;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelLazy;

import app.databinding4.RecordAudioFragmentBinding;
import app.browse.ChangeObserver2;
import app.dispatch.LiveDataObserver;
import app.editing.FeatureMessageViewModel;
import app.editing.RecordAudioViewModel;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.dialog.host.EventKt;
import app.dialog.host.PermissionHelper;

import com.esri.fieldmaps.beta.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RecordAudioFragment extends BottomSheetDialogFragment {

	/**
	 * Lazy view model held in the activity's store and built with the activity's default factory
	 * and extras, so it outlives this sheet.
	 */
	public final kotlin.Lazy audioViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FeatureMessageViewModel.class), new RecordAudioFragment$ActivityStoreProvider(this), new RecordAudioFragment$FragmentStoreProvider(this), new RecordAudioFragment$FragmentFactoryProvider(this));

	public final kotlin.Lazy recordViewModel;

	public ObjectAnimator animator;

	public static final int defaultId;

	public RecordAudioFragment() {
		super();
		var fragmentProvider = new RecordAudioFragment$FragmentProvider(this);
		// Unsynchronized lazy owner, resolving to this fragment, shared by the store, extras and
		// factory producers so all three resolve the same owner.
		Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new RecordAudioFragment$OwnerProvider(fragmentProvider));
		recordViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RecordAudioViewModel.class), new RecordAudioFragment$OwnerStoreProvider(ownerLazy), new RecordAudioFragment$OwnerStoreFallback(ownerLazy), new RecordAudioFragment$OwnerFactoryProvider(this, ownerLazy));
	}

	@Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		var binding = ((RecordAudioFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.record_audio_fragment, container, false));
		// With the view lifecycle owner set, binding expressions on live data update and stop
		// along with the view.
		binding.setLifecycleOwner(getViewLifecycleOwner());
		binding.setViewModel(getRecordViewModel());
		// Shows the audio denied snackbar on the activity's content view with up to three lines of
		// text; without an activity or content view nothing is shown.
		final class RecordEventObserver extends Lambda implements Function1 {
			RecordEventObserver() {
				super(1);
			}

			@Override public final Object invoke(Object obj) {
				Activity activity = RecordAudioFragment.this.getActivity();
				if (activity != null) {
					var contentView = activity.findViewById(android.R.id.content);
					if (contentView != null) {
						var snackbar = PermissionHelper.INSTANCE.showAudioDeniedSnackbar(contentView);
						var text = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
						if (text != null) {
							text.setMaxLines(3);
						}
						snackbar.show();
					}
				}
				return Unit.INSTANCE;
			}
		}
		EventKt.observeEvent(getRecordViewModel().event, getViewLifecycleOwner(), new RecordEventObserver());
		getRecordViewModel().keepRecording.observe(getViewLifecycleOwner(), new LiveDataObserver(binding, 6));
		// Dismisses the sheet first, then posts the saved file path to the shared view model's
		// messages, which are kept in the activity's store and outlive the sheet.
		final class SavedPathObserver extends Lambda implements Function1 {
			SavedPathObserver() {
				super(1);
			}

			@Override public final Object invoke(Object obj) {
				String audioFilePath = (String) obj;
				RecordAudioFragment fragment = RecordAudioFragment.this;
				fragment.dismiss();
				EventKt.postEvent(((FeatureMessageViewModel) fragment.audioViewModel.getValue()).messages, audioFilePath);
				return Unit.INSTANCE;
			}
		}
		EventKt.observeEvent(getRecordViewModel().savedPath, getViewLifecycleOwner(), new SavedPathObserver());
		getRecordViewModel().position.observe(getViewLifecycleOwner(), new ChangeObserver2(10, this, binding));
		SeekBar.OnSeekBarChangeListener listener =
		new SeekBar.OnSeekBarChangeListener() {
			@Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Only changes made by the user seek; progress set from code is ignored here.
				if (!fromUser) return;
				var viewModel = getRecordViewModel();
				MediaPlayer player = viewModel.player;
				// With no player there is no clip to seek, so the drag is ignored.
				if (player == null) return;
				// Playback is paused before the seek, so after a drag the player stays paused at
				// the new spot.
				if (player.isPlaying()) {
					viewModel.pausePlayback();
				}
				player.seekTo(progress);
				// The position and time text are updated by hand so the display matches at once;
				// for example, dragging to 1500 seeks to 1500 ms and sets the position to 1500.
				viewModel.mutablePosition.setValue(progress);
				viewModel.updateTimeText();
			}

			@Override public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override public void onStopTrackingTouch(SeekBar seekBar) {
			}
		};
		binding.seekBar.setOnSeekBarChangeListener(listener);
		var resources = getResources();
		boolean isTablet = resources.getBoolean(R.bool.isTablet);
		if (isTablet) {
			var titleGroup = binding.titleGroup;
			boolean laidOut = ViewCompat.isLaidOut(titleGroup);
			// If the title group is not yet laid out or has a layout pending, the width is set
			// from a one-shot layout listener; otherwise it is set right away.
			boolean needsLayout = !laidOut || titleGroup.isLayoutRequested();
			if (needsLayout) {
				titleGroup.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
					@Override public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
						// The listener is removed first so the width is set only on the first
						// layout change.
						view.removeOnLayoutChangeListener(this);
						var dialog = RecordAudioFragment.this.getDialog();
						if (dialog != null) {
							var window = dialog.getWindow();
							if (window != null) {
								int dialogWidth = (int) RecordAudioFragment.this.getResources()
								.getDimension(R.dimen.modal_bottom_sheet_width);
								// The width comes from a dimension resource truncated to whole
								// pixels, and the height fills the parent.
								window.setLayout(dialogWidth, ViewGroup.LayoutParams.MATCH_PARENT);
							}
						}
					}
				});
			} else {
				var dialog = getDialog();
				if (dialog != null) {
					var window = dialog.getWindow();
					if (window != null) {
						int width = (int) getResources()
						.getDimension(R.dimen.modal_bottom_sheet_width);
						window.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);
					}
				}
			}
		}
		var root = binding.getRoot();
		return root;
	}

	/**
	 * The player is released here, while onPause only pauses playback.
	 */
	@Override public final void onDestroy() {
		super.onDestroy();
		getRecordViewModel().releasePlayer();
	}

	@Override public final void onPause() {
		super.onPause();
		getRecordViewModel().pausePlayback();
	}

	@Override public final void onResume() {
		super.onResume();
		var dialog = getDialog();
		if (dialog != null) {
			// A new key listener is installed on the dialog each time the sheet resumes.
			dialog.setOnKeyListener(new RecordAudioKeyListener(this));
		}
	}

	/**
	 * Each call reads the lazy, which creates the view model in the fragment's store on first use.
	 */
	public final RecordAudioViewModel getRecordViewModel() {
		return (RecordAudioViewModel) recordViewModel.getValue();
	}

	static {
		defaultId = 0;
	}

}
