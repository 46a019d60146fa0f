/*
 * Defines 24 standard scale levels as separate lazy values and a LevelsOfDetail container holding
 * a list of levels ordered by scale. The static block only registers factories, so no
 * LevelOfDetail2 is built until some field's getValue runs. getAll goes through AllLevelsOfDetail,
 * which forces all 24 levels and wraps them once; later calls share that instance. The constructor
 * accepts any list and always keeps a sorted copy, so callers can pass levels in any order.
 */
package app.mapdownload;

import app.viewmodel.LevelOfDetail2;
import kotlin.Lazy;
import kotlin.LazyKt;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LevelsOfDetail {
    /**
     * Empty companion; the shared values are static fields of the outer class.
     */
    public static final Companion Companion = new Companion();
    /**
     * Kotlin lazy defaults to synchronized initialization, so even with concurrent first reads
     * each level is created once and the same instance is returned afterwards, including inside
     * AllLevelsOfDetail.
     */
    public static final Lazy<LevelOfDetail2> LevelOfDetail1;
    public static final Lazy<LevelOfDetail2> LevelOfDetail2;
    public static final Lazy<LevelOfDetail2> LevelOfDetail3;
    public static final Lazy<LevelOfDetail2> LevelOfDetail4;
    public static final Lazy<LevelOfDetail2> LevelOfDetail5;
    public static final Lazy<LevelOfDetail2> LevelOfDetail6;
    public static final Lazy<LevelOfDetail2> LevelOfDetail7;
    public static final Lazy<LevelOfDetail2> LevelOfDetail8;
    public static final Lazy<LevelOfDetail2> LevelOfDetail9;
    public static final Lazy<LevelOfDetail2> LevelOfDetail10;
    public static final Lazy<LevelOfDetail2> LevelOfDetail11;
    public static final Lazy<LevelOfDetail2> LevelOfDetail12;
    public static final Lazy<LevelOfDetail2> LevelOfDetail13;
    public static final Lazy<LevelOfDetail2> LevelOfDetail14;
    public static final Lazy<LevelOfDetail2> LevelOfDetail15;
    public static final Lazy<LevelOfDetail2> LevelOfDetail16;
    public static final Lazy<LevelOfDetail2> LevelOfDetail17;
    public static final Lazy<LevelOfDetail2> LevelOfDetail18;
    public static final Lazy<LevelOfDetail2> LevelOfDetail19;
    public static final Lazy<LevelOfDetail2> LevelOfDetail20;
    public static final Lazy<LevelOfDetail2> LevelOfDetail21;
    public static final Lazy<LevelOfDetail2> LevelOfDetail22;
    public static final Lazy<LevelOfDetail2> LevelOfDetail23;
    public static final Lazy<LevelOfDetail2> LevelOfDetail24;
    /**
     * Lazily built container of all 24 levels, the value getAll returns.
     */
    public static final Lazy<LevelsOfDetail> AllLevelsOfDetail;
    /**
     * Sorted copy of the constructor's input; for the standard table, index 0 holds the 70.5310735
     * level and index 23 the 5.91657527591555E08 level.
     */
    public final List<LevelOfDetail2> levelOfDetails;

    static {
        // Scale denominators, each half of the previous one.
        LevelOfDetail1 = LazyKt.lazy(() -> new LevelOfDetail2(5.91657527591555E08, null));
        LevelOfDetail2 = LazyKt.lazy(() -> new LevelOfDetail2(2.95828763795777E08, null));
        LevelOfDetail3 = LazyKt.lazy(() -> new LevelOfDetail2(1.47914381897889E08, null));
        LevelOfDetail4 = LazyKt.lazy(() -> new LevelOfDetail2(7.3957190948944E07, null));
        LevelOfDetail5 = LazyKt.lazy(() -> new LevelOfDetail2(3.6978595474472E07, null));
        LevelOfDetail6 = LazyKt.lazy(() -> new LevelOfDetail2(1.8489297737236E07, null));
        LevelOfDetail7 = LazyKt.lazy(() -> new LevelOfDetail2(9.244648868618E06, null));
        LevelOfDetail8 = LazyKt.lazy(() -> new LevelOfDetail2(4.622324434309E06, null));
        LevelOfDetail9 = LazyKt.lazy(() -> new LevelOfDetail2(2.311162217155E06, null));
        LevelOfDetail10 = LazyKt.lazy(() -> new LevelOfDetail2(1.155581108577E06, null));
        LevelOfDetail11 = LazyKt.lazy(() -> new LevelOfDetail2(577790.554289, null));
        LevelOfDetail12 = LazyKt.lazy(() -> new LevelOfDetail2(288895.277144, null));
        LevelOfDetail13 = LazyKt.lazy(() -> new LevelOfDetail2(144447.638572, null));
        LevelOfDetail14 = LazyKt.lazy(() -> new LevelOfDetail2(72223.819286, null));
        LevelOfDetail15 = LazyKt.lazy(() -> new LevelOfDetail2(36111.909643, null));
        LevelOfDetail16 = LazyKt.lazy(() -> new LevelOfDetail2(18055.954822, null));
        LevelOfDetail17 = LazyKt.lazy(() -> new LevelOfDetail2(9027.977411, null));
        LevelOfDetail18 = LazyKt.lazy(() -> new LevelOfDetail2(4513.988705, null));
        LevelOfDetail19 = LazyKt.lazy(() -> new LevelOfDetail2(2256.994353, null));
        LevelOfDetail20 = LazyKt.lazy(() -> new LevelOfDetail2(1128.497176, null));
        LevelOfDetail21 = LazyKt.lazy(() -> new LevelOfDetail2(564.248588, null));
        LevelOfDetail22 = LazyKt.lazy(() -> new LevelOfDetail2(282.124294, null));
        LevelOfDetail23 = LazyKt.lazy(() -> new LevelOfDetail2(141.062147, null));
        // The finest entry equals the first divided by 2^23 = 8388608: 591657527.59 / 8388608 ≈
        // 70.5310735, matching 23 halvings.
        LevelOfDetail24 = LazyKt.lazy(() -> new LevelOfDetail2(70.5310735, null));
        AllLevelsOfDetail = LazyKt.lazy(() -> {
            // Reading every per-level lazy here forces all 24 to exist, from LevelOfDetail1 down
            // to LevelOfDetail24, in declared order.
            LevelOfDetail2[] levels = new LevelOfDetail2[]{LevelsOfDetail.LevelOfDetail1.getValue(), LevelsOfDetail.LevelOfDetail2.getValue(), LevelsOfDetail.LevelOfDetail3.getValue(), LevelsOfDetail.LevelOfDetail4.getValue(), LevelsOfDetail.LevelOfDetail5.getValue(), LevelsOfDetail.LevelOfDetail6.getValue(), LevelsOfDetail.LevelOfDetail7.getValue(), LevelsOfDetail.LevelOfDetail8.getValue(), LevelsOfDetail.LevelOfDetail9.getValue(), LevelsOfDetail.LevelOfDetail10.getValue(), LevelsOfDetail.LevelOfDetail11.getValue(), LevelsOfDetail.LevelOfDetail12.getValue(), LevelsOfDetail.LevelOfDetail13.getValue(), LevelsOfDetail.LevelOfDetail14.getValue(), LevelsOfDetail.LevelOfDetail15.getValue(), LevelsOfDetail.LevelOfDetail16.getValue(), LevelsOfDetail.LevelOfDetail17.getValue(), LevelsOfDetail.LevelOfDetail18.getValue(), LevelsOfDetail.LevelOfDetail19.getValue(), LevelsOfDetail.LevelOfDetail20.getValue(), LevelsOfDetail.LevelOfDetail21.getValue(), LevelsOfDetail.LevelOfDetail22.getValue(), LevelsOfDetail.LevelOfDetail23.getValue(), LevelsOfDetail.LevelOfDetail24.getValue()};
            // Arrays.asList gives a fixed-size view of the array; it is only passed to the
            // constructor, which stores a new sorted list instead.
            List list = java.util.Arrays.asList(levels);
            return new LevelsOfDetail(list);
        });
    }

    /**
     * sortedWith is stable, so levels with equal scales keep their input order; the declared order
     * is descending, so the standard list comes out reversed.
     */
    public LevelsOfDetail(List<LevelOfDetail2> levelOfDetails) {
        // A null list throws before sorting begins.
        Intrinsics.checkNotNullParameter(levelOfDetails, "levelOfDetails");
        // Ordered by ascending scale.
        this.levelOfDetails = CollectionsKt.sortedWith(levelOfDetails, (LevelOfDetail2 first, LevelOfDetail2 second) -> ComparisonsKt.compareValues(first.scale, second.scale));
    }

    /** All 24 standard levels, smallest scale first. */
    public static LevelsOfDetail getAll() {
        // The first call builds all levels; every later call returns that same container.
        return AllLevelsOfDetail.getValue();
    }

    public static final class Companion {
    }
}
