package app.dialog.host

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A short text animation shown while something loads (e.g. the popup's step indicator): the
 * frames in order, which an EntryView shows one after another, over and over.
 */
class ChartData(entries: List<Entry>) {
    @JvmField
    val entries: List<Entry> = entries

    /** One frame of the animation. */
    class Entry(@JvmField val text: CharSequence)

    /** A text view that plays the frames of its [steps]. */
    class EntryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        AppCompatTextView(context, attrs) {

        private var index = 0

        private val next = Runnable {
            val frames = steps?.entries
            if (!frames.isNullOrEmpty()) {
                index = (index + 1) % frames.size
                showEntry(frames[index])
            }
        }

        var steps: ChartData? = null
            set(value) {
                field = value
                index = 0
                removeCallbacks(next)
                val first = value?.entries?.firstOrNull()
                if (first != null) showEntry(first) else text = null
            }

        fun showEntry(entry: Entry) {
            text = entry.text
            removeCallbacks(next)
            if (steps != null) postDelayed(next, FRAME_MILLIS)
        }

        override fun onDetachedFromWindow() {
            removeCallbacks(next)
            super.onDetachedFromWindow()
        }
    }

    companion object {
        const val FRAME_MILLIS = 100L
    }
}
