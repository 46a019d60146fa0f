/*
 * Keeps a MediatorLiveData in step with MainViewModel by recomputing one derived value each time
 * it is notified. The type chosen at construction selects the source of that value. The choices
 * run from the enabled-and-supported flag through shouldShowBanner, shouldShowLocationHint,
 * shouldShowRecenterButton, canShowFloorSelector, isBottomSheetExpandable and getAccuracyColorRes
 * to the filter-or-averaging flag. The emitted value is ignored, and every branch reads view-model
 * state at call time.
 */
package com.esri.fieldmaps;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class MainViewModelStateObserver implements Observer {

    /**
     * Values 0 to 7 pick the numbered cases; anything else, including negatives, runs the default.
     */
    public final int type;
    /**
     * Target of every setValue call, which LiveData allows only on the main thread.
     */
    public final MediatorLiveData liveData;
    public final MainViewModel viewModel;

    public MainViewModelStateObserver(MediatorLiveData mediatorLiveData, MainViewModel mainViewModel, int type) {
        this.type = type;
        this.liveData = mediatorLiveData;
        this.viewModel = mainViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                MediatorLiveData data = liveData;
                MainViewModel mainViewModel = viewModel;

                // A null captured reference fails here, before any value is published.
                Intrinsics.checkNotNullParameter(data, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel, "this$0");

                // Yields true only if enabled is exactly Boolean.TRUE and isSupported() agrees.
                // With enabled false or null, the result is false and isSupported() is not called.
                data.setValue((!Intrinsics.areEqual(mainViewModel.enabled.getValue(), Boolean.TRUE) || !mainViewModel.isSupported()) ? false : true);
                break;
            }
            case 1: {
                MediatorLiveData data = liveData;
                MainViewModel mainViewModel2 = viewModel;

                Intrinsics.checkNotNullParameter(data, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel2, "this$0");

                data.setValue(MainViewModel.shouldShowBanner(mainViewModel2));
                break;
            }
            case 2: {
                MediatorLiveData data = liveData;
                MainViewModel mainViewModel3 = viewModel;

                Intrinsics.checkNotNullParameter(data, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel3, "this$0");

                // Types 2 and 3 publish the same shouldShowLocationHint result, so either source
                // can trigger a refresh.
                data.setValue(MainViewModel.shouldShowLocationHint(mainViewModel3));
                break;
            }
            case 3: {
                MediatorLiveData data = liveData;
                MainViewModel mainViewModel4 = viewModel;

                Intrinsics.checkNotNullParameter(data, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel4, "this$0");

                data.setValue(MainViewModel.shouldShowLocationHint(mainViewModel4));
                break;
            }
            case 4: {
                MediatorLiveData data = liveData;
                MainViewModel mainViewModel5 = viewModel;

                Intrinsics.checkNotNullParameter(data, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel5, "this$0");

                data.setValue(MainViewModel.shouldShowRecenterButton(mainViewModel5));
                break;
            }
            case 5: {
                MediatorLiveData data = liveData;
                MainViewModel mainViewModel6 = viewModel;

                Intrinsics.checkNotNullParameter(data, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel6, "this$0");

                data.setValue(MainViewModel.canShowFloorSelector(mainViewModel6));
                break;
            }
            case 6: {
                MediatorLiveData data = liveData;
                MainViewModel mainViewModel7 = viewModel;

                Intrinsics.checkNotNullParameter(data, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel7, "this$0");

                data.setValue(MainViewModel.isBottomSheetExpandable(mainViewModel7));
                break;
            }
            case 7: {
                MediatorLiveData data = liveData;
                MainViewModel mainViewModel8 = viewModel;

                Intrinsics.checkNotNullParameter(data, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel8, "this$0");

                data.setValue(MainViewModel.getAccuracyColorRes(mainViewModel8));
                break;
            }
            default: {
                MediatorLiveData data = liveData;
                MainViewModel mainViewModel9 = viewModel;

                Intrinsics.checkNotNullParameter(data, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel9, "this$0");

                // Every type outside 0 to 7 lands here, and null counts as false in both live
                // data. So isFilterActive TRUE with averagingLiveData null gives true, while both
                // null gives false.
                data.setValue(Intrinsics.areEqual(mainViewModel9.isFilterActive.getValue(), Boolean.TRUE) || Intrinsics.areEqual(mainViewModel9.averagingLiveData.getValue(), Boolean.TRUE));
                break;
            }
        }
    }
}
