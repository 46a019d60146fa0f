/*
 * Shows a non-cancelable submission dialog backed by SubmitViewModel. The view model is created
 * lazily through the getter functions built in the constructor, all of which share one owner lazy.
 * onCreateDialog builds the dialog from the submit_dialog layout. When the view model reports the
 * submission as done, onStart switches the dialog to its finished look: message set, progress bar
 * hidden, success image shown.
 */
package app.submit;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;

import com.esri.fieldmaps.beta.R;
import com.google.android.material.textview.MaterialTextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import androidx.core.content.res.ResourcesCompat;


public final class SubmitDialogFragment extends DialogFragment {

  public final ViewModelLazy<SubmitViewModel> viewModel;

  public SubmitDialogFragment() {
    OwnerProvider ownerProvider = new OwnerProvider(this);
    // NONE mode skips locking, so the owner must be read from a single thread. This one lazy is
    // shared by all three getters, so they all see one owner.
    Lazy<ViewModelStoreOwner> storeOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE,
        new StoreOwnerProvider(ownerProvider));
    viewModel = (ViewModelLazy<SubmitViewModel>) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(
        this,
        Reflection.getOrCreateKotlinClass(SubmitViewModel.class),
        new ViewModelStoreGetter(storeOwner),
        new DefaultExtrasGetter(storeOwner),
        new ViewModelFactoryGetter(this, storeOwner));
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(),
        R.style.MaterialAlertDialogStyle);
    // A layout resource id is given instead of a view: the builder inflates submit_dialog.
    builder.setView(R.layout.submit_dialog);
    // Together with setCanceledOnTouchOutside(false) below, this keeps the dialog from being
    // dismissed by the back key or an outside tap.
    builder.setCancelable(false);
    Dialog alertDialog = builder.create();

    Drawable d = ResourcesCompat.getDrawable(getResources(), R.drawable.dialog_background, null);
    Window window = alertDialog.getWindow();
    if (window != null) {
      window.setBackgroundDrawable(d);
    }

    alertDialog.setCanceledOnTouchOutside(false);
    return alertDialog;
  }

  @Override
  public final void onStart() {
    // The first getValue here creates the view model. areEqual treats a null LiveData value as not
    // submitted instead of throwing on unboxing.
    if (Intrinsics.areEqual(viewModel.getValue().isSubmitted.getValue(), true)) {
      Dialog dialog = getDialog();
      if (dialog != null) {
        updateSubmittedDialog(dialog);
      }
    }
    super.onStart();
  }

  public final void updateSubmittedDialog(Dialog dialog) {
    // Each lookup is null-checked, so a view missing from the layout is skipped rather than
    // causing a failure.
    MaterialTextView tv = dialog.findViewById(R.id.body_message);
    if (tv != null) {
      tv.setText(viewModel.getValue().message.getValue());
    }
    View pb = dialog.findViewById(R.id.progressBar);
    if (pb != null) {
      pb.setVisibility(View.GONE);
    }
    View iv = dialog.findViewById(R.id.submittedImageView);
    if (iv != null) {
      iv.setVisibility(View.VISIBLE);
    }
  }


  public static final Companion Companion = new Companion();

  public static final class Companion {

  }
}
