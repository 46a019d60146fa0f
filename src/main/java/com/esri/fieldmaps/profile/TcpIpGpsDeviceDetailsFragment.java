/*
 * A dialog for viewing and editing a TCP/IP GPS device, backed by a lazily created
 * TcpIpGpsDeviceDetailViewModel. The store and extras for that view model come from an owner lazy
 * built from FragmentHolder and StoreOwnerProvider. Its factory is a SegueViewModelFactory2 built
 * around a GpsDeviceEditViewModel, which is resolved through ViewModelStoreProvider,
 * RequireActivityProvider and ActivityDefaultFactoryProvider. onCreateView binds the form to the
 * view model, sets the toolbar icon, title and menu from the editing and new-device flags,
 * attaches focus listeners to the four inputs and shows every alert prompt the view model emits.
 * Cancelling the dialog saves an existing device but not a new one.
 */
package com.esri.fieldmaps.profile;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import app.databinding4.EditFormBinding;
import app.dialog.AlertPrompt;
import app.dialog.host.EventKt;
import app.dispatch.ListenerAdapter;
import app.editing.EditorFocusChangeListener;
import app.profile.FocusChangeHandler;
import app.profile.FocusChangeHandler2;
import app.profile.GpsDeviceEditViewModel;
import app.profile.SegueViewModelFactory2;
import app.profile.TcpIpFocusListener;
import app.profile.TcpIpGpsDeviceDetailViewModel;
import app.profile.ViewModelStoreProvider;
import app.util.AppUtils;

import com.esri.agsutilities.locationsettings.TcpIpGpsDevice;
import com.esri.fieldmaps.NavigationClickListener;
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


public final class TcpIpGpsDeviceDetailsFragment extends DialogFragment {

  public static final int DEFAULT_POSITION = 0;

  /**
   * Resolved on the first getValue. Until then, none of the store, extras or factory producers
   * runs.
   */
  public final kotlin.Lazy viewModel;

