package app.profile;

/**
 * Runs the a0().j() chain again on every s() call; nothing is cached.
 */
public final class ActivityStoreSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.p_2 fragment;

    public ActivityStoreSupplier(BrowseError browseError) {
        super(0);
        this.fragment = browseError;
    }

    @Override
    public final Object invoke() {
        return fragment.a0().j();
    }
}
