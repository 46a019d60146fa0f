/*
 * Provides standalone helpers for clamping and interleaving values, zig-zag decoding, hashing, and
 * normalizing URL and date text. Extension helpers link settings flows to analytics trackers,
 * configure a static bar chart, build an ordered quick-look attachment list, and play a pin-drop
 * animation that suspends until it ends. Top-level extensions grow an envelope about its center
 * and walk up the view tree to find the fragment tagged on a container. The functions do not
 * depend on each other or share mutable state, so they can be called in any order.
 */
package app.utils

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.ConfidenceChangedTracker
import app.analytics2.FilterRelatedTypesTracker
import app.analytics2.GpsAveragingPointsTracker
import app.analytics2.GpsAveragingTracker
import app.analytics2.LocationUnitsChangedTracker
import app.analytics2.PhotoSizeTracker
import app.analytics2.StreamingDistanceTracker
import app.analytics2.StreamingIntervalTracker
import app.analytics2.StreamingMethodTracker
import app.detail.ChartColors
import app.detail.ChartData
import app.detail.ChartDataPoint
import app.dialog.host.Result
import app.settings2.AppSettings2
import app.ui.util.AnimationEndResumeC
import app.challenge.FieldMapsUtils
import app.geo.serialization.TransformationSourceType
import com.esri.agsutilities.locationsettings.LocationProfile
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.mapping.popup.PopupAttachment
import com.esri.arcgisruntime.mapping.popup.PopupAttachmentManager
import com.esri.fieldmaps.beta.R
import com.esri.utilities.attachments.QuickLookItem
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.suspendCancellableCoroutine
import app.util.isAudio
import app.util.isImage
import app.util.isVideo
import java.security.MessageDigest
import java.util.concurrent.ConcurrentSkipListMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.min

object MapUtils {

    // Styleable attribute sets
    @JvmField
    val nameAttrs = intArrayOf(android.R.attr.name)

    /**
     * Holds the same single attribute as nameAttrs, but each intArrayOf call builds its own array,
     * so changing one leaves the other as it is.
     */
    @JvmField
    val fragmentAttrs = intArrayOf(android.R.attr.name)

    @JvmField
    val navHostAttrs = intArrayOf(R.attr.defaultNavHost)

    /** Ensures [value] lies between [small] and [large]. */
    fun clamp(
        value: Int,
        small: Int,
        large: Int
    ): Int = when {
        // The lower bound is checked first, so if small exceeds large the result is small:
        // clamp(5, 10, 3) gives 10, while clamp(5, 0, 3) gives 3.
        value < small -> small
        value > large -> large
        else -> value
    }

    /**
     * Interleaves the two strings character by character, starting with fst: "ace" and "bd" give
     * "abcde".
     */
    fun intersect(
        fst: String,
        snd: String
    ): String {
        val abs = fst.length - snd.length
        // fst must be as long as snd or exactly one character longer; otherwise this throws
        // IllegalArgumentException.
        require(!(abs < 0 || abs > 1)) { "Invalid input received" }
        return buildString(fst.length + snd.length) {
            for (index in fst.indices) {
                append(fst[index])
                if (snd.length > index) append(snd[index])
            }
        }
    }

    /**
     * Maps zig-zag codes back to signed values (0→0, 1→-1, 2→1, 3→-2); for 3, (3 ushr 1) is 1 and
     * -(3 and 1) is -1, and 1 xor -1 is -2.
     */
    fun decodeZigZag(value: Int): Int {
        return (value ushr 1) xor -(value and 1)
    }

    /**
     * Decodes the same way as decodeZigZag over 64 bits; ushr keeps the sign bit from spreading
     * into the shifted value.
     */
    fun decodeZigZagLong(value: Long): Long {
        return (value ushr 1) xor -(value and 1)
    }

