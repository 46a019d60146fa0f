package app.viewmodel

import com.esri.fieldmaps.beta.R

/** The description row at the top of the level-of-detail picker (item type 1). */
object LevelOfDetailHeaderItem : MapListItem {
    override val itemType: Int? = 1

    override val layoutId: Int = R.layout.level_of_detail_description
}
