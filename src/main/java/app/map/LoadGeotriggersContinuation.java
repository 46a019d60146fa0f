/*
 * Holds the suspended state of MapViewModel.loadGeotriggers. The saved view model, geotriggers
 * info and long value keep its locals across suspension, and label records where it resumes.
 */
package app.map;

import com.esri.arcgisruntime.geotriggers.GeotriggersInfo;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.mapping.MapViewModel", f = "MapViewModel.kt", l = 1516, m = "loadGeotriggers")
public final class LoadGeotriggersContinuation extends ContinuationImpl {
    public MapViewModel savedViewModel;
    public GeotriggersInfo geotriggersInfo;
    public long savedLong;
    public Object result;
    public int label;
    public final MapViewModel viewModel;

    public LoadGeotriggersContinuation(MapViewModel viewModel, Continuation<? super LoadGeotriggersContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label flags a resumption, which lets loadGeotriggers recognise
        // this continuation and reuse it with its saved fields.
        this.label |= Integer.MIN_VALUE;
        return MapViewModel.loadGeotriggers(viewModel, null, this);
    }
}