    /**
     * drop(1) skips each flow's first value, so trackers run only on later changes; every
     * collector lives as long as scope, so calling this twice runs each tracker twice per change.
     */
    fun AppSettings2.observeState(scope: CoroutineScope) {
        (linearUnitFlow.value as Flow<*>).drop(1).onEach { LocationUnitsChangedTracker(null).invokeSuspend(Unit) }
            .launchIn(scope)
        is95ConfidenceEnabledFlow.drop(1).onEach { ConfidenceChangedTracker(null).invokeSuspend(Unit) }
            .launchIn(scope)
        averagingEnabledFlow.drop(1).onEach { GpsAveragingTracker(null).invokeSuspend(Unit) }
            .launchIn(scope)
        averagingLocationCountFlow.drop(1).onEach { GpsAveragingPointsTracker(null).invokeSuspend(Unit) }
            .launchIn(scope)
        streamingIntervalOptionFlow.drop(1).onEach { StreamingMethodTracker(null).invokeSuspend(Unit) }
            .launchIn(scope)
        (streamingDistanceReadOnly.value as Flow<*>).drop(1).onEach { StreamingDistanceTracker(null).invokeSuspend(Unit) }
            .launchIn(scope)
        streamingTimeFlow.drop(1).onEach { StreamingIntervalTracker(null).invokeSuspend(Unit) }
            .launchIn(scope)
        showRelatedTypesFlow.drop(1).onEach { FilterRelatedTypesTracker(null).invokeSuspend(Unit) }
            .launchIn(scope)
        popupAttachmentSizeFlow.drop(1).onEach { PhotoSizeTracker(null).invokeSuspend(Unit) }
            .launchIn(scope)
    }

    fun BarChart.setupBarChart(chartData: ChartData) {

        // Each data point becomes its own one-entry set at x = index, so every bar carries its own
        // label and color.
        val barData = chartData.dataPoints.mapIndexed { index: Int, value: ChartDataPoint ->
            val entries = listOf(
                BarEntry(index.toFloat(), value.value.toFloat())
            )
            val set = BarDataSet(entries, value.label)
            set.axisDependency = YAxis.AxisDependency.LEFT
            // Colors cycle through the palette: with five colors, index 6 takes color 1.
            set.color = ChartColors.palette[index % ChartColors.palette.size]
            set.setDrawValues(false)
            set as IBarDataSet
        }.let { set -> BarData(set).also { it.barWidth = 0.7f } }

        axisRight.isEnabled = false
        axisLeft.apply {
            textColor = context.getColor(R.color.color_on_surface)
            // The axis starts at zero unless the data dips below it: a minimum of -3 gives -3, a
            // minimum of 4 gives 0.
            axisMinimum = min(0f, chartData.minimumValue.toFloat())
            enableGridDashedLine(5f, 5f, 5f)
            gridColor = context.getColor(R.color.color_on_surface)
            gridLineWidth = 1f
            setDrawZeroLine(true)
            zeroLineColor = context.getColor(R.color.color_on_surface)
            zeroLineWidth = 1f
        }

        xAxis.apply {
            setDrawGridLines(false)
            setDrawAxisLine(false)
            setDrawLabels(false)
        }

        data = barData
        // Touch is disabled, so the chart cannot be panned, zoomed or highlighted.
        setTouchEnabled(false)
        setFitBars(true)
        setDrawValueAboveBar(false)
        description.isEnabled = false
        legend.isEnabled = false
    }

    /**
     * Returns nothing without a manager; otherwise lists the other loaded image, video and audio
     * attachments in manager order, then this attachment last.
     */
    fun PopupAttachment.quickLookItems(manager: PopupAttachmentManager?): List<QuickLookItem> {
        if (manager == null) return emptyList()
        val items = ArrayList<QuickLookItem>()
        items.add(QuickLookItem(FieldMapsUtils.getAttachmentType(this), filePath, name, contentType))
        val attachments = manager.attachments.filter {
            it.loadStatus == LoadStatus.LOADED && (isImage(it) || isVideo(it) || isAudio(it))
        }.toList()
        // With exactly one matching attachment, only this attachment is returned.
        if (attachments.size == 1) return items
        // For [A, B, C] with this = B, before is [A] and after is [C], giving [A, C, B].
        val index = attachments.indexOf(this)
        // If this attachment is not in the filtered list, index is -1, so before is empty and
        // after spans the whole list.
        val before = attachments.subList(0, maxOf(index, 0))
        val afterIndex = index + 1
        val after = if (afterIndex < attachments.size) attachments.subList(afterIndex, attachments.size) else emptyList()
        val others = (before + after).map {
            QuickLookItem(FieldMapsUtils.getAttachmentType(it), it.filePath, it.name, it.contentType)
        }
        return others + items
    }

