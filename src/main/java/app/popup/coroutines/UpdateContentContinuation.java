/*
 * Holds the suspended state of the view model's loadPopupItems coroutine, keeping its result,
 * label and saved locals between suspensions.
 */
package app.popup.coroutines;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.popupui.details.PopupDetailsViewModel", f = "PopupDetailsViewModel.kt", l = {418}, m = "updateContent")
public final class UpdateContentContinuation extends ContinuationImpl {

    public final PopupDetailsViewModel owner;

    public PopupDetailsViewModel viewModel;
    public ArrayList items;
    public Object result;
    public int label;

    public UpdateContentContinuation(PopupDetailsViewModel detailsViewModel, Continuation<? super UpdateContentContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = detailsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, so loadPopupItems recognizes its own continuation
        // and carries on from the saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadPopupItems(this);
    }
}
