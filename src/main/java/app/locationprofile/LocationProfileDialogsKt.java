/*
 * Opens a text-input dialog for naming a new location profile. The three caller callbacks are
 * wrapped in local lambda classes and passed to FragmentExtensions.showTextInputDialog, together
 * with the title, an Add label, the initial text and a hint. The created AlertDialog is returned,
 * so the caller can hold or dismiss it.
 */
package app.locationprofile;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.beta.R;

import app.ui.util.FragmentExtensions;

public final class LocationProfileDialogsKt {
    public static final androidx.appcompat.app.AlertDialog showNameDialog(Fragment fragment, String initialText, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onTextChanged, kotlin.jvm.functions.Function0<kotlin.Unit> onCancel, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onConfirm) {
        // Only the fragment and initialText are null-checked; the three callbacks are used as
        // given.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(initialText, "initialText");
        String title = fragment.getString(R.string.new_location_profile_name_title);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.new_l\u2026ation_profile_name_title)");
        // Confirms the entered name, then closes the dialog
        final class ConfirmAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            public ConfirmAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                String text = (String) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
                onConfirm.invoke(text);
                // onCancel also runs after a confirm, so it serves as the shared close hook for
                // both paths. The entered text always reaches onConfirm before onCancel runs.
                onCancel.invoke();
                return kotlin.Unit.INSTANCE;
            }
        }
        // Forwards a dismissal to onCancel with no other work.
        final class CancelAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public CancelAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                onCancel.invoke();
                return kotlin.Unit.INSTANCE;
            }
        }
        // Hands each edited text to onTextChanged as the user types; a null text is rejected
        // first.
        final class TextChangedAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            public TextChangedAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                String newText = (String) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newText, "newText");
                onTextChanged.invoke(newText);
                return kotlin.Unit.INSTANCE;
            }
        }
        // Arguments go in the order title, confirm label, initial text, hint, then the confirm,
        // cancel and text-change lambdas.
        return FragmentExtensions.showTextInputDialog(fragment, title, fragment.getString(R.string.add), initialText, fragment.getString(R.string.location_profile_name_hint_text), new ConfirmAction(), new CancelAction(), new TextChangedAction(), 1, true);
    }
}
