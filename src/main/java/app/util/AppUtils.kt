/*
 * Bundles stateless helpers that Java callers reach as statics through @JvmStatic and Kotlin
 * callers through the wrappers in AppUtilsExtensions. Most members hand straight on to a platform
 * or library call, adding only a null or failure fallback. The prompt helpers build Material
 * dialogs and route buttons, cancel and selection into the callbacks of the request object they
 * are given; showSingleLineInputPrompt calls validateInput only after show, because a dialog's
 * buttons exist only once it is shown. getExifRotation and rotateBitmap are meant to be used
 * together to upright a photo. The parcel helpers must bracket their writes between
 * beginObjectHeader and finishObjectHeader, passing along the start it returns.
 */
package app.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Parcel
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.doAfterTextChanged
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.dialog.AlertDialogData
import app.dialog.AlertInfo
import app.dialog.ButtonType
import app.dialog.DialogRequest
import app.dialog.SingleChoiceDialogArgs
import app.dialog.Type
import app.dialog.host.PopupMenuDialog
import app.dialog.host.Result
import app.location.LocationSample
import app.location.ProviderType
import app.geo.serialization.BluetoothDeviceLookup
import app.challenge.FieldMapsUtils.detectGnssType
import com.esri.agsutilities.locationsettings.BluetoothGpsDevice
import com.esri.arcgisruntime.concurrent.ListenableFuture
import com.esri.arcgisruntime.data.Field
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.SpatialReference
import com.esri.arcgisruntime.location.LocationDataSource
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.mapping.popup.PopupAttachment
import com.esri.fieldmaps.beta.R
import com.esri.offline.AdvancedOfflineOptions
import com.esri.offline.getAdvancedOfflineOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException as pluginThrowMissingFieldException
import java.io.InputStream

/**
 * The app's small shared helpers: scopes and navigation of screens, prompts, network and device
 * state, attachment kinds, bitmaps and the parcel writing of the Play services option classes.
 */
object AppUtils {

    // ---- scopes and navigation

    @JvmStatic
    fun getViewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /**
     * Gives the same scope as getViewModelScope and scopeOf; viewModelScope is cancelled when the
     * view model is cleared, so work launched in it ends with the screen's model.
     */
    @JvmStatic
    fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /**
     * lifecycleScope is cancelled when the owner's lifecycle is destroyed.
     */
    @JvmStatic
    fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    /**
     * NavHostFragment.findNavController walks up the fragment's parents and throws
     * IllegalStateException when none of them hosts navigation.
     */
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /**
     * The job has no parent, so it runs until complete() or cancel() is called on it, and
     * cancelling a scope does not reach it.
     */
    @JvmStatic
    fun newJob(): CompletableJob = Job()

    /**
     * Callers that await it suspend until someone calls complete(Unit) or cancels it.
     */
    @JvmStatic
    fun newCompletableDeferred(): CompletableDeferred<Unit> = CompletableDeferred()

    // ---- lists

    @JvmStatic
    fun <T> listOf(vararg elements: T): List<T> = elements.asList()

    /**
     * The result is immutable: set, add or remove throw UnsupportedOperationException.
     */
    @JvmStatic
    fun <T> singletonList(element: T): List<T> = java.util.Collections.singletonList(element)

    @JvmStatic
    fun <T> singletonList2(element: T): List<T> = java.util.Collections.singletonList(element)

    /**
     * A null element gives an empty list, so callers need no null check before iterating.
     */
    @JvmStatic
    fun <T : Any> listOfNotNull(element: T?): List<T> = if (element != null) listOf(element) else emptyList()

    /** An empty list as emptyList(), one element as a singleton list, else the list itself. */
    @JvmStatic
    fun <T> listOfSingleOrEmpty(list: List<T>): List<T> = when (list.size) {
        // An empty input maps to the shared empty list rather than the caller's own instance.
        0 -> emptyList()
        // A single element is copied into an immutable list, so later changes to the input are not
        // seen; with two or more elements the same list object comes back and does see them. For
        // example, [a] gives a new [a], while [a, b] gives the input itself.
        1 -> java.util.Collections.singletonList(list[0])
        else -> list
    }

