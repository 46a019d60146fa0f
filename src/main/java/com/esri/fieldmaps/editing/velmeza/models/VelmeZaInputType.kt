/*
 * Form input kinds, read from JSON by kotlinx.serialization as a sealed hierarchy. Six subclasses
 * are chosen by the serial name that matches the input's "type", while the switch is read by its
 * own serializer. Options missing from the JSON take the constructor defaults, so a bare text box
 * has neither limit.
 */
package com.esri.fieldmaps.editing.velmeza.models

import app.velmeza.VelmeZaInputTypeSwitchSerializer
import app.velmeza.VelmeZaValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How a form field is entered, told apart by its "type". */
@Serializable
sealed class VelmeZaInputType

@Serializable
@SerialName("text-box")
class VelmeZaInputTypeTextBox(val maxLength: Int? = null, val minLength: Int? = null) : VelmeZaInputType()

@Serializable
@SerialName("text-area")
class VelmeZaInputTypeTextArea(val maxLength: Int? = null, val minLength: Int? = null) : VelmeZaInputType()

/**
 * noValueOptionLabel is read into noValueLabel, and the no-value option stays off unless
 * showNoValueOption is true.
 */
@Serializable
@SerialName("combo-box")
class VelmeZaInputTypeComboBox(
    @SerialName("noValueOptionLabel") val noValueLabel: String? = null,
    val showNoValueOption: Boolean = false,
) : VelmeZaInputType()

@Serializable
@SerialName("radio-buttons")
class VelmeZaInputTypeRadioButtons(
    @SerialName("noValueOptionLabel") val noValueLabel: String? = null,
    val showNoValueOption: Boolean = false,
) : VelmeZaInputType()

/** A switch between two coded values; read by VelmeZaInputTypeSwitchSerializer. */
@Serializable(with = VelmeZaInputTypeSwitchSerializer::class)
class VelmeZaInputTypeSwitch(@JvmField val onValue: VelmeZaValue, @JvmField val offValue: VelmeZaValue) : VelmeZaInputType()

/**
 * Read under "datetime-picker". includeTime is false when the JSON leaves it out.
 */
@Serializable
@SerialName("datetime-picker")
class VelmeZaInputTypeDatePicker(@JvmField val includeTime: Boolean = false) : VelmeZaInputType()

/**
 * Has no properties, so only its type name is read.
 */
@Serializable
@SerialName("barcode-scanner")
class VelmeZaInputTypeBarcodeScanner : VelmeZaInputType()
