/*
 * Groups stateless helpers for a mapping app: reading values from location samples, coded values
 * and Bluetooth device names, judging whether a GNSS fix or its accuracy is good enough, building
 * a credential prompt dialog, composing SQL-like filter clauses, and converting markup layers to
 * and from their JSON models. The helpers share no state. toJsonElement and toJsonObject call each
 * other to walk nested maps and lists. toMarkupLayerJson and toMarkupLayer convert between the
 * same two models in opposite directions. promptAndProcessChallenge is a static entry point into
 * showPasswordDialog, whose dialog listeners all receive the challenge's callbacks.
 */
package app.challenge

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import app.location.BluetoothReceiverType
import app.location.LocationFix2
import app.location.LocationSample
import app.map.AudioStorage
import app.markup2.MarkupColor
import app.markup2.MarkupElement
import app.markup2.MarkupLayer
import app.markup2.MarkupLine
import app.markup2.MarkupMarker
import app.profile.FocusChangeHandler
import app.tracking2.ActivityType
import app.util.isAudio
import app.util.isBleSource
import audioplayer.AttachmentType
import com.esri.arcgisruntime.data.ContingentCodedValue
import com.esri.arcgisruntime.data.ContingentRangeValue
import com.esri.arcgisruntime.data.ContingentValue
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.Polyline
import com.esri.arcgisruntime.internal.security.ViewClickHandler
import com.esri.arcgisruntime.location.LocationDataSource
import com.esri.arcgisruntime.location.NmeaFixType
import com.esri.arcgisruntime.location.NmeaLocationDataSource
import com.esri.arcgisruntime.mapping.popup.PopupAttachment
import com.esri.fieldmaps.beta.R
import com.esri.fieldmaps.markup.models.json.MarkupLayerJson
import com.esri.fieldmaps.markup.models.json.MarkupLineJson
import com.esri.fieldmaps.markup.models.json.MarkupPointJson
import com.esri.offline.FixTypeThreshold
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import velmeza.AttributeListItem
import velmeza.ContingentNumberRange
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import androidx.navigation.NavController
import java.util.Locale

object FieldMapsUtils {

    /**
     * Wraps the given [T] in a new state flow, storing the null placeholder in place of null.
     */
    @JvmStatic
    fun <T> T.toStateFlow(): MutableStateFlow<T> = MutableStateFlow(this)

    /**
     * Returns the name of the coded value if [value] is a contingent coded value.
     */
    fun getCodedValueName(value: ContingentValue): String? =
        (value as? ContingentCodedValue)?.codedValue?.name

    /**
     * Get the [ActivityType] for the given [location].
     */
    fun getTrackerActivity(location: LocationDataSource.Location): ActivityType =
        (location.additionalSourceProperties["trackerActivity"] as? Int)
            ?.let { ActivityType.map[it] ?: ActivityType.Unknown }
            ?: ActivityType.Unknown

    /**
     * Thin wrapper over Navigation.findNavController, which throws if the view has no
     * NavController above it.
     */
    fun findNavController(view: View): NavController =
        androidx.navigation.Navigation.findNavController(view)

    /**
     * The audio check comes first, so an attachment that counts as audio is never reported as
     * Video. Every type that is neither audio nor video becomes Image.
     */
    fun getAttachmentType(attachment: PopupAttachment) =
        if (attachment.isAudio) AttachmentType.Audio
        else if (attachment.type == PopupAttachment.Type.VIDEO) AttachmentType.Video
        else AttachmentType.Image

    /**
     * Each bound returns early from the whole function when it isn't a Number. For example, min 1
     * with max "x" yields null instead of a range.
     */
    fun ContingentRangeValue.toNumericRange(): ContingentNumberRange? { return ContingentNumberRange(
        minValue as? Number ?: return null,
        maxValue as? Number ?: return null
    ) }

