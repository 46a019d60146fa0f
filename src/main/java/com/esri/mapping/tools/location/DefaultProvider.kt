package com.esri.mapping.tools.location

import common.createConfigured

object DefaultProvider : Function0<Any?> {
    override fun invoke(): Any? {
        // Each call goes through createConfigured with JsonConfigurator; this object keeps no
        // result.
        return createConfigured(JsonConfigurator)
    }
}
