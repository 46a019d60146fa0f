/*
 * Shows a map's details in a full dialog. The view inflates a data-bound layout, gives it a
 * DetailsContentProvider view model and takes the toolbar title from that model's title. The view
 * model belongs to this fragment and is built on first use by a factory that needs a
 * BasemapViewModel from a second lazy lookup, plus the Application. The small Function0 classes at
 * the bottom form a chain: the fragment is the store owner, that owner is resolved once, and both
 * the view-model store and the creation extras are read from it. Because the factory calls
 * requireActivity(), the view model must not be read before the fragment is attached.
 */
package com.esri.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.browse.BasemapViewModel;
import app.browse.DetailsContentProvider;
import app.browse.MapDetailsFactoryProvider;
import app.browse.MapDetailsViewModelFactoryProvider;
import app.browse.MapDetailsViewModelStoreProvider;
import app.browse.MenuItemClickListener;
import app.browse.ViewModelFactory;
import app.browse.ViewModelStoreHelper;

import com.esri.fieldmaps.beta.R;


import app.databinding3.MapDetailsBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.map.AppUtilKt;

import android.os.Build;
import android.webkit.WebSettings;

public final class MapDetailsFragment extends DialogFragment {
    public static final int NO_FLAGS = 0;

    /**
     * Filled on the first getValue(), which happens in onCreateView. Later reads return the same
     * instance from the fragment's view-model store.
     */
    public final Lazy viewModel;

    public MapDetailsFragment() {
        final var provider = new FragmentProvider(this);
        final var factory = new MapDetailsViewModelFactory();
        // NONE mode skips locking, so the owner lookup assumes single-thread access. The store
        // producer and the extras producer share this one lazy, so both see the same owner.
        final var lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(provider));
        viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DetailsContentProvider.class),
            new ViewModelStoreProvider(lazy), new CreationExtrasProvider(lazy), factory);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The style is set before the dialog is built, so the dialog gets no title bar and uses
        // DialogFragmentTheme.
        setStyle(STYLE_NO_TITLE, R.style.DialogFragmentTheme);
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        final var binding = (MapDetailsBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.map_details_fragment, container, false, null);
        // Ties the LiveData bindings to the view's lifecycle, so they stop when the view is
        // destroyed even while the fragment stays on the back stack.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setContentProvider((DetailsContentProvider) viewModel.getValue());
        binding.toolbar.setNavigationOnClickListener(new MenuItemClickListener(0, this));
        binding.toolbar.setTitle(((DetailsContentProvider) viewModel.getValue()).title);
        // Force dark is applied only in dark mode, and only where the framework supports it
        // (Android 10 and later). Otherwise the web view keeps its default rendering.
        if (AppUtilKt.isDarkMode(getResources())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                binding.descriptionWebView.getSettings().setForceDark(WebSettings.FORCE_DARK_ON);
            }
        }
        return binding.getRoot();
    }

    /**
     * Runs at most once, when the view model is first needed. It builds the BasemapViewModel this
     * view model depends on, then passes it with the Application to the ViewModelFactory that
     * creates the DetailsContentProvider.
     */
    private final class MapDetailsViewModelFactory extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            final MapDetailsFragment fragment = MapDetailsFragment.this;
            final var lazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(BasemapViewModel.class),
                new MapDetailsViewModelStoreProvider(fragment),
                new MapDetailsViewModelFactoryProvider(fragment),
                new MapDetailsFactoryProvider(fragment));

            // requireActivity() throws IllegalStateException when the fragment is not attached, so
            // this factory only works after attachment.
            final var app = fragment.requireActivity().getApplication();
            Intrinsics.checkNotNullExpressionValue(app, "requireActivity().application");
            return new ViewModelFactory(app, (BasemapViewModel) lazy.getValue());
        }
        MapDetailsViewModelFactory() { super(0); }
    }

    private static final class FragmentProvider extends Lambda implements Function0 {
        @Override
        public Object invoke() { return fragment; }
        private final Fragment fragment;
        FragmentProvider(final Fragment fragment) { super(0); this.fragment = fragment; }
    }

    /**
     * The cast holds because every androidx Fragment is a ViewModelStoreOwner, and the provider it
     * wraps returns the fragment.
     */
    private static final class StoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
        @Override
        public ViewModelStoreOwner invoke() { return (ViewModelStoreOwner) provider.invoke(); }
        private final Function0<?> provider;
        StoreOwnerProvider(final FragmentProvider provider) { super(0); this.provider = provider; }
    }

    /**
     * Waits to resolve the owner until the store is actually requested.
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
            // A Fragment owner takes the instanceof branch, so the factory receives the fragment's
            // default creation extras.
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