    /**
     * Thrown when an Int index counter would wrap past its maximum.
     */
    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

    /**
     * The seen and golden masks hold one bit per serial field, by index.
     */
    @JvmStatic
    fun throwMissingFieldException(seen: Int, golden: Int, descriptor: SerialDescriptor): Nothing {
        // The library call always throws MissingFieldException naming the fields whose bit is set
        // in golden but not in seen; for example, golden 0b011 with seen 0b001 reports field 1.
        @OptIn(kotlinx.serialization.InternalSerializationApi::class)
        pluginThrowMissingFieldException(seen, golden, descriptor)
        // The library call is declared to return Unit, so this throw is what gives the function
        // its Nothing type; it is never reached.
        throw IllegalStateException()
    }

    /**
     * Same as throwMissingFieldException, under a second name.
     */
    @JvmStatic
    fun throwMissingFields(seen: Int, golden: Int, descriptor: SerialDescriptor): Nothing =
        throwMissingFieldException(seen, golden, descriptor)

    // ---- values

    @JvmStatic
    fun <T> getValueOrNull(liveData: LiveData<T>): T? = liveData.value

    /** The future's value, or null when it failed. */
    @JvmStatic
    fun <T> getValueOrNull(future: ListenableFuture<T>): T? = try {
        // get blocks the calling thread until the future finishes. Every Exception, a failed task
        // or an interruption alike, becomes null, so null cannot tell a failure from a null value.
        future.get()
    } catch (e: Exception) {
        null
    }

    /** The future's value as a Result: Success with the value, or Failure with what it threw. */
    @JvmStatic
    fun <T> copyResult(future: ListenableFuture<T>): Result<T, Exception> = try {
        // Blocks until the future finishes, as in getValueOrNull.
        Result.Success(future.get())
    } catch (e: java.util.concurrent.ExecutionException) {
        // ExecutionException only wraps the task's own failure, so the cause is unwrapped; when
        // the cause is missing or is not an Exception, the wrapper itself is kept.
        Result.Failure((e.cause as? Exception) ?: e)
    } catch (e: Exception) {
        // Cancellation and interruption are recorded as they are, without unwrapping.
        Result.Failure(e)
    }

    /**
     * use closes the reader, and with it the stream, even when reading fails. Kotlin's
     * bufferedReader decodes as UTF-8 by default, and the whole content is held in memory.
     */
    @JvmStatic
    fun readAsString(stream: InputStream): String = stream.bufferedReader().use { it.readText() }

    @JvmStatic
    fun isNumericType(type: Field.Type?): Boolean = when (type) {
        // Only the integer and floating-point kinds count; any other type, and null, give false.
        Field.Type.SHORT, Field.Type.INTEGER, Field.Type.LONG, Field.Type.FLOAT, Field.Type.DOUBLE -> true
        else -> false
    }

    // ---- geometry

    @JvmStatic
    fun projectOrNull(geometry: Geometry, spatialReference: SpatialReference): Geometry? = try {
        // A failed projection gives null instead of propagating the exception.
        GeometryEngine.project(geometry, spatialReference)
    } catch (e: Exception) {
        null
    }

    /** The smaller by area of the two envelopes; the first one when there is no second. */
    @JvmStatic
    fun getSmallerEnvelope(envelope: Envelope, other: Envelope?): Envelope =
        if (other == null || envelope.width * envelope.height < other.width * other.height) envelope else other

    /** The spatial reference's name from its well-known text, else its WKID. */
    @JvmStatic
    fun getSpatialReferenceText(spatialReference: SpatialReference): String {
        // Takes the first double-quoted string of the well-known text, which is the outermost
        // name; for example, PROJCS["WGS_1984_Web_Mercator",...] gives WGS_1984_Web_Mercator.
        val name = spatialReference.wkText?.let { Regex("\"([^\"]*)\"").find(it)?.groupValues?.get(1) }
        // Underscores become spaces, which gives "WGS 1984 Web Mercator". Without a well-known
        // text, or with an empty name, the WKID is shown instead, for example "3857".
        return if (name.isNullOrEmpty()) spatialReference.wkid.toString() else name.replace('_', ' ')
    }