    /**
     * Always non-null. A null property map, a missing key, or a value under the key that isn't a
     * String all end up as the empty string through orEmpty.
     */
    val LocationDataSource.Location.positionSource: String
        get() =
            additionalSourceProperties
                ?.let {
                    if (it.containsKey(LocationDataSource.Location.KEY_POSITION_SOURCE)) {
                        it.getValue(LocationDataSource.Location.KEY_POSITION_SOURCE) as? String
                    } else ""
                }.orEmpty()

    /**
     * The !! throws NullPointerException if the content view lookup returns null.
     */
    @JvmStatic
    fun Activity.getContentView(): View = findViewById<View>(android.R.id.content)!!

    /**
     * Reading name can throw SecurityException when Bluetooth permission is missing. That case is
     * caught and treated like an unrecognized device.
     */
    fun BluetoothDevice.detectGnssType(): BluetoothReceiverType? = try {
        // Checks run in order. A name starting with "SP" plus digits, or "SP_" plus digits, is
        // Spectra Precision even if it also matches a Welvavex rule.
        when {
            // Unnamed devices are never classified.
            name == null -> null
            """\ASP\d+|\ASP_\d+""".toRegex(RegexOption.IGNORE_CASE).containsMatchIn(name) ->
                BluetoothReceiverType.SpectraPrecision
            // Any name containing "gnss:", in any case, counts as Welvavex regardless of the other
            // rules.
            name.contains("gnss:", true) -> BluetoothReceiverType.WelvavexGNSS
            // Needs both "welvavex" and one model token, matched as case-insensitive substrings.
            // "Welvavex R10" matches on "R10", and "welvavex r20" also matches because it contains
            // "r2".
            name.contains("welvavex", true) &&
                (
                    name.contains("R2", true) || name.contains("R12", true) ||
                        name.contains(
                            "R10",
                            true,
                        ) ||
                        name.contains("R8s", true) || name.contains("R580", true) ||
                        name.contains(
                            "R780",
                            true,
                        ) ||
                        name.contains("DA2", true)
                    ) -> BluetoothReceiverType.WelvavexGNSS

            else -> null
        }
    } catch (_: SecurityException) {
        // Returning null here makes a permission failure look the same as an unknown receiver.
        null
    }

    /**
     * Passes any sample whose fix type can't be determined: non-LocationFix2 samples, a null
     * fixType, or an NMEA type outside the five mapped ones. Only known fix types are compared
     * against the configured threshold.
     */
    fun isFixAcceptable(
        item: LocationSample?,
        mapSettings: AudioStorage,
    ): Boolean {
        // Assigned inside the let lambda below, so the comparison after || can read the mapped
        // value.
        var fixType: FixTypeThreshold? = null
        return if ((item as? LocationFix2)?.fixType?.let {
                fixType = when (it) {
                    NmeaFixType.STANDARD -> FixTypeThreshold.Autonomous
                    NmeaFixType.DGPS -> FixTypeThreshold.Differential
                    NmeaFixType.PPS -> FixTypeThreshold.Ppp
                    NmeaFixType.RTK -> FixTypeThreshold.RtkFixed
                    NmeaFixType.FRTK -> FixTypeThreshold.RtkFloat
                    else -> null
                }
                // The let result tells the outer test whether mapping succeeded. When it is true,
                // the != true check fails and the !! below runs on a non-null value.
                fixType != null
            } != true ||
            fixType!! >= (mapSettings.settings?.collection?.fixTypeThreshold ?: FixTypeThreshold.Any)
        ) true else false
    }

    /**
     * BLE sources pass regardless of the limit. A null sample never passes. Otherwise horizontal
     * accuracy must be at or below accuracyLimit.
     */
    fun isLocationUsable(current: LocationSample?, mapSettings: AudioStorage): Boolean =
        (current?.isBleSource == true) ||
            (current != null && current.horizontalAccuracy <= mapSettings.accuracyLimit.value)

    /**
     * A location counts as valid only if every check holds. A horizontal accuracy of 0.0, a
     * negative value or NaN, an empty position, or NaN coordinates each make it invalid.
     */
    fun NmeaLocationDataSource.NmeaLocation.isValidNmeaLocation(): Boolean {
        return timeStamp != null &&
            !horizontalAccuracy.isNaN() &&
            horizontalAccuracy > 0 &&
            !position.isEmpty &&
            !position.x.isNaN() &&
            !position.y.isNaN()
    }