    suspend fun ImageView.animateDrop(
        position: Point,
        drawable: Drawable
    ) {
        // Places the drawable's bottom center at position: for (100, 300) and a 40×60 drawable,
        // translationX is 80 and translationY is 240; width / 2 is integer division.
        this.translationY = position.y.toFloat() - drawable.intrinsicHeight
        this.translationX = position.x.toFloat() - (drawable.intrinsicWidth / 2)
        this.scaleX = .5f
        this.scaleY = .5f
        this.pivotX = 50f
        this.pivotY = 200f
        // The view starts at half size and grows to full size, overshooting slightly, over 250 ms
        // around the fixed pivot set above.
        val set = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f)
        val s = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f)
        val finalAnimation = ObjectAnimator.ofPropertyValuesHolder(
            this, set, s
        )

        finalAnimation.duration = 250
        finalAnimation.interpolator = OvershootInterpolator()
        val cd = CompletableDeferred<Unit>()
        finalAnimation.addListener(AnimationEndResumeC(cd))
        finalAnimation.start()
        // Suspends until the deferred handed to the animator's listener is completed.
        cd.await()
    }

    /** [view].animateDrop(position, drawable), for callers naming MapUtils. */
    @JvmName("animateDropOf")
    suspend fun animateDrop(view: ImageView, position: Point, drawable: Drawable) = view.animateDrop(position, drawable)

    /**
     * Hashes the UTF-8 bytes and writes each byte as two lowercase hex digits, giving 64
     * characters; a byte of -1 becomes "ff".
     */
    fun String.sha256Hex(): String {
        val md = MessageDigest.getInstance("SHA-256")
        val digest = md.digest(this.toByteArray())
        var result = ""
        digest.forEach { result += "%02x".format(it) }
        return result
    }

    /** Parses a whole number, falling back to truncating a decimal one. */
    fun String.toLongLenient(): Long = toLongOrNull() ?: toDouble().toLong()

    fun String.ensureHttps() =
        when {
            !this.startsWith("http") -> "https://$this"
            this.startsWith("http://") -> this.replace("http://", "https://")
            else -> this
        }

    /**
     * The time (epoch milliseconds) a date field's text names: a number of milliseconds, an ISO
     * instant or date (a date is the start of that day here), or a date in the device's format.
     * Throws on text that is none of these.
     */
    @JvmStatic
    fun parseDateMillis(text: String): Long {
        val value = text.trim()
        // Text made only of digits is always read as milliseconds, because that is tried before
        // either date parser.
        return value.toLongOrNull()
            ?: runCatching { java.time.Instant.parse(value).toEpochMilli() }.getOrNull()
            ?: runCatching {
                // A plain date becomes midnight in the device's current zone, so the same text can
                // give different millis in different zones.
                java.time.LocalDate.parse(value).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
            }.getOrNull()
            ?: requireNotNull(java.text.DateFormat.getDateInstance().parse(value)).time
    }

    fun String.isArcGisOnline(): Boolean =
        replace("https://", "")
            .replace("http://", "")
            .replace("www.", "")
            .startsWith("arcgis.com", ignoreCase = true)

    fun LocationProfile.isDefault(): Boolean = sourceType == TransformationSourceType.Default

    /** Replaces every character that is not a letter, digit, '-' or '.' with '_'. */
    fun String?.toSafeFileName(): String? = this?.replace(Regex("[^a-zA-Z0-9\\-.]"), "_")


    /**
     * Only null and "" become null; whitespace-only text is returned unchanged.
     */
    @JvmStatic
    fun nullIfEmpty(str: String?): String? {
        return when {
            str.isNullOrEmpty() -> null
            else -> str
        }
    }

}

/**
 * scale multiplies the half-extents about the center: width 10, height 4 and scale 2 give width 20
 * and height 8; scale 1 keeps the extent. An empty envelope is returned as is.
 */
internal fun Envelope.expand(scale: Double) = with (MapUtils) {
    if (isEmpty) return@with this@expand

    val c = this@expand.center
    val deltaX = this@expand.width * .5 * scale
    val deltaY = this@expand.height * .5 * scale
    return@with Envelope(
        c.x - deltaX,
        c.y - deltaY,
        c.x + deltaX,
        c.y + deltaY,
        this@expand.spatialReference
    )
}

/**
 * Returns the one fragment found from this view upward, or throws if none is found.
 */
internal val RecyclerView.fragments
    get() = findFragmentForView<Fragment>()

private inline fun <reified T : Fragment?> View.findFragmentForView(): T {

    var view: View? = this
    var fragment: T? = null
    while (view != null) {
        // Checks this view first, then each ancestor; a tag that is not a T is skipped.
        fragment = view.getTag(R.id.fragment_container_view_tag) as? T
        if (fragment != null) break

        // The walk stops when the parent is not a View, such as at the root.
        view = view.parent as? View
    }

    // Throws IllegalStateException when no view on the path carries a matching tag.
    return fragment ?: error("View $this does not have a Fragment set")
}
