/*
 * Keeps the state of the suspendable evaluateFieldGroupAutoComplete across its suspension points,
 * including the view model, the iterator and current row, and the field and group lists in use.
 * Resuming stores the result and re-enters that function with this object.
 */
package app.editing;

import java.util.Iterator;
import java.util.List;

import velmeza.AttributeListItem;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.esri.fieldmaps.editing.EditFeatureViewModel",
        f = "EditFeatureViewModel.kt",
        l = {2332, 2344},
        m = "evaluateFieldGroupAutoComplete")
public final class EvaluateFieldGroupAutoCompleteContinuation extends ContinuationImpl {

    public final EditFeatureViewModel viewModel;

    public EvaluateFieldGroupAutoCompleteContinuation(
            EditFeatureViewModel viewModel,
            Continuation<? super EvaluateFieldGroupAutoCompleteContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The sign bit set on label marks this call as a resumption, so the function reuses this
        // continuation instead of making a new one. A null is passed as the second argument on
        // resume.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return EditFeatureViewModel.evaluateFieldGroupAutoComplete(viewModel, null, this);
    }

    public Object result;
    public int label;
    public EditFeatureViewModel editViewModel;
    public Iterator iterator;
    public AttributeListItem attributeItem;
    public List fieldList;
    public List groupList;
}