    @JvmStatic
    fun TextInputLayout.setEndIconClickAction(action: () -> Unit) {
        // Wraps the lambda in a ViewClickHandler, which becomes the end icon's click listener.
        setEndIconOnClickListener(ViewClickHandler(action, 4))
    }

    /** Moves the input focus into the layout's text field. */
    @JvmStatic
    fun requestLayoutFocus(layout: TextInputLayout) {
        // Does nothing when the layout has no edit text attached.
        layout.editText?.requestFocus()
    }

    /** Prompts for the credential a challenge asks for (the password dialog), from Java callers. */
    @JvmStatic
    fun promptAndProcessChallenge(fragment: Fragment, challengePromptInfo: ChallengePromptInfo) {
        // Lets Java code reach the showPasswordDialog extension without extension syntax.
        fragment.showPasswordDialog(challengePromptInfo)
    }

    /**
     * Builds and shows the credential dialog. It prefills a known username, disables OK until a
     * password is typed, and hands the fields and the challenge's callbacks to the button and
     * cancel listeners.
     */
    fun Fragment.showPasswordDialog(
        challengePromptInfo: ChallengePromptInfo,
    ) {
        val dialogView = layoutInflater.inflate(R.layout.password_alert_dialog, null)
        val passwordEditText =
            dialogView?.findViewById<TextInputEditText>(R.id.password_textinput)
        val usernameEditText =
            dialogView?.findViewById<TextInputEditText>(R.id.username_textinput)
        val processedChallengeInfo = challengePromptInfo.processChallengeInfo
        // A missing initial username means the user must type one. This also decides which field
        // gets the cursor at the end.
        val requireUsername =
            processedChallengeInfo.initialUsername.isNullOrEmpty()

        if (processedChallengeInfo.initialUsername.isNullOrEmpty().not() &&
            usernameEditText != null
        )
            usernameEditText.setText(processedChallengeInfo.initialUsername)

        // Only a failureCount of exactly 1 uses the first-attempt message. Any other count,
        // including 0 or 2 and up, shows the wrong-password wording.
        val requestAttemptMessageResource =
            if (challengePromptInfo.processChallengeInfo.challenge.failureCount == 1)
                R.string.password_alert_dialog_message_format else
                R.string.password_alert_dialog_entered_wrong_message_format
        // The layer name is formatted into the chosen message, which goes into the layout's
        // message view rather than the dialog title.
        val title = resources.getString(
            requestAttemptMessageResource,
            processedChallengeInfo.layerName
        )

        val nonKeyLayoutPasswordPrompt = dialogView?.findViewById<MaterialTextView>(R.id.message)
        nonKeyLayoutPasswordPrompt?.text = title

        // building the alert dialog pass our context, resid is style
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialogStyle)

        // set title
        builder.setTitle(
            if (challengePromptInfo.isBasemap)
                R.string.password_alert_dialog_basemap_title else
                R.string.password_alert_dialog_title
        )

        // The following lines customize the view layout as well as sync up with the theming set up.
        builder.setView(dialogView)
        // Background insets, mirrored for right-to-left layouts
        val paddingRect = android.graphics.Rect()
        // Whichever direction applies, this block and the next together set both left and right to
        // 24. All four sides end at 24 pixels, since setPadding takes pixels.
        if (builder.context.resources.configuration.layoutDirection ==
            View.LAYOUT_DIRECTION_RTL
        ) {
            paddingRect.right = 24
        } else {
            paddingRect.left = 24
        }
        if (builder.context.resources.configuration.layoutDirection ==
            View.LAYOUT_DIRECTION_RTL
        ) {
            paddingRect.left = 24
        } else {
            paddingRect.right = 24
        }
        paddingRect.top = 24
        paddingRect.bottom = 24
        dialogView?.setPadding(paddingRect.left, paddingRect.top, paddingRect.right, paddingRect.bottom)

