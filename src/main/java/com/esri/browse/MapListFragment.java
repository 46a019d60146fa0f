/*
 * Hosts the map list on top of BrowseFragment, supplying a MapListViewModel and connecting it to
 * the shared AppConfig state and to navigation. The view model is created lazily by a factory that
 * reads the open-item id from the navigation arguments and pairs it with a PickerViewModel and the
 * Application. The lifecycle callbacks do the rest. onCreate clears a stale pending URL.
 * onCreateView marks this view model active and processes any pending app link. onViewCreated
 * shows the profile button, and onResume refreshes the browse callbacks. onDestroyView gives up
 * the active slot only if it still holds this view model.
 */
package com.esri.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavArgsLazy;

import com.esri.fieldmaps.beta.R;

import app.browse.BrowseFragment;
import app.browse.BrowseViewModelFactory;
import app.browse.MapListArgsProvider;
import app.browse.MapListDirections;
import app.browse.MapListFactoryLambda;
import app.browse.MapListFragmentArgs;
import app.browse.MapListStoreLambda;
import app.browse.MapListViewModel;
import app.browse.MapListViewModelLambda;
import app.browse.PickerViewModel;
import app.browse.ViewModelStoreHelper;


import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.map.support.AppConfig;
import app.map.support.MapSupport;

public final class MapListFragment extends BrowseFragment<MapListViewModel> {
    public MapListFragment() {
        final var provider = new FragmentProvider(this);
        final var factory = new MapListViewModelFactory();
        final var lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(provider));
        // The view model belongs to this fragment: the owner lazy resolves to the fragment, and
        // both the store producer and the extras producer read from it.
        viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MapListViewModel.class),
            new ViewModelStoreProvider(lazy), new CreationExtrasProvider(lazy), factory);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // A fresh start (no saved state) clears the pending URL only when MapSupport holds a
        // pending map URL, while a restore always clears it. Example: with bundle null and
        // pendingMapUrl null, pendingUrl is left as it is.
        if (bundle == null) {
            if (MapSupport.pendingMapUrl != null) {
                getViewModel().pendingUrl = null;
            }
        } else {
            getViewModel().pendingUrl = null;
        }
        // The getViewModel() calls above create the view model before super.onCreate. The
        // factory's requireActivity() call therefore relies on the fragment already being
        // attached, which is true by onCreate.
        super.onCreate(bundle);
        // The same view model is attached again in onCreateView, each time a view is created.
        AppConfig.attach(getViewModel());
    }

    @Override
    public final View onCreateView (
        final LayoutInflater inflater,
        final ViewGroup container,
        final Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view model becomes active before the pending link is processed and before the base
        // class builds the view.
        AppConfig.setActive(getViewModel());
        AppConfig.attach(getViewModel());
        // A link that waited for the map list (a start with a signed-in user) is handled now.
        applink.AppLinkParser.processPendingLink();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map list's way to the profile container, which opens on the profile screen.
        View profile = view.findViewById(R.id.profileButton);
        profile.setVisibility(View.VISIBLE);
        profile.setOnClickListener(button -> androidx.navigation.fragment.NavHostFragment.findNavController(this)
            .navigate(new MapListDirections.ShowLocationProfileAction(R.id.profile_fragment)));
    }

    @Override
    public final void onDestroyView() {
        // Clears the active slot only if it still points to this view model, so a view model that
        // took it over in between stays active. areEqual also accepts a null active value.
        if (Intrinsics.areEqual(AppConfig.getActive(), getViewModel())) {
            AppConfig.setActive(null);
        }
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // With no callbacks set, resuming does nothing beyond the base class.
        final var callbacks = getViewModel().browseSegue.callbacks;
        if (callbacks != null) {
            callbacks.refresh();
        }
    }

    @Override
    public final MapListViewModel getViewModel() {
        // Each call goes through the lazy, so the first call (in onCreate) creates the view model
        // and later calls return the cached one.
        return (MapListViewModel) viewModel.getValue();
    }
    /**
     * Assigned in the constructor; the factory it wraps runs only on the first getValue().
     */
    public final Lazy viewModel;

    /**
     * Runs once, on first access. It resolves a PickerViewModel, reads the item to open from the
     * navigation arguments, and builds a BrowseViewModelFactory from these and the Application.
     */
    private final class MapListViewModelFactory extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            final MapListFragment fragment = MapListFragment.this;
            final var picker = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(PickerViewModel.class),
                new MapListStoreLambda(fragment),
                new MapListViewModelLambda(fragment),
                new MapListFactoryLambda(fragment));

            // The arguments are read through NavArgsLazy inside the factory, so they are parsed
            // only when the view model is built.
            final var args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(MapListFragmentArgs.class),
                new MapListArgsProvider(fragment));
            // Example: an openItemId of "" or null gives an itemId of null, while "abc" passes
            // through unchanged.
            final String openItemId = ((MapListFragmentArgs) args.getValue()).openItemId;
            // An empty item id means there is no item to open.
            final String itemId = openItemId == null || openItemId.length() == 0 ? null : openItemId;

            // requireActivity() throws IllegalStateException if the fragment is not attached when
            // the view model is first built.
            final var app = fragment.requireActivity().getApplication();
            Intrinsics.checkNotNullExpressionValue(app, "requireActivity().application");
            return new BrowseViewModelFactory(app, (PickerViewModel) picker.getValue(), itemId);
        }
        MapListViewModelFactory() { super(0); }
    }

    private static final class FragmentProvider extends Lambda implements Function0 {
        @Override
        public Object invoke() { return fragment; }
        private final Fragment fragment;
        FragmentProvider(final Fragment fragment) { super(0); this.fragment = fragment; }
    }

    /**
     * The cast holds because the wrapped provider returns the fragment, and every androidx
     * Fragment is a ViewModelStoreOwner.
     */
    private static final class StoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
        @Override
        public ViewModelStoreOwner invoke() { return (ViewModelStoreOwner) provider.invoke(); }
        private final Function0<?> provider;
        StoreOwnerProvider(final FragmentProvider provider) { super(0); this.provider = provider; }
    }

    /**
     * Waits to resolve the owner until the store is requested.
     */
    private static final class ViewModelStoreProvider extends Lambda implements Function0 {
        @Override
        public Object invoke() { return ViewModelStoreHelper.viewModelStoreOf(lazy, "owner.viewModelStore"); }
        private final Lazy<ViewModelStoreOwner> lazy;
        ViewModelStoreProvider(final Lazy<ViewModelStoreOwner> lazy) { super(0); this.lazy = lazy; }
    }

    private static final class CreationExtrasProvider extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            // For a Fragment owner the instanceof check passes, so the fragment's default creation
            // extras reach the factory.
            final ViewModelStoreOwner owner = ((ViewModelStoreOwner) lazy.getValue());
            final HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;
            final CreationExtras extras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
            // Falls back to empty extras when the owner provides no defaults.
            return extras == null ? CreationExtras.Empty.INSTANCE : extras;
        }
        private final Lazy<ViewModelStoreOwner> lazy;
        CreationExtrasProvider(final Lazy<ViewModelStoreOwner> lazy) { super(0); this.lazy = lazy; }
    }
}
