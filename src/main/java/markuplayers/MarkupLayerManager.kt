package markuplayers

/** The markup layers of the map screen and the one new markup goes into: the device's markup collection. */
typealias MarkupLayerManager = app.markup2.OfflineMap
