/*
 * Coroutine continuation frame for the suspending identifyOverlay function in
 * IdentifiableMarkupGraphicsOverlayKt. It keeps the resume label, the mapView and layer held
 * across suspension, and the result delivered on resume.
 */
package app.markup;

import com.esri.arcgisruntime.mapping.view.MapView;
import app.markup.IdentifiableMarkupGraphicsOverlayKt;

import app.markup2.MarkupLayer;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.fieldmaps.markup.identify.IdentifiableMarkupGraphicsOverlayKt", f = "IdentifiableMarkupGraphicsOverlay.kt", l = {69}, m = "identifyOverlay")
public final class IdentifyOverlayContinuation extends ContinuationImpl {
    public int label;
    public MapView mapView;
    public MarkupLayer layer;
    public Object result;

    public IdentifyOverlayContinuation(final Continuation<? super IdentifyOverlayContinuation> continuation) {
        super((Continuation)continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of label marks this frame as resumed. This follows the Kotlin
        // coroutine convention, and the re-entered identifyOverlay call continues from this
        // frame's saved state.
        this.label |= Integer.MIN_VALUE;
        return IdentifiableMarkupGraphicsOverlayKt.identifyOverlay(null, null, null, 0.0, false, 0, this);
    }
}
