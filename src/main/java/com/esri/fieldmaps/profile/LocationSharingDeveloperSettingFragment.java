/*
 * Shows the location sharing developer settings screen, a data-bound layout driven by a
 * LocationSharingDeveloperSettingsViewModel. The constructor builds an owner chain of suppliers:
 * the fragment itself, then a ViewModelStoreOwner cast, then a non-synchronized Lazy shared by the
 * suppliers for the store, creation extras and factory. FragmentViewModels.createViewModelLazy
 * only holds on to these suppliers; they run when viewModel.getValue() is first read in
 * onCreateView, after which the cached view model is bound to the layout and the toolbar's
 * navigation icon is given a click handler.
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
import app.databinding4.LocationSharingDeveloperSettingsFragmentBinding;
import app.profile.LocationSharingDeveloperSettingsViewModel;

import com.esri.fieldmaps.NavigationClickListener;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * A [Fragment] showing the location sharing developer settings.
 */
public final class LocationSharingDeveloperSettingFragment extends Fragment {
      /**
       * Resolved once, on first getValue; afterwards the same view model is returned for the life
       * of the store.
       */
      public final kotlin.Lazy viewModel;

      public static final int DEFAULT_INDEX = 0;

      /**
       * Default constructor.
       */
      public LocationSharingDeveloperSettingFragment(){
            super();

            // Alias captured by the suppliers that need the fragment itself.
            final var owner = this;
            var stableProducer = new OwnerFragmentProvider( owner );
            var baseProducer = new OwnerStoreProvider( stableProducer );
            // Thread-unsafe lazy mode: the owner chain may run more than once if read
            // concurrently, so it relies on single-threaded access from lifecycle callbacks.
            var lazyOwner = LazyKt.lazy( LazyThreadSafetyMode.NONE, baseProducer );

            // Store, extras and factory suppliers share lazyOwner so they agree on one owner; the
            // fragment is also handed to the factory supplier for its fallback.
            this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(
                    this,
                    Reflection.getOrCreateKotlinClass( LocationSharingDeveloperSettingsViewModel.class ),
                    new ViewModelStoreProvider( lazyOwner ),
                    new CreationExtrasProvider( lazyOwner ),
                    new ViewModelFactoryProvider( owner, lazyOwner )
            );
      }

      @Override
      public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
              // The layout is inflated without attaching it to container, since returning the root
              // is how a fragment supplies its view.
              var binding = (LocationSharingDeveloperSettingsFragmentBinding) ViewDataBinding.inflateInternal(
                      inflater, com.esri.fieldmaps.beta.R.layout.location_sharing_developer_settings_fragment,
                      container, false, null
              );

              // Reading viewModel here creates the view model if this is the first access.
              binding.setViewModel((LocationSharingDeveloperSettingsViewModel)viewModel.getValue());

              // Ties binding observers to the view's lifecycle rather than the fragment's, so a
              // destroyed view stops receiving updates.
              binding.setLifecycleOwner(this.getViewLifecycleOwner());

              Toolbar toolbar = binding.toolbar;
              // Navigation icon taps go to a NavigationClickListener built with the constant 6 and
              // this fragment; what it does with them is defined in that class.
              toolbar.setNavigationOnClickListener(
                      new NavigationClickListener( 6, this )
              );

              // Returned as the fragment's view; mRoot is the top view of the inflated layout.
              View root  = binding.mRoot;
              return root;
}

      /**
       * Start of the owner chain; always yields the fragment passed to its constructor.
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
       * Narrows the supplied owner to ViewModelStoreOwner, which holds for any Fragment.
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
       * Gives the view model machinery the store of the shared owner.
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
                        // The label travels with the lazy owner into ViewModelStoreHelper, which
                        // returns that owner's store.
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
                        // Resolving the owner here forces the lazy chain if nothing has read it
                        // yet.
                        var owner = ((ViewModelStoreOwner) this.lazyOwner.getValue());
                        var hasExtras = ( owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null );
                        var candidate = ( hasExtras != null ? hasExtras.getDefaultViewModelCreationExtras() : null );

                        // When the owner offers no default extras, or is not a
                        // HasDefaultViewModelProviderFactory, empty extras are used instead of
                        // null.
                        if( candidate == null ){
                                  return CreationExtras.Empty.INSTANCE;
                        }

                        return candidate;
              }
      }

      /**
       * Chooses the factory used to construct the view model on a store miss.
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

                        // If the owner yields no factory, the fragment's default factory is used;
                        // with the fragment as owner both paths lead to the same factory.
                        if( factory == null ){
                                  factory = this.owner.getDefaultViewModelProviderFactory();
                        }

                        var android$arch$lifecycle$ViewModelProvider$Factory = factory;
                        return android$arch$lifecycle$ViewModelProvider$Factory;
              }
      }
}
