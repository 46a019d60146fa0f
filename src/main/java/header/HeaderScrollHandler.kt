package header

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Lifts the header above the list (elevation) once the list is scrolled away from its top, and
 * lays it flat again when the list is back at the top.
 */
class HeaderScrollHandler(
    private val recyclerView: RecyclerView,
    private val headerView: View,
    context: Context
) : RecyclerView.OnScrollListener() {
    private val elevation = 4 * context.resources.displayMetrics.density

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        headerView.elevation = if (this.recyclerView.canScrollVertically(-1)) elevation else 0f
    }
}
