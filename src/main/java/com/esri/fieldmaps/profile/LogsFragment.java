/*
 * Lists log entries in a RecyclerView fed by the logItems LiveData of a lazily created
 * LogListViewModel, with a toolbar whose menu offers search. onCreateView fixes the order: it
 * inflates the layout, stores the toolbar field, then calls setupMenu, which reads that field
 * through getToolbar and would throw if run earlier. It then installs the menu click handler,
 * creates the adapter, observes logItems with the view lifecycle so updates reach the adapter only
 * while the view exists, and sets the navigation handler. The view model itself is obtained
 * through the same supplier chain of fragment, store owner and shared Lazy as in the constructor
 * below.
 */
package com.esri.fieldmaps.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.browse.MenuItemClickListener;
import app.browse.ViewModelStoreHelper;
import app.databinding4.LogsFragmentBinding;
import app.dialog.host.BaseListAdapter;
import app.mapdownload.LiveDataDispatcher;
import app.profile.LogItem;
import app.profile.LogListViewModel;
import app.profile.LogSearchQueryListener;
import app.profile.SearchMenuExpandListener;

import camera.CallbackDispatcher;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * A simple [Fragment] to display a logs list.
 */
public final class LogsFragment extends Fragment {
      /**
       * Created on first getValue via the constructor's suppliers, then cached; getViewModel is
       * the typed accessor.
       */
      public final kotlin.Lazy viewModel;

      /**
       * Set in onCreateView from the binding; until then getToolbar throws instead of returning
       * null.
       */
      public Toolbar toolbar;

      /**
       * Inner class because its constructor needs the enclosing fragment's view lifecycle owner.
       */
      public final class LogsAdapter extends BaseListAdapter<LogItem> {
              /**
               * Default constructor for objects of class LogsAdapter.
               */
              public LogsAdapter(){
                        // getViewLifecycleOwner only works while the fragment has a view
                        // lifecycle, so this adapter must be created inside onCreateView or later,
                        // never in the constructor.
                        super( LogsFragment.this.getViewLifecycleOwner(), 1 );
              }

              @Override
              public final int getItemLayoutId(int position){
                        // Every row uses the same item layout whatever the position.
                        return com.esri.fieldmaps.beta.R.layout.logs_list_item;
              }
      }

      public static final int DEFAULT_INDEX = 0;

      /**
       * Default constructor.
       */
      public LogsFragment(){
            super();

            // Alias captured by the suppliers that need the fragment.
            final var owner = this;
            var stableProducer = new OwnerFragmentProvider( owner );
            var baseProducer = new OwnerStoreProvider( stableProducer );
            // NONE gives an unsynchronized lazy, shared by all three suppliers so they resolve the
            // same owner.
            var lazyOwner = LazyKt.lazy( LazyThreadSafetyMode.NONE, baseProducer );

            // The suppliers run only on first access of viewModel, which here is the getViewModel
            // call in onCreateView.
            this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(
                    this,
                    Reflection.getOrCreateKotlinClass( LogListViewModel.class ),
                    new ViewModelStoreProvider( lazyOwner ),
                    new CreationExtrasProvider( lazyOwner ),
                    new ViewModelFactoryProvider( owner, lazyOwner )
            );
      }

      /**
       * Inflates the log menu into the toolbar and sets up its search view.
       *
       */
      public final void setupMenu(){
              // inflateMenu adds items to the toolbar's existing menu, so this must run once per
              // toolbar; each onCreateView supplies a freshly inflated one.
              this.getToolbar().inflateMenu( com.esri.fieldmaps.beta.R.menu.log_menu );

              // log_menu must contain this id; searchMenuItem is dereferenced below without a null
              // check.
              MenuItem searchMenuItem = this.getToolbar().getMenu().findItem( com.esri.fieldmaps.beta.R.id.search );
              var actionView = searchMenuItem.getActionView();
              // Search setup is skipped when the action view is not a SearchView, but the expand
              // listener below is still installed.
              var searchView = ( actionView instanceof SearchView ? (SearchView)actionView : null );

              if( searchView != null ){
                      // Lifts the SearchView's default width cap so an expanded search can fill
                      // the toolbar.
                      searchView.setMaxWidth( Integer.MAX_VALUE );

                      var ctx = getContext();
                      // getContext is null when the fragment is detached; the hint is then set to
                      // null, leaving no hint.
                      String hint = ctx != null ? ctx.getString( com.esri.fieldmaps.beta.R.string.logs_search_hint ) : null;
                      searchView.setQueryHint( hint );
                      // Query changes are handled by LogSearchQueryListener, which gets this
                      // fragment and the search view.
                      searchView.setOnQueryTextListener(
                              new LogSearchQueryListener(this, searchView)
                      );
              }

              // Expand and collapse of the search item are handled by SearchMenuExpandListener
              // with this fragment and the item.
              searchMenuItem.setOnActionExpandListener( new SearchMenuExpandListener(this, searchMenuItem) );
}

