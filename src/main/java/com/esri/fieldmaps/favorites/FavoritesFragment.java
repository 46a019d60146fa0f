/*
 * Binds the session user's favorite items into a bottom-sheet list and sends tapped items either
 * to a details screen or to removal. The constructor takes the FavoritesManager from the session
 * user and sets up a lazily created FavoritesViewModel whose store owner is this fragment.
 * onCreate builds the BottomSheetHelper; onCreateView then binds the layout, attaches the adapter,
 * requests a load and subscribes the two event handlers. The view model is built only on the first
 * getViewModel call, so its factory runs after the fragment is attached. onCreateView and both
 * handlers read bottomSheetHelper and do nothing with the sheet when it or its controller is null.
 */
package com.esri.fieldmaps.favorites;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.host.BaseListAdapter;
import app.dialog.host.EventKt;
import app.databinding4.ButtonRecyclerBinding;
import app.favorites.FavoriteActionsViewModel;
import app.favorites.FavoritesFactoryLazyProvider;
import app.favorites.FavoritesOwnerLazyProvider;
import app.favorites.FavoritesStoreLazyProvider;
import app.favorites.FavoritesViewModel;
import app.model.FavoriteItem;
import app.model.FavoritesManager;
import app.ui.util.FragmentExtensions;
import app.session2.SessionManager;

import com.esri.account.User;
import com.esri.fieldmaps.NavigationClickListener;
import com.esri.fieldmaps.SwitchObserver;
import com.esri.fieldmaps.beta.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


public final class FavoritesFragment extends Fragment {

   public static final int DEFAULT_POSITION = 0;

   /**
    * Backing lazy for getViewModel; its store comes from this fragment through the supplier chain
    * wired in the constructor, and the FavoritesViewModel is created on first access rather than
    * during construction.
    */
   @NonNull
   public final Lazy viewModel;

   /**
    * Factory producer for viewModel, run only when the view model is first requested; this matters
    * because requireActivity throws IllegalStateException if the fragment is not yet attached.
    */
   final class ViewModelFactory extends Lambda implements Function0 {
      ViewModelFactory() {
         super(0);
      }

      @Override
      public final Object invoke() {
         // The FavoriteActionsViewModel is resolved through its own providers right now, at
         // factory time, and passed to FavoritesViewModel's factory together with the application.
         kotlin.Lazy favoriteActionsViewModel$delegate = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(FavoritesFragment.this, Reflection.getOrCreateKotlinClass(FavoriteActionsViewModel.class), new FavoritesStoreLazyProvider(FavoritesFragment.this), new FavoritesOwnerLazyProvider(FavoritesFragment.this), new FavoritesFactoryLazyProvider(FavoritesFragment.this));
         Application application = FavoritesFragment.this.requireActivity().getApplication();
         Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
         return new FavoritesViewModel.ViewModelFactory(application, ((FavoriteActionsViewModel)favoriteActionsViewModel$delegate.getValue()));
      }
   }

   /**
    * Set in onCreate, which runs before onCreateView, and read by onCreateView and both handlers;
    * every reader null-checks it and skips sheet actions when it is absent.
    */
   @Nullable
   public BottomSheetHelper bottomSheetHelper;

   /**
    * Receives removals from FavoriteDeleteHandler; being final, it keeps the FavoritesManager of
    * whichever user was present at construction.
    */
   @NonNull
   public final FavoritesManager userProfile;

