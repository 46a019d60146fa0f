package helpers

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.system.OsConstants
import androidx.activity.k_2
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import apiclient.UserApiClient
import apicontext.UserApiContext
import card.CardHost
import card.RoundRectBackground
import card.ShadowMetrics
import cleanup.CleanupReference
import cleanup.ResourceCleaner
import com.esri.account.User
import com.esri.arcgisruntime.symbology.Symbol
import com.esri.fieldmaps.beta.R
import com.esri.fieldmaps.tracks.TrackerActivityBroadcastReceiver
import com.esri.tracks.TrackingManager
import com.google.android.gms.internal.clearcut.n2_2
import com.google.android.gms.internal.clearcut.o2_2
import components.InstanceContainer
import components.InstanceFactory
import constructors.ObjectSupplier
import display.DisplayUtils
import exifdata.ExifAttributes
import exifdata.ExifStreams
import flows.FlowCollection
import flows.LoadResult
import header.HeaderScrollHandler
import header.HeaderScrollListener
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteOrder
import java.util.TreeSet
import jsonformat.JsonFormatDecoder
import jsonformat.JsonFormatEncoder
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import logging.AppLog
import managedconfig.ManagedValues
import app.tracking2.MotionTracker
import palettes.ColorPalette
import preferences.TrackerPreferences
import restrictions.RestrictionsAccess
import tracker.TrackerSettings
import tracker.TracksMapOverlay
import trackingaccount.AccountSnapshot
import trackingpolicy.ManagedTrackingConfig
import userdata.UserDataSource
import userstore.UserStore
import workers.CleanerRunnable

object AppHelpers : InstanceFactory, ObjectSupplier {

    @JvmField
    val clearcutEntry = n2_2()

    @JvmField
    val clearcutOptions = o2_2()

    @JvmStatic
    fun applyAutoSyncRestriction(user: User, application: Application) {
        val apiContext = UserApiContext(user)
        // The data source and store are created only if missing, so existing instances stay as
        // they are.
        if (user.userDataSource == null) {
            val apiClient = UserApiClient(apiContext)
            user.userDataSource = UserDataSource(apiClient, apiContext)
        }
        if (user.userStore == null) {
            user.userStore = UserStore(apiContext)
        }
        val settings = user.userSettings
        val restrictionsManager = RestrictionsAccess.getRestrictionsManager(application)
        // A managed configuration may force the auto-sync setting
        val autoSyncEnabled = if (restrictionsManager != null) {
            ManagedValues.getBooleanOrNull(restrictionsManager, "isAutoSyncEnabled")
        } else {
            null
        }
        val managed: Boolean
        // A managed value overrides the user's setting and marks it as managed. With no
        // restrictions manager, or no such key, the user's value is left alone and the managed
        // flag is cleared.
        if (autoSyncEnabled != null) {
            user.userSettings.autoSyncEnabled.value = autoSyncEnabled
            managed = true
        } else {
            managed = false
        }
        settings.autoSyncManaged = managed
    }

