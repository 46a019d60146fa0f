package chart

import android.content.res.Resources
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.NumberFormat

/** Writes a pie slice's share (a percent value) as a whole percent in the resources' locale, e.g. "25%". */
class ChartValueFormatter(private val resources: Resources) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val format = NumberFormat.getPercentInstance(resources.configuration.locales[0])
        format.maximumFractionDigits = 0
        return format.format(value / 100.0)
    }
}
