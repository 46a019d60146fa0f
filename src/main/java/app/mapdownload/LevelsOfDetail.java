package app.mapdownload;

import app.viewmodel.LevelOfDetail;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds 24 fixed levels of detail. Each level is built only when its getValue is first called.
 */
public final class LevelsOfDetail {
    public static final Companion Companion = new Companion();
    /**
     * LevelOfDetail1 has the largest scale and LevelOfDetail24 the smallest. The numbering runs
     * from coarsest to finest.
     */
    public static final od.m_2<LevelOfDetail> LevelOfDetail1;
    public static final od.m_2<LevelOfDetail> LevelOfDetail2;
    public static final od.m_2<LevelOfDetail> LevelOfDetail3;
    public static final od.m_2<LevelOfDetail> LevelOfDetail4;
    public static final od.m_2<LevelOfDetail> LevelOfDetail5;
    public static final od.m_2<LevelOfDetail> LevelOfDetail6;
    public static final od.m_2<LevelOfDetail> LevelOfDetail7;
    public static final od.m_2<LevelOfDetail> LevelOfDetail8;
    public static final od.m_2<LevelOfDetail> LevelOfDetail9;
    public static final od.m_2<LevelOfDetail> LevelOfDetail10;
    public static final od.m_2<LevelOfDetail> LevelOfDetail11;
    public static final od.m_2<LevelOfDetail> LevelOfDetail12;
    public static final od.m_2<LevelOfDetail> LevelOfDetail13;
    public static final od.m_2<LevelOfDetail> LevelOfDetail14;
    public static final od.m_2<LevelOfDetail> LevelOfDetail15;
    public static final od.m_2<LevelOfDetail> LevelOfDetail16;
    public static final od.m_2<LevelOfDetail> LevelOfDetail17;
    public static final od.m_2<LevelOfDetail> LevelOfDetail18;
    public static final od.m_2<LevelOfDetail> LevelOfDetail19;
    public static final od.m_2<LevelOfDetail> LevelOfDetail20;
    public static final od.m_2<LevelOfDetail> LevelOfDetail21;
    public static final od.m_2<LevelOfDetail> LevelOfDetail22;
    public static final od.m_2<LevelOfDetail> LevelOfDetail23;
    public static final od.m_2<LevelOfDetail> LevelOfDetail24;
    public static final od.m_2<LevelsOfDetail> AllLevelsOfDetail;
    public final List<LevelOfDetail> levelOfDetails;

