/*
 * Routes a dialog click to one of five actions chosen by kind, using a target and a second
 * argument fixed at construction. Kinds 0 to 3 have their own case, and any other value takes the
 * default, which expects an input field as the target and a DetailsFragment as the argument.
 * Confirming a search reads the typed text, clears the fragment's dialog and search state, and
 * then starts a search. The other cases launch a coroutine, run a stored action or forward text
 * input as an event.
 */
package com.esri.arcgisruntime.internal.security;

import android.content.DialogInterface;
import android.widget.CheckedTextView;

import com.esri.fieldmaps.MainActivity;
import com.esri.fieldmaps.StartFragment;
import com.esri.fieldmaps.TracksAlertDialogCoroutine;
import com.google.android.material.textfield.TextInputEditText;


import app.dialog.DetailsEvent;
import app.dialog.DetailsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/* Shared dialog listener: kind selects the action, target and argument are the objects it works on. */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;

    public final Object target;

    /**
     * Its meaning depends on kind: a checked view, a callback, an input field, an action holder or
     * a fragment.
     */
    public final Object argument;

    /**
     * The kind comes first here, while DialogButtonHandler and ViewClickHandler take the target
     * first.
     */
    public DialogClickHandler(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.kind;
        Object argumentObject = this.argument;
        Object targetObject = this.target;
        switch (action) {
            case 0:
                CheckedTextHelper.onChoiceClick((CheckedTextHelper) targetObject, (CheckedTextView) argumentObject, dialog, which);
                return;
            case 1:
                MainActivity activity = (MainActivity) targetObject;
                Function1 callback = (Function1) argumentObject;
                // The coroutine runs in the activity's lifecycle scope with an empty context and
                // default start, so the click returns at once and the work is cancelled when that
                // lifecycle ends.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TracksAlertDialogCoroutine(callback, null));
                return;
            case 2:
                StartFragment searchFragment = (StartFragment) targetObject;
                TextInputEditText textInputEditText = (TextInputEditText) argumentObject;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                // The text is read before any state is cleared, and the search is started last,
                // with false as its second argument.
                String searchText = String.valueOf(textInputEditText.getText());
                searchFragment.activeDialog = null;
                searchFragment.getViewModel().searchText.setValue(null);
                searchFragment.getViewModel().search(searchText, false);
                return;
            case 3:
                StartFragment pendingFragment = (StartFragment) targetObject;
                Ref.ObjectRef positiveButtonAction = (Ref.ObjectRef) argumentObject;
                Intrinsics.checkNotNullParameter(pendingFragment, "this$0");
                Intrinsics.checkNotNullParameter(positiveButtonAction, "$positiveButtonAction");
                // The pending action is cleared first, and then the Function0 in the Ref runs; the
                // Ref is read at click time, so the action stored in it last before the click is
                // the one that runs.
                pendingFragment.getViewModel().pendingAction.setValue(null);
                ((Function0) positiveButtonAction.element).invoke();
                return;
            default:
                TextInputEditText inputField = (TextInputEditText) targetObject;
                DetailsFragment detailsFragment = (DetailsFragment) argumentObject;
                Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
                // If the input field is null, String.valueOf turns the null into the four-letter
                // string "null", not an empty string.
                String text = String.valueOf(inputField != null ? inputField.getText() : null);
                // The text reaches the details view model as a TextInput event; the dialog is not
                // touched here.
                detailsFragment.getViewModel().dialogState.events.send(new DetailsEvent.TextInput(text));
                return;
        }
    }
}