    /**
     * Forwards to the extension of the same name so that Java callers can reach it.
     */
    @JvmStatic
    fun getAdvancedOfflineOptions(map: ArcGISMap): AdvancedOfflineOptions? = map.getAdvancedOfflineOptions()

    // ---- locations

    @JvmStatic
    fun getPositionSource(location: LocationSample): String =
        location.attributes?.get(LocationDataSource.Location.KEY_POSITION_SOURCE) as? String ?: ""

    /** Indoor positions come from Bluetooth beacons. */
    @JvmStatic
    fun isBleSource(location: LocationSample): Boolean = getPositionSource(location) == "BLE"

    /**
     * Any numeric floor value is truncated to Int (2.0 gives 2); a missing or non-numeric value
     * gives null.
     */
    @JvmStatic
    fun getFloorNumber(location: LocationSample): Int? = (location.attributes?.get("floor") as? Number)?.toInt()

    /** Sources that stream fixes from a receiver, as opposed to manual or simulated ones. */
    @JvmStatic
    fun isLiveSource(providerType: ProviderType?): Boolean =
        providerType != null && providerType != ProviderType.Manual && providerType != ProviderType.Simulated

    @JvmStatic
    fun isValidLocation(location: LocationSample): Boolean {
        // A sample without a position is never valid.
        val position = location.position ?: return false
        // A stale sample, or either coordinate being NaN, also makes it invalid.
        return !location.isStale && !position.x.isNaN() && !position.y.isNaN()
    }

    /**
     * Only STARTED counts: a null status, or one that is still starting, gives false.
     */
    @JvmStatic
    fun isStarted(status: LocationDataSource.Status?): Boolean = status == LocationDataSource.Status.STARTED

    /** Whether the Bluetooth receiver is a paired survey receiver the device facade drives. */
    @JvmStatic
    fun hasBluetoothDevice(device: BluetoothGpsDevice): Boolean =
        BluetoothDeviceLookup.findPairedDevice(device)?.detectGnssType() != null

