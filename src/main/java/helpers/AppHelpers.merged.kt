// R8 merged these library members (clearcut, kotlinx.serialization json checks, ExifInterface
// saveAttributes, ML Kit cleaner, a TreeSet supplier, CardView padding) into AppHelpers. Kept out
// of the build (build/leftout/main.txt): the real libraries provide them.
package helpers

/**
 * Gathers several helpers: JSON-format checks for serializer encoders and decoders, a builder of
 * comma-separated "?" placeholders, an EXIF tag copy-and-save routine, a factory that starts a
 * background cleaner thread, a TreeSet supplier and card shadow padding updates. The EXIF save
 * runs in three stages: copy the listed tags onto a fresh attribute set for the file, back the
 * file up into a temp file, then rewrite the file from that backup with the new tags, restoring it
 * if the write fails. setMaxElevation stores elevation and inset flags on the card's background,
 * and updatePadding derives the shadow padding from them. The tracking and user-data steps await
 * one shared load before adding the tracks overlay, and create a data source and store only where
 * none exists.
 */
object AppHelpersMerged : InstanceFactory, ObjectSupplier {

    @JvmField
    val clearcutEntry = n2_2()

    @JvmField
    val clearcutOptions = o2_2()

    @JvmStatic
    fun requireJsonEncoder(encoder: Encoder) {
        // Throws instead of returning a value, so a caller may go on to use the encoder as JSON
        // once this returns.
        if (encoder !is JsonFormatEncoder) {
            throw IllegalStateException("This serializer can be used only with Json format." +
                    "Expected Encoder to be JsonEncoder, got ${encoder::class}")
        }
    }

    @JvmStatic
    fun StringBuilder.appendPlaceholders(placeholdersCount: Int) {
        // Puts a comma after every mark but the last: a count of 3 appends "?,?,?", and a count of
        // 0 or less appends nothing.
        repeat(placeholdersCount) { index ->
            append("?")
            if (index < placeholdersCount - 1) append(",")
        }
    }

    @JvmStatic
    fun requireJsonDecoder(decoder: Decoder): JsonFormatDecoder {
        // Any decoder that is not a JsonFormatDecoder throws IllegalStateException, and the
        // message names its class.
        return decoder as? JsonFormatDecoder ?:
                throw IllegalStateException("This serializer can be used only with Json format." +
                        "Expected Decoder to be JsonDecoder, got ${decoder::class}")
    }

    @JvmStatic
    @Throws(IOException::class)
    fun ExifAttributes.saveExifToFile(file: File) {
        // The receiver is the source of the tags; destination reads the target file, and its
        // in-memory attributes are what gets written back.
        val destination = ExifAttributes(file)
        // Only the tags in this list are copied, and only those the source actually has; a tag
        // missing from the list is never carried over.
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
                // For the byte-valued tags the value is null when the source gives no bytes, and
                // it is passed on as null.
                destination.setAttribute(tag, value)
            }

        // Save the tags; supported mime types are JPEG (4), PNG (13), WebP (14), DNG (3) and unknown (0)
        val mimeType = destination.mimeType
        // All these checks run before the file is opened, so a rejected save leaves the file's
        // content untouched.
        if (mimeType != 4 && mimeType != 13 && mimeType != 14 && mimeType != 3 && mimeType != 0) {
            throw IOException("ExifInterface only supports saving attributes for JPEG, PNG, WebP, and DNG formats.")
        }
        // The content is both read from and written back to the same target, so one of the two
        // must be present.
        if (destination.seekableFileDescriptor == null && destination.filename == null) {
            throw IOException("ExifInterface does not support saving attributes for the current input.")
        }
        if (destination.hasThumbnail && destination.hasThumbnailStrips && !destination.areThumbnailStripsConsecutive) {
            throw IOException("ExifInterface does not support saving attributes when the image file has non-consecutive thumbnail strips")
        }
        val compression = destination.thumbnailCompression
        // Thumbnail bytes are loaded only when the compression is 6 or 7; otherwise they are
        // cleared. They are reset to null once the save succeeds.
        destination.thumbnailBytes = if (compression != 6 && compression != 7) null else destination.loadThumbnailBytes()

