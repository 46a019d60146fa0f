/*
 * A screen that runs a tracks upload and reports the outcome to a waiting caller.
 * TracksUploadViewModel is created lazily from an owner lazy built through FragmentProvider and
 * TracksUploadStoreOwnerProvider, and that same lazy also drives the view model's extras and
 * factory. onCreateView binds the layout and takes the CompletableDeferred held by
 * ContinuationViewModel. It completes that deferred with CONTINUE when an upload ends without
 * success, or with CANCEL on a back press, and shows a completion dialog when an upload succeeds.
 * While its view is resumed, the fragment also clears the host's menu.
 */
package com.esri.fieldmaps.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.view.MenuProvider;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

import app.databinding4.BaseBinding;
import app.dialog.host.EventKt;
import app.map.support.HandlerResult;
import app.map.support.MapSupportUtil;
import app.profile.ContinuationViewModel;
import app.profile.TracksUploadContinueAction;
import app.profile.TracksUploadViewModel;
import app.session2.SessionManager;
import app.ui.util.FragmentExtensions;

import com.esri.fieldmaps.beta.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CompletableDeferred;


public final class TracksUploadFragment extends Fragment {

  public static final int DEFAULT_INDEX = 0;

  /**
   * Null until onCreateView runs, which is why every completion checks it first. A
   * CompletableDeferred keeps only its first completion, so CONTINUE and CANCEL cannot both take
   * effect.
   */
  public CompletableDeferred<HandlerResult> resultChannel;

  public final kotlin.Lazy viewModel;

  public TracksUploadFragment() {
    super();
    // The owner lazy is shared by the store, extras and factory producers, so all three see one
    // owner.
    final FragmentProvider fragmentProvider = new FragmentProvider(this);
    final Function0 ownerProvider = new TracksUploadStoreOwnerProvider(fragmentProvider);
    final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE,
        ownerProvider);
    final Function0 ownerProducer = new TracksUploadViewModelStoreProvider(owner);
    final Function0 defaultFactoryProvider = new DefaultFactoryProvider(this, owner);
    this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(
        TracksUploadViewModel.class), ownerProducer, new TracksUploadExtrasProvider(owner), defaultFactoryProvider);
  }

  @Override
  public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                 final Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    final BaseBinding binding = (BaseBinding) ViewDataBinding
        .inflateInternal(inflater, R.layout.tracks_upload_fragment, container, false, null);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
    // The first read of the lazy creates or fetches the view model.
    binding.setViewModel((TracksUploadViewModel) this.viewModel.getValue());
    binding.setLifecycleOwner(this.getViewLifecycleOwner());

    // Built anew on each onCreateView. Its store comes from ActivityStoreProvider and its extras
    // from the activity's defaults.
    final kotlin.Lazy continuationViewModel =
        androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ContinuationViewModel.class),
            new ActivityStoreProvider(this), new OwnerStoreProvider(this),
            new ActivityDefaultFactoryProvider(this));
    // Each time the view is created, resultChannel is replaced with the continuation held by
    // ContinuationViewModel.
    this.resultChannel = ((ContinuationViewModel) continuationViewModel.getValue()).continuation;

    // Reacts to the end of the upload.
    final class ResultObserver extends Lambda implements Function1 {

      ResultObserver() {
        super(1);
      }

      @Override
      public final Object invoke(final Object p1) {
        // Unboxing throws NullPointerException if the event carries null.
        final boolean isUploaded = (Boolean) p1;
        if (isUploaded) {
          final String message =
              TracksUploadFragment.this.getResources().getString(R.string.upload_complete_title);
          Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.st…ng.upload_complete_title)");
          final String title = TracksUploadFragment.this.getResources().getString(R.string.upload_complete_message);
          Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.st….upload_complete_message)");
          // Both dialog callbacks are TracksUploadContinueAction instances bound to this fragment.
          FragmentExtensions.showMessageDialog(TracksUploadFragment.this, message,
              title, new TracksUploadContinueAction(TracksUploadFragment.this), new TracksUploadContinueAction(TracksUploadFragment.this));
        }
        // Reading the same lazy again returns the instance it already cached.
        final ContinuationViewModel viewModel = (ContinuationViewModel) ((Lazy) continuationViewModel).getValue();
        // Map support is cleared only when the continuation model is ready.
        if (viewModel.ready) {
          MapSupportUtil.INSTANCE.getClass();
          MapSupportUtil.clear();
        }
        // The session is refreshed after every finished upload, whether it succeeded or not.
        SessionManager.INSTANCE.refresh();
        // After a successful upload the deferred is not completed here; only an unsuccessful
        // upload completes it, with CONTINUE.
        if (!isUploaded) {
          final CompletableDeferred<HandlerResult> resultChannel = TracksUploadFragment.this.resultChannel;
          if (resultChannel != null) {
            resultChannel.complete(HandlerResult.CONTINUE);
          }
        }
        return Unit.INSTANCE;
      }
    }

    EventKt.observeEvent(((TracksUploadViewModel) this.viewModel.getValue()).getUploadFinished(), this.getViewLifecycleOwner(),
        new ResultObserver());

    // getActivity can return null, and in that case no back callback is registered.
    final ComponentActivity activity = this.getActivity();
    if (activity != null) {
      final OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
      if (dispatcher != null) {
        // The callback is tied to the view lifecycle, so it is removed along with the view. It is
        // enabled from the start, so it consumes back presses instead of letting the dispatcher's
        // default back handling run.
        dispatcher.addCallback(this.getViewLifecycleOwner(), new OnBackPressedCallback(true) {
          @Override
          public final void handleOnBackPressed() {
            final CompletableDeferred<HandlerResult> resultChannel = TracksUploadFragment.this.resultChannel;
            if (resultChannel != null) {
              resultChannel.complete(HandlerResult.CANCEL);
            }
          }
        });
      }
    }

    final ComponentActivity host = this.requireActivity();
    final MenuProvider clearMenuProvider = new ClearMenuProvider();
    final LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
    final Lifecycle.State state = Lifecycle.State.RESUMED;
    // The provider is active only while the view lifecycle is at least RESUMED, and it is removed
    // when the view is destroyed.
    host.addMenuProvider(clearMenuProvider, lifecycleOwner, state);

    final View root = binding.mRoot;
    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
    return root;
  }
}
