package app.profile;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;
import app.browse.ViewModelStoreHelper;
import app.databinding4.CollectionSettingsFragmentBinding;
import app.dispatch.LiveDataObserver;
import app.legend.LegendViewModelFactory;
import com.esri.fieldmaps.beta.R;

/**
 * Collection settings screen whose view model lives in this fragment's store, while its factory
 * comes from the activity-wide shared view model.
 */
public class CollectionSettingsFragment extends androidx.fragment.app.n_2 {
    public static final int NONE_FLAG = 0;
    public androidx.appcompat.app.b_2 dialog;
    public final ViewModelLazy viewModel$delegate;

    public CollectionSettingsFragment() {
        // Builds the view model factory from the activity-scoped shared view model.
        final class ViewModelFactoryProducer extends zd.k_2 implements yd.a_2 {
            ViewModelFactoryProducer() {
                super(0);
            }

            @Override
            public final Object s() {
                zd.d_2 sharedClass = zd.y_2.a(ProfileSharedViewModel.class);
                CollectionSettingsFragment fragment = CollectionSettingsFragment.this;
                ProfileSharedViewModel sharedViewModel = (ProfileSharedViewModel) za.f6_2.f(fragment, sharedClass,
                        new ActivityViewModelStoreProducer(fragment), new ActivityCreationExtrasProducer(fragment),
                        new ActivityViewModelFactoryProducer(fragment)).getValue();
                Application application = fragment.a0().getApplication();
                zd.j_2.d(application, "requireActivity().application");
                return new LegendViewModelFactory(sharedViewModel, application);
            }
        }
        // The factory is built only when the view model is first requested, and requireActivity
        // fails if no activity is attached by then.
        ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer();
        FragmentProducer fragmentProducer = new FragmentProducer(this);
        // The store owner is resolved once and then reused by the store and creation-extras
        // producers.
        od.e_2 owner = od.f.a(od.g_2.NONE, new OwnerProducer(fragmentProducer));
        // Scoped to this fragment, so each fragment instance gets its own
        // LocationProviderDataSource.
        this.viewModel$delegate = za.f6_2.f(this, zd.y_2.a(LocationProviderDataSource.class),
                new OwnerViewModelStoreProducer(owner), new OwnerCreationExtrasProducer(owner), factoryProducer);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        zd.j_2.e(inflater, "inflater");
        CollectionSettingsFragmentBinding inflate = (CollectionSettingsFragmentBinding) ViewDataBinding.p(inflater,
                R.layout.collection_settings_fragment, viewGroup, false, null);
        zd.j_2.d(inflate, "inflate(inflater, container, false)");
        inflate.setViewModel(getViewModel());
        // The resetDialog observer below needs the same owner, so that it stops with the view
        // rather than the fragment.
        inflate.y(w());
        com.esri.arcgisruntime.internal.security.t_2 navigationListener = new com.esri.arcgisruntime.internal.security.t_2(this, 9);
        inflate.toolbar.setNavigationOnClickListener(navigationListener);
        // Observing here rather than in the constructor means a recreated view attaches a fresh
        // observer.
        getViewModel().resetDialog.e(w(), new LiveDataObserver(this, 10));
        View root = inflate.m;
        zd.j_2.d(root, "binding.root");
        return root;
    }

    @Override
    public final void K() {
        // The dialog reference is cleared before delegating, so it never outlives this step.
        this.dialog = null;
        super.K();
    }

    /**
     * The first call creates the view model, which needs an attached activity for its factory.
     */
    public final LocationProviderDataSource getViewModel() {
        return (LocationProviderDataSource) this.viewModel$delegate.getValue();
    }

    /**
     * Supplies this fragment as the view model store owner.
     */
    public static final class FragmentProducer extends zd.k_2 implements yd.a_2 {
        public final Fragment fragment;

        public FragmentProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object s() {
            return this.fragment;
        }
    }

    public static final class OwnerProducer extends zd.k_2 implements yd.a_2 {
        public final yd.a_2 fragmentProducer;

        public OwnerProducer(FragmentProducer fragmentProducer) {
            super(0);
            this.fragmentProducer = fragmentProducer;
        }

        @Override
        public final Object s() {
            // The cast fails if the producer returns something that is not a ViewModelStoreOwner.
            return (ViewModelStoreOwner) this.fragmentProducer.s();
        }
    }

    public static final class OwnerViewModelStoreProducer extends zd.k_2 implements yd.a_2 {
        public final od.e_2 owner;

        public OwnerViewModelStoreProducer(od.e_2 owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object s() {
            return ViewModelStoreHelper.getViewModelStore(this.owner, "owner.viewModelStore");
        }
    }

    /**
     * Uses the owner's default creation extras when it has a default factory, otherwise a fixed
     * default value.
     */
    public static final class OwnerCreationExtrasProducer extends zd.k_2 implements yd.a_2 {
        public final od.e_2 owner;

        public OwnerCreationExtrasProducer(od.e_2 owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object s() {
            ViewModelStoreOwner storeOwner = za.f6_2.e(this.owner);
            x1.a_2 creationExtras = null;
            HasDefaultViewModelProviderFactory factoryOwner;
            if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
            } else {
                factoryOwner = null;
            }
            if (factoryOwner != null) {
                creationExtras = factoryOwner.j();
            }
            // A null result from the owner also falls back to the default, so this never returns
            // null.
            return creationExtras == null ? x1.a_2.a_3.b : creationExtras;
        }
    }
}
