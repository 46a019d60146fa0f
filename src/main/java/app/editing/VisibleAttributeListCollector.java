/*
 * Coroutine body run with a list of visible attribute items. create stores the list in a new
 * instance, and invokeSuspend hands it to BaseEditViewModel.updateNavigationStates. It has no
 * suspension point, so each run completes in one step.
 */
package app.editing;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.esri.fieldmaps.editing.EditFeatureViewModel$_visibleAttributeListItems$1$1", f = "EditFeatureViewModel.kt", l = {}, m = "invokeSuspend")
public final class VisibleAttributeListCollector extends SuspendLambda implements Function2 {
    // Filled in by create before invokeSuspend reads it; it stays null on an instance built by the
    // constructor alone.
    public Object items;
    public final EditFeatureViewModel viewModel;

    public VisibleAttributeListCollector(EditFeatureViewModel editFeatureViewModel, Continuation<? super VisibleAttributeListCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VisibleAttributeListCollector) (Object) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        VisibleAttributeListCollector visibleAttributeListCollector = new VisibleAttributeListCollector(this.viewModel, (Continuation) continuation);
        // The list is set on the new copy, not on this, so each run works on its own instance.
        visibleAttributeListCollector.items = obj;
        return (Continuation<Unit>) (Continuation) visibleAttributeListCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the list is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        List list = (List) this.items;
        // A null list fails this named check before it reaches updateNavigationStates.
        Intrinsics.checkNotNullExpressionValue(list, "it");
        this.viewModel.getClass();
        // The update is a static call; the getClass call above throws if viewModel is null, before
        // the update runs.
        BaseEditViewModel.updateNavigationStates(list);
        return Unit.INSTANCE;
    }
}
