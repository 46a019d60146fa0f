/*
 * Dialog that lists level-of-detail items in a RecyclerView driven by a LevelOfDetailViewModel.
 * The constructor only builds producers. The view model comes into being the first time
 * onCreateView reads the lazy. Building it also resolves a LevelOfDetailSegue view model, which
 * goes with the Application into the ViewModelFactory. onCreateView inflates the binding, attaches
 * a fresh adapter and observes the view model's visibleItems and pendingEventView for the lifetime
 * of the view.
 */
package com.esri.browse.ondemand.levelofdetail;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.host.BaseItemViewModel;
import app.dialog.host.BaseListAdapter;

import app.browse.MenuItemClickListener;
import app.browse.ViewModelStoreHelper;

import app.databinding3.LevelOfDetailFragmentBinding;

import app.dispatch.LiveDataObserver;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.viewmodel.ActivityStoreSupplier;
import app.viewmodel.ChangeObserver;
import app.viewmodel.LevelOfDetailSegue;
import app.viewmodel.LevelOfDetailViewModel;
import app.viewmodel.MapListItem;
import app.viewmodel.OwnerViewModelSupplier;
import app.viewmodel.ViewModelFactory;
import app.viewmodel.ViewModelFactorySupplier;

import kotlin.jvm.functions.Function0;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LevelOfDetailPickerFragment extends DialogFragment {
    /** The flags value R8 left on the class (read by app.viewmodel.ChangeObserver). */
    public static final int NO_FLAGS = 0;
    /**
     * Scoped to this fragment's own ViewModelStore, so the same instance is returned across
     * configuration changes until the fragment is destroyed.
     */
    public final Lazy levelOfDetailViewModel;

    /**
     * Builds no view model here. requireActivity is only reached once the lazy is read, after the
     * fragment is attached.
     */
    public LevelOfDetailPickerFragment() {
        // region ViewModel creation
        Function0 ownerProducer = new Function0() {
            @Override
            public Object invoke() {
                return (ViewModelStoreOwner) LevelOfDetailPickerFragment.this;
            }
        };

        // NONE skips locking. The owner is only read from lifecycle callbacks on the main thread.
        final Lazy ownerLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);

        Function0 storeProducer = new Function0() {
            @Override
            public Object invoke() {
                // Each call goes through ownerLazy, so the store always belongs to this fragment.
                return ViewModelStoreHelper.viewModelStoreOf(ownerLazy, "owner.viewModelStore");
            }
        };

        Function0 defaultExtrasProducer = new Function0() {
            @Override
            public Object invoke() {
                final ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) ownerLazy.getValue());

                androidx.lifecycle.viewmodel.CreationExtras extras = null;

                // Owners that don't implement HasDefaultViewModelProviderFactory, or that return null
                // from getDefaultViewModelCreationExtras(), get the fallback
                // androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE.
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    extras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
                }

                return extras == null ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : extras;
            }
        };

        // createViewModelLazy calls this only when the view model has to be built, so the segue
        // view model is resolved at that moment and no earlier.
        final class LevelOfDetailViewModelFactory extends Lambda implements Function0 {
            LevelOfDetailViewModelFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                LevelOfDetailPickerFragment fragment = LevelOfDetailPickerFragment.this;

                // The segue view model uses its own store, owner and factory suppliers, so it can
                // be held by a different owner than the level-of-detail view model.
                Lazy segueLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment,
                        Reflection.getOrCreateKotlinClass(LevelOfDetailSegue.class),
                        new ActivityStoreSupplier(fragment),
                        new OwnerViewModelSupplier(fragment),
                        new ViewModelFactorySupplier(fragment));

                // requireActivity throws IllegalStateException if the fragment is not attached.
                Application application = fragment.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");

                // The factory closes over the segue instance, so every LevelOfDetailViewModel this
                // factory creates shares that segue.
                ViewModelFactory factory = new ViewModelFactory(application, (LevelOfDetailSegue) segueLazy.getValue());

                return factory;
            }
        }

        LevelOfDetailViewModelFactory factoryProducer = new LevelOfDetailViewModelFactory();

        // The three producers are only stored here. Reading the lazy runs them in order: store,
        // then extras, then factory.
        this.levelOfDetailViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LevelOfDetailViewModel.class),
                storeProducer,
                defaultExtrasProducer,
                factoryProducer);
        // endregion
    }

    // region LevelOfDetailAdapter
    public final class LevelOfDetailAdapter extends BaseListAdapter<MapListItem> {
        /**
         * getViewLifecycleOwner throws unless a view exists, so the adapter may only be built
         * inside onCreateView or later, before the view is destroyed.
         */
        public LevelOfDetailAdapter() {
            super(LevelOfDetailPickerFragment.this.getViewLifecycleOwner(), -1);
        }

        @Override
        public final int getItemLayoutId(int position) {
            // Rows take their layout from each item, so one list can mix row layouts.
            return ((MapListItem) getItem(position)).getLayoutId();
        }

        @Override
        public final void onBindViewHolder(BaseListAdapter.BindingViewHolder holder, int position) {
            MapListItem map = (MapListItem) getItem(position);

            // Items that are BaseItemViewModel get onBind before their row's binding is set up.
            // Other MapListItem types skip it.
            if (map instanceof BaseItemViewModel) {
                ((BaseItemViewModel) map).onBind();
            }

            // The item type doubles as the data-binding variable id that receives the item.
            Number id = map.getItemType();

            // For items without a binding variable id, no variable is set and setLifecycleOwner and
            // executePendingBindings are not called on the row's binding.
            if (id == null) {
                return;
            }

            int variableId = id.intValue();
            // Puts the item into the row's binding under that variable id.
            holder.getBinding().setVariable(variableId, map);

            ViewDataBinding viewDataBinding = holder.getBinding();
            androidx.lifecycle.LifecycleOwner lifecycleOwner = LevelOfDetailPickerFragment.this.getViewLifecycleOwner();

            // Gives the row the fragment's view lifecycle, so LiveData in the row layout stops
            // updating when the view is destroyed.
            viewDataBinding.setLifecycleOwner(lifecycleOwner);
            // Applies the binding at once, so a reused row never shows data from its previous
            // item.
            viewDataBinding.executePendingBindings();
        }
    }
    // endregion

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        int style = com.esri.fieldmaps.beta.R.style.DialogFragmentTheme;
        // Style 1 is DialogFragment.STYLE_NO_TITLE. It is set in onCreate because setStyle has to
        // run before the dialog is created.
        setStyle(1, style);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        // region Initialize binding
        LevelOfDetailFragmentBinding levelOfDetailFragmentBinding = LevelOfDetailFragmentBinding.inflate(
                layoutInflater, null, false);
        // Inflated with no parent and not attached, since the dialog adds the returned root
        // itself.
        Intrinsics.checkNotNullExpressionValue(levelOfDetailFragmentBinding, "inflate(inflater)");

        Lazy levelOfDetailViewModel = this.levelOfDetailViewModel;

        // This first read triggers creation of the view model, the segue view model and the
        // factory.
        LevelOfDetailViewModel viewModel = (LevelOfDetailViewModel) levelOfDetailViewModel.getValue();
        levelOfDetailFragmentBinding.setViewModel(viewModel);
        levelOfDetailFragmentBinding.setLifecycleOwner(getViewLifecycleOwner());

        MenuItemClickListener navigateUp = new MenuItemClickListener(1, this);

        levelOfDetailFragmentBinding.toolbar.setNavigationOnClickListener(navigateUp);

        RecyclerView recyclerView = levelOfDetailFragmentBinding.levelOfDetailsRecyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.levelOfDetailsRecyclerView");

        // Each new view gets a new adapter, so a rebuilt view never keeps the old one.
        final LevelOfDetailAdapter adapter = new LevelOfDetailAdapter();
        recyclerView.setAdapter(adapter);
        // endregion

        // region Data binding
        ((LevelOfDetailViewModel) levelOfDetailViewModel.getValue()).visibleItems.observe(getViewLifecycleOwner(), new ChangeObserver(adapter, 0));

        // visibleItems updates reach the adapter through ChangeObserver, and pending events go to
        // this LiveDataObserver. Both are observed with getViewLifecycleOwner(), the same owner given to the binding.
        LiveDataObserver eventListener = new LiveDataObserver(this, 3);
        ((LevelOfDetailViewModel) levelOfDetailViewModel.getValue()).pendingEventView.observe(getViewLifecycleOwner(), eventListener);
        // endregion

        View root = levelOfDetailFragmentBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // The root handed back becomes the dialog's content view.
        return root;
    }
}
