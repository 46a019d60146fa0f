/*
 * Shows a measure pin at a point by building a selection graphic from a pin bitmap, swapping it
 * into the measure overlay when one exists, storing it as state and zooming to it.
 */
package app.popup.coroutines

import solvadex.ImageSymbolLoader
import app.map.applicationContext
import com.esri.arcgisruntime.geometry.Point
import com.esri.fieldmaps.beta.R

suspend fun DisplayMeasurePointCoroutine(point:Point,viewModel: PopupDetailsViewModel){
    val bitmap=ImageSymbolLoader.loadPictureSymbol(R.drawable.ic_pin_measure_selected,applicationContext(viewModel))
    val newGraphicSelection=GraphicSelection(point,bitmap)
    val overlay =viewModel.mainViewModel?.measureOverlay

    if (overlay!=null) {
        // The old graphic is removed before the state is replaced, because after that it can no
        // longer be reached.
        overlay.graphics?.remove(viewModel.stateLiveData.value?.graphic)
        viewModel.stateLiveData.value=newGraphicSelection
        overlay.graphics?.add(viewModel.stateLiveData.value?.graphic)
    }else{
        viewModel.stateLiveData.value=newGraphicSelection
    }
    viewModel.mainViewModel?.zoomToGeometry(newGraphicSelection.graphic.geometry)
}
