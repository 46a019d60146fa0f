/*
 * Recomputes one derived MainViewModel value and writes it into a MediatorLiveData each time it is
 * notified. The type field, fixed at construction, picks which MainViewModel helper or live-data
 * combination supplies that value. The emitted value itself is never read, so one of these objects
 * can act purely as a change trigger for any source.
 */
package com.esri.fieldmaps;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class FloorStateObserver implements Observer {
    /**
     * Values 0 to 7 select a numbered case; any other value, negative ones included, runs the
     * default branch.
     */
    public final int type;
    /**
     * Receives every recomputed value through setValue, which LiveData requires to be called on
     * the main thread.
     */
    public final MediatorLiveData liveData;
    public final MainViewModel viewModel;

    public FloorStateObserver(MediatorLiveData mediatorLiveData, MainViewModel mainViewModel, int type) {
        this.type = type;
        this.liveData = mediatorLiveData;
        this.viewModel = mainViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                MediatorLiveData data = this.liveData;
                MainViewModel mainViewModel = this.viewModel;

                // Both captured references are checked first, so a null fails before the mediator
                // is touched.
                Intrinsics.checkNotNullParameter(data, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel, "this$0");

                data.setValue(MainViewModel.getOperationIcon(mainViewModel));
                break;
            }
            case 1: {
                MediatorLiveData data = this.liveData;
                MainViewModel mainViewModel2 = this.viewModel;

                Intrinsics.checkNotNullParameter(data, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel2, "this$0");

                data.setValue(MainViewModel.shouldShowBanner(mainViewModel2));
                break;
            }
            case 2: {
                MediatorLiveData data = this.liveData;
                MainViewModel mainViewModel3 = this.viewModel;

                Intrinsics.checkNotNullParameter(data, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel3, "this$0");

                // True only when enabled holds exactly Boolean.TRUE and isSupported() returns
                // true; a null or false enabled value gives false and skips the isSupported() call
                // through short-circuiting.
                data.setValue((!Intrinsics.areEqual(mainViewModel3.enabled.getValue(), Boolean.TRUE) || !mainViewModel3.isSupported()) ? false : true);
                break;
            }
            case 3: {
                MediatorLiveData data = this.liveData;
                MainViewModel mainViewModel4 = this.viewModel;

                Intrinsics.checkNotNullParameter(data, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel4, "this$0");

                // Types 3 and 4 publish the same shouldShowRecenterButton result, so a change from
                // either source refreshes it.
                data.setValue(MainViewModel.shouldShowRecenterButton(mainViewModel4));
                break;
            }
            case 4: {
                MediatorLiveData data = this.liveData;
                MainViewModel mainViewModel5 = this.viewModel;

                Intrinsics.checkNotNullParameter(data, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel5, "this$0");

                data.setValue(MainViewModel.shouldShowRecenterButton(mainViewModel5));
                break;
            }
            case 5: {
                MediatorLiveData data = this.liveData;
                MainViewModel mainViewModel6 = this.viewModel;

                Intrinsics.checkNotNullParameter(data, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel6, "this$0");

                data.setValue(MainViewModel.canShowFloorSelector(mainViewModel6));
                break;
            }
            case 6: {
                MediatorLiveData data = this.liveData;
                MainViewModel mainViewModel7 = this.viewModel;

                Intrinsics.checkNotNullParameter(data, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel7, "this$0");

                data.setValue(MainViewModel.isBottomSheetExpandable(mainViewModel7));
                break;
            }
            case 7: {
                MediatorLiveData data = this.liveData;
                MainViewModel mainViewModel8 = this.viewModel;

                Intrinsics.checkNotNullParameter(data, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel8, "this$0");

                data.setValue(MainViewModel.getBannerColorRes(mainViewModel8));
                break;
            }
            default: {
                MediatorLiveData data = this.liveData;
                MainViewModel mainViewModel9 = this.viewModel;

                Intrinsics.checkNotNullParameter(data, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel9, "this$0");

                // Any type outside 0 to 7 lands here; a null in either live data counts as false,
                // so filter null with averaging TRUE still yields true, while both null yields
                // false.
                data.setValue(Intrinsics.areEqual(mainViewModel9.isFilterActive.getValue(), Boolean.TRUE) || Intrinsics.areEqual(mainViewModel9.averagingLiveData.getValue(), Boolean.TRUE));
                break;
            }
        }
    }
}
