/*
 * Coroutine body that adds a point to the feature being edited from a captured location fix, GNSS
 * metadata and attribute map. The confirm action launches it on the view model's scope. The
 * launcher calls invoke, which uses create to copy the captured values into a fresh instance bound
 * to the new continuation and then runs that instance. The body has no suspension point, so it
 * finishes in a single step.
 */
package app.editing;

import com.esri.mapping.tools.location.GNSSMetadata;

import java.util.Map;

import app.location.LocationFix2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.esri.fieldmaps.editing.EditFeatureViewModel$addOrUpdateVertex$1$1", f = "EditFeatureViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddOrUpdateVertexJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditFeatureViewModel viewModel;
    public final LocationFix2 locationFix;
    public final GNSSMetadata gnssMetadata;
    // Passed unchanged to addPoint as the attributes for the new point.
    public final Map<String, Object> attributes;

    public AddOrUpdateVertexJob(EditFeatureViewModel editFeatureViewModel, LocationFix2 locationFix, GNSSMetadata gnssMetadata, Map<String, ? extends Object> map, Continuation<? super AddOrUpdateVertexJob> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = editFeatureViewModel;
        this.locationFix = locationFix;
        this.gnssMetadata = gnssMetadata;
        this.attributes = (Map<String, Object>) map;
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        // Each invoke builds a new instance through create and runs that one, so runs never share
        // coroutine state.
        return ((AddOrUpdateVertexJob) (Object) create((CoroutineScope) object, (Continuation) object1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // The scope argument is not used; only the four captured values are carried over.
        return (Continuation<Unit>) (Continuation) new AddOrUpdateVertexJob(this.viewModel, this.locationFix, this.gnssMetadata, this.attributes, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure handed in as the result is rethrown before any edit is made.
        kotlin.ResultKt.throwOnFailure(result);
        // On this path the third argument is always false and the last is always null.
        this.viewModel.addPoint(this.locationFix, this.gnssMetadata, false, this.attributes, null);
        return Unit.INSTANCE;
    }
}
