package app.search2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Provides the given fragment.
 *
 * @param fragment Fragment that is returned whenever {@link #invoke()} is called
 */
public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {

    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * The same fragment is returned on every call. This provider keeps it reachable as long as the
     * provider lives.
     */
    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
