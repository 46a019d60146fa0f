package com.esri.fieldmaps.editing.velmeza.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A group of form elements ("type": "group") shown under a collapsible header; it starts expanded
 * or collapsed (initialState) and may be shown only while its visibility expression holds.
 */
@Serializable
@SerialName("group")
class VelmeZaGroup(
    @SerialName("label") val labelText: String? = null,
    val description: String? = null,
    @Serializable(with = VelmeZaElementListSerializer::class)
    @JvmField val formElements: List<VelmeZaElement> = emptyList(),
    @SerialName("initialState") val state: State = State.Expanded,
    @SerialName("visibilityExpression") val constraintScript: String? = null,
) : VelmeZaElement() {
    override fun getLabel(): String = labelText ?: ""

    @Serializable
    enum class State {
        @SerialName("expanded") Expanded,
        @SerialName("collapsed") Collapsed
    }

    override fun toString() = "VelmeZaGroup(label=$labelText, formElements=$formElements, state=$state)"
}

/** The elements of a group, each read like the definition's (VelmeZaElement's sealed serializer). */
object VelmeZaElementListSerializer : KSerializer<List<VelmeZaElement>> {
    @Suppress("UNCHECKED_CAST")
    private val delegate by lazy { ListSerializer(VelmeZaElement.serializerLazy.value as KSerializer<VelmeZaElement>) }
    override val descriptor: SerialDescriptor get() = delegate.descriptor
    override fun serialize(encoder: Encoder, value: List<VelmeZaElement>) = delegate.serialize(encoder, value)
    override fun deserialize(decoder: Decoder): List<VelmeZaElement> = delegate.deserialize(decoder)
}
