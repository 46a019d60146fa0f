/*
 * Holds the attachment list of a feature being edited and turns user actions into attachment
 * changes and one-shot UI events. New files, photos and videos are resolved to a name and content
 * type, sent to the PopupAttachmentManager off the main thread, and on success are loaded and
 * appended to attachmentItems by addNewAttachment. Failures are passed to showAttachmentError.
 * Each MutableLiveData event has a read-only LiveData getter that returns the same object. The
 * permission helpers ask PermissionHelper first and raise an event only when a refusal leaves no
 * further system prompt.
 */
package app.editing

import android.app.Application
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.mapping.popup.PopupAttachment
import com.esri.arcgisruntime.mapping.popup.PopupAttachmentManager
import com.esri.fieldmaps.beta.R
import com.esri.utilities.attachments.QuickLookItem
import app.attachments.AttachmentItem
import app.dialog.DialogState
import app.dialog.host.BaseItemViewModel
import app.dialog.host.Event
import app.dialog.host.EventUtils
import app.dialog.host.PermissionHelper
import app.dialog.host.PopupMenuDialog
import app.dialog.host.Result
import app.document.DocumentQuery
import app.map.AudioStorage
import app.map.MapUtils.Companion.launchLiveDataCollection
import solvadex.AsyncHelper
import solvadex.renameAttachment
import app.search2.ActionSheetItem
import app.settings2.PopupAttachmentSize
import app.util.AppUtils
import app.utils.MapUtils as UtilsMapUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.InputStream

/**
 * Every add and rename goes through attachmentManager. mapSettings is read only by attachPhoto.
 */
