package app.placesearch;

import android.content.res.Resources;

import androidx.appcompat.widget.SearchView;

import app.map.MapUtils;

import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.search.PlaceSearchFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;

public final class BottomSheetExpandHandler extends zd.k_2 implements yd.l_2 {
    public final PlaceSearchFragment fragment;

    public BottomSheetExpandHandler(PlaceSearchFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object j(Object o) {
        invoke2((od.q_2) o);
        return od.q_2.a;
    }

    /**
     * Acts only on non-tablet layouts and only when the sheet state is not 6. It clears search
     * focus and then reveals the map. A missing helper or controller makes it do nothing.
     */
    public final void invoke2(od.q_2 it) {
        zd.j_2.e(it, "it");
        PlaceSearchFragment host = fragment;
        BottomSheetHelper helper = host.bottomSheetHelper;
        if (helper != null) {
            BottomSheetFragment.BottomSheetController controller = helper.controller;
            if (controller != null) {
                Resources resources = host.s();
                zd.j_2.d(resources, "resources");
                if (!resources.getBoolean(R.bool.isTablet)) {
                    if (controller.getSheetState() != 6) {
                        SearchView searchView = host.searchView;
                        if (searchView != null) {
                            searchView.clearFocus();
                            aa.j_2.k(MapUtils.getLifecycleScope(host), null, null, new PlaceSearchFragmentRevealMap(controller, null), 3);
                        } else {
                            // Reaching this point with no searchView throws, so the view must be
                            // set up before this handler runs.
                            zd.j_2.j("searchView");
                            throw null;
                        }
                    }
                }
            }
        }
    }
}
