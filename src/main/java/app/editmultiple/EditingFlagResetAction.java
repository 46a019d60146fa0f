/*
 * One-argument callback that, on receiving Unit, clears the isUpdating flag of the fragment's view
 * model and returns Unit.
 */
package app.editmultiple;

import com.esri.fieldmaps.editing.editmultiple.EditMultipleFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditingFlagResetAction extends Lambda implements Function1 {
    public final EditMultipleFragment fragment;

    public EditingFlagResetAction(EditMultipleFragment editMultipleFragment) {
        super(1);
        this.fragment = editMultipleFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws here and a non-Unit one fails the cast, in both cases before the
        // flag is touched.
        Intrinsics.checkNotNullParameter((Unit) obj, "it");
        int defaultValue = EditMultipleFragment.DEFAULT_VALUE;
        this.fragment.getViewModel().isUpdating = false;
        return Unit.INSTANCE;
    }
}
