/*
 * Click handler that applies one chosen color to one markup element and records the use. It wraps
 * the element and color in an ElementUpdateAction, passes that action with the fragment's markup
 * repository to AppUtilKt.markUpdated, then tracks a ColorUse event.
 */
package markup;

import android.view.View;

import app.analytics2.MarkupEvent;
import app.map.AppUtilKt;
import app.markup2.MarkupColor;
import app.markup2.MarkupElement;
import com.esri.fieldmaps.markup.MarkupElementEditDetailsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ColorUseClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final MarkupElementEditDetailsFragment fragment;
    /**
     * Element that receives the color when the action runs.
     */
    public final MarkupElement listener;
    /**
     * Color set on the element by ElementUpdateAction.
     */
    public final MarkupColor layer;

    public ColorUseClickHandler(
            MarkupElementEditDetailsFragment fragment,
            MarkupElement element,
            MarkupColor color) {
        super(1);
        this.fragment = fragment;
        this.listener = element;
        this.layer = color;
    }

    @Override
    public final Unit invoke(View it) {

        Intrinsics.checkNotNullParameter(it, "it");

        int initMarker=MarkupElementEditDetailsFragment.initMarker;

        // The color change is handed over as an action instead of being applied here, so it runs
        // inside markUpdated.
        AppUtilKt.markUpdated(this.fragment.getViewModel().getMarkupRepository(),
                new ElementUpdateAction(this.listener,this.layer));

        // Tracked only after markUpdated returns, so an exception there skips the event.
        MarkupEvent.ColorUse.track();
        return Unit.INSTANCE;
    }


}
