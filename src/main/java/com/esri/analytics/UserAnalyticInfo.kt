package com.esri.analytics

import kotlinx.serialization.Serializable

/**
 * The analytics identity of a signed-in user, kept with the saved user.
 */
@Serializable
class UserAnalyticInfo(@JvmField val analyticsId: String? = null)
