package com.esri.mapping.tools.location

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

object DefaultProvider : Function0<Any?> {
    override fun invoke(): Any? {
        // Each call builds a Json configured by JsonConfigurator; this object keeps no result.
        @Suppress("UNCHECKED_CAST")
        return Json(builderAction = JsonConfigurator.INSTANCE as (JsonBuilder) -> Unit)
    }
}