class EditFeatureAttachmentsItem(
  coroutineScope: CoroutineScope,
  application: Application,
  feature: ArcGISFeature,
  @JvmField
  val attachmentManager: PopupAttachmentManager,
  val mapSettings: AudioStorage
) : BaseItemViewModel(application, coroutineScope), AttachmentItem.Callbacks {
  /**
   * Always replaced with a new list and never changed in place, so each add or rename gives
   * observers a fresh value. It starts empty, not null.
   */
  @JvmField
  val attachmentItems: MutableLiveData<List<AttachmentItem>> = MutableLiveData(emptyList())

  val attachmentItemsView: LiveData<List<AttachmentItem>>
    get() = attachmentItems

  /**
   * Each event below is a MutableLiveData paired with a LiveData getter that exposes the same
   * object, so observing either one sees the same emissions.
   */
  val cameraPermissionEvent = MutableLiveData<Event<Unit>>()

  val cameraPermissionEventView: LiveData<Event<Unit>>
    get() = cameraPermissionEvent

  val photoCaptureEvent = MutableLiveData<Event<Unit>>()

  val photoCaptureEventView: LiveData<Event<Unit>>
    get() = photoCaptureEvent

  val videoCaptureEvent = MutableLiveData<Event<Unit>>()

  val videoCaptureEventView: LiveData<Event<Unit>>
    get() = videoCaptureEvent

  @JvmField val fileSelectEvent = MutableLiveData<Event<Unit>>()

  val fileSelectEventView: LiveData<Event<Unit>>
    get() = fileSelectEvent

  val mapViewEvent = MutableLiveData<Event<Unit>>()

  val mapViewEventView: LiveData<Event<Unit>>
    get() = mapViewEvent

  val storagePermissionEvent = MutableLiveData<Event<Unit>>()

  val storagePermissionEventView: LiveData<Event<Unit>>
    get() = storagePermissionEvent

  /**
   * Filled by onAttachmentAdded with the quick-look items built for one attachment.
   */
  val attachmentListEvent = MutableLiveData<Event<List<QuickLookItem>>>()

  val attachmentListEventView: LiveData<Event<List<QuickLookItem>>>
    get() = attachmentListEvent

  val attachmentOptionsEvent = MutableLiveData<Event<List<ActionSheetItem>>>()

  val attachmentOptionsEventView: LiveData<Event<List<ActionSheetItem>>>
    get() = attachmentOptionsEvent

  /**
   * Used both for rename dialogs and, through showAttachmentError, for the error dialog of a
   * failed add.
   */
  val renameEvent = MutableLiveData<Event<DialogState>>()

  val renameEventView: LiveData<Event<DialogState>>
    get() = renameEvent

  val dismissEvent = MutableLiveData<Event<Unit>>()

  val dismissEventView: LiveData<Event<Unit>>
    get() = dismissEvent

  val optionsEvent = MutableLiveData<Event<PopupMenuDialog>>()

  val optionsEventView: LiveData<Event<PopupMenuDialog>>
    get() = optionsEvent

  val microphonePermissionEvent = MutableLiveData<Event<Unit>>()

  val microphonePermissionEventView: LiveData<Event<Unit>>
    get() = microphonePermissionEvent

  @JvmField
  val titleEvent = MutableLiveData<Event<String>>()

  val titleEventView: LiveData<Event<String>>
    get() = titleEvent

  val renameRequestEvent = MutableLiveData<Event<AttachmentItem>>()

  val renameRequestEventView: LiveData<Event<AttachmentItem>>
    get() = renameRequestEvent

  val messageEvent = MutableLiveData<Event<Unit>>()

  val messageEventView: LiveData<Event<Unit>>
    get() = messageEvent

  /** Recording audio for a new attachment was asked for: handleRecordedAudio triggers it as mapViewEvent. */
  val recordAudioEvent: MutableLiveData<Event<Unit>> get() = mapViewEvent

  /** Picking an image for a new attachment was asked for. */
  val pickImageEvent = MutableLiveData<Event<Unit>>()

  /** Scanning a code into a new attachment was asked for. */
  val scanCodeEvent = MutableLiveData<Event<Unit>>()

  /** The app's settings should open (to grant a permission denied for good). */
  val openSettingsEvent = MutableLiveData<Event<Unit>>()

  /** A permission an attachment needs (camera, microphone, storage) was denied. */
  val permissionDeniedEvent = MediatorLiveData<Event<Unit>>().apply {
    // Whichever permission source fires, its own Event object is forwarded unchanged. Like any
    // MediatorLiveData, it follows its sources only while it has an active observer.
    addSource(cameraPermissionEvent) { value = it }
    addSource(storagePermissionEvent) { value = it }
    addSource(microphonePermissionEvent) { value = it }
  }

  /** An attachment could not be added or changed: the message to show. */
  val errorEvent = MutableLiveData<Event<String>>()

  /** An attachment was removed. */
  val attachmentRemovedEvent = MutableLiveData<Event<Unit>>()

  /** The list of attachments changed. */
  val attachmentsChangedEvent = MediatorLiveData<Event<Unit>>().apply {
    // The source already holds emptyList, so the first activation also emits, once for the initial
    // empty list. After that, every list replacement emits a new Event.
    addSource(attachmentItems) { value = Event(Unit) }
  }

  /**
   * Set to true by the collection started in init once attachmentItems delivers a value. It is
   * never set back to false here.
   */
  @JvmField var attachmentsLoaded = false

  /** Attachments were added, renamed or removed since the form opened. */
  @JvmField var hasChanges = false

  /**
   * The collector is started before the loader is launched, so a list set by the loader is not
   * missed.
   */
  init {
    launchLiveDataCollection(
      attachmentItems,
      coroutineScope,
      { attachmentsLoaded = true }
    )
    scope.launch { AttachmentListLoader(this@EditFeatureAttachmentsItem, application, coroutineScope).run() }
  }

  /**
   * The stream is closed by use whether addAttachment returns or throws. Any Exception from the
   * manager becomes a Failure instead of reaching the caller.
   */
  suspend fun uploadAttachmentStream(inputStream: InputStream, attachmentName: String, contentType: String): Result<PopupAttachment, Exception> {
    return withContext(Dispatchers.Default) {
      try {
        Result.Success(inputStream.use { attachmentManager.addAttachment(attachmentName, contentType, it) })
      } catch (e: Exception) {
        Result.Failure(e)
      }
    }
  }

  /**
   * An existing grant returns true without asking. An empty grantResults array, which is what an
   * interrupted request returns, yields false and triggers no event. A refusal yields false.
   */
  suspend fun requestCameraAccess(): Boolean {
    if (PermissionHelper.getCameraStatus() == PermissionHelper.PermissionState.Granted)
      return true
    val grantResults = PermissionHelper.requestCameraPermission().grantResults
    var flag: Boolean
    if (grantResults.isNotEmpty()) {
      if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        flag = true
      } else {
        flag = false
      }
      // The event fires only when the status after a refusal is anything other than
      // DeniedShouldPrompt, so a refusal the system will ask about again stays silent.
      if (!flag && PermissionHelper.getCameraStatus() != PermissionHelper.PermissionState.DeniedShouldPrompt)
        EventUtils.triggerEvent(cameraPermissionEvent)
    } else {
      flag = false
    }
    return flag
  }

  /**
   * Follows the same steps as requestCameraAccess, but the check and the request use
   * PermissionHelper's audio status and audio request, and a lasting refusal triggers
   * storagePermissionEvent.
   */
  suspend fun requestStorageAccess(): Boolean {
    if (PermissionHelper.getAudioStatus() === PermissionHelper.PermissionState.Granted) return true
    val grantResults = PermissionHelper.requestAudioPermission().grantResults
    var flag: Boolean
    if (!grantResults.isEmpty()) {
      if (grantResults.get(0) == PackageManager.PERMISSION_GRANTED) {
        flag = true
      } else {
        flag = false
      }
      if (!flag && PermissionHelper.getAudioStatus() !== PermissionHelper.PermissionState.DeniedShouldPrompt) {
        EventUtils.triggerEvent(this.storagePermissionEvent)
      }
    } else {
      flag = false
    }

    return flag
  }

  /**
   * Follows the same steps as requestCameraAccess, but uses PermissionHelper's storage status and
   * storage request, and a lasting refusal triggers microphonePermissionEvent.
   */
  suspend fun requestMicrophoneAccess(): Boolean {
    if (PermissionHelper.getStorageStatus() === PermissionHelper.PermissionState.Granted) return true
    val grantResults = PermissionHelper.requestStoragePermission().grantResults
    var flag: Boolean
    if (!grantResults.isEmpty()) {
      if (grantResults.get(0) == PackageManager.PERMISSION_GRANTED) {
        flag = true
      } else {
        flag = false
      }
      if (!flag && PermissionHelper.getStorageStatus() !== PermissionHelper.PermissionState.DeniedShouldPrompt) {
        EventUtils.triggerEvent(this.microphonePermissionEvent)
      }
    } else {
      flag = false
    }

    return flag
  }

  /**
   * The dialog title is the create_attachment_failed string. The body is the exception's localized
   * message, or an empty string when that is null.
   */
  fun showAttachmentError(exception: Exception) {
    val msg1 = context.resources.getString(R.string.create_attachment_failed)
    val dialogState = DialogState(
      msg1,
      exception.localizedMessage ?: ""
    )
    EventUtils.postEvent(this.renameEvent, dialogState)
  }

  /**
   * The menu lists rename and save only for an attachment whose loadStatus is LOADED. Remove is
   * always offered and always comes last, so an item that is still loading or failed to load shows
   * remove alone.
   */
  override fun showAttachmentOptions(attachmentItem: AttachmentItem, view: View) {
    val options: MutableList<PopupMenuDialog.Option> = ArrayList<PopupMenuDialog.Option>()
    if (attachmentItem.attachment.loadStatus == LoadStatus.LOADED) {
      var str: String = context.getString(R.string.attachment_rename_title)
      options.add(
        PopupMenuDialog.Option(
          str,
          true,
          false,
          { EventUtils.postEvent(renameRequestEvent, attachmentItem) }
        )
      )
      str = context.getString(R.string.attachment_save_title)
      options.add(
        PopupMenuDialog.Option(
          str,
          true,
          false,
          {
            // Saving runs in its own coroutine so the menu callback returns at once.
            scope.launch { saveAttachmentContinuation(this@EditFeatureAttachmentsItem, attachmentItem) }
          }
        )
      )
    }
    val str2: String = context.getString(R.string.attachment_remove_title)
    options.add(
      PopupMenuDialog.Option(
        str2,
        true,
        false,
        {
          // This is set before the removal coroutine starts, so it stays true even if the removal
          // does not succeed.
          hasChanges = true
          scope.launch { RemoveAttachmentCoroutine(this@EditFeatureAttachmentsItem, attachmentItem, null).invokeSuspend(Unit) }
        }
      )
    )
    // The menu is posted from a coroutine, not directly from this call.
    scope.launch {
      EventUtils.postEvent(optionsEvent, PopupMenuDialog(options, view, null))
    }
  }

  /**
   * Builds quick-look items for the new attachment, using attachmentManager, and posts them for
   * display.
   */
  override fun onAttachmentAdded(attachment: PopupAttachment) {
    val quickLookItems =
      with(UtilsMapUtils) { attachment.quickLookItems(this@EditFeatureAttachmentsItem.attachmentManager) }
    EventUtils.postEvent(this.attachmentListEvent, quickLookItems)
  }

  /**
   * Waits for the attachment to load before it joins the list, so items are built from loaded
   * attachments. Assigning value is a LiveData setValue, which must run on the main thread.
   */
  suspend fun addNewAttachment(attachment: PopupAttachment) {
    AsyncHelper.awaitLoad(attachment)
    hasChanges = true
    attachmentItems.value = attachmentItems.value.orEmpty().plus(
      listOf(
        AttachmentItem(
          context,
          scope,
          attachment,
          callbacks = this
        )
      )
    )

    // notify observers after a short delay
    scope.launch {
      // After the list is set, messageEvent fires 300 ms later, once per added attachment.
      delay(300)
      EventUtils.triggerEvent(messageEvent)
    }
  }

  /**
   * Only the first three steps can stop without feedback: no usable content type, or no input
   * stream, returns with no upload and no error dialog.
   */
  fun attachFile(documentUri: Uri) {
    val context = this.context
    val displayName: String? = DocumentQuery.queryColumn(
      context,
      documentUri,
      "_display_name"
    )

    var column = DocumentQuery.queryColumn(context, documentUri, "mime_type")
    // A directory's MIME type is treated like a missing one, so the resolver's type is tried next.
    if ("vnd.android.document/directory" == column)
      column = null

    if (column == null) {
      column = context.contentResolver.getType(documentUri)
      if (column == null)
        return
    }
    val contentType: String = column
    val openInputStream = context.contentResolver.openInputStream(documentUri)
    if (openInputStream == null) {
      return
    }
    val name = if (displayName != null) displayName
    else {
      // The fallback number counts attachments that are not audio, video or image. For example,
      // two such files already present give 3 in the new name.
      val totalCount = (attachmentItems.value
        ?: return
          ).count{
        !AppUtils.isAudio(it.attachment) && !AppUtils.isVideo(it.attachment) && !AppUtils.isImage(it.attachment)
      }
      val stringBuilder = context.getString(R.string.new_file_title_format)
      // The extension comes from the content type and may be null. It is then formatted however
      // new_file_title_format handles a null argument.
      val firstName = java.lang.String.format(
        stringBuilder,
        totalCount + 1,
        MimeTypeMap.getSingleton()
          .getExtensionFromMimeType(contentType)
      )
      firstName
    }
    // The stream opened above is handed over here, and uploadAttachmentStream closes it.
    scope.launch {
      val uploadResult = uploadAttachmentStream(openInputStream, name, contentType)
      if (uploadResult is Result.Success) {
        addNewAttachment(uploadResult.value)
      } else if (uploadResult is Result.Failure) {
        showAttachmentError(uploadResult.exception)
      }
    }
  }

  /**
   * Collects [liveData] in [scope], giving each value to [action]; the job ends with the scope.
   */
  private fun <T> launchLiveDataCollection(liveData: LiveData<T>, scope: CoroutineScope, action: suspend (T) -> Unit) =
    liveData.launchLiveDataCollection(scope, action)

  /**
   * Adds the photo in [photoFile] as a JPEG attachment called [name]; Failure when there is no
   * file or the attachment manager cannot take it.
   */
  private fun createPhotoAttachment(photoFile: File?, name: String): Result<PopupAttachment, Exception> = try {
    // A null file becomes a FileNotFoundException, so it is reported as a Failure like any other
    // error.
    val file = photoFile ?: throw java.io.FileNotFoundException("no photo file")
    file.inputStream().use { Result.Success(attachmentManager.addAttachment(name, "image/jpeg", it)) }
  } catch (e: Exception) {
    Result.Failure(e)
  }

  /**
   * The name is new_photo_title_format filled with the image count plus one, followed by ".jpg".
   * For example, with two images already attached, the count argument is 3. The content type is
   * always image/jpeg.
   */
  suspend fun attachPhoto(tempPhotoFile: File?) {
    val attachments = attachmentItems.value ?: return
    val nameTemplate: PopupAttachmentSize = mapSettings.attachmentSize
    val format = context.getString(
      R.string.new_photo_title_format,
      *arrayOf<Any?>(attachments.count { AppUtils.isImage(it.attachment) } + 1)
    )

    // Reading the file and adding it run on Dispatchers.Default. The result is handled back on the
    // caller's context.
    val result = withContext(
      Dispatchers.Default,
      { createPhotoAttachment(tempPhotoFile, "$format.jpg") }
    )
    if (result is Result.Success) {
      this@EditFeatureAttachmentsItem.addNewAttachment(result.value)
    } else if (result is Result.Failure) {
      this@EditFeatureAttachmentsItem.showAttachmentError(result.exception)
    }
  }

  /**
   * When the resolver knows no type for the URI, the plain string "video" is used both as the
   * content type and to look up the extension.
   */
  fun attachVideo(videoUri: Uri) {
    var str: String
    val context = this.context
    val type = context.contentResolver.getType(videoUri)
    if (type == null) {
      str = "video"
    } else {
      str = type
    }
    val openInputStream: InputStream? = context.contentResolver.openInputStream(videoUri)
    if (openInputStream == null) {
      return
    }
    val extension: String? = MimeTypeMap.getSingleton().getExtensionFromMimeType(str)
    val attachments = attachmentItems.value ?: return
    // The number is the count of existing video attachments plus one, and the extension may be
    // null.
    val vidname: String = context.getString(
      R.string.new_video_title_format,
      attachments.count{AppUtils.isVideo(it.attachment)} + 1,
      extension
    )
    scope.launch {
      val uploadResult = uploadAttachmentStream(openInputStream, vidname, str)
      if (uploadResult is Result.Success) {
        addNewAttachment(uploadResult.value)
      } else if (uploadResult is Result.Failure) {
        showAttachmentError(uploadResult.exception)
      }
    }
  }

  /**
   * Returns the renamed attachment before the list slot is replaced, because that replacement is
   * launched on Main and runs later.
   */
  suspend fun renameAttachment(attachment: AttachmentItem, name: String): PopupAttachment? {
    if (attachmentItems.value == null) return null
    // The replacement is made in the list as it stands once the suspending rename has finished, in
    // the slot the item holds then. If the item is no longer in that list, nothing is replaced.
    // A failed rename leaves the list untouched and yields null.
    val result = attachmentManager.renameAttachment(attachment.attachment, name)
    if (result is Result.Success) {
      val renamedAttachment = result.value
      scope.launch(Dispatchers.Main) {
        val mutableAttachmentItems = attachmentItems.value.orEmpty().toMutableList()
        // indexOf matches by AttachmentItem equality, so the same item passed to the rename call
        // must still be in the list.
        val indexOfAttachment = mutableAttachmentItems.indexOf(attachment)
        if (indexOfAttachment >= 0) {
          mutableAttachmentItems[indexOfAttachment] = AttachmentItem(context, scope, renamedAttachment, callbacks = this@EditFeatureAttachmentsItem)
          attachmentItems.value = mutableAttachmentItems
        }
      }
      return renamedAttachment
    } else {
      return null
    }
  }

  /**
   * Each static entry forwards its item to the instance method and returns that method's result
   * unchanged.
   */
  companion object {
    /** TakePhotoCoroutine's way in: the camera permission, asked when not yet granted. */
    @JvmStatic suspend fun requestCameraAccess(item: EditFeatureAttachmentsItem): Boolean = item.requestCameraAccess()

    /** Recording audio needs the audio permission (requestStorageAccess asks for it). */
    @JvmStatic suspend fun confirmRecordAudioPermissions(item: EditFeatureAttachmentsItem): Boolean = item.requestStorageAccess()

    /** Saving a copy needs the storage permission (requestMicrophoneAccess asks for it). */
    @JvmStatic suspend fun confirmWriteExternalStoragePermissions(item: EditFeatureAttachmentsItem): Boolean = item.requestMicrophoneAccess()
  }
}
