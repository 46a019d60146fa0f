/*
 * Routes a dialog button click to one of six actions chosen by the kind given at construction,
 * casting the stored target to the type that action needs. Kinds 0 to 4 have their own case, and
 * any other value falls through to the default, which treats the target as a PopupFragment. Only
 * kind 0 passes the dialog and the clicked button index on. The other cases act on a fragment's
 * view model, its navigation or a stored callback.
 */
package com.esri.arcgisruntime.internal.security;

import android.content.DialogInterface;

import com.esri.fieldmaps.StartFragment;
import com.esri.fieldmaps.profile.locationprofile.LocationProfileDetailFragment;
import com.esri.fieldmaps.profile.locationprofile.TransformationPickerFragment;

import app.dialog.ButtonType;
import app.dialog.DetailsEvent;
import app.dialog.DetailsFragment;
import app.dialog.PopupFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.locationprofile.LocationProfileDetailsViewModel;

/* Shared dialog button listener: kind selects the action, target is the object it works on. */
public final class DialogButtonHandler implements DialogInterface.OnClickListener {
    /**
     * Set once at construction and final, so a listener always runs the same action; a kind that
     * does not match the target's type only shows up as a ClassCastException when the button is
     * clicked.
     */
    public final int kind;

    public final Object target;

    /**
     * The target comes before the kind here, while DialogClickHandler takes the kind first.
     */
    public DialogButtonHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.kind;
        Object targetObject = this.target;
        switch (action) {
            case 0:
                // This is the only case that uses the dialog and the which index; every other case
                // ignores them.
                DialogChoiceHelper.onDialogClick((DialogChoiceHelper) targetObject, dialog, which);
                return;
            case 1:
                StartFragment startFragment = (StartFragment) targetObject;
                Intrinsics.checkNotNullParameter(startFragment, "this$0");
                // The fragment's stored dialog reference is cleared before the dialog is
                // cancelled, and the search text is reset to null afterwards.
                startFragment.activeDialog = null;
                dialog.cancel();
                startFragment.getViewModel().searchText.setValue(null);
                return;
            case 2:
                LocationProfileDetailFragment profileFragment = (LocationProfileDetailFragment) targetObject;
                // The profile is removed before the final call on the fragment runs. A failure in
                // removal skips that call.
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                ((LocationProfileDetailsViewModel) profileFragment.detailViewModel.getValue()).user.removeLocationProfile(profileFragment.getProfile());
                androidx.navigation.fragment.FragmentKt.findNavController(profileFragment).navigateUp();
                return;
            case 3:
                Function0 callback = (Function0) targetObject;
                // The callback runs with no arguments, and its return value is discarded.
                Intrinsics.checkNotNullParameter(callback, "$callback");
                callback.invoke();
                return;
            case 4:
                DetailsFragment detailsFragment = (DetailsFragment) targetObject;
                Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
                // The dialog is not closed here; a Cancel event is sent into the details view
                // model's dialog event stream instead.
                detailsFragment.getViewModel().dialogState.events.send(DetailsEvent.Cancel.INSTANCE);
                return;
            default:
                PopupFragment popupFragment = (PopupFragment) targetObject;
                Intrinsics.checkNotNullParameter(popupFragment, "this$0");
                Function1<ButtonType, Unit> buttonHandler = popupFragment.getViewModel().dialogState.buttonHandler;
                // When no button handler is set, the click has no effect beyond the cast and null
                // check; otherwise the handler receives ButtonType.Negative.
                if (buttonHandler != null) {
                    buttonHandler.invoke(ButtonType.Negative);
                }
                return;
        }
    }
}
