/*
 * Builds the editor's feedback symbols once per view model. It resolves a color from the feedback
 * symbol, falling back to red. It then gives composite markers to the vertex and callout graphics
 * and a two-layer dashed line to the feedback graphic. For polyline or polygon geometry, it also
 * gives the point graphic a translucent fill with an outlined edge.
 */
package app.editing

import solvadex.TrackingSetup
import android.app.Application
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import com.esri.arcgisruntime.geometry.GeometryType
import com.esri.arcgisruntime.symbology.CompositeSymbol
import com.esri.arcgisruntime.symbology.DashGeometricEffect
import com.esri.arcgisruntime.symbology.MultilayerPolylineSymbol
import com.esri.arcgisruntime.symbology.SimpleFillSymbol
import com.esri.arcgisruntime.symbology.SimpleLineSymbol
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol
import com.esri.arcgisruntime.symbology.SolidStrokeSymbolLayer

class FeedbackSymbolInit(private val viewModel: EditFeatureViewModel): suspend () -> Unit {

    override suspend fun invoke() {
        // The flag is set before any symbol work, so a second call returns at once even if this
        // one fails later.
        if(
            //do not execute this routine if it was previously run
            viewModel.feedbackSymbolsInitialized
        ) return else viewModel.feedbackSymbolsInitialized = true
        val color = viewModel.feedbackSymbol?.let {
            TrackingSetup.resolveSwatchColor(it, viewModel.getApplication<Application>(), Color.RED)
        } ?: Color.RED
        //colored circle with a white center
        val style = SimpleMarkerSymbol.Style.CIRCLE
        val whiteVertexCircle = SimpleMarkerSymbol(style, Color.WHITE, 10f)
        // The 13f colored marker behind the 10f white one leaves a colored ring 1.5 units wide
        // around the white center.
        viewModel.lineVertexGraphic.symbol = CompositeSymbol(listOf(
            SimpleMarkerSymbol(style, color, 13f),
            whiteVertexCircle
        ))
        //white circle with a colored center
        viewModel.calloutGraphic.symbol = CompositeSymbol(listOf(
            SimpleMarkerSymbol(style, Color.WHITE, 13f),
            SimpleMarkerSymbol(style, color, 10f)
        ))
        //get the line feedback graphic
        viewModel.feedbackGraphic.value.let {segment ->
            val dashEffect = DashGeometricEffect().apply {
                // The dash template alternates a 0.5 dash with a 9.0 gap, which gives short dots
                // spaced along the line.
                dashTemplate.add(0.5)
                dashTemplate.add(9.0)
            }
            val geometryEffect = SolidStrokeSymbolLayer(
                5.5,
                Color.WHITE,
                listOf(dashEffect)
            )
            // This layer uses the same dashes as the white layer, and its widths differ from that
            // layer's by 1.0, so a 0.5 white margin is left on each side.
            val geometryEffect2 = SolidStrokeSymbolLayer(
                4.5, color, listOf(
                    DashGeometricEffect().apply {
                        dashTemplate.add(0.5)
                        dashTemplate.add(9.0)
                    }
                ))
            segment.symbol = MultilayerPolylineSymbol(
                listOf(geometryEffect, geometryEffect2)
            )
        } // end let feedback_graphic
        if(
            viewModel.geometryType == GeometryType.POLYLINE ||
            viewModel.geometryType == GeometryType.POLYGON
        ) {
            // Alpha 63 out of 255 makes the fill about a quarter opaque.
            val clearRed = ColorUtils.setAlphaComponent(color, 63)
            val whiteOutlineSymbol = CompositeSymbol(listOf(
                SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.WHITE, 4f),
                SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, color, 3f)
            )) // end CompositeSymbol
            viewModel.pointGraphic.symbol = CompositeSymbol(listOf(
                SimpleFillSymbol(
                    SimpleFillSymbol.Style.SOLID,
                    clearRed, null
                ), whiteOutlineSymbol
            )) // end CompositeSymbol
        } // end if polyline
    } // end on_invoke
}