    @JvmStatic
    suspend fun startTrackingManager(app: Application, user: User) {
        // Without tracking access, drop the tracks overlay
        if (!user.hasTrackingAccess()) {
            user.tracksOverlay = null
            user.scope.launch { user.clearSyncCount() }
            return
        }

        // Set up TrackingManager for the first time only
        if (user.trackingManager != null) {
            return
        }
        val scope = user.scope
        val tracksLayerUrl = user.tracksLayerUrl
        val lastKnownLocationLayerUrl = user.lastKnownLocationLayerUrl

        // Create AccountSnapshot instance
        val accountSnapshot = if (tracksLayerUrl != null && lastKnownLocationLayerUrl != null) {
            AccountSnapshot(
                username = user.username,
                fullName = user.fullName,
                userId = user.uniqueUserId,
                portalUrl = user.portalUrl,
                tracksLayerUrl = tracksLayerUrl,
                lastKnownLocationLayerUrl = lastKnownLocationLayerUrl,
                userSettings = user.userSettings
            )
        } else {
            // Without both layer URLs no manager is created, and the overlay is left as it was.
            return
        }

        // Configure the tracking manager
        val appContext = app.applicationContext
        val pendingIntent = TrackerActivityBroadcastReceiver.getPendingIntent(app)
        val trackingBackend = ManagedTrackingConfig(RestrictionsAccess.getRestrictionsManager(app.applicationContext))
        val trackerSettings = TrackerSettings.create(
            appContext = appContext,
            scope = scope,
            accountSnapshot = accountSnapshot,
            useGooglePlayServicesFlow = user.userSettings.trackingUseGooglePlayServicesFlow.value,
            pendingIntent = pendingIntent
        )
        val motionTracker = MotionTracker(appContext, scope)
        // Preferences are stored in a file named by the user's unique id, so each user's tracker
        // state is kept apart.
        val trackerPrefs = TrackerPreferences(
            app.getSharedPreferences(user.uniqueUserId, Context.MODE_PRIVATE)
        )
        val trackManager = TrackingManager(
            context = appContext,
            trackerSettings = trackerSettings,
            motionTracker = motionTracker,
            trackerPreferences = trackerPrefs,
            trackingBackend = trackingBackend,
            accountSnapshot = accountSnapshot,
            scope = scope
        )
        user.trackingManager = trackManager
        scope.launch { user.updateSyncCount() }
        scope.launch { user.setSyncState(trackManager.getSyncState()) }

        // Load the tracking manager; the load is started once and shared
        val loading = trackManager.loadDeferred
            ?: trackManager.scope.async { trackManager.performLoad() }.also { trackManager.loadDeferred = it }
        // Callers that arrive while a load is running await the same deferred instead of starting
        // a second load.
        when (val result = loading.await()) {
            is LoadResult.Failure -> {
                AppLog.log(
                    "Failed to load Tracking Manager: ${result.exception.localizedMessage}",
                    AppLog.Category.Tracks,
                    4
                )
                return
            }
            is LoadResult.Success -> {
                // Continue with the map setup
            }
            else -> {
                return
            }
        }

        // Add the tracks layer to the map
        val tracksMapSetup = TracksMapOverlay(
            app,
            user.scope
        )
        val featureLayer = trackManager.outputFeatureLayer
        val adaptor = trackManager.outputTableAdaptor
        // Layers are added only when both the feature layer and its adaptor exist. The overlay is
        // still assigned either way.
        if (featureLayer != null && adaptor != null) {
            tracksMapSetup.addLayers(featureLayer, adaptor)
            FlowCollection.collectIn(
                trackManager.isTracking,
                user.scope
            ) { tracking -> tracksMapSetup.setTrackingActive(tracking) }
        }
        // The overlay is set only after a successful load.
        user.tracksOverlay = tracksMapSetup
        user.scope.launch { user.clearSyncCount() }
    }

    @JvmStatic
    fun requireJsonEncoder(encoder: Encoder) {
        // Throws IllegalStateException for any encoder that is not a JsonFormatEncoder.
        if (encoder !is JsonFormatEncoder) {
            throw IllegalStateException("This serializer can be used only with Json format." +
                    "Expected Encoder to be JsonEncoder, got ${encoder::class}")
        }
    }

    @JvmStatic
    fun StringBuilder.appendPlaceholders(placeholdersCount: Int) {
        // Writes comma-separated SQL-style placeholders. A count of 3 gives "?,?,?", and a count
        // of 0 or less appends nothing.
        repeat(placeholdersCount) { index ->
            append("?")
            if (index < placeholdersCount - 1) append(",")
        }
    }

    @JvmStatic
    fun requireJsonDecoder(decoder: Decoder): JsonFormatDecoder {
        // Returns the decoder cast to JsonFormatDecoder, or throws IllegalStateException for other
        // formats.
        return decoder as? JsonFormatDecoder ?:
                throw IllegalStateException("This serializer can be used only with Json format." +
                        "Expected Decoder to be JsonDecoder, got ${decoder::class}")
    }

    @JvmStatic
    fun setupHeaderScrolling(headerView: ConstraintLayout, recyclerView: RecyclerView) {
        val context = headerView.context
        val resources = context.resources
        val tablet = resources.getBoolean(R.bool.isTablet)
        // On tablets in landscape the header stays fixed and no scroll listener is attached.
        if (tablet && DisplayUtils.isLandscape(context.resources)) {
            return
        }
        val scrollListener = HeaderScrollHandler(recyclerView, headerView, context)
        recyclerView.h(HeaderScrollListener(scrollListener))
    }

