package app.editing;

import com.esri.fieldmaps.editing.EditFeatureFragment;

/**
 * Provider for the edit fragment that reads a0().j() again on each call instead of caching the
 * result.
 */
public final class FragmentDefaultFactoryProvider extends zd.k_2 implements yd.a_2 {
    public final androidx.fragment.app.p_2 fragment;


    public FragmentDefaultFactoryProvider(EditFeatureFragment editFeatureFragment) {
        super(0);
        this.fragment = editFeatureFragment;
    }

    @Override
    public final Object s() {
        return this.fragment.a0().j();
    }
}
