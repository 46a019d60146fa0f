package app.measure;

import androidx.fragment.app.p_2;

import app.browse.FragmentUtilsKt;

import com.esri.fieldmaps.measure.MeasureFragment;

import zd.Lambda;

public final class ViewModelStoreProvider extends Lambda implements yd.a_2 {
    public final p_2 fragment;

    /**
     * The fragment is only stored here. The store is looked up when the supplier runs.
     */
    public ViewModelStoreProvider(MeasureFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object s() {
        // The string is the expression that requireViewModelStore receives with the fragment.
        return FragmentUtilsKt.requireViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