    static {
        // Scale denominators, each half of the previous one.
        LevelOfDetail1 = new od.m_2<>(() -> new LevelOfDetail(5.91657527591555E08, null));
        // Example: 5.91657527591555E08 / 2 = 2.95828763795777E08, and 141.062147 / 2 = 70.5310735
        // at the last level. Adding a level means halving the last value again.
        LevelOfDetail2 = new od.m_2<>(() -> new LevelOfDetail(2.95828763795777E08, null));
        LevelOfDetail3 = new od.m_2<>(() -> new LevelOfDetail(1.47914381897889E08, null));
        LevelOfDetail4 = new od.m_2<>(() -> new LevelOfDetail(7.3957190948944E07, null));
        LevelOfDetail5 = new od.m_2<>(() -> new LevelOfDetail(3.6978595474472E07, null));
        LevelOfDetail6 = new od.m_2<>(() -> new LevelOfDetail(1.8489297737236E07, null));
        LevelOfDetail7 = new od.m_2<>(() -> new LevelOfDetail(9.244648868618E06, null));
        LevelOfDetail8 = new od.m_2<>(() -> new LevelOfDetail(4.622324434309E06, null));
        LevelOfDetail9 = new od.m_2<>(() -> new LevelOfDetail(2.311162217155E06, null));
        LevelOfDetail10 = new od.m_2<>(() -> new LevelOfDetail(1.155581108577E06, null));
        LevelOfDetail11 = new od.m_2<>(() -> new LevelOfDetail(577790.554289, null));
        LevelOfDetail12 = new od.m_2<>(() -> new LevelOfDetail(288895.277144, null));
        LevelOfDetail13 = new od.m_2<>(() -> new LevelOfDetail(144447.638572, null));
        LevelOfDetail14 = new od.m_2<>(() -> new LevelOfDetail(72223.819286, null));
        LevelOfDetail15 = new od.m_2<>(() -> new LevelOfDetail(36111.909643, null));
        LevelOfDetail16 = new od.m_2<>(() -> new LevelOfDetail(18055.954822, null));
        LevelOfDetail17 = new od.m_2<>(() -> new LevelOfDetail(9027.977411, null));
        LevelOfDetail18 = new od.m_2<>(() -> new LevelOfDetail(4513.988705, null));
        LevelOfDetail19 = new od.m_2<>(() -> new LevelOfDetail(2256.994353, null));
        LevelOfDetail20 = new od.m_2<>(() -> new LevelOfDetail(1128.497176, null));
        LevelOfDetail21 = new od.m_2<>(() -> new LevelOfDetail(564.248588, null));
        LevelOfDetail22 = new od.m_2<>(() -> new LevelOfDetail(282.124294, null));
        LevelOfDetail23 = new od.m_2<>(() -> new LevelOfDetail(141.062147, null));
        LevelOfDetail24 = new od.m_2<>(() -> new LevelOfDetail(70.5310735, null));
        // Gathers all 24 levels into a single instance. Reading it forces every level to be built.
        AllLevelsOfDetail = new od.m_2<>(() -> {
            // The levels are listed from largest to smallest scale. The constructor reorders them,
            // so this order does not affect the result.
            LevelOfDetail[] levels = new LevelOfDetail[]{LevelsOfDetail.LevelOfDetail1.getValue(), LevelsOfDetail.LevelOfDetail2.getValue(), LevelsOfDetail.LevelOfDetail3.getValue(), LevelsOfDetail.LevelOfDetail4.getValue(), LevelsOfDetail.LevelOfDetail5.getValue(), LevelsOfDetail.LevelOfDetail6.getValue(), LevelsOfDetail.LevelOfDetail7.getValue(), LevelsOfDetail.LevelOfDetail8.getValue(), LevelsOfDetail.LevelOfDetail9.getValue(), LevelsOfDetail.LevelOfDetail10.getValue(), LevelsOfDetail.LevelOfDetail11.getValue(), LevelsOfDetail.LevelOfDetail12.getValue(), LevelsOfDetail.LevelOfDetail13.getValue(), LevelsOfDetail.LevelOfDetail14.getValue(), LevelsOfDetail.LevelOfDetail15.getValue(), LevelsOfDetail.LevelOfDetail16.getValue(), LevelsOfDetail.LevelOfDetail17.getValue(), LevelsOfDetail.LevelOfDetail18.getValue(), LevelsOfDetail.LevelOfDetail19.getValue(), LevelsOfDetail.LevelOfDetail20.getValue(), LevelsOfDetail.LevelOfDetail21.getValue(), LevelsOfDetail.LevelOfDetail22.getValue(), LevelsOfDetail.LevelOfDetail23.getValue(), LevelsOfDetail.LevelOfDetail24.getValue()};
            List list = ra.a_2.k0(levels);
            return new LevelsOfDetail(list);
        });
    }

    /**
     * Keeps a sorted copy, not the list passed in, so the caller's list is left unchanged.
     * Example: the full set is stored with LevelOfDetail24 (70.53) first and LevelOfDetail1 last.
     */
    public LevelsOfDetail(List<LevelOfDetail> levelOfDetails) {
        // Throws on a null list. An empty list is accepted and gives an empty levelOfDetails.
        Intrinsics.checkNotNullParameter(levelOfDetails, "levelOfDetails");
        // Ordered by ascending scale.
        this.levelOfDetails = CollectionsKt.sortedWith(levelOfDetails, (LevelOfDetail first, LevelOfDetail second) -> ComparisonsKt.compareValues(first.scale, second.scale));
    }

    public static final class Companion {
    }
}
