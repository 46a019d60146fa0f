/*
 * Holds the suspended state of DownloadMapAreaViewModel.switchToReferenceBasemapIfNecessary
 * between its suspension points. The public fields keep that function's working values, such as
 * the file, name, spatial reference, layer iterator and current layer, across a suspension. label
 * records where to resume and result carries the value it resumes with. When resumed,
 * invokeSuspend stores the result and calls the function again with this object.
 */
package app.mapdownload;

import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.layers.Layer;

import java.io.File;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.browse.ondemand.DownloadMapAreaViewModel", f = "DownloadMapAreaViewModel.kt", l = {229, 246}, m = "switchToReferenceBasemapIfNecessary")
public final class SwitchReferenceBasemapContinuation extends ContinuationImpl {
    public DownloadMapAreaViewModel viewModel;
    public File file;
    public String name;
    public Object value;
    public SpatialReference spatialReference;
    public Iterator layerIterator;
    public Layer layer;
    public Object result;
    public int label;
    public final DownloadMapAreaViewModel outer;

    public SwitchReferenceBasemapContinuation(DownloadMapAreaViewModel downloadMapAreaViewModel, Continuation<? super SwitchReferenceBasemapContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = downloadMapAreaViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before calling back in, while the low bits keep the resume
        // point.
        this.label |= Integer.MIN_VALUE;
        return this.outer.switchToReferenceBasemapIfNecessary(this);
    }
}