  public TcpIpGpsDeviceDetailsFragment() {
    super();
    // Builds the view model factory from the activity-scoped device view model.
    final class ViewModelFactory extends Lambda implements Function0 {

      ViewModelFactory() {
        super(0);
      }

      /**
       * Runs when the viewModel lazy is first read. The device view model lazy is created and read
       * at that moment, not in the constructor.
       */
      @Override
      public final Object invoke() {
        final kotlin.Lazy deviceVm = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(TcpIpGpsDeviceDetailsFragment.this,
            Reflection.getOrCreateKotlinClass(GpsDeviceEditViewModel.class),
            new ViewModelStoreProvider(TcpIpGpsDeviceDetailsFragment.this),
            new RequireActivityProvider(TcpIpGpsDeviceDetailsFragment.this),
            new ActivityDefaultFactoryProvider(TcpIpGpsDeviceDetailsFragment.this));
        // requireActivity throws if the fragment is detached, so the factory can only be built
        // while the fragment is attached.
        final Application application = TcpIpGpsDeviceDetailsFragment.this.requireActivity().getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
        return new SegueViewModelFactory2(application,
            (GpsDeviceEditViewModel) deviceVm.getValue(), 1);
      }
    }

    // The owner function returns this fragment. Wrapping it in a lazy lets the store and extras
    // producers share one resolved owner.
    final Function0 factoryProvider = new ViewModelFactory();
    final FragmentHolder ownerProvider = new FragmentHolder(this);
    // NONE drops locking, so this lazy must only be read from one thread, such as the thread
    // running the fragment callbacks.
    final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE,
        new StoreOwnerProvider(ownerProvider));
    // The arguments are, in order: the fragment, the view model class, the store producer, the
    // extras producer and the factory producer.
    this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(
        TcpIpGpsDeviceDetailViewModel.class), new DetailsViewModelStoreProvider(owner),
        new DefaultExtrasProvider(owner), factoryProvider);
  }

  public final TcpIpGpsDeviceDetailViewModel getViewModel() {
    return (TcpIpGpsDeviceDetailViewModel) this.viewModel.getValue();
  }

  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    // The style is set before super.onCreate so it is already in place when onCreateDialog builds
    // the dialog.
    this.setStyle(1, R.style.DialogFragmentTheme);
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Dialog onCreateDialog(final Bundle savedInstanceState) {
    final Dialog dialog = super.onCreateDialog(savedInstanceState);
    // The window can be null, so the animation is set only when its attributes exist.
    Window window = dialog.getWindow();
    WindowManager.LayoutParams params = window != null ? window.getAttributes() : null;
    if (params != null) {
      params.windowAnimations = R.style.DialogAnimationUpDown;
    }
    return dialog;
  }

  @Override
  public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                 final Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToRoot is false because the dialog adds the returned root itself.
    final EditFormBinding binding = (EditFormBinding) ViewDataBinding
        .inflateInternal(inflater, R.layout.tcpip_gps_device_details_fragment, container, false, null);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
    binding.setViewModel(this.getViewModel());
    // Using the view lifecycle stops binding updates once the view is destroyed, even while the
    // fragment itself lives on.
    binding.setLifecycleOwner(this.getViewLifecycleOwner());

    final Toolbar toolbar = binding.toolbar;
    Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
    // An editing session shows a close icon; otherwise the toolbar shows a back arrow.
    final int iconId =
        this.getViewModel().isEditing ? R.drawable.ic_close : R.drawable.ic_arrow_back;
    toolbar.setNavigationIcon(ResourcesCompat.getDrawable(this.getResources(), iconId, null));
    toolbar.setOnMenuItemClickListener(new ListenerAdapter(this, 9));

    final View nameView = binding.nameTextInputEditText;
    Intrinsics.checkNotNullExpressionValue(nameView, "binding.nameTextInputEditText");
    nameView.setOnFocusChangeListener(new EditorFocusChangeListener(2, this));

    final View hostView = binding.hostTextInputEditText;
    Intrinsics.checkNotNullExpressionValue(hostView, "binding.hostTextInputEditText");
    hostView.setOnFocusChangeListener(new FocusChangeHandler(0, this));

    final View portView = binding.portTextInputEditText;
    Intrinsics.checkNotNullExpressionValue(portView, "binding.portTextInputEditText");
    portView.setOnFocusChangeListener(new TcpIpFocusListener(this));

    final View ahView = binding.antennaHeightInputEditText;
    Intrinsics.checkNotNullExpressionValue(ahView, "binding.antennaHeightInputEditText");
    ahView.setOnFocusChangeListener(new FocusChangeHandler2(0, this));

    // A new device gets the new-provider menu and keeps the layout's title. An existing device
    // that is not read-only gets its name as the title and the detail menu. A read-only device, or
    // a null existing device, gets no menu.
    if (this.getViewModel().isNewDevice) {
      toolbar.inflateMenu(R.menu.new_location_provider_detail_fragment);
    } else {
      final TcpIpGpsDevice device = this.getViewModel().existingDevice;
      // A null device is treated the same as a read-only one here.
      if (device != null ? !device.readOnly : false) {
        // The field is read again and null-checked before its name is used.
        final TcpIpGpsDevice existingDevice = this.getViewModel().existingDevice;
        if (existingDevice != null) {
          toolbar.setTitle(existingDevice.getName());
        }
        toolbar.inflateMenu(R.menu.location_provider_detail_fragment);
      }
    }

    toolbar.setNavigationOnClickListener(new NavigationClickListener(9, this));

    // Shows each alert prompt the view model emits.
    final class ObserverCallback extends Lambda implements Function1 {

      ObserverCallback() {
        super(1);
      }

      @Override
      public final Object invoke(final Object p1) {
        AlertPrompt it = (AlertPrompt) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        AppUtils.showAlertPrompt(TcpIpGpsDeviceDetailsFragment.this, it);
        return Unit.INSTANCE;
      }
    }

    // Events from saveEnabled carry AlertPrompt values. The observer is bound to the view
    // lifecycle, so it stops along with the view.
    EventKt.observeEvent(this.getViewModel().saveEnabled, this.getViewLifecycleOwner(),
        new ObserverCallback());
    final View root = binding.mRoot;
    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
    return root;
  }

  @Override
  public final void onCancel(final DialogInterface dialog) {
    Intrinsics.checkNotNullParameter(dialog, "dialog");
    // Cancelling saves changes to an existing device; nothing is saved for a new device.
    if (!this.getViewModel().isNewDevice) {
      this.getViewModel().save();
    }
  }
}
