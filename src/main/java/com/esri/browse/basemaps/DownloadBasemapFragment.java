/*
 * Runs a basemap download inside a full-screen dialog and closes it when the download finishes or
 * fails. The DownloadBasemapViewModel2 that the layout binds to is created lazily by a factory
 * that wraps a DownloadBasemapViewModel and the Application. onCreateView inflates the binding,
 * then observes two events from that view model, the download signal and the error, and each
 * handler pops the navigation back stack. Cancelling the dialog goes through onCancel, which tells
 * the view model to cancel the download. The trailing Function0 classes make the fragment itself
 * the view-model store owner and supply its store and its default creation extras.
 */
package com.esri.browse.basemaps;

import android.app.Application;
import android.content.DialogInterface;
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

import app.basemap.DownloadBasemapViewModel;
import app.basemap.DownloadBasemapViewModel2;
import app.basemap.FragmentStoreSupplier;
import app.basemap.ViewModelFactory;
import app.basemap.ViewModelFactorySupplier;
import app.basemap.ViewModelStoreSupplier;

import app.browse.ViewModelStoreHelper;

import com.esri.arcgisruntime.internal.security.ViewClickHandler;
import com.esri.fieldmaps.beta.R;


import app.databinding3.DownloadBasemapFragmentBinding;

import app.dialog.host.EventKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


public final class DownloadBasemapFragment extends DialogFragment {
    /**
     * Holds the lazily created DownloadBasemapViewModel2; read it through getViewModel().
     */
    public final Lazy viewModel;

