/*
 * Drives the floor details bottom-sheet panel. The constructor wires a lazily built
 * FloorDetailsViewModel whose factory pulls in a FloorDetailsSegue, and onCreate builds a
 * BottomSheetHelper with a peek height taken from resources. onCreateView binds the layout,
 * collapses the sheet if allowed and listens for a floor selection, after which FloorSelectHandler
 * closes the sheet. All sheet actions are skipped when the helper or its controller is null.
 */
package com.esri.fieldmaps.melriria.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import kotlin.Lazy;

import app.databinding4.StatusBaseBinding;
import app.dialog.host.EventKt;
import app.ui.util.FragmentExtensions;

import com.esri.fieldmaps.beta.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;

import melriria.details.FloorDetailsActivityStoreProvider;
import melriria.details.FloorDetailsDefaultFactoryProvider;
import melriria.details.FloorDetailsParentStoreProvider;
import melriria.details.FloorDetailsSegue;
import melriria.details.FloorDetailsViewModel;
import melriria.details.FloorDetailsViewModelFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


public final class FloorDetailsFragment extends Fragment {
   /**
    * Its store owner is this fragment, resolved through the supplier classes; the instance is
    * created on the first getValue, in onCreateView.
    */
   public final Lazy viewModel;
   public BottomSheetHelper bottomSheetHelper;

   public FloorDetailsFragment() {
      super();
      FloorDetailsFragment.FloorViewModelFactory factory$iv = new FloorDetailsFragment.FloorViewModelFactory();
      FloorDetailsFragmentSupplier ownerLazy$delegate$iv = new FloorDetailsFragmentSupplier(this);
      Lazy storeOwner$delegate$iv = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FloorDetailsStoreOwnerSupplier(ownerLazy$delegate$iv));
      // Only wiring; the factory and its segue lookup run when viewModel is first read.
      this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FloorDetailsViewModel.class), new FloorDetailsViewModelStoreSupplier(storeOwner$delegate$iv), new FloorDetailsCreationExtrasSupplier(storeOwner$delegate$iv), factory$iv);
   }

   @Override
   public final void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Lifecycle lifeCycle = this.getLifecycle();
      Intrinsics.checkNotNullExpressionValue(lifeCycle, "lifecycle");
      BottomSheetFragment.BottomSheetController controller = FragmentExtensions.findBottomSheetNavController(this);
      // getDimension returns a pixel value as a float and the cast truncates it, so 120.75 becomes
      // 120.
      Integer peekHeight = (int)this.getResources().getDimension(R.dimen.floor_detail_peek_height);
      // Besides the peek height, the helper receives this lifecycle, the controller found for this
      // fragment and Boolean.FALSE; the reference is kept for onCreateView and the handler.
      BottomSheetHelper helper = new BottomSheetHelper(lifeCycle, controller, peekHeight, null, null, Boolean.FALSE, null);
      this.bottomSheetHelper = helper;
   }

   @Override
   @Nullable
   public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      StatusBaseBinding binding = StatusBaseBinding.inflate(inflater, container, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
      binding.setLifecycleOwner(this.getViewLifecycleOwner());
      // The first read of the view model happens here, which runs FloorViewModelFactory and its
      // segue lookup.
      binding.setViewModel((FloorDetailsViewModel)this.viewModel.getValue());
      BottomSheetHelper helper = this.bottomSheetHelper;
      if(helper != null) {
         BottomSheetFragment.BottomSheetController controller = helper.controller;
         if(controller != null) {
            // Collapse is requested on every view creation; nothing happens when there is no
            // helper or controller.
            controller.getFragment().collapseIfAllowed(false);
         }
      }

      EventKt.observeEvent(((FloorDetailsViewModel)this.viewModel.getValue()).floorSelectedEvent, this.getViewLifecycleOwner(), new FloorDetailsFragment.FloorSelectHandler());
      return binding.getRoot();
   }

   final class FloorSelectHandler extends Lambda implements Function1 {
      FloorSelectHandler() {
         super(1);
      }

      @Override
      public final Object invoke(Object o) {
         // The event carries no data; the cast to Unit throws ClassCastException for any other
         // payload.
         Intrinsics.checkNotNullParameter((Unit)o, "it");
         BottomSheetHelper helper = FloorDetailsFragment.this.bottomSheetHelper;
         if(helper != null) {
            BottomSheetFragment.BottomSheetController controller = helper.controller;
            if(controller != null) {
               // The sheet is closed on every selection event; with no helper or controller the
               // handler just returns.
               controller.closeSheet(true);
            }
         }
         return Unit.INSTANCE;
      }
   }

   final class FloorViewModelFactory extends Lambda implements Function0 {
      FloorViewModelFactory() {
         super(0);
      }

      @Override
      public final Object invoke() {
         // The segue is resolved right away, through providers bound to this fragment, and handed
         // to FloorDetailsViewModelFactory; this runs only when the view model is first created.
         FloorDetailsSegue segue = (FloorDetailsSegue)androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(FloorDetailsFragment.this, Reflection.getOrCreateKotlinClass(FloorDetailsSegue.class), new FloorDetailsActivityStoreProvider(FloorDetailsFragment.this), new FloorDetailsParentStoreProvider(FloorDetailsFragment.this), new FloorDetailsDefaultFactoryProvider(FloorDetailsFragment.this)).getValue();
         return (new FloorDetailsViewModelFactory(segue));
      }
   }

}
