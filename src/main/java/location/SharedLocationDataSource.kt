package location

import app.location.AppGlobals
import com.esri.arcgisruntime.location.LocationDataSource

/** The app's one location data source (the active receiver's), shared by every map view. */
fun sharedLocationDataSource(): LocationDataSource = AppGlobals.getLocationDataSource()