    public DownloadBasemapFragment() {
        Function0<?> factory =
            new DownloadViewModelFactory();
        Function0<?> provider =
            new FragmentProvider(this);
        // NONE mode skips locking, so the owner lookup assumes access from one thread. The store
        // producer and the extras producer share this lazy and so resolve the same owner.
        Lazy<ViewModelStoreOwner> lazy =
            LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new StoreOwnerProvider(provider));
        // Nothing is built yet: the producers are stored, and the factory runs on the first
        // getViewModel() call, which is in onCreateView.
        viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(DownloadBasemapViewModel2.class),
            (Function0) new ViewModelStoreProvider(lazy),
            (Function0) new CreationExtrasProvider(lazy),
            (Function0) factory);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style is set after super.onCreate but still before the dialog is built, so the
        // no-title DialogFragmentTheme still takes effect.
        setStyle(STYLE_NO_TITLE, R.style.DialogFragmentTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DownloadBasemapFragmentBinding binding;

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        binding = (DownloadBasemapFragmentBinding) ViewDataBinding
            .inflateInternal(inflater, R.layout.download_basemap_fragment, container, false, null);
        // This first getViewModel() call builds the view model through DownloadViewModelFactory.
        binding.setViewModel(getViewModel());
        // The binding observes using the lifecycle owner returned by getViewLifecycleOwner().
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.toolbar.setNavigationOnClickListener(new ViewClickHandler(this, 1));

        // Handler for the download signal. Apart from requiring a Unit payload it ignores the
        // event, and it closes this screen by popping the back stack.
        final class EmptyStateNavigator
            extends Lambda<Object>
            implements Function1<Object, Object>
        {
            EmptyStateNavigator() {
                super(1);
            }

            @Override
            public Object invoke(final Object p) {
                Unit unit;

                // The cast throws ClassCastException if the event carries anything other than
                // Unit, and a null payload fails the non-null check.
                Intrinsics.checkNotNullParameter((Unit) p, "it");
                androidx.navigation.fragment.NavHostFragment.findNavController(DownloadBasemapFragment.this).popBackStack();
                unit = Unit.INSTANCE;
                return unit;
            }
        }

        // Observed with the view's lifecycle, so both handlers are dropped when the view is
        // destroyed and registered again each time a view is created.
        EventKt.observeEvent(getViewModel().getDownloadSignal(),
            getViewLifecycleOwner(), (Function1) new EmptyStateNavigator());

        // Behaves exactly like the download handler: an error closes the screen, and nothing is
        // shown from here.
        final class ErrorStateNavigator
            extends Lambda<Object>
            implements Function1<Object, Object>
        {
            ErrorStateNavigator() {
                super(1);
            }

            @Override
            public Object invoke(final Object p) {
                Unit unit;

                Intrinsics.checkNotNullParameter((Unit) p, "it");
                androidx.navigation.fragment.NavHostFragment.findNavController(DownloadBasemapFragment.this).popBackStack();
                unit = Unit.INSTANCE;
                return unit;
            }
        }

        EventKt.observeEvent(getViewModel().getError(),
            getViewLifecycleOwner(), (Function1) new ErrorStateNavigator());

        return binding.getRoot();
    }

    public final DownloadBasemapViewModel2 getViewModel() {
        return (DownloadBasemapViewModel2) viewModel.getValue();
    }

    /**
     * Called when the user cancels the dialog, for example with the back button or an outside
     * touch. Closing through popBackStack in the event handlers is a dismissal and does not come
     * here, so the download is not cancelled then.
     */
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        getViewModel().cancelDownload();
    }

    /**
     * Runs once, on first access to the view model. It resolves the DownloadBasemapViewModel
     * through the three suppliers and wraps it with the Application in the ViewModelFactory that
     * creates DownloadBasemapViewModel2.
     */
    private final class DownloadViewModelFactory
        extends Lambda<Object>
        implements Function0<Object>
    {
        @Override
        public Object invoke() {
            Application app;
            DownloadBasemapFragment fragment;
            DownloadBasemapViewModel value;
            Lazy lazy;

            fragment = DownloadBasemapFragment.this;

            lazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment,
                Reflection.getOrCreateKotlinClass(DownloadBasemapViewModel.class),
                new ViewModelStoreSupplier(fragment),
                new FragmentStoreSupplier(fragment),
                new ViewModelFactorySupplier(fragment));

            // requireActivity() throws IllegalStateException if the fragment is not attached when
            // the view model is first built.
            app = fragment.requireActivity()
                            .getApplication();
            Intrinsics.checkNotNullExpressionValue(app,
            "requireActivity().application");
            // Resolving the lazy here creates or fetches the DownloadBasemapViewModel before it is
            // passed to the factory.
            value = (DownloadBasemapViewModel) lazy.getValue();
            return new ViewModelFactory(app, value);
        }

        DownloadViewModelFactory() {
            super(0);
        }
    }

    private static final class FragmentProvider
        extends Lambda<Object>
        implements Function0<Object>
    {
        private final Fragment fragment;

        @Override
        public Object invoke()
            { return fragment; }

        FragmentProvider(final Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * The cast holds because the wrapped provider returns this fragment, and every androidx
     * Fragment is a ViewModelStoreOwner.
     */
    private static final class StoreOwnerProvider
        extends Lambda<ViewModelStoreOwner>
        implements Function0<ViewModelStoreOwner>
    {
        private final Function0<?> provider;

        @Override
        public ViewModelStoreOwner invoke() { return (ViewModelStoreOwner) provider.invoke(); }

        StoreOwnerProvider(final Function0<?> provider) {
            super(0);
            this.provider = provider;
        }
    }

    /**
     * Waits to resolve the owner until the view-model store is actually requested.
     */
    private static final class ViewModelStoreProvider
        extends Lambda<Object>
        implements Function0<Object>
    {
        private final Lazy<ViewModelStoreOwner> lazy;

        @Override
        public Object invoke()
            { return ViewModelStoreHelper.viewModelStoreOf(lazy, "owner.viewModelStore"); }

        ViewModelStoreProvider(final Lazy<ViewModelStoreOwner> lazy) {
            super(0);
            this.lazy = lazy;
        }
    }

    private static final class CreationExtrasProvider
        extends Lambda<Object>
        implements Function0<Object>
    {
        @Override
        public Object invoke() {
            // A Fragment owner passes the instanceof check, so the factory receives the fragment's
            // default creation extras.
            var owner = ((ViewModelStoreOwner) lazy.getValue());
            var factoryOwner = (owner instanceof HasDefaultViewModelProviderFactory)
                ? (HasDefaultViewModelProviderFactory) owner : null;
            var extras = (factoryOwner != null) ? factoryOwner.getDefaultViewModelCreationExtras() : null;
            // Falls back to empty extras when the owner provides no defaults.
            return extras == null ? CreationExtras.Empty.INSTANCE : extras;
        }

        private final Lazy<ViewModelStoreOwner> lazy;

        CreationExtrasProvider(final Lazy<ViewModelStoreOwner> lazy) {
            super(0);
            this.lazy = lazy;
        }
    }
}