      @Override
      public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
              var binding = (LogsFragmentBinding) ViewDataBinding.inflateInternal(
                      inflater, com.esri.fieldmaps.beta.R.layout.logs_fragment, container,
                      false, null
              );

              // Binding observers follow the view lifecycle, not the fragment's.
              binding.setLifecycleOwner(this.getViewLifecycleOwner());

              Toolbar profileToolbar = binding.profileToolbar;

              // Must be assigned before setupMenu, because setupMenu reads it through getToolbar.
              this.toolbar = profileToolbar;

              this.setupMenu();
              // Menu item clicks go to a CallbackDispatcher built with this fragment and the
              // constant 8.
              this.getToolbar().setOnMenuItemClickListener( new CallbackDispatcher(this, 8) );

              var adapter = new LogsAdapter();

              RecyclerView logList = binding.logList;
              logList.setAdapter( adapter );

              // getViewModel creates the view model on this first call; each logItems change is
              // passed to the adapter by a LiveDataDispatcher built with the constant 9, and
              // observation ends when the view is destroyed.
              getViewModel().logItems.observe(
                      this.getViewLifecycleOwner(),
                      new LiveDataDispatcher( adapter, 9 )
              );

              // Navigation icon taps are handled by a MenuItemClickListener built with 12 and this
              // fragment.
              this.getToolbar().setNavigationOnClickListener(
                      new MenuItemClickListener( 12, this )
              );

              // Top view of the inflated layout, returned as the fragment's view.
              View root  = binding.mRoot;


              return root;
}


      /**
       * Returns the toolbar set in onCreateView; any call before that fails rather than returning
       * null.
       */
      public final Toolbar getToolbar(){
              Toolbar toolbar = this.toolbar;

              if( toolbar == null ){
                        // Reports access to the unassigned property by name; the throw null after
                        // it means the method can never return a null toolbar.
                        Intrinsics.throwUninitializedPropertyAccessException( "toolbar" );
                        throw null;
              }

              return toolbar;
      }

      /**
       * Typed access to the view model; the first call triggers creation through the suppliers.
       */
      public final LogListViewModel getViewModel(){
              return ( (LogListViewModel)this.viewModel.getValue() );
      }

      /**
       * First link of the owner chain: hands back the fragment unchanged.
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
       * Casts the fragment to ViewModelStoreOwner, which every Fragment implements.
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
       * Supplies the store of the shared lazy owner, where the view model is kept.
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
                        // Forces the lazy owner chain if no other supplier has read it yet.
                        var owner = ((ViewModelStoreOwner) this.lazyOwner.getValue());
                        var hasExtras = ( owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null );
                        var candidate = ( hasExtras != null ? hasExtras.getDefaultViewModelCreationExtras() : null );

                        // Empty extras stand in when the owner offers none or lacks the
                        // default-factory interface.
                        if( candidate == null ){
                                  return CreationExtras.Empty.INSTANCE;
                        }

                        return candidate;
              }
      }

      /**
       * Supplies the factory used when the store does not already hold the view model.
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

                        // Falls back to the fragment's default factory; since the owner is this
                        // fragment, both branches return the same factory.
                        if( factory == null ){
                                  factory = this.owner.getDefaultViewModelProviderFactory();
                        }

                        var android$arch$lifecycle$ViewModelProvider$Factory = factory;
                        return android$arch$lifecycle$ViewModelProvider$Factory;
              }
      }

    /** Read by the shared click handlers before they act (the value the compiled companion starts with). */
    public static final int initMarker = 0;
}
