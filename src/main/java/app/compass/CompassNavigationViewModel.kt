package app.compass

/** The compass navigation view model (compass.CompassNavigationViewModel) under the package the map screens name. */
class CompassNavigationViewModel : compass.CompassNavigationViewModel()