        var input: FileInputStream? = null
        var output: FileOutputStream? = null
        lateinit var tempFile: File
        try {
            // Stage one backs the original up into a temp file. Any failure here is wrapped as an
            // IOException before anything is written to the target.
            tempFile = File.createTempFile("temp", "tmp")
            input = if (destination.filename != null) {
                FileInputStream(destination.filename)
            } else {
                // Seeks the descriptor back to the start so the whole file is copied, even if it
                // was read from before.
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
        // Set only when restoring also fails; the temp file then holds the only intact copy of the
        // original.
        var shouldKeepTempFile = false
        try {
            input = FileInputStream(tempFile)
            output = if (destination.filename != null) {
                FileOutputStream(destination.filename)
            } else {
                ExifStreams.Descriptors.seek(destination.seekableFileDescriptor, 0L, OsConstants.SEEK_SET)
                FileOutputStream(destination.seekableFileDescriptor)
            }
            bufferedIn = BufferedInputStream(input)
            bufferedOut = BufferedOutputStream(output)
            // Types 3 and 0 get only the EXIF segment, written big-endian; the other types rewrite
            // the full image stream with the new attributes.
            when (destination.mimeType) {
                4 -> destination.saveJpegAttributes(bufferedIn, bufferedOut)
                13 -> destination.savePngAttributes(bufferedIn, bufferedOut)
                14 -> destination.saveWebpAttributes(bufferedIn, bufferedOut)
                3, 0 -> destination.writeExifSegment(ExifAttributes.ByteOrderedOutput(bufferedOut, ByteOrder.BIG_ENDIAN))
            }
        } catch (e: Exception) {
            // Restore the original content from the temp file
            try {
                // On any write failure the backup is copied back over the target, so a
                // half-written file is not left behind.
                input = FileInputStream(tempFile)
                output = if (destination.filename == null) {
                    ExifStreams.Descriptors.seek(destination.seekableFileDescriptor, 0L, OsConstants.SEEK_SET)
                    FileOutputStream(destination.seekableFileDescriptor)
                } else {
                    FileOutputStream(destination.filename)
                }
                ExifStreams.copy(input, output)
            } catch (restoreError: Exception) {
                // Keeps the backup and puts its path in the message so the original can still be
                // recovered by hand.
                shouldKeepTempFile = true
                throw IOException("Failed to save new file. Original file is stored in " + tempFile.absolutePath, restoreError)
            } finally {
                ExifStreams.closeQuietly(input)
                ExifStreams.closeQuietly(output)
            }
            // Throws even after a successful restore, so the caller learns the new attributes were
            // not saved.
            throw IOException("Failed to save new file", e)
        } finally {
            ExifStreams.closeQuietly(bufferedIn)
            ExifStreams.closeQuietly(bufferedOut)
            // The temp file is deleted on success and after a successful restore.
            if (!shouldKeepTempFile) {
                tempFile.delete()
            }
        }
        destination.thumbnailBytes = null
    }

    /**
     * Adds a cleanup reference for the cleaner itself to its own references list. The daemon
     * thread then works on that same queue and list, and being a daemon it does not keep the
     * process alive.
     */
    override fun create(container: InstanceContainer): Any {
        val cleaner = ResourceCleaner()
        val queue = cleaner.referenceQueue
        val references = cleaner.references
        references.add(CleanupReference(cleaner, queue, references))
        // Daemon thread that releases resources once their owners are collected
        val thread = Thread(CleanerRunnable(queue, references), "MlKitCleaner")
        thread.isDaemon = true
        thread.start()
        return cleaner
    }

    /**
     * Returns a new, empty set on each call; the elements added later must be mutually comparable.
     */
    override fun construct(): Any = TreeSet<Any>()

    /**
     * The background is updated, re-bounded and redrawn only when a value changed, but the padding
     * is recomputed every time. The cast throws if the card's background is not a
     * RoundRectBackground.
     */
    fun setMaxElevation(cardHost: CardHost, maxElevation: Float) {
        val background = cardHost.cardBackground as RoundRectBackground
        val useCompatPadding = cardHost.useCompatPadding
        val preventCornerOverlap = cardHost.preventCornerOverlap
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
        // Without compat padding the card gets no shadow padding at all.
        if (!cardHost.useCompatPadding) {
            cardHost.setShadowPadding(0, 0, 0, 0)
            return
        }
        val background = cardHost.cardBackground as RoundRectBackground
        val elevation = background.padding
        val radius = background.radius
        // Without corner-overlap prevention the horizontal padding is just the elevation: an
        // elevation of 4.2 becomes 5 once rounded up. With it, a share of the corner radius is
        // added on top.
        val horizontalPadding = if (cardHost.preventCornerOverlap) {
            ((1.0 - ShadowMetrics.COS_45_DEGREES) * radius + elevation).toFloat()
        } else {
            elevation
        }
        val horizontal = Math.ceil(horizontalPadding.toDouble()).toInt()
        // The vertical padding comes from ShadowMetrics and is rounded up the same way, then
        // applied to the top and bottom.
        val vertical = Math.ceil(
            ShadowMetrics.calculateVerticalPadding(elevation, radius, cardHost.preventCornerOverlap).toDouble()
        ).toInt()
        cardHost.setShadowPadding(horizontal, vertical, horizontal, vertical)
    }
}

// startTrackingManager's load and tracks overlay steps: TrackingManager has no load or output layer.
object AppHelpersTracking {
        // Load the tracking manager; the load is started once and shared
        val loading = trackManager.loadDeferred
            ?: trackManager.scope.async { trackManager.performLoad() }.also { trackManager.loadDeferred = it }
        /**
         * The deferred is stored on the tracking manager, so later calls await the same load
         * instead of starting another. A failure, or any result that is not Success, returns
         * before any layer is added.
         */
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
        /**
         * The layers and the tracking collection are set up only when both the feature layer and
         * the adaptor exist; the overlay is assigned to the user in either case.
         */
        val featureLayer = trackManager.outputFeatureLayer
        val adaptor = trackManager.outputTableAdaptor
        if (featureLayer != null && adaptor != null) {
            tracksMapSetup.addLayers(featureLayer, adaptor)
            // Collects in the user's scope, so the overlay follows tracking changes only while
            // that scope is active.
            FlowCollection.collectIn(
                trackManager.isTracking,
                user.scope
            ) { tracking -> tracksMapSetup.setTrackingActive(tracking) }
        }
        user.tracksOverlay = tracksMapSetup
        /**
         * Clears the sync count in a new coroutine only after the overlay is set, on every path
         * that reaches here.
         */
        user.scope.launch { user.clearSyncCount() }
}

// applyAutoSyncRestriction's data source / store set-up: User has no such fields.
object AppHelpersUserData {
        /**
         * A fresh context is built on each call, but only newly created objects receive it; an
         * existing data source or store keeps its own.
         */
        val apiContext = UserApiContext(user)
        /**
         * Creates the data source only when the user has none, so repeated calls do not replace
         * it.
         */
        if (user.userDataSource == null) {
            val apiClient = UserApiClient(apiContext)
            user.userDataSource = UserDataSource(apiClient, apiContext)
        }
        if (user.userStore == null) {
            user.userStore = UserStore(apiContext)
        }
}
