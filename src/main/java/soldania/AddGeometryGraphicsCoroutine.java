/*
 * Redraws the results highlight. Given a list of geometries, it empties the view model's highlight
 * overlay and adds one Graphic per geometry, with a symbol picked by geometry type. invoke builds
 * a fresh coroutine through create, which stores the list in L$0, then runs invokeSuspend at once.
 * The body has no suspension point, so it finishes in that call and returns Unit.
 */
package soldania;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.mapping.view.Graphic;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.esri.popupui.details.soldania.SoldaNiaResultsViewModel$geometries$2$1$1", f = "SoldaNiaResultsViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddGeometryGraphicsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The list passed to create; invokeSuspend reads it back as the geometries to draw.
    public Object L$0;
    public final SoldaNiaResultsViewModel this$0;

    public AddGeometryGraphicsCoroutine(SoldaNiaResultsViewModel soldaNiaResultsViewModel, Continuation<? super AddGeometryGraphicsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = soldaNiaResultsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddGeometryGraphicsCoroutine) (Object) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AddGeometryGraphicsCoroutine addGeometryGraphicsCoroutine = new AddGeometryGraphicsCoroutine(this.this$0, (Continuation) continuation);
        addGeometryGraphicsCoroutine.L$0 = obj;
        return (Continuation<Unit>) (Continuation) addGeometryGraphicsCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = (List) this.L$0;
        SoldaNiaResultsViewModel viewModel = this.this$0;
        // Clearing first makes the overlay show only the latest list; an empty list leaves it
        // blank.
        viewModel.highlightOverlay.getGraphics().clear();
        // Polygons get the fill symbol, polylines the line symbol, everything else the marker symbol.
        for (Geometry geometry : (List<Geometry>) list) {
            viewModel.highlightOverlay.getGraphics().add(new Graphic(geometry, geometry instanceof Polygon ? viewModel.fillSymbol : geometry instanceof Polyline ? viewModel.lineSymbol : viewModel.markerSymbol));
        }
        return Unit.INSTANCE;
    }
}
