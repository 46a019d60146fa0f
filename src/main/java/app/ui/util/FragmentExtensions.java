/*
 * Fragment-level UI helpers. They open the system notification settings, find the bottom-sheet
 * controller in the fragment tree, and build and show alert, text-input and action-sheet dialogs.
 * The message and custom dialog helpers need the fragment's context; without it they throw an
 * undeclared checked InvalidObjectException through sneakyThrow. Several public methods are thin
 * aliases that forward to showCustomDialog, showMessageDialog or showRecentDefinition.
 */
package app.ui.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.challenge.PromptDialogCancelListener;
import app.challenge.PromptDialogClickListener;
import app.dialog.FocusChangeListener;
import app.search2.ActionSheetConfig;
import app.search2.ActionSheetFragment;
import app.search2.ActionSheetItem;
import app.search2.PendingActionSheet;
import app.util.AppUtils;

import com.esri.fieldmaps.DialogCancelWrapper;
import com.esri.fieldmaps.beta.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import java.io.InvalidObjectException;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import app.viewmodel.ViewModelFactoryHelper;

public final class FragmentExtensions {
    public static FragmentExtensions instance;

    /**
     * Opens the system notification settings page for this app, adding the CHANNEL_ID extra only
     * when a channel id is given.
     */
    public static final void openNotificationSettings(Fragment fragment, String str) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        // NEW_TASK lets the settings screen start as its own task, and the package extra names
        // this app.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("android.provider.extra.APP_PACKAGE", fragment.requireContext().getPackageName());
        if (str != null) {
            intent.putExtra("android.provider.extra.CHANNEL_ID", str);
        }
        fragment.startActivity(intent);
    }

    public static final BottomSheetFragment.BottomSheetController findBottomSheetNavController(Fragment fragment) {
        Object obj;
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // Searches only the direct children of this fragment and takes the first
        // BottomSheetFragment in the manager's list order.
        Iterator it = fragment.getChildFragmentManager().getFragments().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((Fragment) obj) instanceof BottomSheetFragment) {
                break;
            }
        }
        BottomSheetFragment bottomSheetFragment = (BottomSheetFragment) (obj instanceof BottomSheetFragment ? obj : null);
        if (bottomSheetFragment == null) {
            // Fall back to the nearest BottomSheetFragment among the parents
            Fragment fragment2 = fragment.getParentFragment();
            BottomSheetFragment find = null;
            // Walks up the parent chain and stops at the first ancestor that is a
            // BottomSheetFragment, or at the root.
            while (fragment2 != null && find == null) {
                if (fragment2 instanceof BottomSheetFragment) {
                    find = (BottomSheetFragment) fragment2;
                } else {
                    fragment2 = fragment2.getParentFragment();
                }
            }
            bottomSheetFragment = find;
        }
        // A sheet whose controller is null counts as no sheet. Callers therefore get either a
        // controller or an IllegalArgumentException, never null.
        BottomSheetFragment.BottomSheetController bottomSheetController = bottomSheetFragment != null ? bottomSheetFragment.controller : null;
        if (bottomSheetController != null) {
            return bottomSheetController;
        }
        throw new IllegalArgumentException("BottomSheetNavController not found!");
    }

    public static final AlertDialog showMessageDialog(Fragment fragment, String title, String message, Function0 actionSupplier, Function0 actionSupplier2) {
        AlertDialog create;
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        Context context = fragment.getContext();
        if (context != null) {
            // There is a single OK button: actionSupplier goes to its click listener, and
            // actionSupplier2 goes to the cancel listener.
            MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialogStyle);
            alertDialogBuilder.setTitle(title);
            alertDialogBuilder.setMessage(message);
            alertDialogBuilder.setPositiveButton(R.string.ok, new com.esri.arcgisruntime.internal.security.PositiveClickListener(actionSupplier, 2));
            alertDialogBuilder.setOnCancelListener(new DialogCancelWrapper(actionSupplier2, 1));
            create = alertDialogBuilder.create();
            // The background is set after create, when the dialog window exists, and before show
            // so the first display already uses it. If there is no window, this step is skipped.
            Drawable drawable = ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.dialog_background, null);
            Window window = create.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(drawable);
            }
            create.show();
        } else {
            // getContext is null while the fragment is not attached. The checked exception then
            // escapes without a throws clause through sneakyThrow.
            throw sneakyThrow(new InvalidObjectException("need a context"));
        }
        return create;
    }

    public static final AlertDialog showCustomDialog(Fragment fragment, String title, String message, String str, String str2, Function0 actionSupplier, Function0 actionSupplier2, Function0 actionSupplier3) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Context context = fragment.getContext();
        if (context != null) {
            // Passes all labels and the three callbacks to AppUtils.showAlertDialog unchanged.
            return AppUtils.showAlertDialog(context, title, message, str, str2, actionSupplier, actionSupplier2, actionSupplier3);
        }
        throw sneakyThrow(new InvalidObjectException("need a context"));
    }

    public static final void showRecentDefinition(Fragment fragment, ActionSheetConfig actionSheetConfig) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(actionSheetConfig, "definition");
        List<ActionSheetItem> items = actionSheetConfig.items;
        // An empty item list shows nothing and leaves the view model untouched. A fragment with no
        // activity does the same.
        if (items.isEmpty()) {
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            // The view model is scoped to the hosting activity
            Function0 storeProducer = () -> fragment.requireActivity().getViewModelStore();
            Function0 extrasProducer = () -> fragment.requireActivity().getDefaultViewModelCreationExtras();
            Function0 factoryProducer = () -> ViewModelFactoryHelper.getDefaultFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
            // Using the activity's store, extras and default factory gives an activity-scoped
            // instance. Every getValue below returns that same object, and other fragments of the
            // activity see the same fields.
            Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(PendingActionSheet.class), storeProducer, extrasProducer, factoryProducer);
            ((PendingActionSheet) viewModelLazy.getValue()).items = items;
            PendingActionSheet pendingActionSheet = (PendingActionSheet) viewModelLazy.getValue();
            String title = actionSheetConfig.title;
            // The title must be non-null, so a null title in the config stops here before the
            // sheet is shown.
            Intrinsics.checkNotNullParameter(title, "<set-?>");
            pendingActionSheet.title = title;
            ((PendingActionSheet) viewModelLazy.getValue()).onDismiss = actionSheetConfig.onDismiss;
            ActionSheetFragment actionSheetFragment = new ActionSheetFragment();
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
            // The sheet goes to the activity's fragment manager, not this fragment's child
            // manager, under the tag recentURI.
            actionSheetFragment.show(supportFragmentManager, "recentURI");
        }
    }

    /**
     * Shows a single-field input dialog and returns it already shown. Only the fragment and
     * initialText are required non-null here.
     */
    public static final AlertDialog showTextInputDialog(Fragment fragment, String title, String str, String initialText, String str2, Function1 actionSupplier, Function0 actionSupplier2, Function1 actionSupplier3, Integer num, boolean z) {
        boolean z2;
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(initialText, "initialText");
        // requireContext, unlike the dialog helpers above, throws IllegalStateException when the
        // fragment is detached.
        Context requireContext = fragment.requireContext();
        LayoutInflater layoutInflater = fragment.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        // Inflated without a parent, because the dialog becomes its parent through setView.
        View inflate = layoutInflater.inflate(R.layout.custom_text_alert_dialog, null);
        TextInputEditText textInputEditText = inflate != null ? (TextInputEditText) inflate.findViewById(R.id.text_alert_textinput) : null;
        TextInputEditText textInputEditText2 = textInputEditText instanceof TextInputEditText ? textInputEditText : null;
        // When num is given, it replaces the field's input type, for example a password or number
        // type.
        if (num != null && textInputEditText2 != null) {
            textInputEditText2.setInputType(num.intValue());
        }
        // An empty initialText leaves the field's text as the layout defines it.
        if (initialText.length() > 0) {
            z2 = true;
        } else {
            z2 = false;
        }
        if (z2 && textInputEditText2 != null) {
            textInputEditText2.setText(initialText);
        }
        MaterialTextView materialTextView = inflate != null ? (MaterialTextView) inflate.findViewById(R.id.message) : null;
        MaterialTextView materialTextView2 = materialTextView instanceof MaterialTextView ? materialTextView : null;
        // The layout's message view is cleared and hidden, so the dialog shows only its title and
        // the field.
        if (materialTextView2 != null) {
            materialTextView2.setText("");
        }
        if (materialTextView2 != null) {
            materialTextView2.setVisibility(View.GONE);
        }
        TextInputLayout textInputLayout = inflate != null ? (TextInputLayout) inflate.findViewById(R.id.text_input_layout) : null;
        TextInputLayout textInputLayout2 = textInputLayout instanceof TextInputLayout ? textInputLayout : null;
        if (textInputLayout2 != null) {
            // The top padding is in raw pixels, not dp, so its visual size depends on screen
            // density.
            textInputLayout2.setPadding(0, 32, 0, 0);
        }
        TextInputLayout textInputLayout3 = inflate != null ? (TextInputLayout) inflate.findViewById(R.id.text_input_layout) : null;
        TextInputLayout textInputLayout4 = textInputLayout3 instanceof TextInputLayout ? textInputLayout3 : null;
        if (textInputLayout4 != null) {
            textInputLayout4.setHint(str2);
        }
        // The same flag object goes to the positive, negative, cancel and dismiss listeners, so
        // they share one state whichever of them runs.
        final Ref.BooleanRef objectRef = new Ref.BooleanRef();
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(requireContext, R.style.MaterialAlertDialogStyle);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setView(inflate);
        if (str == null) {
            str = requireContext.getResources().getString(R.string.ok);
            Intrinsics.checkNotNullExpressionValue(str, "resources.getString(R.string.ok)");
        }
        alertDialogBuilder.setPositiveButton(str, new GestureCallback(textInputEditText2, actionSupplier, objectRef));
        alertDialogBuilder.setNegativeButton(requireContext.getResources().getString(R.string.cancel), new PromptDialogClickListener(1, actionSupplier2, objectRef));
        alertDialogBuilder.setOnCancelListener(new PromptDialogCancelListener(1, actionSupplier2, objectRef));
        alertDialogBuilder.setOnDismissListener(new ChangeType(objectRef, actionSupplier2));
        final AlertDialog create = alertDialogBuilder.create();
        create.show();
        // The positive button stays disabled while the input is blank
        View button = create.getButton(DialogInterface.BUTTON_POSITIVE);
        if (button != null) {
            boolean z3 = false;
            if (textInputEditText2 != null) {
                Editable text = textInputEditText2.getText();
                if (text != null) {
                    z3 = !StringsKt.isBlank(text);
                }
            }
            button.setEnabled(z3);
        }
        if (textInputEditText2 != null) {
            // The watcher is added after the initial setText, so that first text never reaches it.
            // It receives the dialog and actionSupplier3.
            textInputEditText2.addTextChangedListener(new CancelListener(create, actionSupplier3));
        }
        // With z set, the focus listener is installed before requestFocus, so it already sees the
        // first gain of focus.
        if (z) {
            if (textInputEditText2 != null) {
                textInputEditText2.setOnFocusChangeListener(new FocusChangeListener(textInputEditText2, requireContext, 1));
            }
            if (textInputEditText2 != null) {
                textInputEditText2.requestFocus();
            }
        }
        return create;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so nothing is checked at runtime. The method never
        // returns normally; callers write throw in front only to satisfy the compiler.
        throw (T) thrown;
    }

    /** A single-choice prompt; the choice goes to the arguments' onClick. */
    public static final AlertDialog showDialog(Fragment fragment, app.dialog.SingleChoiceDialogArgs args) {
        return AppUtils.showSingleChoiceItemPrompt(fragment, args);
    }

    /** A two-button prompt (the same as showCustomDialog). */
    public static final AlertDialog showDialog(Fragment fragment, String title, String message, String positiveText, String negativeText, Function0 onPositive, Function0 onNegative, Function0 onCancel) {
        return showCustomDialog(fragment, title, message, positiveText, negativeText, onPositive, onNegative, onCancel);
    }

    /** A two-button confirmation (the same as showCustomDialog). */
    public static final AlertDialog showConfirmDialog(Fragment fragment, String title, String message, String positiveText, String negativeText, Function0 onPositive, Function0 onNegative, Function0 onCancel) {
        return showCustomDialog(fragment, title, message, positiveText, negativeText, onPositive, onNegative, onCancel);
    }

    /** A one-button message (the same as showMessageDialog). */
    public static final AlertDialog showAlertDialog(Fragment fragment, String title, String message, Function0 onOk, Function0 onCancel) {
        return showMessageDialog(fragment, title, message, onOk, onCancel);
    }

    /** An action sheet at activity level (the same as showRecentDefinition). */
    public static final void showActionSheet(Fragment fragment, ActionSheetConfig actionSheetConfig) {
        showRecentDefinition(fragment, actionSheetConfig);
    }

    public static final androidx.navigation.NavController findNavController(Fragment fragment) {
        // Delegates to NavHostFragment.findNavController, which throws IllegalStateException when
        // no NavController can be found for this fragment.
        return androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
    }

    /** The activity's main view model (made by the activity before any of its screens asks). */
    public static final com.esri.fieldmaps.MainViewModel mainViewModel(Fragment fragment) {
        return new androidx.lifecycle.ViewModelProvider(fragment.requireActivity()).get(com.esri.fieldmaps.MainViewModel.class);
    }
}
