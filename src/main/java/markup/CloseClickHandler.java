/*
 * Click handler that asks the fragment's view model to close; the clicked View is only checked for
 * null, and the result is always Unit.
 */
package markup;

import android.view.View;

import com.esri.fieldmaps.markup.MarkupElementEditDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CloseClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final MarkupElementEditDetailsFragment fragment;

    public CloseClickHandler(MarkupElementEditDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(View it) {
        // A null View throws here, so close() is never reached in that case.
        Intrinsics.checkNotNullParameter(it, "it");

        int initMarker=MarkupElementEditDetailsFragment.initMarker;

        // What closing does is decided by the view model's close(), not by this handler.
        this.fragment.getViewModel().close();

        return Unit.INSTANCE;
    }
}
