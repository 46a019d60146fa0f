/*
 * A Json builder action that makes decoding skip keys the target type doesn't declare.
 */
package app.offline

import kotlinx.serialization.json.JsonBuilder

object MapSettingsJsonConfigurator : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
