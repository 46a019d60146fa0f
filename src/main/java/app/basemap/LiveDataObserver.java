/*
 * Routes LiveData changes to one of several screen reactions chosen by kind, with do1 and do2
 * carrying the two objects each reaction needs. Kind 4 follows a tab position on the dropped-pin
 * screen: it selects the tab, shows or hides the pin graphic, may launch a TapLocationSuspend
 * coroutine, and puts the chosen result page's fragment in the tab container. Kind 7 refreshes a
 * mediator with a datum transformation item's status text, and kind 8 turns a layer load exception
 * into the layer's sign-in flag and status message. onChanged has branches only for kinds 4, 7 and
 * 8, so any other kind, including the 10 set by the second constructor, returns without effect.
 * Every branch writes LiveData with setValue, which Android requires on the main thread.
 */
package app.basemap;


import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.Lazy;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.droppedpin.DroppedPinFragment;
import com.esri.mapping.tools.layers.LayersFragment;
import com.google.android.material.tabs.TabLayout;




import app.errors.ArcGISErrors;

import app.identify.results.IdentifyTapState;

import app.databinding4.DroppedPinFragmentBinding;

import app.identify3.DroppedPinDefaultFactorySupplier;
import app.identify3.DroppedPinOwnerStoreSupplier;
import app.identify3.DroppedPinRequireStoreSupplier;
import app.identify3.DroppedPinSecondFactorySupplier;
import app.identify3.DroppedPinSecondOwnerSupplier;
import app.identify3.DroppedPinSecondStoreSupplier;
import app.identify3.DroppedPinSegue;
import app.identify3.IdentifyViewModel;
import app.identify3.ResultPage;
import app.identify3.TapLocationSuspend;

import app.layers.LayerInfo;
import app.layers.LayerInfoItem;
import app.layers.LayerItem;

import app.locationprofile.DatumTransformationItem;


import popup.media.PopupMediaViewModel;


import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

// Shared observer; kind selects which source and target this instance serves.
public final class LiveDataObserver implements Observer {
    /**
     * Besides picking the branch, kind fixes what do1, do2 and the observed value must be, since
     * each branch casts them and a mismatch throws ClassCastException.
     */
    public final int kind;
    /**
     * Per kind: the DroppedPinFragmentBinding (4), the mediator to update (7), the LayerItem (8),
     * or the MediatorLiveData from the second constructor (10).
     */
    public final Object do1;
    /**
     * Per kind: the DroppedPinFragment (4), the DatumTransformationItem (7), the LayersFragment
     * (8), or the PopupMediaViewModel (10).
     */
    public final Object do2;

    public LiveDataObserver(int kind, Object do1, Object do2) {
        this.kind = kind;
        this.do1 = do1;
        this.do2 = do2;
    }

    /**
     * Fixes kind at 10; the mediator goes to do1 and the view model to do2, the reverse of the
     * argument order.
     */
    public LiveDataObserver(PopupMediaViewModel popupMediaViewModel, MediatorLiveData mediatorLiveData) {
        this.kind = 10;
        this.do2 = popupMediaViewModel;
        this.do1 = mediatorLiveData;
    }

