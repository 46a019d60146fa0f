package app.viewmodel

/** A row of the level-of-detail picker: its kind (header or level) and its layout. */
interface MapListItem {
    val itemType: Int?

    val layoutId: Int
}
