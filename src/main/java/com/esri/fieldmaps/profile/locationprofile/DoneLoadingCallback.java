package com.esri.fieldmaps.profile.locationprofile;

import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.ArcGISMap;

/**
 * Done-loading listener of the map the extent picker shows: a loaded map gives a profile without an
 * extent its initial extent (InitialExtentUpdate); a map that failed to load marks the
 * picker's map as failed, which draws the latitude/longitude grid instead of an empty map.
 * kind is the index the decompiled caller passes for this listener (7); it selects nothing here.
 */
public final class DoneLoadingCallback implements Runnable {
    public final int kind;
    public final ExtentPickerFragment fragment;
    public final ArcGISMap map;

    public DoneLoadingCallback(int kind, ExtentPickerFragment fragment, ArcGISMap map) {
        this.kind = kind;
        this.fragment = fragment;
        this.map = map;
    }

    @Override
    public final void run() {
        if (map.getLoadStatus() == LoadStatus.FAILED_TO_LOAD) {
            fragment.getViewModel().mapLoadFailed.postValue(Boolean.TRUE);
        } else if (map.getLoadStatus() == LoadStatus.LOADED) {
            // A profile without an extent yet starts with the extent the map opens at.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, continuation) -> new InitialExtentUpdate(fragment, map).invoke((kotlin.coroutines.Continuation<? super kotlin.Unit>) continuation));
        }
    }
}
