/*
 * Runs as a two-argument suspend lambda that reacts to a Boolean flag for one text-box list item.
 * When the flag is true, it makes the item the view model's current item and posts an event asking
 * for the item to be brought into view. When the flag is false, it clears the current item. invoke
 * builds a fresh instance through create, which stores the flag in value, and then runs
 * invokeSuspend once; the body has no suspension points, so it completes in that one call and
 * returns Unit.
 */
package app.editmultiple;

import androidx.lifecycle.MutableLiveData;

import app.dialog.host.EventKt;
import app.editing.EditViewModel;
import app.editing.EnsureItemIsVisibleInfo;

import velmeza.TextBoxListItemViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.esri.fieldmaps.editing.editmultiple.MultiVelmeZaViewModel$createTextBoxListItem$1", f = "MultiVelmeZaViewModel.kt", l = {}, m = "invokeSuspend")
public final class CreateTextBoxListItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Copied from the first lambda argument by create; it decides between selecting the item and
    // clearing the selection.
    public boolean value;
    public final MultiVelmeZaViewModel viewModel;
    public final TextBoxListItemViewModel item;

    public CreateTextBoxListItemCoroutine(MultiVelmeZaViewModel multiVelmeZaViewModel, TextBoxListItemViewModel textBoxListItemViewModel, Continuation<? super CreateTextBoxListItemCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = multiVelmeZaViewModel;
        this.item = textBoxListItemViewModel;
    }

    @Override
    public final Object invoke(Object z, Object obj) {
        // The first argument is cast to Boolean and unboxed, so a null argument throws
        // NullPointerException and a non-Boolean one throws ClassCastException before any state
        // changes.
        return ((CreateTextBoxListItemCoroutine) (Object) create(Boolean.valueOf(((Boolean) z).booleanValue()), (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CreateTextBoxListItemCoroutine coroutine = new CreateTextBoxListItemCoroutine(this.viewModel, this.item, (Continuation) continuation);
        coroutine.value = ((Boolean) obj).booleanValue();
        return (Continuation<Unit>) (Object) coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure; with no suspension points this is the
        // only result that is ever checked.
        ResultKt.throwOnFailure(obj);
        EditViewModel editViewModel = this.viewModel;
        if (this.value) {
            MutableLiveData<TextBoxListItemViewModel> currentItem = editViewModel.currentItem;
            TextBoxListItemViewModel item = this.item;
            currentItem.setValue(item);
            // currentItem is set synchronously before the event is posted, so anything reacting to
            // the visibility request already finds this item selected.
            EventKt.postEvent(editViewModel.ensureItemVisible, new EnsureItemIsVisibleInfo(item, false, false));
        } else {
            editViewModel.currentItem.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
