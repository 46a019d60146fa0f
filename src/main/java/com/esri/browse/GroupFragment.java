/*
 * Browse screen for a group. It gives the base BrowseFragment a GroupBrowseViewModel and the
 * navigation action ids for the map-areas and download-map-area destinations. The view model is
 * kept in this fragment's own store, reached through GroupFragmentProvider, then
 * GroupFragmentLazyStoreOwner, then the store and extras lambdas. Its factory needs the GroupItem
 * held by a BrowseStatusViewModel and a PickerViewModel. onCreate sets fade-through transitions
 * and resolves the view model to register it with AppConfig, so the view model is created there at
 * the latest.
 */
package com.esri.browse;

import android.app.Application;
import android.os.Bundle;

import kotlin.Lazy;

import app.browse.BrowseFragment;
import app.browse.BrowseStatusViewModel;
import app.browse.BrowseViewModel;
import app.browse.GroupFactoryGetter;
import app.browse.GroupStoreGetter;
import app.browse.GroupBrowseViewModel;
import app.browse.GroupFactoryLambda;
import app.browse.GroupFactoryProvider;
import app.browse.GroupStoreLambda;
import app.browse.GroupViewModelFactory;
import app.browse.GroupViewModelStoreProvider;
import app.browse.PickerViewModel;

import com.esri.fieldmaps.beta.R;

import app.map.support.AppConfig;


import kotlin.jvm.functions.Function0;

import app.items.GroupItem;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.google.android.material.transition.MaterialFadeThrough;


public final class GroupFragment extends BrowseFragment {
    /**
     * Resolved lazily; FactoryProducer runs on the first getValue, whether that comes from
     * onCreate or from getViewModel.
     */
    public final Lazy viewModel;
    public final int mapAreasActionId2;
    public final int downloadMapAreaActionId;

    public GroupFragment() {
        super();
        final class FactoryProducer extends Lambda implements Function0 {
            FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                KClass statusTemp = Reflection.getOrCreateKotlinClass(BrowseStatusViewModel.class);
                Lazy statusModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(GroupFragment.this, statusTemp, new GroupViewModelStoreProvider(GroupFragment.this), new GroupFactoryProvider(GroupFragment.this), new GroupFactoryGetter(GroupFragment.this));
                Lazy pickerModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(GroupFragment.this, Reflection.getOrCreateKotlinClass(PickerViewModel.class), new GroupStoreGetter(GroupFragment.this), new GroupStoreLambda(GroupFragment.this), new GroupFactoryLambda(GroupFragment.this));
                Application application = GroupFragment.this.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
                Object group = ((BrowseStatusViewModel) statusModel.getValue()).status.getValue();
                if (group == null) {
                    throw new IllegalStateException("Required value was null.".toString());
                }

                return new GroupViewModelFactory(application, (GroupItem) group, ((PickerViewModel) pickerModel.getValue()));
            }
        }
        final Function0 factoryBuilder = new FactoryProducer();
        final GroupFragmentProvider fragment = new GroupFragmentProvider(this);
        // NONE mode makes this lazy unsynchronized, so it must be read from one thread. The store
        // lambda and the extras lambda share this one lazy, so both resolve the same owner, this
        // fragment.
        final kotlin.Lazy owner = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new GroupFragmentLazyStoreOwner(fragment));
        this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GroupBrowseViewModel.class), new GroupFragmentViewModelStore(owner), new GroupFragmentCreationExtras(owner), factoryBuilder);
        // Action ids handed to the base class through the two getters below; both name navigation
        // actions that start at the group destination.
        mapAreasActionId2 = R.id.action_group_to_mapAreas;
        downloadMapAreaActionId = R.id.action_group_to_downloadMapArea;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MaterialFadeThrough browseStatus1 = new MaterialFadeThrough();
        setEnterTransition(browseStatus1);
        MaterialFadeThrough browseStatus2 = new MaterialFadeThrough();
        setExitTransition(browseStatus2);

        AppConfig appConfig = AppConfig.INSTANCE;
        // Resolving the view model here forces its creation during onCreate, so
        // BrowseStatusViewModel must already hold the group by then.
        GroupBrowseViewModel result = (GroupBrowseViewModel)this.viewModel.getValue();
        appConfig.getClass();
        AppConfig.register(result);
    }

    @Override
    public final int getDownloadActionId() {
        return downloadMapAreaActionId;
    }

    @Override
    public final int getMapAreasActionId() {
        return mapAreasActionId2;
    }

    @Override
    public final BrowseViewModel getViewModel() {
        return ((GroupBrowseViewModel)this.viewModel.getValue());
    }
}
