package app.profile;

/**
 * Runs the a0().j() chain again on every s() call; nothing is cached.
 */
public final class ActivityStoreSupplier extends zd.k_2 implements yd.a_2 {
    public final androidx.fragment.app.p_2 fragment;

    public ActivityStoreSupplier(BrowseError browseError) {
        super(0);
        this.fragment = browseError;
    }

    @Override
    public final Object s() {
        return fragment.a0().j();
    }
}
