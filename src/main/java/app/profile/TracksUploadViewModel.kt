package app.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.dialog.host.Event
import app.dialog.host.Result
import app.dialog.host.postEvent
import app.map.applicationResources
import app.session2.SessionManager
import app.tracking2.FeatureUploader.TrackingDisabled
import app.tracking2.FeatureUploader.UploadException
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A view model for uploading tracks.
 */
class TracksUploadViewModel(application: Application) : AndroidViewModel(application) {

    /** Sign the user out once the upload is done (set by the sign-out prompt that opens this screen). */
    @JvmField
    var signOut: Boolean = false

    /** The pending answer of the prompt that opened this screen, completed when the upload ends. */
    @JvmField
    var result: kotlinx.coroutines.CompletableDeferred<app.map.support.HandlerResult>? = null

    @JvmField val mutableUploadFinished = MutableLiveData<Event<Boolean>>()

    /**
     * Asserts whether finished uploading or not.
     */
    val uploadFinished: LiveData<Event<Boolean>> = mutableUploadFinished

    /**
     * Null means no upload error so far; title and subtitle switch from "uploading" to error text
     * once a failure is posted.
     */
    private val _uploadError = MutableLiveData<UploadException?>(null)

    @JvmField
    val uploadErrorData: LiveData<UploadException?> = _uploadError

    /**
     * Gets the title for the view.
     */
    @JvmField
    val title = uploadErrorData.map { exception ->
        when (exception) {
            null -> applicationResources.getString(R.string.uploading_title)
            else -> applicationResources.getString(R.string.upload_error_title)
        }
    }

    /**
     * Gets the subtitle for the view.
     */
    @JvmField
    val subtitle = uploadErrorData.map { exception ->
        when {
            exception == null -> applicationResources.getString(R.string.uploading_subtitle)
            // A TrackingDisabled failure gets the no-internet message; any other failure gets the
            // generic one.
            exception is TrackingDisabled -> applicationResources.getString(R.string.tracks_upload_error_no_internet)
            else -> applicationResources.getString(R.string.tracks_upload_error_message)
        }
    }

    /**
     * Uploading starts as soon as the view model is created.
     */
    init {
        finishPendingUploads()
    }

    /**
     * Finishes pending uploads of the current user's tracking manager.
     */
    fun finishPendingUploads() {

        val session = SessionManager.currentUser()
        if (session == null) {
            // False tells observers the screen can finish with nothing uploaded.
            mutableUploadFinished.postEvent(false)
            return
        }
        val trackingManager = session.trackingManager
        if (trackingManager == null) {
            mutableUploadFinished.postEvent(false)
            return
        }

        // Runs in the session's scope, not viewModelScope, so clearing this view model does not
        // cancel the upload; results are posted because this is off the main thread.
        session.scope.launch(Dispatchers.Default) {

            // wait for any uploads in progress
            trackingManager.uploadJob?.join()

            // no uploads needed if tracking is disabled
            if (!trackingManager.trackingEnabled.value) {
                mutableUploadFinished.postEvent(false)
                return@launch
            }

            // On failure uploadFinished is never posted; only the error is, so the view stays open
            // to show it.
            when (val result = trackingManager.finishPendingUploads()) {
                is Result.Success -> mutableUploadFinished.postEvent(true)
                is Result.Failure -> _uploadError.postValue(result.exception)
            }
        }
    }

    /** The upload error itself; set to null to clear it before a retry. */
    @JvmField val uploadError: MutableLiveData<UploadException?> = _uploadError
}
