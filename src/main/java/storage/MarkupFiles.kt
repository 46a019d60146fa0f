package storage

import aa.DeviceMarkupManager
import com.esri.fieldmaps.MainViewModel
import java.io.File

/** The folder the map screen's markup is kept in on the device. */
fun MainViewModel.markupFile(): File? = DeviceMarkupManager(getApplication()).directory

/** The folder the start screen keeps imported markup in on the device. */
fun getMarkupFile(viewModel: com.esri.fieldmaps.StartViewModel): File? = DeviceMarkupManager(viewModel.getApplication()).directory
