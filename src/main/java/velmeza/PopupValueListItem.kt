package velmeza

/** A row of the value picker: RelatedFeatureViewModel is the class, this the name the picker code uses. */
typealias PopupValueListItem = RelatedFeatureViewModel
