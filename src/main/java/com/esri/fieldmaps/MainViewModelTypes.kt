package com.esri.fieldmaps

// Names MainViewModel's merged versions use for classes that exist under another name.
typealias FeatureTemplatePickerArgs = MainViewModel.ShowFeatureTemplatePickerArgs

typealias FloorNameMapper = MainViewModel.FloorLevelShortNameMapper
