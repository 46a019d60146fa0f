package storage

import aa.DeviceMarkupManager
import com.esri.fieldmaps.MainViewModel
import java.io.File

/** The folder the map screen's markup is kept in on the device. */
fun MainViewModel.markupFile(): File? = DeviceMarkupManager(getApplication()).directory