    @JvmStatic
    @Throws(IOException::class)
    fun ExifAttributes.saveExifToFile(file: File) {
        val destination = ExifAttributes(file)
        val tags = arrayOf(
            "ApertureValue", "Artist", "BitsPerSample", "BodySerialNumber", "BrightnessValue",
            "CameraOwnerName", "CFAPattern", "ColorSpace", "ComponentsConfiguration", "CompressedBitsPerPixel",
            "Compression", "Contrast", "Copyright", "CustomRendered", "DateTimeDigitized", "DateTimeOriginal",
            "DateTime", "DefaultCropSize", "DeviceSettingDescription", "DigitalZoomRatio", "DNGVersion",
            "ExifVersion", "ExposureBiasValue", "ExposureIndex", "ExposureMode", "ExposureProgram",
            "ExposureTime", "FNumber", "FileSource", "FlashEnergy", "Flash", "FlashpixVersion",
            "FocalLengthIn35mmFilm", "FocalLength", "FocalPlaneResolutionUnit", "FocalPlaneXResolution",
            "FocalPlaneYResolution", "GainControl", "Gamma", "GPSAltitudeRef", "GPSAltitude",
            "GPSAreaInformation", "GPSDateStamp", "GPSDestBearingRef", "GPSDestBearing", "GPSDestDistanceRef",
            "GPSDestDistance", "GPSDestLatitudeRef", "GPSDestLatitude", "GPSDestLongitudeRef",
            "GPSDestLongitude", "GPSDifferential", "GPSDOP", "GPSHPositioningError", "GPSImgDirectionRef",
            "GPSImgDirection", "GPSLatitudeRef", "GPSLatitude", "GPSLongitudeRef", "GPSLongitude",
            "GPSMapDatum", "GPSMeasureMode", "GPSProcessingMethod", "GPSSatellites", "GPSSpeedRef", "GPSSpeed",
            "GPSStatus", "GPSTimeStamp", "GPSTrackRef", "GPSTrack", "GPSVersionID", "ImageDescription",
            "ImageLength", "ImageUniqueID", "ImageWidth", "InteroperabilityIndex", "ISOSpeedLatitudeyyy",
            "ISOSpeedLatitudezzz", "ISOSpeed", "JPEGInterchangeFormatLength", "JPEGInterchangeFormat",
            "LensMake", "LensModel", "LensSerialNumber", "LensSpecification", "LightSource", "Make",
            "MakerNote", "MaxApertureValue", "MeteringMode", "Model", "NewSubfileType", "OECF",
            "OffsetTimeDigitized", "OffsetTimeOriginal", "OffsetTime", "AspectFrame", "PreviewImageLength",
            "PreviewImageStart", "ThumbnailImage", "Orientation", "PhotographicSensitivity",
            "PhotometricInterpretation", "PixelXDimension", "PixelYDimension", "PlanarConfiguration",
            "PrimaryChromaticities", "RecommendedExposureIndex", "ReferenceBlackWhite", "RelatedSoundFile",
            "ResolutionUnit", "RowsPerStrip", "ISO", "JpgFromRaw", "SensorBottomBorder", "SensorLeftBorder",
            "SensorRightBorder", "SensorTopBorder", "SamplesPerPixel", "Saturation", "SceneCaptureType",
            "SceneType", "SensingMethod", "SensitivityType", "Sharpness", "ShutterSpeedValue", "Software",
            "SpatialFrequencyResponse", "SpectralSensitivity", "StandardOutputSensitivity", "StripByteCounts",
            "StripOffsets", "SubfileType", "SubjectArea", "SubjectDistanceRange", "SubjectDistance",
            "SubjectLocation", "SubSecTimeDigitized", "SubSecTimeOriginal", "SubSecTime",
            "ThumbnailImageLength", "ThumbnailImageWidth", "TransferFunction", "UserComment", "WhiteBalance",
            "WhitePoint", "XResolution", "Xmp", "YCbCrCoefficients", "YCbCrPositioning", "YCbCrSubSampling",
            "YResolution"
        )

        // Copy the tags present in the source; byte-valued tags are written as comma-separated numbers
        tags.asSequence()
            .filter { getAttribute(it) != null }
            .forEach { tag ->
                val value = when (tag) {
                    "UserComment", "ComponentsConfiguration", "MakerNote", "SceneType", "FlashpixVersion", "ExifVersion" ->
                        getExifAttribute(tag)?.bytes?.joinToString(", ")
                    else -> getAttribute(tag)
                }
                // Tags missing from the source are filtered out above, so the destination keeps
                // its own value for them. A byte-valued tag holding bytes 1, 2, 3 is written as
                // "1, 2, 3".
                destination.setAttribute(tag, value)
            }

        // Save the tags; supported mime types are JPEG (4), PNG (13), WebP (14), DNG (3) and unknown (0)
        val mimeType = destination.mimeType
        if (mimeType != 4 && mimeType != 13 && mimeType != 14 && mimeType != 3 && mimeType != 0) {
            throw IOException("ExifInterface only supports saving attributes for JPEG, PNG, WebP, and DNG formats.")
        }
        if (destination.seekableFileDescriptor == null && destination.filename == null) {
            throw IOException("ExifInterface does not support saving attributes for the current input.")
        }
        // Non-consecutive thumbnail strips can't be rewritten. This check runs before the file is
        // touched, so rejecting the input leaves it unchanged.
        if (destination.hasThumbnail && destination.hasThumbnailStrips && !destination.areThumbnailStripsConsecutive) {
            throw IOException("ExifInterface does not support saving attributes when the image file has non-consecutive thumbnail strips")
        }
        val compression = destination.thumbnailCompression
        // The thumbnail is reloaded only for compression values 6 and 7. For any other value it is
        // not carried into the rewritten file.
        destination.thumbnailBytes = if (compression != 6 && compression != 7) null else destination.loadThumbnailBytes()

        var input: FileInputStream? = null
        var output: FileOutputStream? = null
        lateinit var tempFile: File
        try {
            // The original bytes are copied to a temp file before anything is written, so a failed
            // save can put them back. Both streams are closed even when the copy fails.
            tempFile = File.createTempFile("temp", "tmp")
            input = if (destination.filename != null) {
                FileInputStream(destination.filename)
            } else {
                // Seek the descriptor back to offset 0 before reading, so the whole file is copied
                // however far it was read before.
                ExifStreams.Descriptors.seek(destination.seekableFileDescriptor, 0L, OsConstants.SEEK_SET)
                FileInputStream(destination.seekableFileDescriptor)
            }
            output = FileOutputStream(tempFile)
            ExifStreams.copy(input, output)
        } catch (e: Exception) {
            throw IOException("Failed to copy original file to temp file", e)
        } finally {
            ExifStreams.closeQuietly(input)
            ExifStreams.closeQuietly(output)
        }

        input = null
        output = null
        var bufferedIn: BufferedInputStream? = null
        var bufferedOut: BufferedOutputStream? = null
        var shouldKeepTempFile = false
        try {
            input = FileInputStream(tempFile)
            output = if (destination.filename != null) {
                FileOutputStream(destination.filename)
            } else {
                // The descriptor is rewound before the rewrite so the new content starts at offset
                // 0.
                ExifStreams.Descriptors.seek(destination.seekableFileDescriptor, 0L, OsConstants.SEEK_SET)
                FileOutputStream(destination.seekableFileDescriptor)
            }
            bufferedIn = BufferedInputStream(input)
            bufferedOut = BufferedOutputStream(output)
            when (destination.mimeType) {
                4 -> destination.saveJpegAttributes(bufferedIn, bufferedOut)
                13 -> destination.savePngAttributes(bufferedIn, bufferedOut)
                14 -> destination.saveWebpAttributes(bufferedIn, bufferedOut)
                // For DNG and unknown types only the Exif segment is written, in big-endian byte
                // order, with no image data.
                3, 0 -> destination.writeExifSegment(ExifAttributes.ByteOrderedOutput(bufferedOut, ByteOrder.BIG_ENDIAN))
            }
        } catch (e: Exception) {
            // Restore the original content from the temp file
            try {
                input = FileInputStream(tempFile)
                output = if (destination.filename == null) {
                    ExifStreams.Descriptors.seek(destination.seekableFileDescriptor, 0L, OsConstants.SEEK_SET)
                    FileOutputStream(destination.seekableFileDescriptor)
                } else {
                    FileOutputStream(destination.filename)
                }
                ExifStreams.copy(input, output)
            } catch (restoreError: Exception) {
                // The restore also failed, so the temp file is the only full copy of the original.
                // It is kept, and its path goes into the exception message.
                shouldKeepTempFile = true
                throw IOException("Failed to save new file. Original file is stored in " + tempFile.absolutePath, restoreError)
            } finally {
                ExifStreams.closeQuietly(input)
                ExifStreams.closeQuietly(output)
            }
            throw IOException("Failed to save new file", e)
        } finally {
            ExifStreams.closeQuietly(bufferedIn)
            ExifStreams.closeQuietly(bufferedOut)
            if (!shouldKeepTempFile) {
                tempFile.delete()
            }
        }
        // The thumbnail bytes are held only while saving and are cleared once the rewrite has
        // finished.
        destination.thumbnailBytes = null
    }

