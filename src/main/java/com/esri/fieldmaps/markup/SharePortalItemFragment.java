/*
 * Dialog that lists items for sharing a markup layer to the portal. The constructor wires a lazy
 * SharePortalItemViewModel stored in this fragment; its factory takes the application and a
 * pending title from MarkupShareRequestViewModel and clears that title. onCreateView first reads
 * the lazy, which runs that factory. It then binds the view model, wires the toolbar's navigation
 * and menu clicks, and feeds the item list to an adapter that picks a layout per item type.
 */
package com.esri.fieldmaps.markup;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;

import camera.CallbackDispatcher;

import com.esri.fieldmaps.NavigationClickListener;
import com.esri.fieldmaps.beta.R;

import app.databinding4.SharePortalItemFragmentBinding;

import app.editmultiple.MultiVelmeZaViewModelFactory;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.security.InvalidParameterException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.mapdownload.LiveDataDispatcher;

import markup.SelectableItem;
import markup.SharePortalActivityGetter;
import markup.SharePortalFactoryGetter;
import markup.SharePortalStoreGetter;
import markup.SharePortalItemViewModel;
import markup.MarkupShareRequestViewModel;

import app.dialog.host.BaseListAdapter;
import app.dialog.host.TitledItem;

import androidx.fragment.app.FragmentViewModelLazyKt;

public final class SharePortalItemFragment extends DialogFragment {
   public static final int defaultFlag;
   /**
    * Read for the first time in onCreateView; that read runs the factory producer and takes the
    * pending title.
    */
   public final Lazy sharePortalViewModel;

   static {
      defaultFlag = 0;
   }

   public SharePortalItemFragment() {
      super();
      final class ViewModelFactoryProducer extends Lambda implements Function0 {
         public ViewModelFactoryProducer() {
            super(0);
         }

         @Override
         public final Object invoke() {
            KClass requestClass = Reflection.getOrCreateKotlinClass(MarkupShareRequestViewModel.class);
            SharePortalItemFragment fragment = SharePortalItemFragment.this;
            // requestLazy is a view-model lazy that caches its value, so both reads below see the
            // same MarkupShareRequestViewModel.
            Lazy requestLazy = FragmentViewModelLazyKt.createViewModelLazy(fragment, requestClass, new SharePortalStoreGetter(fragment), new SharePortalActivityGetter(fragment), new SharePortalFactoryGetter(fragment));
            // The pending item is handed over once and then cleared
            String itemId = ((MarkupShareRequestViewModel) requestLazy.getValue()).title;
            ((MarkupShareRequestViewModel) requestLazy.getValue()).title = null;
            Application application = fragment.requireActivity().getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
            // itemId is null if no title was pending, and any later call of this producer reads
            // null because the first call cleared it.
            return new MultiVelmeZaViewModelFactory(application, itemId);
         }
      }
      ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer();
      SharePortalFragmentOwner owner = new SharePortalFragmentOwner(this);
      // LazyThreadSafetyMode.NONE skips synchronization, so this lazy must not be read from
      // several threads at once.
      Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SharePortalOwnerStoreProvider(owner));
      // Store and extras share ownerLazy, so both come from this fragment; the first getValue
      // calls all three producers and later reads return the cached view model.
      this.sharePortalViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharePortalItemViewModel.class), new SharePortalViewModelStoreProvider(ownerLazy), new SharePortalExtrasProvider(ownerLazy), factoryProducer);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // Called before super.onCreate so the style and theme are set before the dialog is created.
      setStyle(1, R.style.DialogFragmentTheme);
      super.onCreate(savedInstanceState);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Inflated against the container for layout parameters but not attached to it.
      SharePortalItemFragmentBinding binding = (SharePortalItemFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.share_portal_item_fragment, container, false, null);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
      binding.setLifecycleOwner(this.getViewLifecycleOwner());
      Lazy viewModelLazy = this.sharePortalViewModel;
      binding.setViewModel((SharePortalItemViewModel)viewModelLazy.getValue());
      NavigationClickListener navigationListener = new NavigationClickListener(3, this);
      Toolbar toolbar = binding.toolbar;
      toolbar.setNavigationOnClickListener(navigationListener);
      toolbar.inflateMenu(R.menu.share_portal_item_menu);
      toolbar.setOnMenuItemClickListener(new CallbackDispatcher(this, 6));
      SharePortalItemFragment.ShareItemAdapter adapter = new SharePortalItemFragment.ShareItemAdapter();
      binding.recyclerView.setAdapter(adapter);
      ((SharePortalItemViewModel)viewModelLazy.getValue()).items.observe(this.getViewLifecycleOwner(), new LiveDataDispatcher(adapter, 7));
      View view = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(view, "binding.root");
      return view;
   }

   public final class ShareItemAdapter extends BaseListAdapter<Object> {
      public ShareItemAdapter() {
         // Built here because the constructor calls getViewLifecycleOwner, which is only available
         // while the view exists.
         super(SharePortalItemFragment.this.getViewLifecycleOwner(), 2, new BaseListAdapter.EqualityDiffCallback<>());
      }

      @Override
      public final int getItemViewType(int position) {
         // A SelectableItem gets the row layout and a TitledItem gets the header layout. An item
         // that is both counts as a SelectableItem. Any other type throws
         // InvalidParameterException, so the list must hold only these two kinds.
         Object item = this.getItem(position);
         int layoutId;
         if (item instanceof SelectableItem) {
            layoutId = R.layout.share_portal_item_list_item;
         } else {
            if (!(item instanceof TitledItem)) {
               throw new InvalidParameterException("Unknown item type");
            }

            layoutId = R.layout.share_portal_item_header;
         }

         return layoutId;
      }
   }
}
