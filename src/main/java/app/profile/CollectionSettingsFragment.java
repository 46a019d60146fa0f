/*
 * Presents the collection settings screen as a DialogFragment bound to a SettingsUpdater view
 * model. The view model is created lazily on the first getViewModel call. It lives in this
 * fragment's own ViewModelStore, takes this fragment's creation extras, and is built by a
 * LegendViewModelFactory that wraps a ProfileSharedViewModel taken from the host activity's store.
 * onCreateView inflates the layout, hands the binding the view model and the view lifecycle, and
 * observes resetDialog. onDestroyView and ResetDialogAction both clear the held dialog.
 */
package app.profile;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import app.browse.ViewModelStoreHelper;
import app.databinding4.SettingsScreenBinding;
import app.dispatch.LiveDataObserver;
import app.legend.LegendViewModelFactory;
import com.esri.fieldmaps.beta.R;

public class CollectionSettingsFragment extends androidx.fragment.app.DialogFragment {
    public static final int NONE_FLAG = 0;
    /**
     * Reset to null in onDestroyView and by ResetDialogAction, so any reader must expect null.
     */
    public androidx.appcompat.app.AlertDialog dialog;
    /**
     * The first getValue builds the SettingsUpdater; later calls return the same instance from
     * this fragment's store.
     */
    public final kotlin.Lazy viewModel$delegate;

    public CollectionSettingsFragment() {
        // Builds the view model factory from the activity-scoped shared view model.
        final class ViewModelFactoryProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            ViewModelFactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                kotlin.reflect.KClass sharedClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProfileSharedViewModel.class);
                CollectionSettingsFragment fragment = CollectionSettingsFragment.this;
                // The shared view model is resolved against the activity's store, creation extras
                // and default factory, and getValue forces it now. Any fragment asking the same
                // activity for ProfileSharedViewModel therefore gets the same instance.
                ProfileSharedViewModel sharedViewModel = (ProfileSharedViewModel) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment, sharedClass,
                        new ActivityViewModelStoreProducer(fragment), new com.esri.fieldmaps.profile.RequireActivityProvider(fragment),
                        new com.esri.fieldmaps.profile.ActivityDefaultFactoryProvider(fragment)).getValue();
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this factory can only run once the fragment has a host activity.
                Application application = fragment.requireActivity().getApplication();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
                return new LegendViewModelFactory(sharedViewModel, application);
            }
        }
        ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer();
        FragmentProducer fragmentProducer = new FragmentProducer(this);
        // The owner is resolved once through FragmentProducer and OwnerProducer and is shared by
        // both producers below. LazyThreadSafetyMode.NONE adds no locking, so it should only be
        // read from one thread.
        kotlin.Lazy owner = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new OwnerProducer(fragmentProducer));
        // Scoped to this fragment, so each fragment instance gets its own
        // SettingsUpdater.
        this.viewModel$delegate = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SettingsUpdater.class),
                new OwnerViewModelStoreProducer(owner), new OwnerCreationExtrasProducer(owner), factoryProducer);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false: the container only supplies layout parameters, and the fragment
        // framework adds the returned root itself.
        SettingsScreenBinding inflate = (SettingsScreenBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.collection_settings_fragment, viewGroup, false, null);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        // This may be the first getViewModel call, which creates the SettingsUpdater and, through
        // the factory producer, the shared activity view model.
        inflate.setViewModel(getViewModel());
        // Without a lifecycle owner, LiveData-bound expressions in the layout would not update.
        inflate.setLifecycleOwner(getViewLifecycleOwner());
        com.esri.arcgisruntime.internal.security.ViewClickListener navigationListener = new com.esri.arcgisruntime.internal.security.ViewClickListener(this, 9);
        inflate.toolbar.setNavigationOnClickListener(navigationListener);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view does not stack duplicate observers.
        getViewModel().resetDialog.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 10));
        View root = inflate.mRoot;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onDestroyView() {
        // Dropped before the superclass call, so the fragment keeps no dialog reference once its
        // view is gone.
        this.dialog = null;
        super.onDestroyView();
    }

    /**
     * A call before attachment fails, because the first access runs the factory producer, which
     * calls requireActivity.
     */
    public final SettingsUpdater getViewModel() {
        return (SettingsUpdater) this.viewModel$delegate.getValue();
    }

    /**
     * Returns the fragment it was built with; OwnerProducer then casts that result to
     * ViewModelStoreOwner.
     */
    public static final class FragmentProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final Fragment fragment;

        public FragmentProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return this.fragment;
        }
    }

    public static final class OwnerProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final kotlin.jvm.functions.Function0 fragmentProducer;

        public OwnerProducer(FragmentProducer fragmentProducer) {
            super(0);
            this.fragmentProducer = fragmentProducer;
        }

        @Override
        public final Object invoke() {
            // The cast succeeds for any Fragment, since Fragment implements ViewModelStoreOwner.
            return (ViewModelStoreOwner) this.fragmentProducer.invoke();
        }
    }

    public static final class OwnerViewModelStoreProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final kotlin.Lazy owner;

        public OwnerViewModelStoreProducer(kotlin.Lazy owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object invoke() {
            // Passes the shared owner lazy to ViewModelStoreHelper, so the store comes from the
            // same owner that supplies the creation extras.
            return ViewModelStoreHelper.viewModelStoreOf(this.owner, "owner.viewModelStore");
        }
    }

    public static final class OwnerCreationExtrasProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final kotlin.Lazy owner;

        public OwnerCreationExtrasProducer(kotlin.Lazy owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object invoke() {
            ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
            androidx.lifecycle.viewmodel.CreationExtras creationExtras = null;
            HasDefaultViewModelProviderFactory factoryOwner;
            // An owner that does not implement HasDefaultViewModelProviderFactory, or that returns
            // null extras, falls back to CreationExtras.Empty. Here the owner is the fragment
            // itself, which implements it, so its default extras are used.
            if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
            } else {
                factoryOwner = null;
            }
            if (factoryOwner != null) {
                creationExtras = factoryOwner.getDefaultViewModelCreationExtras();
            }
            return creationExtras == null ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : creationExtras;
        }
    }
}