    /**
     * The cast assumes the system location service is present.
     */
    @JvmStatic
    fun getLocationManager(context: Context): LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @JvmStatic
    fun isLocationProviderEnabled(context: Context): Boolean {
        val manager = getLocationManager(context)
        // Either the GPS or the network provider being on is enough.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    // ---- device and app state

    @JvmStatic
    fun hasAnyNetworkTransport(context: Context): Boolean {
        // Looks up the network that is currently active.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, or no capabilities for it, the answer is false.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // Any one of the five transports is enough. Having a transport does not mean the network
        // has working internet access.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    @JvmStatic
    fun isOnWifi(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // Ethernet is treated the same as Wi-Fi here.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    /**
     * Only SUCCESS counts; a missing, disabled or outdated Play services install gives false.
     */
    @JvmStatic
    fun isPlayServicesAvailable(context: Context): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    /**
     * Reflects the app-level notification switch only; single channels are not checked.
     */
    @JvmStatic
    fun areNotificationsEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * loadLabel falls back to the package name when the app declares no label.
     */
    @JvmStatic
    fun getAppLabel(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    /** The element the history's current popup shows, or null without one. */
    @JvmStatic
    fun selectedGeoElement(history: popupui.PopupHistory?): com.esri.arcgisruntime.mapping.GeoElement? =
        history?.popup?.geoElement

    /** Starts the activity; no app to handle the intent is not an error. */
    @JvmStatic
    fun startActivitySafely(context: Context, intent: Intent): Boolean = try {
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, otherwise the call throws. The flag is added to the caller's own
        // intent.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        // Only a missing handler gives false; other failures, such as SecurityException, still
        // propagate.
        false
    }

    /** startActivitySafely for callers that import it as an extension of their context. */
    @JvmName("startActivitySafelyFrom")
    fun Context.startActivitySafely(intent: Intent): Boolean = startActivitySafely(this, intent)

    @JvmStatic
    fun getInputMethodManager(context: Context): InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    @JvmStatic
    fun hideKeyboard(view: View) {
        // Flag 0 hides the keyboard whichever way it was shown. The token comes from the view's
        // window, so the view must be attached for this to take effect.
        getInputMethodManager(view.context).hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun setUpSearchView(searchView: SearchView) {
        // Keeps the field expanded as its default state.
        searchView.setIconifiedByDefault(false)
        // Expands it at once, so the query field is visible without a tap on the icon.
        searchView.isIconified = false
        // Moves focus into the query field so the user can type straight away.
        searchView.requestFocus()
    }

    // ---- drawables and bitmaps

    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    /** The drawable in the app's medium-emphasis icon colour. */
    @JvmStatic
    fun getTintedDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)?.let {
        // mutate gives the drawable its own state, so the tint does not spread to other drawables
        // loaded from the same resource; wrap lets DrawableCompat tint it.
        val drawable = DrawableCompat.wrap(it.mutate())
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, R.color.color_icon_medium_emphasis))
        drawable
    }

    /** The rotation in degrees that the image file's EXIF orientation asks for. */
    @JvmStatic
    fun getExifRotation(path: String?): Int = if (path == null) 0 else try {
        // An image without an orientation tag counts as NORMAL, that is, 0 degrees.
        when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            // Only the pure rotations map to an angle; mirrored or transposed orientations fall to
            // 0.
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    } catch (e: Exception) {
        // A file that cannot be read gives 0, so the image is shown unrotated.
        0
    }

    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
        // 0 degrees returns the same instance; any other angle returns a new bitmap, and the
        // original is left as it is.
        if (degrees == 0) return bitmap
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        // filter = true smooths the pixels during rotation.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** Decodes the image file, sampled down so that it is not much larger than width x height. */
    @JvmStatic
    fun decodeScaledBitmap(path: String, width: Int, height: Int): Bitmap {
        // In bounds mode only the size is read, with no pixel memory allocated.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // This call returns no bitmap; it only fills bounds.outWidth and bounds.outHeight.
        BitmapFactory.decodeFile(path, bounds)
        var sampleSize = 1
        // The sample size doubles while a further halving still leaves both sides at or above the
        // target. For example, 4000x3000 with a target of 1000x800: 2 passes (2000 and 1500), 4
        // fails (750 is under 800), so the image decodes at 2000x1500.
        while (bounds.outWidth / (sampleSize * 2) >= width && bounds.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2
        }
        // The second decode reads the pixels at the chosen power-of-two sample size.
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sampleSize })
    }

    // ---- attachments

    @JvmStatic
    fun isImage(attachment: PopupAttachment): Boolean = attachment.type == PopupAttachment.Type.IMAGE

    /**
     * Compares the attachment's own type, like isImage.
     */
    @JvmStatic
    fun isVideo(attachment: PopupAttachment): Boolean = attachment.type == PopupAttachment.Type.VIDEO

    /**
     * Audio is judged by the MIME type prefix, ignoring case ("audio/mpeg" counts); a missing
     * content type gives false.
     */
    @JvmStatic
    fun isAudio(attachment: PopupAttachment): Boolean =
        attachment.contentType?.startsWith("audio/", ignoreCase = true) == true

    // ---- prompts

    @JvmStatic
    fun showAlertPrompt(fragment: Fragment, info: AlertInfo): AlertDialog =
        MaterialAlertDialogBuilder(fragment.requireContext(), R.style.MaterialAlertDialogStyle)
            .setTitle(info.title)
            .setMessage(info.message)
            .setPositiveButton(info.positiveButtonText ?: fragment.getString(R.string.ok)) { _, _ -> info.onDismiss?.invoke() }
            .setOnCancelListener { info.onDismiss?.invoke() }
            .show()

