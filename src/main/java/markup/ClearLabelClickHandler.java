/*
 * Click handler that clears the label of the element being edited by setting the view model's
 * label LiveData to null, returning Unit.
 */
package markup;

import android.view.View;

import com.esri.fieldmaps.markup.MarkupElementEditDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearLabelClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final MarkupElementEditDetailsFragment fragment;

    public ClearLabelClickHandler(MarkupElementEditDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(View it) {
        // A null View throws here, before the label is touched; the View is otherwise unused.
        Intrinsics.checkNotNullParameter(it, "it");

        int initMarker=MarkupElementEditDetailsFragment.initMarker;

        // Written through the view model, so every observer of getLabel() sees the cleared value;
        // as with any LiveData setValue, this must run on the main thread.
        this.fragment.getViewModel().getLabel().setValue(null);
        return Unit.INSTANCE;
    }
}
