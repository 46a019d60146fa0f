/*
 * Reacts to each emitted paused flag by acting on the view model's current media controls. create
 * stores the flag in pausedValue on a new instance, and invokeSuspend reads it back: true calls
 * pause and false calls release. When the view model has no controls at that moment, nothing
 * happens.
 */
package app.editing;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.editing.EditFeatureViewModel$isCollectionPaused$1$1", f = "EditFeatureViewModel.kt", l = {}, m = "invokeSuspend")
public final class CollectionPausedCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final EditFeatureViewModel viewModel;

    // Boolean flag captured by create and read once in invokeSuspend.
    public Object pausedValue;

    public CollectionPausedCollector(EditFeatureViewModel editFeatureViewModel, kotlin.coroutines.Continuation<? super CollectionPausedCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CollectionPausedCollector) create((Boolean) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        CollectionPausedCollector collectionPausedCollector = new CollectionPausedCollector(viewModel, (kotlin.coroutines.Continuation) continuation);
        collectionPausedCollector.pausedValue = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) collectionPausedCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        Boolean collectionPaused = (Boolean) pausedValue;
        // A null flag fails here with a NullPointerException before any controls are touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(collectionPaused, "paused");

        if (collectionPaused.booleanValue() != false) {

            // The controls are read when this runs, not when it is created, so they are whatever
            // StreamingStateCollector last stored in mediaControls.
            MediaControls pausedControls = viewModel.mediaControls;
            if (pausedControls != null) {
                pausedControls.pause();
            }
        } else {
            MediaControls resumedControls = viewModel.mediaControls;
            if (resumedControls != null) {
                resumedControls.release();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
