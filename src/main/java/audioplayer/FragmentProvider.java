package audioplayer;

import androidx.fragment.app.p_2;

public final class FragmentProvider extends zd.k_2 implements yd.a_2 {

    public final p_2 fragment;

    public FragmentProvider(final p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Returns the fragment passed in; the provider chain starts from it.
     */
    @Override
    public final Object s() {
        return this.fragment;
    }
}
