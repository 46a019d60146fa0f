package app.locationprofile;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.beta.R;

import ui.FragmentExtensionsKt;

public final class LocationProfileDialogsKt {
    /**
     * Shows a text input dialog for naming a location profile, starting with initialText, with an
     * Add button and hint text. onCancel also serves as the closing step after a confirm.
     */
    public static final androidx.appcompat.app.b_2 showNameDialog(Fragment fragment, String initialText, yd.l_2<? super String, od.q_2> onTextChanged, yd.a_2<od.q_2> onCancel, yd.l_2<? super String, od.q_2> onConfirm) {
        zd.j_2.e(fragment, "<this>");
        zd.j_2.e(initialText, "initialText");
        String title = fragment.getString(R.string.new_location_profile_name_title);
        zd.j_2.d(title, "getString(R.string.new_l\u2026ation_profile_name_title)");
        // Confirms the entered name, then closes the dialog
        final class ConfirmAction extends zd.k_2 implements yd.l_2 {
            public ConfirmAction() {
                super(1);
            }

            @Override
            public final Object j(Object o) {
                String text = (String) o;
                zd.j_2.e(text, "text");
                // onConfirm must come first. onCancel then runs too, so any cancel logic also
                // fires on every confirm.
                onConfirm.j(text);
                onCancel.s();
                return od.q_2.a;
            }
        }
        final class CancelAction extends zd.k_2 implements yd.a_2 {
            public CancelAction() {
                super(0);
            }

            @Override
            public final Object s() {
                onCancel.s();
                return od.q_2.a;
            }
        }
        final class TextChangedAction extends zd.k_2 implements yd.l_2 {
            public TextChangedAction() {
                super(1);
            }

            @Override
            public final Object j(Object o) {
                String newText = (String) o;
                zd.j_2.e(newText, "newText");
                // Passes every edit through unchanged.
                onTextChanged.j(newText);
                return od.q_2.a;
            }
        }
        return FragmentExtensionsKt.showTextInputDialog(fragment, title, fragment.getString(R.string.add), initialText, fragment.getString(R.string.location_profile_name_hint_text), new ConfirmAction(), new CancelAction(), new TextChangedAction(), 1, true);
    }
}
