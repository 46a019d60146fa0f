/*
 * One Observer class serving two LiveData streams, picked by kind: kind 0 forwards each identify
 * collector to the fragment's view model as the selected result. Any other kind takes device
 * location samples and refreshes the nearest-position title on every popup row in the fragment's
 * result adapter. Rows that are not PopupResultViewModel, and popup rows without geometry, are
 * left untouched.
 */
package app.identify.results;

import android.content.res.Resources;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import app.identify.IdentifyCollector;
import app.location.LocationSample;
import app.map.AppUtilKt;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.fieldmaps.resultlist.IdentifyResultListFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ResultListObserver implements Observer {
    /**
     * 0 selects the collector branch; every other value selects the location branch.
     */
    public final int kind;
    public final IdentifyResultListFragment owner;

    public ResultListObserver(IdentifyResultListFragment fragment, int kind) {
        this.kind = kind;
        owner = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                IdentifyCollector collector = (IdentifyCollector) obj;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                IdentifyResultListFragment fragment = this.owner;
                IdentifyResultListViewModel viewModel = fragment.getViewModel();
                // A null collector is passed through as is.
                viewModel.mutableSelectedResult.setValue(collector);
                break;
            default:
                LocationSample locationSample = (LocationSample) obj;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                IdentifyResultListFragment identifyResultListFragment = owner;
                ListAdapter resultsAdapter = identifyResultListFragment.resultAdapter;
                // The adapter is a late-initialized property; reaching here before the fragment
                // creates it throws UninitializedPropertyAccessException.
                if (resultsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("resultAdapter");
                    throw null;
                }
                // Works on the adapter's current list, first filtering it down to popup rows, then
                // updating those in a second pass.
                List<Object> list = resultsAdapter.getCurrentList();
                Intrinsics.checkNotNullExpressionValue(list, "resultAdapter.currentList");
                Iterator iterator = list.iterator();
                ArrayList arrayList = new ArrayList();
                while (iterator.hasNext()) {
                    PopupResultViewModel popup;
                    Object next = iterator.next();
                    if (next instanceof PopupResultViewModel) {
                        popup = (PopupResultViewModel) next;
                    } else {
                        popup = null;
                    }
                    if (popup != null) {
                        arrayList.add(popup);
                    }
                }
                Iterator iterator2 = arrayList.iterator();
                while (iterator2.hasNext()) {
                    PopupResultViewModel popupResultViewModel = (PopupResultViewModel) iterator2.next();
                    // Resources come from the fragment for each row, so the fragment must be
                    // attached.
                    Resources resources = identifyResultListFragment.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "resources");
                    Geometry geometry = popupResultViewModel.geometry;
                    if (geometry == null) {
                        continue;
                    }
                    // setValue requires the main thread, where LiveData delivers observer
                    // callbacks.
                    popupResultViewModel.mutableTitle.setValue(AppUtilKt.nearestPositionLabel(resources, locationSample, geometry));
                }
                break;
        }
    }
}
