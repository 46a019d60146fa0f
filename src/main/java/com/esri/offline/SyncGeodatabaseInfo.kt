package com.esri.offline

import app.offline.SyncIdSerializer
import kotlinx.serialization.Serializable
import java.util.UUID

/**
 * A geodatabase registered for sync with a feature service: the service's url and the replica's
 * sync id. Kept in the user's settings until the geodatabase is unregistered from the service.
 */
@Serializable
data class SyncGeodatabaseInfo(
    @JvmField val url: String,
    @JvmField @Serializable(with = SyncIdSerializer::class) val syncId: UUID,
)
