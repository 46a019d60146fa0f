/*
 * Prepares place search when it is launched. It resolves a FavoriteActionsViewModel with
 * SearchViewModelStore for the store, SearchFactoryOwner for the extras and
 * FragmentFactoryProvider for the factory. It then sets that view model's mainViewModel from the
 * search view model's map view model, and only after that launches SetupSearchContinuation in the
 * fragment's lifecycle scope. Unlike the favorite-selection path, it leaves the selected favorite
 * and the selection flag untouched.
 */
package app.placesearch;

import app.favorites.FavoriteActionsViewModel;
import app.map.MapUtils;

import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.search.PlaceSearchFragment;

public final class SearchLaunchHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final PlaceSearchFragment fragment;

    public SearchLaunchHandler(PlaceSearchFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.Unit invoke(Object o) {
        // Casts to Unit, so any other argument type throws ClassCastException.
        invoke2((kotlin.Unit) o);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke2(kotlin.Unit it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        kotlin.reflect.KClass kClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FavoriteActionsViewModel.class);
        SearchViewModelStore lambda = new SearchViewModelStore(fragment);
        SearchFactoryOwner lazyFeatureFlow = new SearchFactoryOwner(fragment);
        FragmentFactoryProvider factoryProducer = new FragmentFactoryProvider(fragment);
        // The next statement resolves the view model and sets mainViewModel in one expression, so
        // the cast to MainViewModel fails before the launch if the type differs.
        PlaceSearchFragment owner = fragment;
        ((FavoriteActionsViewModel) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(owner, kClass, lambda, lazyFeatureFlow, factoryProducer).getValue()).mainViewModel = (MainViewModel) fragment.getSearchViewModel().getMapViewModel();
        kotlinx.coroutines.BuildersKt.launch(MapUtils.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SetupSearchContinuation(fragment, null));
    }
}
