@file:JvmName("ListChecksKt")

package actions

import com.esri.arcgisruntime.geotriggers.FenceGeotriggerNotificationInfo
import com.esri.arcgisruntime.geotriggers.Geotrigger
import raldetor.RaldetorAction

/**
 * The actions a fence notification asks for. A notification whose message expression named no
 * actions just notifies.
 */
fun actionsFor(info: FenceGeotriggerNotificationInfo): ArrayList<RaldetorAction> =
    info.actions.map { RaldetorAction.of(it) }.ifEmpty { listOf(RaldetorAction.Notify) }.toCollection(ArrayList())

/**
 * The actions a geotrigger's author allows; a geotrigger that lists none allows notifying only.
 */
fun actionsOf(geotrigger: Geotrigger): List<RaldetorAction> =
    geotrigger.requestedActions.map { RaldetorAction.of(it) }.ifEmpty { listOf(RaldetorAction.Notify) }
