package com.esri.fieldmaps.markup.models.json

import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.Polyline

/** A markup element as kept in a markup layer file: a marker or a line. */
sealed class MarkupElementJson

/** A marker at [point]; [anchorPoint] is where its label line ends, if it has one. */
data class MarkupPointJson(
    val point: Point,
    val title: String?,
    val label: String?,
    val color: String,
    val anchorPoint: Point?,
) : MarkupElementJson()

/** A drawn line; [closed] lines are areas, [filled] areas are shaded. */
data class MarkupLineJson(
    val line: Polyline,
    val title: String?,
    val label: String?,
    val color: String,
    val closed: Boolean?,
    val filled: Boolean?,
) : MarkupElementJson()

/** A markup layer as kept in a file: its name, description, elements and last change time. */
data class MarkupLayerJson(
    val name: String?,
    val description: String,
    val elements: List<MarkupElementJson>,
    val timeStamp: Long?,
)
