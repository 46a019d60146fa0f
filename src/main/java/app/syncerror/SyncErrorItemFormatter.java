package app.syncerror;

import yd.l_2;

import zd.j_2;
import zd.k_2;

public final class SyncErrorItemFormatter extends k_2 implements l_2 {
    public static final SyncErrorItemFormatter INSTANCE = new SyncErrorItemFormatter();

    public SyncErrorItemFormatter() {
        super(1);
    }

    /**
     * Joins title and content on a newline, e.g. title "Map" and content "Trail" give
     * "Map\nTrail".
     */
    @Override
    public final Object j(Object o) {
        SyncErrorItem it = (SyncErrorItem) o;
        j_2.e(it, "it");
        return it.title + '\n' + it.content;
    }
}