        // The confirm, negative and cancel listeners share the same callbacks and prompt info.
        val callbacks = challengePromptInfo.callbacks
        // set positive guy
        builder.setPositiveButton(
            resources.getString(R.string.password_alert_dialog_positive_button_text),
            ChallengeConfirmClickListener(
                usernameEditText,
                passwordEditText,
                callbacks,
                challengePromptInfo
            )
        )

        // set negative guy
        builder.setNegativeButton(
            resources.getString(R.string.password_alert_dialog_negative_button_text),
            PromptDialogClickListener(0, callbacks, challengePromptInfo)
        )

        // Set listener for if the user clicks away from the dialog
        builder.setOnCancelListener(
            PromptDialogCancelListener(0, callbacks, challengePromptInfo))

        // create the dialog
        val alertDialog = builder.create()
        // The dialog must be shown before getButton, because the AlertDialog buttons only exist
        // once the dialog is created.
        alertDialog.show()

        // get the dialog's positive button
        val positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // Starts disabled so an empty password can't be confirmed before the watcher below runs.
        positiveButton?.isEnabled = false

        // set editor to disable positive button when not filled in
        passwordEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            // Re-enables OK only for non-blank text. For example, "   " keeps it disabled.
            override fun afterTextChanged(text: Editable?) {
                val positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                positiveButton?.isEnabled = text.toString().isNotBlank()
            }
        })

        // The two fields get different focus listeners, each bound to this fragment.
        passwordEditText?.onFocusChangeListener = FocusChangeHandler(1, this)
        usernameEditText?.onFocusChangeListener = FocusShowPromptListener(this)

        // To apply cursor to username or password based on requirement
        if (requireUsername) {
            // Puts the cursor where input is still needed: username when none was prefilled,
            // otherwise password.
            usernameEditText?.requestFocus()
        } else {
            passwordEditText?.requestFocus()
        }
    }

    /**
     * Returns true if [requiresType] is false, or if every item is valid or has a value.
     */
    fun areRequiredFieldsFilled(fieldGroupItems: List<AttributeListItem>, requiresType: Boolean): Boolean =
        !requiresType ||
            fieldGroupItems.all { it.validFlagSource.value == true || it.item.currentValue != null }

    /**
     * Waits 300 ms, then takes focus and asks the input method manager to show the soft keyboard
     * for this view.
     */
    fun View.requestFocusDelayed() {
        postDelayed({
            requestFocus()
            app.util.AppUtils.getInputMethodManager(context).showSoftInput(this, 0)
        }, 300)
    }

    /**
     * Uppercases with the device locale. Input containing a straight or typographic apostrophe
     * yields two alternatives joined by OR. For example, o'neil, not case-sensitive, gives
     * UPPER(f) LIKE '%O''NEIL%' OR UPPER(f) LIKE N'%O’NEIL%'.
     */
    fun buildLikeClause(fieldName: String, value: String, caseSensitive: Boolean): String {
        val escapedValues =
            value.uppercase(Locale.getDefault()).let { uppercaseValue ->
                if ("'" in uppercaseValue || "’" in uppercaseValue) {
                    // Normalizes every apostrophe to the typographic form first. The first
                    // alternative then turns those into doubled straight quotes, and the second
                    // keeps the typographic character.
                    uppercaseValue.replace("'", "’").let {
                        listOf(it.replace("’", "''"), it)
                    }
                } else {
                    listOf(uppercaseValue)
                }
            }
        // The N prefix is added only when a character's code exceeds 255, as the typographic
        // apostrophe (8217) does. caseSensitive swaps LIKE with % wildcards for =.
        return escapedValues.joinToString(" OR ") {
            "UPPER($fieldName) " +
                (if (caseSensitive) "=" else "LIKE") + " " +
                (if (it.any { it.code > 255 }) "N" else "") +
                "'${if (caseSensitive) it else "%$it%"}'"
        }
    }

    fun MarkupLayer.toMarkupLayerJson(): MarkupLayerJson =
        MarkupLayerJson(
            name = name,
            description = description.orEmpty(),
            elements =
                elements.map {
                    // Only markers and lines are converted. Any other element type throws
                    // IllegalArgumentException.
                    when (it) {
                        is MarkupMarker -> {
                            // The as Point cast throws if the marker's point geometry isn't a
                            // Point. The anchor is the second vertex of the first part of the
                            // graphic's polyline, or null when there is no polyline graphic.
                            MarkupPointJson(
                                point = it.pointGraphic.geometry as Point,
                                title = it.title.value,
                                label = it.label.value,
                                color = it.color.code,
                                anchorPoint =
                                    it.graphic
                                        ?.geometry
                                        ?.let { it as? Polyline }
                                        ?.parts
                                        ?.get(0)
                                        ?.getPoint(1),
                            )
                        }

                        is MarkupLine -> {
                            // Lines keep their closed and filled flags so toMarkupLayer can
                            // restore them.
                            MarkupLineJson(
                                line = it.line,
                                title = it.title.value,
                                label = it.label.value,
                                color = it.color.code,
                                closed = it.closed,
                                filled = it.filled,
                            )
                        }

                        else -> throw IllegalArgumentException()
                    }
                },
            timeStamp = timestamp,
        )

    /**
     * Recurses into arrays, lists and maps. For example, listOf(1, "a", null) becomes
     * [1,"a",null]. null and every type not listed, such as a Set, become JsonNull.
     */
    fun Any?.toJsonElement(): JsonElement =
        when (this) {
            is Number -> JsonPrimitive(this)
            is Boolean -> JsonPrimitive(this)
            is String -> JsonPrimitive(this)
            is Array<*> -> JsonArray(map { it.toJsonElement() })
            is List<*> -> JsonArray(map { it.toJsonElement() })
            is Map<*, *> -> toJsonObject()
            is JsonElement -> this
            else -> JsonNull
        }

    /**
     * Entries whose key isn't a String are dropped. For example, mapOf(1 to "x", "k" to 2) becomes
     * {"k":2}. LinkedHashMap keeps the source iteration order.
     */
    fun Map<*, *>.toJsonObject(): JsonObject {
        val content = LinkedHashMap<String, JsonElement>()
        for ((key, value) in this)
            if (key is String) {
                content[key] = value.toJsonElement()
            }
        return JsonObject(content)
    }

    /**
     * Reverses toMarkupLayerJson, rebuilding each element and adding it to a fresh layer named
     * after the JSON.
     */
    fun MarkupLayerJson.toMarkupLayer(): MarkupLayer = MarkupLayer(name).also { layer ->
        layer.description = description
        for (element in elements) {
            val markupElement: MarkupElement? =
                when (element) {
                    is MarkupPointJson -> {
                        // A color code that MarkupColor doesn't resolve yields null, so that
                        // element is skipped rather than failing the whole layer.
                        MarkupColor[element.color]
                            ?.let { color ->
                                MarkupMarker(element.point, color, element.title.orEmpty()).also {
                                    it.style = element.label
                                    // The anchor is applied only when one was saved. It uses the
                                    // marker's own point as the first end.
                                    element.anchorPoint?.let { anchorPoint ->
                                        it.setPoints(it.pointGraphic.geometry as Point, anchorPoint)
                                    }
                                }
                            }
                    }

                    is MarkupLineJson -> {
                        MarkupColor[element.color]
                            ?.let { color ->
                                MarkupLine(element.line, color, element.title.orEmpty()).also {
                                    it.style = element.label
                                    // A missing filled flag leaves the line's default. Closing
                                    // happens only for an explicit true and is followed by
                                    // refresh().
                                    element.filled?.let { filled -> it.filled = filled }
                                    if (element.closed == true) {
                                        it.closed = true
                                        it.refresh()
                                    }
                                }
                            }
                    }
                }

            if (markupElement != null) {
                // Only successfully rebuilt elements are added, in their JSON order.
                layer.addElement(MarkupLayer.Change.Add(markupElement, false))
            }
        }
        // A missing timestamp becomes 0.
        layer.timestamp = timeStamp ?: 0
    }
}
