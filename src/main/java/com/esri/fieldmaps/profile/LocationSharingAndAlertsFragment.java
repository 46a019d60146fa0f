/*
 * Shows the location sharing and alerts screen by inflating a data-bound layout and binding it to
 * a TrackingSettingsViewModel that is created lazily. The constructor chains small suppliers: one
 * returns the fragment, the next casts it to ViewModelStoreOwner, and a non-synchronized Lazy
 * wraps that result so the store, creation-extras and factory suppliers all share one owner.
 * FragmentViewModels.createViewModelLazy keeps these suppliers and runs them only when
 * viewModel.getValue() is first read, which happens in onCreateView, so construction itself never
 * touches a store or factory.
 */
package com.esri.fieldmaps.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import app.browse.ViewModelStoreHelper;
import app.databinding4.SectionHeaderItem;
import app.profile.TrackingSettingsViewModel;

import com.esri.arcgisruntime.internal.security.ViewClickListener;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * A [Fragment] displaying location sharing and alert settings.
 */
public final class LocationSharingAndAlertsFragment extends Fragment {
      /**
       * First getValue resolves store, extras and factory through the suppliers built in the
       * constructor; kotlin.Lazy caches the result, so later reads return the same instance.
       */
      public final kotlin.Lazy viewModel;

      public static final int DEFAULT_INDEX = 0;

      /**
       * Default constructor.
       */
      public LocationSharingAndAlertsFragment(){
            super();

            // Captured by the owner and factory suppliers so both refer to this fragment.
            final var owner = this;
            var stableProducer = new OwnerFragmentProvider( owner );
            var baseProducer = new OwnerStoreProvider( stableProducer );
            // NONE skips locking, so the shared owner should be read from one thread only, as the
            // fragment's lifecycle callbacks are.
            var lazyOwner = LazyKt.lazy( LazyThreadSafetyMode.NONE, baseProducer );

            // All three suppliers get the same lazyOwner, so the store, extras and factory always
            // come from one owner; the fragment is passed separately as the factory fallback.
            this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(
                    this,
                    Reflection.getOrCreateKotlinClass( TrackingSettingsViewModel.class ),
                    new ViewModelStoreProvider( lazyOwner ),
                    new CreationExtrasProvider( lazyOwner ),
                    new ViewModelFactoryProvider( owner, lazyOwner )
            );
      }

      @Override
      public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
              // attachToParent is false because the returned root is attached by the fragment
              // manager, not here; the null argument means no custom binding component.
              var binding = (SectionHeaderItem) ViewDataBinding.inflateInternal(
                      inflater, com.esri.fieldmaps.beta.R.layout.location_sharing_and_alerts_fragment,
                      container, false, null
              );

              // This is the first read of viewModel, so the view model is created at this point.
              binding.setViewModel((TrackingSettingsViewModel)viewModel.getValue());

              // Binding to the view lifecycle stops LiveData updates once the view is destroyed,
              // even if the fragment itself lives on.
              binding.setLifecycleOwner(this.getViewLifecycleOwner());

              Toolbar toolbar = binding.toolbar;
              // Handles taps on the toolbar's navigation icon; the listener gets this fragment and
              // the constant 12, whose handling is defined in ViewClickListener.
              toolbar.setNavigationOnClickListener(
                      new ViewClickListener( this, 12 )
              );

              // The binding's root view is what the fragment manager shows for this fragment.
              View root  = binding.mRoot;
              return root;
}

      /**
       * First link of the owner chain: returns the fragment it was built with, unchanged.
       */
      private static final class OwnerFragmentProvider extends Lambda implements Function0 {
              private final Fragment owner;

              /**
               * Default constructor for objects of class OwnerFragmentProvider.
               *
               * @param owner The owner fragment.
               */
              public OwnerFragmentProvider(Fragment owner) {
                        super( 0 );
                        this.owner = owner;
              }

              @Override
              public Object invoke() {
                        return this.owner;
              }
      }

      /**
       * The cast always succeeds for a Fragment, since Fragment implements ViewModelStoreOwner.
       */
      private static final class OwnerStoreProvider extends Lambda implements Function0 {
              private final Function0 provider;

              /**
               * Default constructor for objects of class OwnerStoreProvider.
               *
               * @param provider The owner provider.
               */
              public OwnerStoreProvider(Function0 provider) {
                        super( 0 );
                        this.provider = provider;
              }

              @Override
              public Object invoke() {
                        return ( (ViewModelStoreOwner)this.provider.invoke() );
              }
      }

      /**
       * Supplies the store the view model is kept in, taken from the shared lazy owner.
       */
      private static final class ViewModelStoreProvider extends Lambda implements Function0 {
              private final Lazy lazyOwner;

              /**
               * Default constructor for objects of class ViewModelStoreProvider.
               *
               * @param lazyOwner The lazy owner.
               */
              public ViewModelStoreProvider(Lazy lazyOwner) {
                        super( 0 );
                        this.lazyOwner = lazyOwner;
              }

              @Override
              public Object invoke() {
                        return ViewModelStoreHelper.viewModelStoreOf( this.lazyOwner, "owner.viewModelStore" );
              }
      }

      private static final class CreationExtrasProvider extends Lambda implements Function0 {
              private final Lazy lazyOwner;

              /**
               * Default constructor for objects of class CreationExtrasProvider.
               *
               * @param lazyOwner The lazy owner.
               */
              public CreationExtrasProvider(Lazy lazyOwner) {
                        super( 0 );
                        this.lazyOwner = lazyOwner;
              }

              @Override
              public Object invoke() {
                        // Reading the lazy owner here runs the owner chain once if it has not run
                        // yet.
                        var owner = ((ViewModelStoreOwner) this.lazyOwner.getValue());
                        var hasExtras = ( owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null );
                        var candidate = ( hasExtras != null ? hasExtras.getDefaultViewModelCreationExtras() : null );

                        // Falls back to empty extras when the owner does not implement
                        // HasDefaultViewModelProviderFactory or returns null; a Fragment owner
                        // normally supplies its own extras.
                        if( candidate == null ){
                                  return CreationExtras.Empty.INSTANCE;
                        }

                        return candidate;
              }
      }

      /**
       * Supplies the factory that builds the view model when the store has none yet.
       */
      private static final class ViewModelFactoryProvider extends Lambda implements Function0 {
              private final Fragment owner;
              private final Lazy lazyOwner;

              /**
               * Default constructor for objects of class ViewModelFactoryProvider.
               *
               * @param owner     The owner fragment.
               * @param lazyOwner The lazy owner.
               */
              public ViewModelFactoryProvider(Fragment owner, Lazy lazyOwner) {
                        super( 0 );
                        this.owner = owner;
                        this.lazyOwner = lazyOwner;
              }

              @Override
              public Object invoke() {
                        var owner = ((ViewModelStoreOwner) this.lazyOwner.getValue());
                        var hasFactory = ( owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null );
                        var factory = ( hasFactory != null ? hasFactory.getDefaultViewModelProviderFactory() : null );

                        // Fallback to the fragment's own default factory; since the owner here is
                        // that same fragment, both paths yield the same factory.
                        if( factory == null ){
                                  factory = this.owner.getDefaultViewModelProviderFactory();
                        }

                        var android$arch$lifecycle$ViewModelProvider$Factory = factory;
                        return android$arch$lifecycle$ViewModelProvider$Factory;
              }
      }
}
