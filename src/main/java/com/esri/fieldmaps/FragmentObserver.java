/*
 * Handles four LiveData signals for MainFragment, chosen by type: 0 resets editing state when the
 * Boolean it receives is false, 1 and 2 rebuild the options menu, and any other type applies an
 * auto-pan mode to the fragment's location display. The reset path fetches
 * MediaAttachmentViewModel and EditorStateViewModel through activity-backed producers and clears
 * their references. It then drops the pending feature edit request and reinitialises the map
 * layers, in that order.
 */
package com.esri.fieldmaps;

import android.app.Activity;

import androidx.lifecycle.Observer;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import app.editing.EditorStateViewModel;
import app.editing.MediaAttachmentViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class FragmentObserver implements Observer {

    /**
     * 0 to 2 select the numbered cases; any other value runs the auto-pan branch.
     */
    public final int type;
    public final MainFragment fragment;

    public FragmentObserver(MainFragment mainFragment, int type) {
        this.type = type;
        this.fragment = mainFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                // clear tool state when the flag turns off
                Boolean isCameraOpen = (Boolean) obj;

                MainFragment.Companion companion = MainFragment.Companion;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Only an explicit false runs the reset; true does nothing, and a null value fails
                // when unboxed.
                if (!isCameraOpen) {
                    // Clear media attachment view model
                    MediaAttachmentViewModel mediaViewModel = (MediaAttachmentViewModel) FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(MediaAttachmentViewModel.class), new MainViewModelStoreProducer(fragment), new MainBackStackOwnerProducer(fragment), new MainProviderFactoryProducer(fragment)).getValue();
                    mediaViewModel.recorder = null;
                    mediaViewModel.mediaStore = null;
                    mediaViewModel.attachmentHandler = null;
                    mediaViewModel.isRecording = false;

                    // Clear editor view model
                    EditorStateViewModel editorViewModel = (EditorStateViewModel) FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(EditorStateViewModel.class), new MainActivityStoreProducer(fragment), new MainBackStackOwnerProducer(fragment), new MainProviderFactoryProducer(fragment)).getValue();
                    editorViewModel.featureEditor = null;
                    editorViewModel.attachmentHandler = null;
                    editorViewModel.mapState = null;
                    fragment.getViewModel().setFeatureEditRequest(null);

                    // Reset maps
                    fragment.getViewModel().initMapLayers();
                }
                break;
            }
            case 1: {
                // invalidate menu options
                Boolean unit = (Boolean) obj;

                MainFragment.Companion companion2 = MainFragment.Companion;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // getActivity() is null when the fragment is not attached, and then the change is
                // ignored; otherwise the menu is rebuilt on its next preparation.
                Activity l = fragment.getActivity();
                if (l != null) {
                    l.invalidateOptionsMenu();
                }
                return;
            }
            case 2: {
                // invalidate menu options
                Boolean unit2 = (Boolean) obj;

                MainFragment.Companion companion3 = MainFragment.Companion;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Same as type 1: the Boolean is not read, and only the change itself triggers a
                // menu rebuild.
                Activity l3 = fragment.getActivity();
                if (l3 != null) {
                    l3.invalidateOptionsMenu();
                }
                return;
            }
            default: {
                // set auto pan mode
                LocationDisplay.AutoPanMode autoPanMode = (LocationDisplay.AutoPanMode) obj;

                MainFragment.Companion companion4 = MainFragment.Companion;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // locationDisplay must be assigned before this observer fires; while it is null
                // this branch throws UninitializedPropertyAccessException instead of applying the
                // mode.
                LocationDisplay locationDisplay = fragment.locationDisplay;

                if (locationDisplay != null) {
                    locationDisplay.setAutoPanMode(autoPanMode);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("locationDisplay");
                    throw null;
                }
            }
        }
    }
}
