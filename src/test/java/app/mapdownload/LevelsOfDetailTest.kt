/*
 * Checks that LevelsOfDetail sorts the levels it is given by ascending scale, and pins the sizes
 * and end values of the full level list and of the default list.
 */
package app.mapdownload

import app.viewmodel.LevelOfDetail2
import org.junit.Assert.assertEquals
import org.junit.Test

/** The levels of detail the download area picker offers. */
class LevelsOfDetailTest {
    @Test
    fun levelsAreOrderedByScaleAndTheDefaultsAreTheStandardRegionToRoomLevels() {
        // Given out of order (50000, 1000, 9000), the levels come back ascending as 1000, 9000,
        // 50000.
        val levels = LevelsOfDetail(listOf(LevelOfDetail2(50000.0, null), LevelOfDetail2(1000.0, null), LevelOfDetail2(9000.0, null)))
        assertEquals(listOf(1000.0, 9000.0, 50000.0), levels.levelOfDetails.map { it.scale })

        assertEquals(24, LevelsOfDetail.getAll().levelOfDetails.size)
        val defaults = LevelOfDetail2.defaultList.map { it.scale }
        assertEquals(11, defaults.size)
        assertEquals(1128.497176, defaults.first(), 0.0)
        assertEquals(1155581.108577, defaults.last(), 0.0)
        assertEquals(9027.977411, LevelOfDetail2.default().scale, 0.0)
    }
}
