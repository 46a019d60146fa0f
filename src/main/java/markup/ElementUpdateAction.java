/*
 * Deferred action that sets a stored color on a stored markup element when invoked;
 * ColorUseClickHandler builds it and hands it to markUpdated.
 */
package markup;

import app.markup2.MarkupColor;
import app.markup2.MarkupElement;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ElementUpdateAction extends Lambda<Unit> implements Function0<Unit> {
    public final MarkupElement listener;
    public final MarkupColor layer;

    public ElementUpdateAction(MarkupElement element, MarkupColor color) {
        super(0);
        this.listener = element;
        this.layer = color;
    }

    @Override
    public final Unit invoke() {

        // Nothing changes until invoke, so creating the action leaves the element untouched.
        listener.setColor(layer);

        return Unit.INSTANCE;
    }


}
