/*
 * Holds the suspended state of generateOfflineOptions so the Kotlin coroutine can resume after its
 * single suspension point. The public fields keep the title, item name, extent, portal item and
 * view model across the suspension, and result receives the value it resumes with. invokeSuspend
 * re-enters the static function with this object as the continuation.
 */
package app.mapdownload;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.portal.PortalItem;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.browse.ondemand.DownloadMapAreaViewModel", f = "DownloadMapAreaViewModel.kt", l = {487}, m = "generateOfflineOptions")
public final class GenerateOfflineOptionsState extends ContinuationImpl {
    public String title;
    public String itemName;
    public Geometry extent;
    public Object result;
    public int labelState;
    public final DownloadMapAreaViewModel outer;
    public PortalItem portalItem;
    public DownloadMapAreaViewModel viewModel;

    public GenerateOfflineOptionsState(DownloadMapAreaViewModel outer, Continuation<? super GenerateOfflineOptionsState> continuation) {
        super((Continuation) continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of labelState is the Kotlin coroutine convention for marking a
        // resumption rather than a fresh call; the lower bits are left unchanged.
        this.labelState |= Integer.MIN_VALUE;
        return DownloadMapAreaViewModel.generateOfflineOptions(outer, null, this);
    }
}