    @JvmStatic
    suspend fun Symbol.createSwatchBitmap2(scale: Float): Bitmap? =
        try {
            // Any failure while rendering the swatch gives null instead of an exception.
            FutureAwaits.await(createSwatchAsync(0, scale))
        } catch (e: Exception) {
            null
        }

    @JvmStatic
    suspend fun Symbol.createSwatchBitmap(context: Context): Bitmap? {
        return try {
            FutureAwaits.await(createSwatchAsync(context, 0))
        } catch (_: Exception) {
            null
        }
    }

    @JvmStatic
    @ColorInt
    suspend fun Symbol.getColor(application: Application, @ColorInt fallbackColor: Int): Int {
        return try {
            // Render the symbol to a bitmap
            val bitmap = createSwatchBitmap(application)

            if (bitmap != null) {
                val palette = ColorPalette.Builder(bitmap).generate()
                // Falls back when the symbol can't be rendered or the palette has no dominant
                // sample.
                palette.dominantSample?.rgb ?: fallbackColor
            } else {
                fallbackColor
            }
        } catch (_: Exception) {
            fallbackColor
        }
    }

    @JvmStatic
    @Suppress("unused")
    fun getEncodedStrings(): List<String> =
        listOf(
            listOf(16, 69, 91, 70, 81, 90, 82, 23, 90, 20, 83, 68, 77, 1, 8, 81, 82, 28, 70, 23, 87, 2, 83, 1, 2, 5, 10, 0, 3, 87, 28, 91, 93, 86, 82, 27, 40, 127, 34, 115, 121, 47, 115, 116, 36, 37, 116, 126, 82, 3, 1, 34, 117, 0, 5, 3),
            listOf(16, 69, 91, 70, 81, 90, 82, 23, 90, 20, 87, 24, 80, 0, 8, 81, 78, 66, 65, 6, 3, 2, 83, 3, 2, 15, 1, 1, 4, 78, 94, 90, 92, 93, 27, 125, 34, 116, 62, 107, 0, 50, 106, 0, 49, 82, 124, 117, 83, 116, 120, 43, 1, 5, 0),
            listOf(16, 69, 91, 70, 81, 90, 82, 23, 90, 20, 88, 24, 80, 0, 8, 81, 78, 66, 65, 6, 3, 2, 83, 3, 2, 15, 1, 1, 4, 78, 94, 90, 92, 93, 27, 125, 34, 118, 52, 126, 124, 85, 113, 112, 85, 59, 5, 124, 83, 126, 115, 43, 0, 8, 3),
            listOf(16, 69, 91, 70, 81, 90, 82, 23, 90, 20, 94, 85, 77, 1, 8, 81, 82, 28, 70, 23, 87, 2, 83, 1, 2, 5, 10, 0, 3, 87, 28, 91, 93, 86, 82, 27, 39, 1, 46, 6, 109, 49, 122, 104, 57, 40, 117, 120, 58, 123, 6, 85, 114, 0, 2, 3),
            listOf(16, 69, 91, 70, 81, 90, 82, 23, 90, 20, 95, 81, 0, 28, 9, 81, 82, 0, 24, 16, 70, 86, 83, 1, 0, 5, 0, 11, 2, 80, 5, 25, 92, 87, 89, 82, 72, 122, 46, 120, 114, 39, 7, 125, 82, 33, 105, 100, 82, 117, 7, 40, 121, 100, 7, 7, 1),
            listOf(16, 69, 91, 70, 81, 90, 82, 23, 90, 20, 92, 85, 77, 1, 8, 81, 82, 28, 70, 23, 87, 2, 83, 1, 2, 5, 10, 0, 3, 87, 28, 91, 93, 86, 82, 27, 61, 110, 44, 118, 127, 47, 115, 116, 36, 37, 116, 126, 82, 3, 1, 34, 117, 1, 6, 2),
            listOf(16, 69, 91, 70, 81, 90, 82, 17, 89, 72, 3, 4, 81, 0, 20, 19, 23, 84, 4, 82, 3, 0, 81, 9, 3, 5, 7, 31, 95, 13, 94, 80, 30, 12, 121, 3, 62, 118, 33, 0, 117, 42, 5, 10, 86, 44, 117, 102, 46, 2, 3, 86, 1),
        ).map { k_2.S(it) }

