package app.viewmodel

import android.content.res.Resources
import app.mapdownload.LevelsOfDetail
import java.text.NumberFormat

/**
 * A level of detail an area can be downloaded to: the map scale (its denominator) down to which
 * tiles are taken, and an optional name.
 */
data class LevelOfDetail2(@JvmField val scale: Double, @JvmField val name: String?) {

    /** The name, or the scale as "1:9,028". The first row of the picker shows it the same way. */
    fun getTitle(resources: Resources, first: Boolean): String =
        name ?: ("1:" + NumberFormat.getIntegerInstance().format(scale))

    companion object {
        /**
         * The levels offered for a map whose tiled layers use the standard levels: from region
         * (1:1,155,581, level 10) to room (1:1,128, level 20).
         */
        @JvmStatic
        val defaultList: List<LevelOfDetail2>
            get() = LevelsOfDetail.getAll().levelOfDetails.filter { it.scale in 1128.0..1155582.0 }

        /** The level chosen when nothing narrows the choice: streets (1:9,028, level 17). */
        @JvmStatic
        fun default(): LevelOfDetail2 = LevelsOfDetail.LevelOfDetail17.value
    }
}
