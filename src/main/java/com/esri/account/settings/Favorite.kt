/*
 * A place the user saved as a favorite, kept in the user's settings.
 */
package com.esri.account.settings

import com.esri.agsutilities.SimplePoint
import kotlinx.serialization.Serializable

@Serializable
data class Favorite(val name: String, val location: SimplePoint)
