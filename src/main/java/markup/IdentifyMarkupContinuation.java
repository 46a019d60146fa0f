/*
 * Saved state of a suspended identifyMarkup call in MarkupOnTouchListener, in Kotlin's
 * continuation form. When the awaited work finishes, invokeSuspend records its result and
 * re-enters identifyMarkup with this object, which resumes at the step stored in label.
 */
package markup;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import lib.runtime.ButtonAction;

@DebugMetadata(c = "com.esri.fieldmaps.markup.MarkupOnTouchListener", f = "MarkupOnTouchListener.kt", l = {276}, m = "identifyMarkup")
public final class IdentifyMarkupContinuation extends ContinuationImpl {
    // Holds the ButtonAction slot across the suspension so it is still reachable after resuming.
    public ButtonAction resultRef;
    public Object result;
    public int label;
    public final MarkupOnTouchListener owner;

    public IdentifyMarkupContinuation(MarkupOnTouchListener markupOnTouchListener, Continuation<? super IdentifyMarkupContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = markupOnTouchListener;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption, so identifyMarkup reuses this
        // continuation instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return MarkupOnTouchListener.identifyMarkup(this.owner, null, this);
    }
}
