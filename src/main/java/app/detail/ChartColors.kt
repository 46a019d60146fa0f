package app.detail

import android.graphics.Color

/** The colours of chart bars, slices and their legend entries; index i uses palette[i % size]. */
object ChartColors {
    @JvmField
    val palette: IntArray = intArrayOf(
        Color.rgb(0, 121, 193), Color.rgb(245, 130, 31), Color.rgb(53, 172, 70), Color.rgb(215, 48, 39),
        Color.rgb(138, 92, 170), Color.rgb(140, 86, 75), Color.rgb(227, 119, 194), Color.rgb(127, 127, 127),
        Color.rgb(188, 189, 34), Color.rgb(23, 190, 207)
    )

    @JvmStatic
    fun colorAt(index: Int): Int = palette[index % palette.size]
}
