package app.location

import com.esri.mapping.tools.location.GNSSMetadata
import com.esri.tracks.TimestampCorrection
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The worst fix type of a GNSS summary, and the week-rollover mend of fix times. */
class FixTypeComparatorTest {

    private fun worst(vararg fixTypes: Short?): Short? = fixTypes.toList().minWithOrNull(FixTypeComparator())

    @Test
    fun worstFixTypeRanksByQualityNotByCode() {
        // fixed RTK (4) beats float RTK (5); a plain GPS fix (1) is worse than both
        assertEquals(1.toShort(), worst(4, 5, 1))
        assertEquals(5.toShort(), worst(4, 5))
        // estimated (6) is worse than any real fix, invalid (0) worst of all
        assertEquals(6.toShort(), worst(2, 6, 4))
        assertEquals(0.toShort(), worst(6, 0, 1))
        // vertices without a fix type do not hide the others
        assertEquals(2.toShort(), worst(null, 2, null))
        assertNull(worst(null, null))
    }

    @Test
    fun rolledOverFixTimeIsMovedForward1024Weeks() {
        val now = System.currentTimeMillis()
        val rollover = TimeUnit.DAYS.toMillis(1024L * 7L)
        assertEquals(now, TimestampCorrection.correct(now - rollover))
        assertEquals(now - 60_000L, TimestampCorrection.correct(now - 60_000L))
    }

    @Test
    fun positionSourceCodeOutOfRangeReadsAsUnknown() {
        assertEquals(GNSSMetadata.PositionSourceType.Unknown, GNSSMetadata(mapOf<String, Any?>("esrignss_positionsourcetype" to 9)).positionSourceType)
    }
}