    override fun create(container: InstanceContainer): Any {
        val cleaner = ResourceCleaner()
        val queue = cleaner.referenceQueue
        val references = cleaner.references
        // The cleaner registers a reference to itself on its own queue, alongside the references
        // it tracks.
        references.add(CleanupReference(cleaner, queue, references))
        // Daemon thread that releases resources once their owners are collected
        val thread = Thread(CleanerRunnable(queue, references), "MlKitCleaner")
        // A daemon thread does not keep the process alive at exit.
        thread.isDaemon = true
        thread.start()
        return cleaner
    }

    /**
     * Each call returns a new, empty TreeSet. Elements added later must be mutually comparable
     * under natural ordering.
     */
    override fun construct(): Any = TreeSet<Any>()

    fun setMaxElevation(cardHost: CardHost, maxElevation: Float) {
        val background = cardHost.cardBackground as RoundRectBackground
        val useCompatPadding = cardHost.useCompatPadding
        val preventCornerOverlap = cardHost.preventCornerOverlap
        // The background is updated and redrawn only when one of the three values has changed.
        // Padding is recomputed every time.
        if (maxElevation != background.padding ||
            background.insetForPadding != useCompatPadding ||
            background.insetForRadius != preventCornerOverlap
        ) {
            background.padding = maxElevation
            background.insetForPadding = useCompatPadding
            background.insetForRadius = preventCornerOverlap
            background.updateBounds(null)
            background.invalidateSelf()
        }
        updatePadding(cardHost)
    }

    fun updatePadding(cardHost: CardHost) {
        if (!cardHost.useCompatPadding) {
            // Without compat padding no room is reserved for the shadow.
            cardHost.setShadowPadding(0, 0, 0, 0)
            return
        }
        val background = cardHost.cardBackground as RoundRectBackground
        val elevation = background.padding
        val radius = background.radius
        // Corner overlap prevention adds the part of the radius outside the inscribed corner. With
        // radius 10, elevation 4 and a cosine of about 0.7071, this gives 6.93.
        val horizontalPadding = if (cardHost.preventCornerOverlap) {
            ((1.0 - ShadowMetrics.COS_45_DEGREES) * radius + elevation).toFloat()
        } else {
            elevation
        }
        // Rounding up keeps the padding at least as large as the shadow, so 6.93 becomes 7 pixels.
        val horizontal = Math.ceil(horizontalPadding.toDouble()).toInt()
        val vertical = Math.ceil(
            ShadowMetrics.calculateVerticalPadding(elevation, radius, cardHost.preventCornerOverlap).toDouble()
        ).toInt()
        cardHost.setShadowPadding(horizontal, vertical, horizontal, vertical)
    }
}
