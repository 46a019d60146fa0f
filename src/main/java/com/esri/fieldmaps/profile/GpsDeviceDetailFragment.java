/*
 * Shows details for one GPS device in a screen driven by its toolbar. The device is read from a
 * GpsDeviceEditViewModel shared at activity scope. The fragment's own GpsDeviceDetailViewModel is
 * built by EditorViewModelFactory from that device. Navigation arguments choose between creating
 * and viewing, which decides the toolbar menu and whether the device name appears as the title or
 * the subtitle.
 */
package com.esri.fieldmaps.profile;

import androidx.navigation.NavArgsLazy;

import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.databinding4.LocationProviderDetailFragmentBinding;
import app.editing.EditorViewModelFactory;
import app.geo.GeoUtils;
import app.profile.FocusHideKeyboardListener;
import app.profile.GpsDeviceDetailFragmentArgs;
import app.profile.GpsDeviceDetailViewModel;
import app.profile.GpsDeviceEditViewModel;

import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.agsutilities.locationsettings.InternalGpsDevice;
import com.esri.arcgisruntime.internal.security.ViewClickHandler;
import com.esri.fieldmaps.beta.R;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.dispatch.ListenerAdapter;

import kotlin.jvm.functions.Function0;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class GpsDeviceDetailFragment extends Fragment {

  public static final int defaultIndex = 0;

  public final kotlin.Lazy viewModel;

  /**
   * The arguments are parsed on the first getValue, not when the fragment is constructed. Because
   * the fragment's arguments are only read then, they are in place by that time.
   */
  public final NavArgsLazy navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(GpsDeviceDetailFragmentArgs.class), new ArgumentsProvider(this));

  public GpsDeviceDetailFragment() {
    final class ViewModelFactoryProducer extends Lambda implements Function0 {
      public ViewModelFactoryProducer() {
        super(0);
      }

      @Override
      public final Object invoke() {
        GpsDeviceDetailFragment fragment = GpsDeviceDetailFragment.this;
        Application application = fragment.requireActivity().getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
        return new EditorViewModelFactory(application, fragment.getDevice());
      }
    }
    ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer();
    GpsDeviceDetailOwnerProvider fragmentProvider = new GpsDeviceDetailOwnerProvider(this);
    // Scoped to this fragment. The store and extras providers read this one lazy, so both come
    // from the same owner.
    Lazy ownerLazy = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GpsDeviceDetailStoreOwnerProvider(fragmentProvider));
    this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(GpsDeviceDetailViewModel.class),

            new GpsDeviceDetailStoreProvider(ownerLazy), new GpsDeviceDetailExtrasProvider(ownerLazy),
            factoryProducer
    );
  }

  public final GpsDevice getDevice() {
    // The view model is resolved through the activity's store, extras and default factory, so
    // other fragments of the same activity see the same instance. A new lazy is built on each
    // call, but the activity store keeps returning one view model.
    GpsDeviceEditViewModel sharedViewModel = ((GpsDeviceEditViewModel) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(GpsDeviceEditViewModel.class),  new SharedEditStoreProvider(this),
            new RequireActivityProvider(this),
            new ActivityDefaultFactoryProvider(this)
    ).getValue());
    GpsDevice gpsDevice = sharedViewModel.gpsDevice;
    // Throws if the shared view model holds no device yet. Another screen must therefore set
    // gpsDevice before this fragment is shown.
    if (gpsDevice == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    return gpsDevice;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    LocationProviderDetailFragmentBinding binding = (LocationProviderDetailFragmentBinding) ViewDataBinding.inflateInternal(
            inflater, R.layout.location_provider_detail_fragment, container, false, null);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
    binding.setViewModel((GpsDeviceDetailViewModel) this.viewModel.getValue());
    binding.setLifecycleOwner(getViewLifecycleOwner());

    Toolbar toolbar = binding.profileToolbar;
    Intrinsics.checkNotNullExpressionValue(toolbar, "binding.profileToolbar");

    // inflate the appropriate menu based on whether we are creating or viewing.
    if (((GpsDeviceDetailFragmentArgs) this.navArgs.getValue()).isCreating) {
      toolbar.inflateMenu(R.menu.new_location_provider_detail_fragment);
    } else if (!getDevice().isActive() && !(getDevice() instanceof InternalGpsDevice)) {
        toolbar.inflateMenu(R.menu.location_provider_detail_fragment);
    }

    // handle toolbar menu items
    toolbar.setOnMenuItemClickListener(new ListenerAdapter(this, 8));

    TextInputEditText editText = binding.editText;
    editText.setOnFocusChangeListener(new FocusHideKeyboardListener(this, editText));

    // set the title of the toolbar
    if (((GpsDeviceDetailFragmentArgs) this.navArgs.getValue()).isCreating) {
      toolbar.setTitle(getString(R.string.location_provider_toolbar_title));
      GpsDevice device = getDevice();

      Resources resources = toolbar.getResources();
      Intrinsics.checkNotNullExpressionValue(resources, "resources");
      toolbar.setSubtitle(GeoUtils.getDeviceName(device, resources));
    } else {
      GpsDevice device = getDevice();
      Resources resources = this.getResources();
      Intrinsics.checkNotNullExpressionValue(resources, "resources");
      toolbar.setTitle(GeoUtils.getDeviceName(device, resources));
    }

    // handle back button on the toolbar
    toolbar.setNavigationOnClickListener(new ViewClickHandler(this, 10));
    // mRoot is the inflated layout's root view, returned for the fragment manager to attach.
    View view = binding.mRoot;
    Intrinsics.checkNotNullExpressionValue(view, "binding.root");
    return view;
  }

    /** Read by the shared click handlers before they act (the value the compiled companion starts with). */
    public static final int DEFAULT_INDEX = 0;
}
