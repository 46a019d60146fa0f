package com.esri.offline

import kotlinx.serialization.Serializable

/** The unit a map's required horizontal accuracy is given in. */
@Serializable
enum class AccuracyUnitType { Inches, Feet, Centimeters, Meters }
