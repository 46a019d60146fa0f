/*
 * Continuation state for the suspending BasemapItemModel.loadBasemap. Besides the label and the
 * resumed result, it holds outerViewModel and basemap fields for loadBasemap to fill.
 */
package app.basemaps;

import app.offline.BasemapInfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.fieldmaps.basemaps.BasemapsViewModel", f = "BasemapsViewModel.kt", l = {186, 187}, m = "loadBasemap")
public final class LoadBasemapContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final BasemapItemModel viewModel;
    public BasemapItemModel outerViewModel;
    public BasemapInfo basemap;

    public LoadBasemapContinuation(BasemapItemModel viewModel, Continuation<? super LoadBasemapContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Re-enters loadBasemap with itself and a null basemap argument. The sign bit set on the
        // label marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return BasemapItemModel.loadBasemap(this.viewModel, null, this);
    }
}