    @JvmStatic
    fun showYesNoPrompt(fragment: Fragment, data: AlertDialogData): AlertDialog {
        // Cancelling with back or an outside tap reports Negative, the same as the negative
        // button.
        val builder = MaterialAlertDialogBuilder(fragment.requireContext(), R.style.MaterialAlertDialogStyle)
            .setTitle(data.title)
            .setMessage(data.message)
            .setCancelable(data.cancelable)
            .setPositiveButton(data.positiveButtonText) { _, _ -> data.onResult(ButtonType.Positive) }
            .setOnCancelListener { data.onResult(ButtonType.Negative) }
        // The negative button appears only when the data gives it a text.
        if (data.negativeButtonText != null) {
            builder.setNegativeButton(data.negativeButtonText) { _, _ -> data.onResult(ButtonType.Negative) }
        }
        // getButton returns a button only after show, so the colour is set after this call.
        val dialog = builder.show()
        if (data.destructive) {
            // A destructive action shows its positive button in the error colour.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_error))
        }
        return dialog
    }

    /**
     * Each callback may be null; a tap then just closes the dialog.
     */
    @JvmStatic
    fun showAlertDialog(
        context: Context, title: String?, message: String?, positiveButtonText: String?, negativeButtonText: String?,
        onPositiveClick: Function0<*>?, onNegativeClick: Function0<*>?, onCancel: Function0<*>?,
    ): AlertDialog = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialogStyle)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveButtonText) { _, _ -> onPositiveClick?.invoke() }
        .setNegativeButton(negativeButtonText) { _, _ -> onNegativeClick?.invoke() }
        .setOnCancelListener { onCancel?.invoke() }
        .show()

    /** A prompt with one line of text; the text entered goes to the request's onResult. */
    @JvmStatic
    fun showSingleLineInputPrompt(fragment: Fragment, request: DialogRequest): AlertDialog {
        val context = fragment.requireContext()
        val editText = EditText(context).apply {
            // Single-line mode is set only for requests that are not multiline.
            if (!request.multiline) setSingleLine()
            // Without an input type in the request, plain text is used.
            inputType = request.inputType ?: InputType.TYPE_CLASS_TEXT
            setText(request.text)
            hint = request.placeholder
            // Set after inputType so that the request's key listener is the one that stays.
            request.keyListener?.let { keyListener = it }
        }
        // The negative button and cancelling both end in request.cancel(), so the caller sees one
        // cancel path.
        val builder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialogStyle)
            .setTitle(request.title)
            .setView(editText)
            .setPositiveButton(request.positiveButtonText ?: fragment.getString(R.string.ok)) { _, _ ->
                request.onResult(editText.text.toString())
            }
            .setNegativeButton(R.string.cancel) { _, _ -> request.cancel() }
            .setOnCancelListener { request.cancel() }
        // The hint is shown as the message only when the message is empty; with neither, the
        // dialog has no message.
        val message = request.message.ifEmpty { request.hint.orEmpty() }
        if (message.isNotEmpty()) builder.setMessage(message)
        // The validator is attached after show so that the positive button already exists.
        return builder.show().apply { request.validator?.let { validateInput(this, editText, it) } }
    }

    /**
     * The request's validator checks the text as it is typed: its message shows on the field, and
     * OK stays off while there is one (from the dialog's showing on).
     */
    @JvmStatic
    fun validateInput(dialog: AlertDialog, input: EditText, validate: (String) -> String?) {
        // A null message from the validator clears the field's error; OK is enabled exactly while
        // no error is set.
        val check = {
            input.error = validate(input.text.toString())
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled = input.error == null
        }
        // Before the dialog is showing, getButton returns null, so the first check waits for the
        // show listener, which replaces any show listener set before.
        if (dialog.isShowing) check() else dialog.setOnShowListener { check() }
        // Every later edit runs the check again.
        input.doAfterTextChanged { check() }
    }

    /**
     * Same as showSingleLineInputPrompt, under a second name.
     */
    @JvmStatic
    fun showDialog(fragment: Fragment, request: DialogRequest): AlertDialog = showSingleLineInputPrompt(fragment, request)

    @JvmStatic
    fun showSingleChoiceItemPrompt(fragment: Fragment, args: SingleChoiceDialogArgs): AlertDialog {
        // A tap reports the index through Selected at once; AlertDialog does not close on a
        // single-choice tap, so closing is up to the callback.
        val builder = MaterialAlertDialogBuilder(fragment.requireContext(), R.style.MaterialAlertDialogStyle)
            .setTitle(args.title)
            .setSingleChoiceItems(args.choices.toTypedArray(), args.checkedItem) { _, which ->
                args.onClick(Type.Selected(which))
            }
            .setOnCancelListener { args.onClick(Type.Dismissed) }
        // The message is set only when the args carry one.
        if (args.message != null) builder.setMessage(args.message)
        return builder.show()
    }

    /** Shows the menu at its anchor view; a tap runs the item's action. Returns the menu to dismiss it. */
    @JvmStatic
    fun showPopupMenuFor(fragment: Fragment, dialog: PopupMenuDialog): PopupMenu {
        // Without an anchor the menu is placed on the fragment's root view, which requireView
        // needs to exist.
        val popup = PopupMenu(fragment.requireContext(), dialog.anchor ?: fragment.requireView())
        // The group id goes up at each item that starts a group, except the first item; for
        // example, with startsGroup on items 0 and 2, the groups are 0, 0, 1.
        var group = 0
        // Each item's index serves as its id and its order, so the click handler can find it again
        // by position.
        dialog.items.forEachIndexed { index, item ->
            if (item.startsGroup && index > 0) group++
            popup.menu.add(group, index, index, item.title).isEnabled = item.enabled
        }
        // The item id is its index in dialog.items; returning true marks the click as handled.
        popup.setOnMenuItemClickListener { menuItem ->
            dialog.items[menuItem.itemId].action.invoke()
            true
        }
        // PopupMenu also closes after an item tap, so onDismiss runs after each action as well as
        // on other closes.
        popup.setOnDismissListener { dialog.onDismiss?.invoke() }
        popup.show()
        return popup
    }

    /** Puts the texts of the view's rows, one a line, on the clipboard. */
    @JvmStatic
    fun copyResultsFromTableWithFooter(view: View) {
        // Collects the texts depth-first, in child order, so lines come out in layout order.
        val lines = ArrayList<String>()
        fun collect(v: View) {
            // Only visible, non-empty TextViews count, buttons among them, while editable fields
            // are skipped.
            if (v is TextView && v !is EditText && v.visibility == View.VISIBLE && v.text.isNotEmpty()) lines.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(view)
        val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The texts are joined with newlines under an empty clip label.
        clipboard.setPrimaryClip(ClipData.newPlainText("", lines.joinToString("\n")))
    }

    // ---- parcels (the safe-parcel layout of the Play services option classes)

    @JvmStatic
    fun beginObjectHeader(parcel: Parcel, @Suppress("UNUSED_PARAMETER") header: Int): Int =
        SafeParcelWriter.beginObjectHeader(parcel)

    /**
     * Writes the object's total size at the start returned by beginObjectHeader (whose header
     * argument is ignored); the two calls must pair up around the field writes.
     */
    @JvmStatic
    fun finishObjectHeader(parcel: Parcel, start: Int) = SafeParcelWriter.finishObjectHeader(parcel, start)

    /**
     * Each write stores the field id with its value, so a reader can match fields by id.
     */
    @JvmStatic
    fun writeIntValue(parcel: Parcel, id: Int, value: Int) = SafeParcelWriter.writeInt(parcel, id, value)

    @JvmStatic
    fun writeBoolean(parcel: Parcel, id: Int, value: Boolean) = SafeParcelWriter.writeBoolean(parcel, id, value)

    /**
     * A null string writes nothing, so the field is absent and a reader keeps its default.
     */
    @JvmStatic
    fun writeString(parcel: Parcel, id: Int, value: String?) { if (value != null) SafeParcelWriter.writeString(parcel, id, value, false) }

    @JvmStatic
    fun writeStringArray(parcel: Parcel, id: Int, value: Array<String>?) {
        // A null array is likewise left out of the parcel.
        if (value != null) SafeParcelWriter.writeStringArray(parcel, id, value, false)
    }
}
