package directions

import actions.ActionItem
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.search2.ActionSheetItem
import app.search2.OverflowPolicy
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReferences
import com.esri.fieldmaps.beta.R

/**
 * The "directions to here" action: offers one row per installed app that can show a route to the
 * point (apps that open a geo: link) and hands those rows to [onSelected] to show.
 */
class DirectionsAction(
    context: Context,
    private val point: Point,
    private val onSelected: (List<ActionSheetItem>) -> Unit,
) : ActionItem(
    context.getString(R.string.directions),
    context.getDrawable(R.drawable.compass_action_icon),
    OverflowPolicy.IfPresent,
) {
    override fun perform(context: Context) {
        val wgs84 = GeometryEngine.project(point, SpatialReferences.getWgs84()) as? Point ?: return
        val uri = Uri.parse("geo:${wgs84.y},${wgs84.x}?q=${wgs84.y},${wgs84.x}")
        val packageManager = context.packageManager
        val apps = packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW, uri), 0)
        val rows = apps.map { app ->
            val label = app.loadLabel(packageManager).toString()
            ActionSheetItem(label, app.loadIcon(packageManager), OverflowPolicy.None, null, label, null) {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, uri)
                        .setPackage(app.activityInfo.packageName)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
        onSelected(rows)
    }
}