   public FavoritesFragment() {
      super();
      // Construction requires a session user: with none, IllegalArgumentException is thrown before
      // any field is set, so the fragment cannot exist without one.
      User user = SessionManager.INSTANCE.currentUser();
      if(user == null) throw new IllegalArgumentException("Required value was null.".toString());else {
         user.getFavoritesManager();
         // The user is read again after initialize and userProfile comes from this second read; it
         // fails with the same exception if getUser now returns null.
         User currentUser = SessionManager.INSTANCE.currentUser();
         if(currentUser == null) throw new IllegalArgumentException("Required value was null.".toString());else {
            this.userProfile = currentUser.getFavoritesManager();
         }
      }
      FavoritesFragment.ViewModelFactory factory$iv = new FavoritesFragment.ViewModelFactory();
      FavoritesFragment$FragmentSupplier ownerLazy$delegate$iv = new FavoritesFragment$FragmentSupplier(this);
      // LazyThreadSafetyMode.NONE skips synchronization, so the owner is resolved once on first
      // use from a single thread; the same Lazy feeds both the store and extras suppliers so they
      // agree on the owner.
      Lazy storeOwner$delegate$iv = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FavoritesFragment$StoreOwnerSupplier(ownerLazy$delegate$iv));
      // Only wiring happens here; no ViewModelStore is touched until viewModel.getValue is first
      // called.
      this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FavoritesViewModel.class), new FavoritesFragment$ViewModelStoreSupplier(storeOwner$delegate$iv), new FavoritesFragment$CreationExtrasSupplier(storeOwner$delegate$iv), factory$iv);
   }

   @Override
   public final void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Lifecycle lifeCycle = this.getLifecycle();
      Intrinsics.checkNotNullExpressionValue(lifeCycle, "this.lifecycle");
      BottomSheetFragment.BottomSheetController controller = FragmentExtensions.findBottomSheetNavController(this);
      this.bottomSheetHelper = new BottomSheetHelper(lifeCycle, controller, null, null, null, null, null, 252);
   }

   @Override
   @NonNull
   public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      ButtonRecyclerBinding binding = ButtonRecyclerBinding.inflate(inflater, container, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
      // The view lifecycle owner is used instead of the fragment so binding observers stop with
      // the view even if the fragment instance lives on.
      binding.setLifecycleOwner(this.getViewLifecycleOwner());
      binding.setViewModel(this.getViewModel());
      RecyclerView recyclerView = binding.recyclerView;
      Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.favoritesRecyclerView");
      BottomSheetHelper helper = this.bottomSheetHelper;
      if(helper != null) {
         // The helper is given this list view; with no helper the list still works but nothing is
         // handed over.
         helper.setRecyclerView(recyclerView);
      }
      binding.actionButton.setOnClickListener(new com.esri.arcgisruntime.internal.security.ViewClickListener(this, 5));
      binding.contentLayout.setOnClickListener(new NavigationClickListener(1, this));
      // Created here, not in the constructor, because its superclass takes getViewLifecycleOwner,
      // which only exists once view creation has begun.
      FavoritesFragment.FavoritesAdapter favoritesAdapter = new FavoritesFragment.FavoritesAdapter();
      recyclerView.setAdapter(favoritesAdapter);
      // A load is requested each time the view is created, so coming back to this screen re-reads
      // the favorites.
      this.getViewModel().loadFavorites();
      this.getViewModel().favoriteItemsData.observe(this.getViewLifecycleOwner(), new SwitchObserver(favoritesAdapter, 4));
      // Item clicks open details through FavoriteSelectHandler, while events on
      // favoriteSelectedEvents lead to removal through FavoriteDeleteHandler, not to navigation.
      EventKt.observeEvent(this.getViewModel().itemClickEvents, this.getViewLifecycleOwner(), new FavoritesFragment.FavoriteSelectHandler());
      EventKt.observeEvent(this.getViewModel().favoriteSelectedEvents, this.getViewLifecycleOwner(), new FavoritesFragment.FavoriteDeleteHandler());
      BottomSheetHelper sheetHelper = this.bottomSheetHelper;
      if(sheetHelper != null) {
         BottomSheetFragment.BottomSheetController controller = sheetHelper.controller;
         if(controller != null) {
            // The sheet is collapsed on every view creation; skipped when the helper or its
            // controller is null.
            controller.collapseSheet();
         }
      }
      View root = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      return root;
   }

   public final FavoritesViewModel getViewModel() {
      // The first call creates the FavoritesViewModel through ViewModelLazy, and later calls
      // return the cached instance.
      return (FavoritesViewModel)this.viewModel.getValue();
   }

   // Hands the chosen favorite to the activity-scoped actions model and opens its details.
   final class FavoriteSelectHandler extends Lambda implements Function1 {
      FavoriteSelectHandler() {
         super(1);
      }

      @Override
      public final Object invoke(Object o) {
         // The cast expects a FavoriteItem payload; any other type throws ClassCastException
         // before the null check runs.
         FavoriteItem favoriteItem = (FavoriteItem)o;
         Intrinsics.checkNotNullParameter(favoriteItem, "favoriteItem");
         // A new lazy is built on each click with the FavoriteSelect providers; ViewModelLazy
         // caches after the first getValue, so the three assignments below reach one instance.
         kotlin.Lazy favoriteActionsViewModel$delegate = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(FavoritesFragment.this, Reflection.getOrCreateKotlinClass(FavoriteActionsViewModel.class), new FavoritesStoreLazyProvider(FavoritesFragment.this), new FavoritesOwnerLazyProvider(FavoritesFragment.this), new FavoritesFactoryLazyProvider(FavoritesFragment.this));
         FavoriteActionsViewModel actionsViewModel = (FavoriteActionsViewModel)favoriteActionsViewModel$delegate.getValue();
         // The favorites list, the item and fromFavorites are all set before navigating so the
         // details screen reads a fully populated model.
         actionsViewModel.mainViewModel = FavoritesFragment.this.getViewModel().getMapFragment();
         ((FavoriteActionsViewModel)favoriteActionsViewModel$delegate.getValue()).selectedFavorite = favoriteItem;
         ((FavoriteActionsViewModel)favoriteActionsViewModel$delegate.getValue()).isSelected = true;
         BottomSheetHelper helper = FavoritesFragment.this.bottomSheetHelper;
         if(helper != null) {
            BottomSheetFragment.BottomSheetController controller = helper.controller;
            if(controller != null) {
               // Navigation is skipped when there is no helper or controller, but by then the
               // actions model has already been updated.
               controller.navigateTo(new ActionOnlyNavDirections(R.id.action_favoritesFragment_to_favoritesDetailsFragment), false);
            }
         }
         return Unit.INSTANCE;
      }
   }

   final class FavoriteDeleteHandler extends Lambda implements Function1 {
      FavoriteDeleteHandler() {
         super(1);
      }

      @Override
      public final Object invoke(Object o) {
         FavoriteItem favoriteItem = (FavoriteItem)o;
         Intrinsics.checkNotNullParameter(favoriteItem, "favoriteItem");
         // Removal goes through the user's FavoritesManager rather than the view model, so the
         // view model is asked to load again right after to refresh the list.
         FavoritesFragment.this.userProfile.removeFavorite(favoriteItem);
         FavoritesFragment.this.getViewModel().loadFavorites();
         return Unit.INSTANCE;
      }
   }

   public final class FavoritesAdapter extends BaseListAdapter<FavoriteItem> {
      public FavoritesAdapter() {
         // getLayoutIdForPosition below ignores the position and always returns the swipe row
         // layout, so the list has a single view type.
         super(FavoritesFragment.this.getViewLifecycleOwner(), 2, new BaseListAdapter.EqualityDiffCallback<>());
      }

      @Override
      public final int getItemLayoutId(int position) {
         return R.layout.favorites_swipe_list_item;
      }
   }

}
