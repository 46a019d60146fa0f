/*
 * Callback that turns the outcome of an identify job into the markup element under a tap. It picks
 * one graphic from the state, looks up the matching markup element in the owner's state, and
 * stores the element-graphic pair, or null, in the ButtonAction handed in at construction.
 */
package markup;

import com.esri.arcgisruntime.mapping.view.Graphic;

import java.util.Iterator;
import java.util.List;

import app.identify.IdentifyResultItem;
import app.identify.IdentifyState;
import app.markup2.MarkupElement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lib.runtime.ButtonAction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IdentifyResultHandler extends Lambda implements Function1 {
    public final MarkupOnTouchListener owner;
    /**
     * Output slot: each invoke overwrites its element field with the found pair or with null.
     */
    public final ButtonAction<ElementGraphicPair> result;

    public IdentifyResultHandler(MarkupOnTouchListener markupOnTouchListener, ButtonAction<ElementGraphicPair> buttonAction) {
        super(1);
        this.owner = markupOnTouchListener;
        this.result = buttonAction;
    }

    @Override
    public final Object invoke(Object obj) {
        IdentifyState identifyState = (IdentifyState) obj;
        // A null state fails here with an exception naming identifyJobResult, before any lookup.
        Intrinsics.checkNotNullParameter(identifyState, "identifyJobResult");
        MarkupOnTouchListener owner = this.owner;
        // Throws NullPointerException if owner is null; the call's result is not used.
        owner.getClass();
        Graphic graphic = null;
        // Any state other than found or cancelled leaves graphic null, which clears the result
        // below.
        if (identifyState instanceof IdentifyState.IdentifyStateFound) {
            graphic = MarkupOnTouchListener.firstGraphic(((IdentifyState.IdentifyStateFound) identifyState).item.result.elements());
        } else if (identifyState instanceof IdentifyState.IdentifyStateCancelled) {
            // A cancelled job still exposes its results list. A null list leaves graphic null and
            // so yields no pair.
            List list = (List) ((IdentifyState.IdentifyStateCancelled) identifyState).job.results.d();
            if (list != null) {
                // Takes the graphic of the first result item that has one.
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    graphic = MarkupOnTouchListener.firstGraphic(((IdentifyResultItem) iterator.next()).result.elements());
                    if (graphic != null) {
                        break;
                    }
                }
            }
        }
        ElementGraphicPair pair = null;
        if (graphic != null) {
            // A graphic that matches no element in the owner's state still gives a null pair.
            MarkupElement markupElement = owner.requireState().findElement(graphic);
            if (markupElement != null) {
                pair = new ElementGraphicPair(markupElement, graphic);
            }
        }
        // Written on every call, so a miss clears a pair stored by an earlier call.
        this.result.element = pair;
        return Unit.INSTANCE;
    }
}
