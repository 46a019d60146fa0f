/*
 * Holds the suspended state of initTileCountEstimator across its one suspension point. A tile
 * count estimator and the view model are kept in fields, and result receives the resumed value.
 * invokeSuspend re-enters the static function with this object as its continuation, so that
 * function decides where to pick up.
 */
package app.mapdownload;

import app.tilecount.TileCountEstimator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.browse.ondemand.DownloadMapAreaViewModel", f = "DownloadMapAreaViewModel.kt", l = {550}, m = "initTileCountEstimator")
public final class InitTileCountEstimatorState extends ContinuationImpl {
    public TileCountEstimator basemapState;
    public Object result;
    public int labelState;
    public final DownloadMapAreaViewModel outer;
    public DownloadMapAreaViewModel viewModel;

    public InitTileCountEstimatorState(DownloadMapAreaViewModel outer, Continuation<? super InitTileCountEstimatorState> continuation) {
        super((Continuation) continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the re-entered call that it is continuing, not starting over.
        this.labelState |= Integer.MIN_VALUE;
        return DownloadMapAreaViewModel.initTileCountEstimator(outer, this);
    }
}
