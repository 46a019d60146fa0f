package audioplayer;

import androidx.fragment.app.p_2;

public final class FragmentProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final p_2 fragment;

    public FragmentProvider(final p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Returns the fragment passed in; the provider chain starts from it.
     */
    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