    @Override
    public final void onChanged(final Object it) {
        switch (kind) {
            case 4: {
                DroppedPinFragmentBinding binding = (DroppedPinFragmentBinding) this.do1;
                DroppedPinFragment droppedPinFragment = (DroppedPinFragment) this.do2;
                Integer integer = (Integer) it;
                DroppedPinFragment.Companion companion = DroppedPinFragment.Companion;
                // These throw NullPointerException when a captured object or the emitted position
                // is null, before any UI change is made.
                Intrinsics.checkNotNullParameter(binding, "$binding");
                Intrinsics.checkNotNullParameter(droppedPinFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(integer, "tabPosition");
                int integer2 = integer;
                TabLayout tabLayout = binding.tabLayout;
                TabLayout.Tab tabAt = null;
                // Out-of-range positions select no tab: negative ones skip the lookup, and ones at
                // or past getTabCount leave tabAt null.
                if (integer2 >= 0) {
                    if (integer2 < tabLayout.getTabCount()) {
                        tabAt = tabLayout.getTabAt(integer2);
                    }
                } else {
                    tabLayout.getClass();
                }
                if (tabAt != null) {
                    tabAt.select();
                }
                int integer3 = (int) integer;
                // Position 1 puts the pin graphic on the overlay and may query the point; every
                // other position, e.g. 0, takes the graphic off the overlay.
                if (integer3 == 1) {
                    Graphic graphic = droppedPinFragment.pinGraphic;
                    if (graphic != null) {
                        droppedPinFragment.getViewModel().mainViewModel.graphicsOverlay.getGraphics().add(graphic);
                    }
                    IdentifyViewModel viewModel = droppedPinFragment.getViewModel();
                    Point point = droppedPinFragment.getViewModel().point;
                    MapView mapView = viewModel.mainViewModel.getMapView();
                    // Without a map view there is no screen point, and the query below is skipped.
                    android.graphics.Point locationToScreen = mapView != null ? mapView.locationToScreen(point) : null;
                    // Storing lastTappedPoint before launching means a repeated emission of 1 for
                    // the same point launches nothing more; selection is cleared and loading set
                    // true before the coroutine starts.
                    if (locationToScreen != null && !Intrinsics.areEqual(viewModel.lastTappedPoint, point)) {
                        viewModel.lastTappedPoint = point;
                        viewModel.resultSegue.selection.setValue(null);
                        viewModel.loadingState.setValue(Boolean.TRUE);
                        // Runs in the ViewModel's scope, so the work is cancelled when the
                        // ViewModel is cleared; the empty context adds nothing to that scope's own
                        // context.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TapLocationSuspend(viewModel, locationToScreen, null));
                    }
                } else {
                    Graphic graphic2 = droppedPinFragment.pinGraphic;
                    if (graphic2 != null) {
                        droppedPinFragment.getViewModel().mainViewModel.graphicsOverlay.getGraphics().remove(graphic2);
                    }
                }
                // The position is also used as an index into resultPageList, so it must lie within
                // that list; a null list ends in the IllegalStateException below.
                ArrayList<ResultPage> arrayList = droppedPinFragment.getViewModel().resultPageList;
                if (arrayList != null) {
                    ResultPage pinContent = (ResultPage) arrayList.get(integer3);
                    // When the page already equals the current value of resultPagesLive nothing is
                    // rebuilt, so emitting the same position again leaves the child fragment in
                    // place.
                    if (!Intrinsics.areEqual(droppedPinFragment.getViewModel().resultPagesLive.getValue(), pinContent)) {
                        if (pinContent instanceof ResultPage.DetailsResultPage) {
                            // A details page gets a DroppedPinSegue view model built through the
                            // three DroppedPin supplier lambdas, and its pin point and state are
                            // taken from the identify view model.
                            Lazy viewModelLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(droppedPinFragment, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DroppedPinSegue.class), new DroppedPinRequireStoreSupplier(droppedPinFragment), new DroppedPinOwnerStoreSupplier(droppedPinFragment), new DroppedPinDefaultFactorySupplier(droppedPinFragment));
                            ((DroppedPinSegue) viewModelLazy.getValue()).pinPoint = droppedPinFragment.getViewModel().point;
                            ((DroppedPinSegue) viewModelLazy.getValue()).setState(droppedPinFragment.getViewModel().mainViewModel);
                        } else if (pinContent instanceof ResultPage.ListResultPage) {
                            // A list page gets an IdentifyTapState instead, with the same point as
                            // tapLocation; any other page type gets neither.
                            Lazy viewModelLazy2 = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(droppedPinFragment, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(IdentifyTapState.class), new DroppedPinSecondStoreSupplier(droppedPinFragment), new DroppedPinSecondOwnerSupplier(droppedPinFragment), new DroppedPinSecondFactorySupplier(droppedPinFragment));
                            ((IdentifyTapState) viewModelLazy2.getValue()).tapLocation = droppedPinFragment.getViewModel().point;
                            ((IdentifyTapState) viewModelLazy2.getValue()).setState(droppedPinFragment.getViewModel().mainViewModel);
                        }
                        IdentifyViewModel viewModel2 = droppedPinFragment.getViewModel();
                        viewModel2.getClass();
                        Intrinsics.checkNotNullParameter(pinContent, "pinContent");
                        // The new page is published on resultPagesState before its fragment is
                        // created and swapped in.
                        viewModel2.resultPagesState.setValue(pinContent);
                        FragmentManager childFragmentManager = droppedPinFragment.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                        androidx.fragment.app.FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.tabFragmentContainerView, pinContent.createFragment());
                        // commitAllowingStateLoss lets the replacement go through even after the
                        // fragment's state has been saved, where commit would throw.
                        fragmentTransaction.commitAllowingStateLoss();
                        return;
                    }
                    return;
                }
                throw new IllegalStateException("Required value was null.".toString());
            }
            case 7: {
                // The emitted integer is never read; any change just recomputes the status text
                // from the item.
                MutableLiveData likePostfix = (MediatorLiveData) this.do1;
                DatumTransformationItem datumTransformationItem = (DatumTransformationItem) this.do2;
                Integer num = (Integer) it;
                Intrinsics.checkNotNullParameter(likePostfix, "$this_apply");
                Intrinsics.checkNotNullParameter(datumTransformationItem, "this$0");
                likePostfix.setValue(DatumTransformationItem.getStatusText(datumTransformationItem));
                return;
            }
            case 8: {
                // The observed value is the layer's load exception, or null when there is none.
                Fragment layersFragment = (LayersFragment) this.do2;
                ArcGISRuntimeException exception = (ArcGISRuntimeException) it;
                Intrinsics.checkNotNullParameter(this.do1, "$item");
                Intrinsics.checkNotNullParameter(layersFragment, "this$0");
                // The checks run in this order, so an exception matching several categories gets
                // the first one's message; only the sign-in case sets signInRequired to true.
                if (exception != null && ArcGISErrors.isUntrustedCertificate(exception)) {
                    LayerInfo layerInfo = ((LayerItem) this.do1).layerInfo;
                    layerInfo.signInRequired.setValue(Boolean.FALSE);
                    layerInfo.getStatusMessage().setValue(layersFragment.getResources().getString(R.string.layer_untrusted_certificate));
                } else if (exception != null && ArcGISErrors.isSignInRequired(exception)) {
                    LayerInfo layerInfo = ((LayerItem) this.do1).layerInfo;
                    layerInfo.signInRequired.setValue(Boolean.TRUE);
                    layerInfo.getStatusMessage().setValue(layersFragment.getResources().getString(R.string.layer_sign_in_required));
                } else if (exception != null && ArcGISErrors.isUnsupportedType(exception)) {
                    LayerInfo layerInfo = ((LayerItem) this.do1).layerInfo;
                    layerInfo.signInRequired.setValue(Boolean.FALSE);
                    layerInfo.getStatusMessage().setValue(layersFragment.getResources().getString(R.string.layer_unsupported_type));
                } else if (exception != null) {
                    LayerInfo layerInfo = ((LayerItem) this.do1).layerInfo;
                    layerInfo.signInRequired.setValue(Boolean.FALSE);
                    layerInfo.getStatusMessage().setValue(layersFragment.getResources().getString(R.string.layer_failed_to_load));
                } else {
                    // Without an exception, not being offline enabled is reported first, then a
                    // FAILED_TO_LOAD loadable; a null loadable matches neither status check.
                    LayerInfo layerInfo = ((LayerItem) this.do1).layerInfo;
                    layerInfo.signInRequired.setValue(Boolean.FALSE);
                    if (layerInfo.isOfflineDisabled()) {
                        layerInfo.getStatusMessage().setValue(layersFragment.getResources().getString(R.string.layer_not_offline_enabled));
                    } else {
                        Loadable loadable = layerInfo.getLoadable();
                        if ((loadable != null ? loadable.getLoadStatus() : null) == LoadStatus.FAILED_TO_LOAD) {
                            layerInfo.getStatusMessage().setValue(layersFragment.getResources().getString(R.string.layer_failed_to_load));
                        } else {
                            Loadable loadable1 = layerInfo.getLoadable();
                            // Any status besides FAILED_TO_LOAD and LOADED, e.g. LOADING, leaves
                            // the message as it was, and so does a loaded layer with a non-null
                            // activeFilter.
                            if ((loadable1 != null ? loadable1.getLoadStatus() : null) == LoadStatus.LOADED) {
                                LayerInfoItem layerInfoItem;
                                // A layer that is not a LayerInfoItem has no filter to check and
                                // counts as unfiltered.
                                if (layerInfo instanceof LayerInfoItem) {
                                    layerInfoItem = (LayerInfoItem) layerInfo;
                                } else {
                                    layerInfoItem = null;
                                }
                                // A loaded layer without a filter shows no status text
                                if ((layerInfoItem != null ? layerInfoItem.activeFilter : null) == null) {
                                    layerInfo.getStatusMessage().setValue("");
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
